package com.valdemex.swiftshopper.utils;

import java.util.Comparator;

/**
 * Compares strings the way people read them: runs of digits compare by numeric value, so "A2"
 * sorts before "A10". Other characters compare case-insensitively, whitespace is skipped, and an
 * exact tie is broken by plain string order. Null sorts after any string.
 */
public class NaturalOrderComparator implements Comparator<String> {

    @Override
    public int compare(String first, String second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : 1) : -1;
        }
        int i = 0;
        int j = 0;
        while (true) {
            i = skipWhitespace(first, i);
            j = skipWhitespace(second, j);
            if (i >= first.length() || j >= second.length()) {
                break;
            }
            char a = first.charAt(i);
            char b = second.charAt(j);
            if (Character.isDigit(a) && Character.isDigit(b)) {
                int endA = digitsEnd(first, i);
                int endB = digitsEnd(second, j);
                int result = compareNumbers(first.substring(i, endA), second.substring(j, endB));
                if (result != 0) {
                    return result;
                }
                i = endA;
                j = endB;
            } else {
                int result = Character.compare(Character.toLowerCase(a), Character.toLowerCase(b));
                if (result != 0) {
                    return result;
                }
                i++;
                j++;
            }
        }
        int remaining = Integer.compare(first.length() - i, second.length() - j);
        return remaining != 0 ? remaining : first.compareTo(second);
    }

    private static int skipWhitespace(String text, int index) {
        while (index < text.length() && Character.isWhitespace(text.charAt(index))) {
            index++;
        }
        return index;
    }

    private static int digitsEnd(String text, int index) {
        while (index < text.length() && Character.isDigit(text.charAt(index))) {
            index++;
        }
        return index;
    }

    /**
     * Compares two digit runs by value without parsing, so any length works; "007" equals "7".
     */
    private static int compareNumbers(String a, String b) {
        String x = a.replaceFirst("^0+(?=.)", "");
        String y = b.replaceFirst("^0+(?=.)", "");
        if (x.length() != y.length()) {
            return Integer.compare(x.length(), y.length());
        }
        return x.compareTo(y);
    }
}
