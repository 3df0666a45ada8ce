package com.rennero.library.utils.androidgftutils;

import java.util.Currency;
import java.util.Locale;

/**
 * The locale, currency and time zone the formatters of this package use. initializeLocale sets
 * them from the organisation's country name; until then India is assumed.
 */
public class Formatter {

    public static String CURRENCY_CODE = "INR";
    public static String DEFAULT_CURRENCY_SYMBOL = GftCurrency.INR.displayValue();

    private static Locale locale = new Locale("en", "IN");
    private static String timeZoneId = "";

    /**
     * The country is matched by its display name, ignoring case, and keeps the default language.
     * An unknown name gives en-IN.
     */
    public static void initializeLocale(String countryName) {
        locale = new Locale("en", "IN");
        for (String countryCode : Locale.getISOCountries()) {
            Locale countryLocale = new Locale("", countryCode);
            if (countryLocale.getDisplayCountry().equalsIgnoreCase(countryName)) {
                locale = new Locale(Locale.getDefault().getLanguage(), countryLocale.getCountry());
                break;
            }
        }
        try {
            CURRENCY_CODE = Currency.getInstance(locale).getCurrencyCode();
        } catch (IllegalArgumentException e) {
            CURRENCY_CODE = "INR";
        }
        DEFAULT_CURRENCY_SYMBOL = GftCurrency.value(CURRENCY_CODE).displayValue();
    }

    /**
     * An empty zone keeps the device's zone; any other id switches the date formatters to UTC
     * patterns in that zone.
     */
    public static void updateTimeZone(String timeZone) {
        timeZoneId = timeZone == null ? "" : timeZone;
    }

    public static Locale getLocale() {
        return locale;
    }

    public static Locale getCurrentLocale() {
        return locale;
    }

    public static String getTimeZoneId() {
        return timeZoneId;
    }

    public static boolean isUtc() {
        return !timeZoneId.isEmpty();
    }
}
