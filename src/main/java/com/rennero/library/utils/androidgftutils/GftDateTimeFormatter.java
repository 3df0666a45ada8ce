/*
 * Date and time helpers built on Joda-Time. Formatter.isUtc() decides two things: the time zone of
 * "now" (the configured zone ID, or the JVM default) and the string pattern, which is UTC_FORMAT
 * with an offset or IST_FORMAT without one. getFormattedDate() and getStartOfDay() write with
 * getDatePattern(), and formatGivenDateForPattern(String, String) reads back with the same choice,
 * so their strings round-trip only while isUtc() returns the same answer.
 */
package com.rennero.library.utils.androidgftutils;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class GftDateTimeFormatter {

    /**
     * ZZ writes the zone offset with a colon, such as "+05:30", which the ISO parser in new
     * DateTime(String) can read back.
     */
    public static final String UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZ";
    public static final String IST_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String TWELVE_HOURS_FORMAT = "hh:mm:ss aaa";
    public static final String TWENTY_FOUR_HOURS_FORMAT = "HH:mm:ss";
    public static final String BEFORE = "before";
    public static final String AFTER = "after";


    public static String getFormattedDate() {
        return getDateTime().toString(getDatePattern());
    }

    /**
     * The label is built as a space, the two-digit day, a space, the short month name, three
     * spaces and the 12-hour time with seconds and AM/PM. The day uses the app locale, while
     * Android's DateFormat is used for the month and the time.
     */
    public static String getDateForHeldCart() {
        Date now = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("dd", Formatter.getLocale());
        String date = sdf.format(now);
        String day = (String) DateFormat.format("MMM", now);
        // current time
        String timeString = (String) DateFormat.format(TWELVE_HOURS_FORMAT,
                Calendar.getInstance().getTime());
        String dateTime = " " + date + " " + day + "   " + timeString;
        return dateTime;
    }

    public static String getFormattedDate(String format) {
        return getDateTime().toString(format);
    }

    public static DateTime getDateTime() {
        // In UTC mode, "now" is expressed in the zone named by Formatter.getTimeZoneId().
        // Otherwise it uses the JVM default zone.
        return Formatter.isUtc() ? new DateTime(DateTimeZone.forID(Formatter.getTimeZoneId())) : new DateTime();
    }

    public static Long getTimeInMillis() {
        return getDateTime().getMillis();
    }

    public static String getStartOfDay() {
        return getDateTime().withTimeAtStartOfDay().toString(getDatePattern());
    }

    public static boolean isGivenDateAfterToday(String dateTime) {
        DateTime now = getDateTime();
        // new DateTime(String) parses ISO-8601 text, so the input is expected in the form
        // UTC_FORMAT produces.
        DateTime givenDateTime = new DateTime(dateTime);
        return givenDateTime.isAfter(now);
    }

    public static DateTime getDateTimeForString(String date, String format) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern(format);
        // Joda's parseDateTime throws IllegalArgumentException when the text does not match the
        // pattern.
        return formatter.parseDateTime(date);
    }

    public static String formatGivenDateForPattern(String dateTime, String format) {
        DateTime givenDateTime;
        // UTC mode stores ISO-style text, which the ISO parser reads. Otherwise the text must
        // match IST_FORMAT exactly.
        if (Formatter.isUtc()) {
            givenDateTime = new DateTime(dateTime);
        } else {
            DateTimeFormatter formatter = DateTimeFormat.forPattern(getDatePattern());
            givenDateTime = formatter.parseDateTime(dateTime);
        }

        return givenDateTime.toString(format);
    }

    public static String formatGivenDateForPattern(String dateTime, String currentFormat, String requiredFormat) {
        DateTimeFormatter format = DateTimeFormat.forPattern(currentFormat);
        DateTime givenDateTime = format.parseDateTime(dateTime);
        return givenDateTime.toString(requiredFormat);
    }

    public static String formatGivenDateForPattern(Long dateTime, String format) {
        // The epoch milliseconds are rendered in the JVM default zone, not the configured one.
        DateTime validUntilDate = new DateTime(dateTime);
        return validUntilDate.toString(format);
    }

    public static String getDatePattern() {
        return Formatter.isUtc() ? UTC_FORMAT : IST_FORMAT;
    }

    /**
     * Only the exact strings BEFORE or AFTER move the date. For example, BEFORE with 3 subtracts
     * three days. Any other shift value returns null, and a null shift throws
     * NullPointerException.
     */
    public static DateTime shiftDate(DateTime dateTime, Integer numOfDays, String shift) {
        if (shift.equals(BEFORE)) {
            return dateTime.minusDays(numOfDays);
        } else if (shift.equals(AFTER)) {
            return dateTime.plusDays(numOfDays);
        } else {
            return null;
        }
    }

    public static DateTime shiftDate(String date, String format, Integer numOfDays, String shift) {
        // Parsing happens first, so a malformed date throws before the shift value is checked.
        DateTime dateTime = getDateTimeForString(date, format);
        if (shift.equals(BEFORE)) {
            return dateTime.minusDays(numOfDays);
        } else if (shift.equals(AFTER)) {
            return dateTime.plusDays(numOfDays);
        } else {
            return null;
        }
    }
}
