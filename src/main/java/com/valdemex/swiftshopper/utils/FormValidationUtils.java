/*
 * Reads the text from a TextInputLayout's inner TextInputEditText and shows or clears the layout's
 * inline error. Both checks return true when the input fails and set the error at that point;
 * clear removes errors from any number of layouts.
 */
package com.valdemex.swiftshopper.utils;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.widget.FrameLayout;

/**
 * used to set check emptyness, error set and error unset for an inline textinputlayout
 */

public class FormValidationUtils {

    public static void clear(TextInputLayout... layouts) {
        for(TextInputLayout layout : layouts){
            // A null error text removes the message from the layout.
            setError(layout, null);
        }
    }

    public static boolean isEmpty(TextInputLayout inputLayout, String errorMessage) {

        // Expects the layout's first child to be a FrameLayout whose first child is the
        // TextInputEditText; any other structure throws ClassCastException. The text is not
        // trimmed here, unlike in checkCardNumber.
        TextInputEditText text = (TextInputEditText) ((FrameLayout) inputLayout.getChildAt(0)).getChildAt(0);
        String inputText = text.getText().toString();
        if (Validations.isNull(inputText)) {
            setError(inputLayout, errorMessage);
            return true;
        }
        return false;
    }

    public static boolean checkCardNumber(TextInputLayout inputLayout, String errorMessage) {
        TextInputEditText text = (TextInputEditText) ((FrameLayout) inputLayout.getChildAt(0)).getChildAt(0);
        String inputText = text.getText().toString().trim();

        // A valid number returns false without removing an earlier error, so callers reset the
        // layout with clear before checking again.
        if (!Validations.isCreditCard(inputText)) {
            setError(inputLayout, errorMessage);
            return true;
        }else {
            return false;
        }
    }

    private static void setError(TextInputLayout layout, String errorText) {
        layout.setError(errorText);
    }
}
