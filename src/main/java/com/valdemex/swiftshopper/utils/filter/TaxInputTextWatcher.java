/*
 * Keeps the tax field at no more than 100 with at most two decimal places and a trailing "%", and
 * stores the parsed number as the item's tax. Each edit is checked with "%" removed; a rejected
 * keystroke is undone by deleting the character at the change start, then the text is rewritten
 * with "%" appended.
 */
package com.valdemex.swiftshopper.utils.filter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;

/*
This class handles the tax input into list item tax field
 */
public class TaxInputTextWatcher implements TextWatcher {

    private EditText editText;
    private UserListItemWithCartQty userListItemWithCartQty;

    public TaxInputTextWatcher(EditText editText, UserListItemWithCartQty userListItemWithCartQty) {
        this.editText = editText;
        this.userListItemWithCartQty = userListItemWithCartQty;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Detached so the setText below does not re-trigger this method.
        editText.removeTextChangedListener(this);
        StringBuilder stringBuilder = new StringBuilder(s.toString().replace("%", ""));
        if (stringBuilder.indexOf(".") != -1) {
            if (stringBuilder.length() == 1) {
                stringBuilder.deleteCharAt(start);
            } else if (Float.parseFloat(stringBuilder.toString()) > 100) {
                stringBuilder.deleteCharAt(start);
            } else {
                String[] values = stringBuilder.toString().split("\\.");
                if (values.length > 1 && !TextUtils.isEmpty(values[1])) {
                    // A third fractional digit, as in "12.345", is rejected the same way.
                    if (values[1].length() > 2) {
                        stringBuilder.deleteCharAt(start);
                    }
                }
            }
        } else {
            // Four or more whole digits drop the last two characters: typing "0" after "100" gives
            // "1000", which becomes "10".
            if (stringBuilder.length() > 3) {
                stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
            } else {
                if (stringBuilder.toString().length() == 0) {
                    stringBuilder.append("");
                } else if (Integer.parseInt(stringBuilder.toString()) > 100) {
                    stringBuilder.deleteCharAt(start);
                }
            }
        }
        // Empty text counts as a tax of zero.
        userListItemWithCartQty.setTax(Float.parseFloat(stringBuilder.length() > 0 ? stringBuilder.toString() : "0"));
        editText.setText(stringBuilder.append(stringBuilder.length() > 0 ? "%" : ""));
        // The caret goes just before the trailing "%" so further typing lands among the digits.
        editText.setSelection(stringBuilder.length() > 0 ? stringBuilder.length() - 1 : 0);
        editText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
