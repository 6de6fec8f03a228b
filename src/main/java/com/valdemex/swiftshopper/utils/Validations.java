package com.valdemex.swiftshopper.utils;

import android.util.Patterns;

/**
 * Null, empty and format checks shared by the whole app. A string counts as null when it is
 * null, blank after trimming, or the literal text "null" in any case, as servers sometimes send.
 */
public class Validations {

    private Validations() {
    }

    public static boolean isNull(String value) {
        return value == null || value.trim().isEmpty() || "null".equalsIgnoreCase(value.trim());
    }

    public static boolean isNotNull(String value) {
        return !isNull(value);
    }

    /**
     * Strings are checked as in {@link #isNull(String)}; any other object only against null.
     */
    public static boolean isNull(Object value) {
        return value instanceof String ? isNull((String) value) : value == null;
    }

    public static boolean isNotNull(Object value) {
        return !isNull(value);
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a value are not.
     */
    public static boolean isEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isNotEqual(String first, String second) {
        return !isEqual(first, second);
    }

    /**
     * Returns "" for a value that {@link #isNull(String)} reports, otherwise the value unchanged.
     */
    public static String isNullThenEmpty(String value) {
        return isNull(value) ? "" : value;
    }

    /**
     * Like {@link #isNullThenEmpty(String)}, and also drops every comma, so the value is safe in
     * comma-separated data.
     */
    public static String isNullThenRemoveCommas(String value) {
        return isNullThenEmpty(value).replace(",", "");
    }

    /**
     * True when the object is non-null and an instance of the given class.
     */
    public static boolean isExpectedType(Object object, Class clazz) {
        return object != null && clazz != null && clazz.isInstance(object);
    }

    /**
     * True for an http or https address; anything else, such as a local file path, is false.
     */
    public static boolean isServerURL(String url) {
        if (isNull(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * Checks an email address. Returns true when the address is INVALID (missing or not
     * well-formed) and false when it is acceptable; the callers show their error on true.
     */
    public static boolean isInvalidEmail(String email) {
        return isNull(email) || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * True when the text is a plausible card number: 13 to 19 digits (spaces and dashes are
     * ignored) that pass the Luhn check.
     */
    public static boolean isCreditCard(String number) {
        if (isNull(number)) {
            return false;
        }
        String digits = number.replaceAll("[\\s-]", "");
        if (!digits.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
