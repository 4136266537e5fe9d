/*
 * Reformats a date string from one SimpleDateFormat pattern to another under the root locale,
 * returning an empty string when the input cannot be parsed.
 */
package com.nordetro.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateTimeUtils {

    public static String convertDateOneToAnother(final String dateToConvert, final String formatFrom, final String formatTo) {
        final DateFormat formatFromArg = new SimpleDateFormat(formatFrom, Locale.ROOT);
        final DateFormat formatToArg = new SimpleDateFormat(formatTo, Locale.ROOT);
        // Stays empty if parsing fails, so callers get an empty string rather than an exception
        // and must check for it.
        String result = "";

        try {
            result = formatToArg.format(formatFromArg.parse(dateToConvert));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

}
