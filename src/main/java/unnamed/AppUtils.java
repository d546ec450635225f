/*
 * Formats and parses yyyy-MM-dd date strings in the default time zone and does whole-day
 * arithmetic on them. It also reads the package's version code and its string meta-data, and
 * writes the VIP state flag into AppSettings.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jointly.primary.exam.base.AppContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as yyyy-MM-dd, the app's version and meta-data, and the VIP state.
 */
public class AppUtils {

    /**
     * Milliseconds in a 24-hour day, used as the divisor in getDaysSince.
     */
    public static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static String formatDate(long time) {
        // A new formatter is made on each call, because SimpleDateFormat holds mutable state and
        // is not thread-safe to share.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }

    public static Date parseDate(String date) {
        try {
            // The formatter is lenient by default, so an out-of-range field such as month 13 rolls
            // over instead of failing.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + date, e);
        }
    }

    public static String getToday() {
        return formatDate(System.currentTimeMillis());
    }

    public static String getYesterday() {
        return addDays(getToday(), -1);
    }

    /**
     * Whole days from the date to today, negative for a later date.
     */
    public static int getDaysSince(String date) {
        // Both sides are parsed from date strings, so each is local midnight and the time of day
        // drops out.
        long millis = parseDate(getToday()).getTime() - parseDate(date).getTime();
        // Rounding instead of truncating absorbs days of 23 or 25 hours. Two days that span a
        // 25-hour day give 49 hours, and 49 / 24 ≈ 2.04 still gives 2.
        return (int) Math.round((double) millis / DAY_MILLIS);
    }

    public static String addDays(String date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate(date));
        // Calendar carries over into the month and year, so one day past a month's last day gives
        // the next month's first day.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTimeInMillis());
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error("getVersionCode", e);
            // Returning 0 tells the caller the package info was not found.
            return 0;
        }
    }

    /**
     * The application's meta-data value of that name, or null.
     */
    public static String getMetaData(String name) {
        try {
            Bundle metaData = AppContext.context.getPackageManager().getApplicationInfo(
                    AppContext.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.getString returns null when the value under the name is not a String, for
            // example a number.
            return metaData == null ? null : metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error("getMetaData", e);
            return null;
        }
    }

    public static void setVipState(boolean vip) {
        // Stored under the "VipState" key through the shared AppSettings instance.
        AppSettings.getInstance().setBoolByKey("VipState", vip);
    }
}
