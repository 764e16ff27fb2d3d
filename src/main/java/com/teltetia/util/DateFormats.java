/*
 * Date parsing, formatting and relative-time text. Fixed patterns live in shared public
 * formatters, some pinned to UTC. The parse helpers differ on failure: the GMT ones print the
 * stack trace and return null, while parseNewsFeedDate and parseISO8601 may throw ParseException
 * or fall back to the current time.
 */
package com.teltetia.util;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;

import com.teltetia.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateFormats {
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    public static final DateFormat WEEK_DATE = new SimpleDateFormat("EEE dd MMMM yyyy", Locale.getDefault());
    public static final DateFormat TIME_ONLY = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static final DateFormat WEEK_DAY = new SimpleDateFormat("EEE dd MMMM", Locale.getDefault());
    public static final DateFormat SHORT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final DateFormat BIRTHDAY = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    /**
     * No zone is set here; gmtFormat sets it to GMT on this shared instance, which changes it for
     * every later user.
     */
    public static final DateFormat GMT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
    public static final DateFormat GMTSHORT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    public static final DateFormat GMTFULL = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

    static {
        // The trailing 'Z' in this pattern is a literal, not an offset, so UTC has to be set
        // explicitly for times to be read as UTC.
        GMTFULL.setTimeZone(TimeZone.getTimeZone("UTC"));
    }


    public static String getTimeAgo(long currentTimeMS, Context ctx) {
        // Values below 10^12 are treated as seconds; for example, 1,700,000,000 becomes
        // 1,700,000,000,000 ms.
        if (currentTimeMS < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            currentTimeMS *= 1000;
        }

        long now = (new Date()).getTime();
        // Future or non-positive timestamps give null rather than text.
        if (currentTimeMS > now || currentTimeMS <= 0) {
            return null;
        }

        final long diff = now - currentTimeMS;

        if (diff < MINUTE_MILLIS) {
            return ctx.getString(R.string.justnow);
        } else if (diff < 2 * MINUTE_MILLIS) {
            return ctx.getString(R.string.aminuteago);
        } else if (diff < 50 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + " " + ctx.getString(R.string.minutesago);
        } else if (diff < 90 * MINUTE_MILLIS) {
            return ctx.getString(R.string.ahourago);
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + " " + ctx.getString(R.string.hoursago);
        } else if (diff < 48 * HOUR_MILLIS) {
            return ctx.getString(R.string.yesterday);
        } else {
            return diff / DAY_MILLIS + " " + ctx.getString(R.string.daysago);
        }
    }

    /**
     * Returns null on failure and reads the time as UTC, the time zone set on GMTFULL.
     */
    public static Date parseGmtFULL(String date) {
        try {
            return GMTFULL.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * GMTSHORT has no zone set, so the time is read in the device's default zone.
     */
    public static Date parseGmtShort(String date) {
        try {
            return GMTSHORT.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Date parseNewsFeedDate(String sDate1) throws ParseException {
        Date normalDate = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The XXX offset pattern needs API 24, hence the version check. On older devices,
                // or after any failure here, parsing falls through to the literal-Z pattern below.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault());
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                normalDate = format.parse(sDate1);
            }
        } catch (Throwable throwable) {
            Log.e("parseNewsFeedDate", "parsing date error " + sDate1);
        }
        if (normalDate == null) {
            DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            format1.setTimeZone(TimeZone.getTimeZone("UTC"));
            // A ParseException from this fallback reaches the caller.
            normalDate = format1.parse(sDate1);
        }

        if (normalDate == null) {
            normalDate = new Date();
        }

        return normalDate;
    }

    public static Date parseISO8601(String str) throws ParseException {
        if (str != null && str.endsWith("Z")) {
            // The Z pattern expects a numeric offset, so a trailing Z is rewritten; for example,
            // "...T10:00:00Z" becomes "...T10:00:00+0000".
            str = str.substring(0, str.length() - 1) + "+0000";
        }
        Date mDate = null;
        DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        format1.setTimeZone(TimeZone.getDefault());
        // A null input returns the current time. Only NumberFormatException is caught, leaving
        // this current-time value in place, while ParseException propagates.
        mDate = new Date();
        try {
            if (str != null) {
                mDate = format1.parse(str);
            }
        } catch (NumberFormatException ex) {
            Log.e("DATE PARSING ERROR ", "Error on : " + str);
        }
        if (mDate == null) {
            mDate = new Date();
        }
        return mDate;
    }

    public static String gmtFormat(Date date) {
        Date createdAt = date;
        DateFormat dateFormat = GMT;
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Output carries a +0000 offset because the zone was set to GMT just above.
        return dateFormat.format(createdAt);

    }

    public static Date parse(String dateStr, DateFormat dateFormat)
            throws ParseException
    {
        return dateFormat.parse(dateStr);
    }

    /**
     * Shows only the 24H time for today's dates, unless the date is forced. For other dates the day and month are
     * added before the time, and the year too when it is not the current year.
     *
     * @param date              Date to format
     * @param forceDisplayDate  Force to display the date and the hour if true
     * @param locale            Locale
     * @return                  The string of the formatted date
     */
    public static String format24H(Date date, boolean forceDisplayDate, Locale locale) {
        Calendar currentTime = Calendar.getInstance();
        Calendar time = Calendar.getInstance();

        int currentYear = currentTime.get(Calendar.YEAR);
        time.setTime(date);

        if (DateUtils.isToday(date.getTime())) {
          return (forceDisplayDate ? new SimpleDateFormat("dd MMMM HH:mm", locale) : new SimpleDateFormat("HH:mm", locale)).format(time.getTime());
        } else if (time.get(Calendar.YEAR) == currentYear) {
            return new SimpleDateFormat("dd MMMM HH:mm", locale).format(time.getTime());
        } else {
            return new SimpleDateFormat("dd MMMM yyyy HH:mm", locale).format(time.getTime());
        }
    }

}
