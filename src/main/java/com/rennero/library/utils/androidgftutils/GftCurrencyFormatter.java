package com.rennero.library.utils.androidgftutils;

import java.text.NumberFormat;
import java.util.Locale;

public class GftCurrencyFormatter {
    private static final String CURRENCY_SYMBOL = "%s";
    private static final String TWO_DECIMAL_PLACES = "%.2f";

    private static String decimalPlaces = TWO_DECIMAL_PLACES;
    private static int roundOffDigits = 2;

    public static void refreshRoundOffDigits(int roundOffDigits) {
        // A request for 0 or 4 digits falls back to 2, and any other value is kept. For example, 3
        // stores 3 and "%.3f", while 4 stores 2 and "%.2f".
        GftCurrencyFormatter.roundOffDigits = roundOffDigits == 0 || roundOffDigits == 4 ? 2 : roundOffDigits;
        GftCurrencyFormatter.decimalPlaces = "%." + GftCurrencyFormatter.roundOffDigits + "f";
    }

    public static String getDecimalPlaces() {
        return decimalPlaces;
    }

    public static int getRoundOffDigits() {
        return roundOffDigits;
    }

    public static String format(String value) {
        if (Formatter.CURRENCY_CODE.equalsIgnoreCase("OMR")) {
            double doubleVal = Double.parseDouble(value);
            // All whitespace is stripped from the NumberFormat output so the symbol and the digits
            // run together.
            return currencyFormatter(doubleVal).replaceAll("\\s+", "");
        }
        // The decimal separator follows Formatter's locale. With symbol "$" and value "12.5", this
        // yields "$12.50".
        return String.format(Formatter.getLocale(), CURRENCY_SYMBOL + TWO_DECIMAL_PLACES,
                Formatter.DEFAULT_CURRENCY_SYMBOL, Double.parseDouble(value));
    }

    public static String format(double amount) {
        if (Formatter.CURRENCY_CODE.equalsIgnoreCase("OMR")) {
            return currencyFormatter(amount).replaceAll("\\s+", "");
        }
        // The double is turned into a string and parsed again, so both overloads share one
        // formatting path.
        return GftCurrencyFormatter.format(String.valueOf(amount));
    }

    public static String currencyFormatter(double amount) {
        // Checking the raw sign bit also treats -0.0 as negative, so a minus sign is inserted for
        // it as well.
        double absoluteAmount = Double.doubleToRawLongBits(amount) < 0 ? Math.abs(amount) : amount;
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Formatter.getLocale());
        String formattedAmount = numberFormat.format(absoluteAmount);
        // The first character is taken as the symbol and the rest as the number, so a negative
        // amount comes out as symbol, then "-", then digits.
        String currencySymbol = formattedAmount.substring(0, 1).trim();
        String amountValue = formattedAmount.substring(1).trim();

        return Double.doubleToRawLongBits(amount) < 0 ? currencySymbol + "-" + amountValue : formattedAmount;
    }

    public static String getCommaSeparatedAmount(double amount) {
        return GftCurrencyFormatter.getFormattedAmount(amount);
    }

    public static String getFormattedAmount(double amount) {
        // Locale.ENGLISH keeps '.' as the decimal separator whatever the app locale is. The digit
        // count comes from the last refreshRoundOffDigits call.
        return String.format(Locale.ENGLISH, decimalPlaces, amount);
    }
}
