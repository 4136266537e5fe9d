package com.nordetro.utils;

import java.util.Locale;

public final class NumberUtils {

    private static final String[] SUFFIXES = {"", "K", "M", "B"};

    private NumberUtils() {
    }

    /** Abbreviated count: 999, 1K, 1.2K, 15K, 3.4M. */
    public static String formatNumber(long number) {
        double value = number;
        int suffix = 0;
        // Divides by 1000 per suffix and stops at B: 2,500,000 gives 2.5M, and 5,000,000,000,000
        // gives 5000B.
        while (Math.abs(value) >= 1000 && suffix < SUFFIXES.length - 1) {
            value /= 1000;
            suffix++;
        }
        // Counts below 1000 are returned as they are, such as 999.
        if (suffix == 0) {
            return String.valueOf(number);
        }
        // One decimal below 10 (1.2K), none above (15K); a trailing ".0" is dropped.
        String text = Math.abs(value) < 10
                ? String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10)
                : String.valueOf((long) Math.floor(value));
        // The value is floored, not rounded: 1,000 formats as "1.0" and shows as 1K, and 1,999
        // shows as 1.9K, not 2K.
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + SUFFIXES[suffix];
    }
}
