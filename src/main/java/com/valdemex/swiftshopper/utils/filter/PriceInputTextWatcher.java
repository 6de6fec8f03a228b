/*
 * Rewrites the price field on every edit so typed digits fill the amount from the hundredths
 * place, and stores the parsed amount as the item's price. Each edit is rebuilt from the text
 * saved in beforeTextChanged plus one keystroke, so that callback must run before onTextChanged.
 */
package com.valdemex.swiftshopper.utils.filter;

import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.utils.Validations;

/*
This class handles the price input into list item price field, treating the typed digits as hundredths
 */
public class PriceInputTextWatcher implements TextWatcher {

    private TextInputEditText editText;
    private String beforeText = "";
    private UserListItemWithCartQty userListItemWithCartQty;

    public PriceInputTextWatcher(TextInputEditText editText, UserListItemWithCartQty userListItemWithCartQty) {
        this.editText = editText;
        this.userListItemWithCartQty = userListItemWithCartQty;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        beforeText = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // Detached while rewriting, since setText would otherwise re-enter this method; it is
        // re-attached at the end.
        editText.removeTextChangedListener(this);
        StringBuilder stringBuilder = new StringBuilder(beforeText);
        // When nothing was removed, only the single character at the change start is appended,
        // always at the end; any deletion drops the last character instead.
        if (i1 == 0) {
            stringBuilder.append(charSequence.charAt(i));
        } else {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        if (Validations.isNull(stringBuilder.toString())) {
            stringBuilder.append(editText.getContext().getString(R.string.integer, 0));
            userListItemWithCartQty.setPrice(0f);
        } else {
            // Separators are stripped and the digits shifted two places: "1.23" plus a typed "4"
            // becomes "1234", then 12.34.
            double price = Float.valueOf(stringBuilder.toString().replaceAll("[.,]", "")) * 0.01;
            if (price > 0) {
                stringBuilder = new StringBuilder(editText.getContext().getString(R.string.price_format, price));
                userListItemWithCartQty.setPrice((float) price);
            } else {
                stringBuilder = new StringBuilder(editText.getContext().getString(R.string.integer, 0));
                userListItemWithCartQty.setPrice(0f);
            }
        }
        editText.setText(stringBuilder.toString());
        // The caret stays at the end because new digits are always appended there.
        editText.setSelection(stringBuilder.length());
        editText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
