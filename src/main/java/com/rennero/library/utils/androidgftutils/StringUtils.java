/*
 * Small string helpers for quote stripping, null-or-empty checks and compact quantity text.
 */
package com.rennero.library.utils.androidgftutils;

public class StringUtils {

    public static String replaceQuotes(String str) {
        // The character class removes double quotes, commas and single quotes.
        return str.replaceAll("[\",']", "");
    }

    public static boolean isEmpty(String str) {
        return (str == null || "".equalsIgnoreCase(str));
    }

    public static String removeTrailingZeros(double qty) {
        long longQty = (long) qty;
        String formattedQty ;
        // Whole numbers drop the fraction, so 3.0 becomes "3", while 2.5 keeps its default text
        // "2.5".
        if (qty == (double) longQty) {
            formattedQty = String.format("%d", longQty);
        } else {
            formattedQty = String.format("%s", qty);
        }
        return formattedQty;
    }
}
