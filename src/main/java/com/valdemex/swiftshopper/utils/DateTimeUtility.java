package com.valdemex.swiftshopper.utils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static date helpers using the default locale. Parse failures print a stack trace and return ""
 * or null instead of throwing.
 */
public class DateTimeUtility {

    /**
     * Get current day of month, month and year as a list.
     *
     * @return
     */
    public static List<Integer> getCurrentDate() {
        List<Integer> dateList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();

        // Date, month, year
        dateList.add(calendar.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, so January is 0.
        dateList.add(calendar.get(Calendar.MONTH));
        dateList.add(calendar.get(Calendar.YEAR));

        return dateList;
    }

    /**
     * Get current date and time in string.
     *
     * @return
     */
    public static String getCurrentDateTimeInString() {
        try {
            SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.getDefault());
            return df.format(Calendar.getInstance().getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "00-00-0000 00:00:00";
        }
    }

    /**
     * Get current date and time in string.
     *
     * @return
     */
    public static String getCheckoutCurrentDateTimeInString() {
        try {
            SimpleDateFormat df = new SimpleDateFormat("hh:mm aa, dd-MMM-yyyy", Locale.getDefault());

            DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());

            // Fixed AM/PM markers so the output does not change with the device locale.
            dfs.setAmPmStrings(new String[]{"AM", "PM"});
            df.setDateFormatSymbols(dfs);

            return df.format(Calendar.getInstance().getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "00:00 pm, 00-Jan-0000";
        }
    }

    /**
     * Convert payment receipt date.
     *
     * @param dateCreatedAt
     * @return
     */
    public static String convertPaymentReceiptDateInString(String dateCreatedAt) {
        // The 'Z' is matched literally. The UTC zone comes from covertDateAndTimeFormatA, not from
        // the string.
        return covertDateAndTimeFormatA(dateCreatedAt, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEE MM/dd/yyyy hh:mm aa");
    }

    /**
     * Convert a date format with am/pm
     *
     * @param inputDateStr
     * @param inFormatStr
     * @param outFormatStr
     * @return
     */
    public static String covertDateAndTimeFormatA(String inputDateStr, String inFormatStr, String outFormatStr) {

        Date date = null;
        String output = "";
        Locale locale = Locale.getDefault();

        SimpleDateFormat inFormat = new SimpleDateFormat(inFormatStr, locale);
        // Input is read as UTC and written in the device zone, so the clock time shifts by the
        // local offset.
        inFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        SimpleDateFormat outFormat = new SimpleDateFormat(outFormatStr, locale);
        outFormat.setTimeZone(TimeZone.getDefault());

        DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());

        dfs.setAmPmStrings(new String[]{"AM", "PM"});
        outFormat.setDateFormatSymbols(dfs);

        try {
            date = inFormat.parse(inputDateStr);
            output = outFormat.format(date);
        } catch (ParseException ex) {
            // If the input does not match inFormatStr, it is retried with outFormatStr, so an
            // already converted string is reformatted. If both fail, the result is "".
            try {
                date = outFormat.parse(inputDateStr);
                output = outFormat.format(date);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }

        return output;
    }

    /**
     * Convert a date format.
     *
     * @param inputDateStr
     * @param inFormatStr
     * @param outFormatStr
     * @return
     */
    public static String covertDateAndTimeFormat(String inputDateStr, String inFormatStr, String outFormatStr) {

        Date date = null;
        String output = "";
        Locale locale = Locale.getDefault();

        SimpleDateFormat inFormat = new SimpleDateFormat(inFormatStr, locale);
        // Both formatters use the default zone, so no time shift occurs, unlike
        // covertDateAndTimeFormatA.
        SimpleDateFormat outFormat = new SimpleDateFormat(outFormatStr, locale);

        try {
            date = inFormat.parse(inputDateStr);
            output = outFormat.format(date);
        } catch (ParseException ex) {
            try {
                date = outFormat.parse(inputDateStr);
                output = outFormat.format(date);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }

        return output;
    }

    /**
     * Convert a date format.
     *
     * @param inputDateStr
     * @param inFormatStr
     * @return
     */
    public static Date covertDateFormat(String inputDateStr, String inFormatStr) {

        Date date = null;

        Locale locale = Locale.getDefault();
        SimpleDateFormat inFormat = new SimpleDateFormat(inFormatStr, locale);

        try {
            date = inFormat.parse(inputDateStr);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        // Null when parsing fails.
        return date;
    }

    /**
     * Format as the month and the year of the input date.
     *
     * @param inputDateStr
     * @param inFormatStr
     * @return
     */
    public static String covertLoyaltyCardFormat(String inputDateStr, String inFormatStr) {

        Date date = null;
        String output = "";
        Locale locale = Locale.getDefault();

        SimpleDateFormat inFormat = new SimpleDateFormat(inFormatStr, locale);

        try {
            // Create a input string date.
            date = inFormat.parse(inputDateStr);

            // Input date.
            Calendar inputDate = Calendar.getInstance();
            inputDate.setTime(date);

            SimpleDateFormat format = new SimpleDateFormat("MMM", Locale.getDefault());

            // Input month and year.
            output = format.format(inputDate.getTime()) + ", " + inputDate.get(Calendar.YEAR);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // "" when parsing fails.
        return output;
    }

    /**
     * Convert string date to new format.
     *
     * @param mCreatedAt
     * @return
     */
    public static String convertDateToFormat(String mCreatedAt, String fromFormat, String toFormat) {

        String mDate = "";

        SimpleDateFormat format = new SimpleDateFormat(fromFormat, Locale.getDefault());

        try {
            // Create a input string date.
            Date date = format.parse(mCreatedAt);
            format = new SimpleDateFormat(toFormat, Locale.getDefault());
            mDate = format.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // "" when parsing fails.
        return mDate;
    }

    /**
     * Get UTC time
     *
     * @return
     */
    public static String getCurrentUTC() {

        // Current time
        Calendar c = Calendar.getInstance();

        // Simple date formate
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Formatted in UTC regardless of the device zone.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        return sdf.format(c.getTime());

    }

    /**
     * Format the given date with the given format.
     *
     * @return
     */
    public static String getDateWithFormat(Date date, String formatStr) {

        // Current time
        Calendar c = Calendar.getInstance();

        // Simple date formate
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Get timezone difference in minutes.
     *
     * @return
     */
    public static int getTimezoneDifference() {

        long currentTime = System.currentTimeMillis();

        TimeZone myTimeZone = TimeZone.getDefault();
        int offset = myTimeZone.getOffset(currentTime);
        int offsetWithUTC = TimeZone.getTimeZone("UTC").getOffset(currentTime);

        // UTC's offset is 0, so this is the local offset including daylight saving at this moment.
        // An offset of 19,800,000 ms gives 330 minutes.
        int diff = offset - offsetWithUTC;
        return diff / 60000;

    }

}
