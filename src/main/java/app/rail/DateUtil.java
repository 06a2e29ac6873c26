/*
 * Formats and parses dates with SimpleDateFormat, using either a fixed enum pattern or the shared
 * defaultPattern. The format and parse methods read defaultPattern at each call, so reassigning
 * that public field changes both. Every method builds a new formatter per call, so no formatter
 * instance is shared. formatDisplayTime reads a fixed-position timestamp by hand and picks a short
 * or a long display form, depending on whether the time falls before the start of today.
 */
package app.rail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util.StringUtils;

/**
 * 日時をあつかうユーティリティ。
 */
public final class DateUtil {

    /** デフォルトのフォーマット化文字列。 yyyyMMddHHmmss */
    public static String defaultPattern = "yyyyMMddHHmmss";

    /** 日時フォーマット文字列定数管理enum。 */
    public enum DateTimePattern {
        /**
         * Each constant holds a literal SimpleDateFormat pattern that getPattern returns
         * unchanged, so MM is the month and mm is the minute.
         */
        DATETIME_yyyy("yyyy"),
        DATETIME_MM("MM"),
        DATETIME_dd("dd"),
        DATETIME_HH("HH"),
        DATETIME_mm("mm"),
        DATETIME_MM_dd("MM/dd"),
        DATETIME_HH_mm("HH:mm"),
        DATETIME_H_mm("H:mm"),
        DATETIME_MM_dd_HH_mm("MM/dd HH:mm"),
        DATETIME_yyyy_MM_dd("yyyy/MM/dd"),
        DATETIME_yyyy_MM_dd_HH_mm("yyyy/MM/dd HH:mm"),
        /** yyyy-MM-dd */
        DATETIME_DATE("yyyy-MM-dd"),
        /** yyyy-MM-dd HH:mm */
        DATETIME_DATETIME("yyyy-MM-dd HH:mm"),
        /** yyyy-MM-dd'T'HH:mm:ss */
        DATETIME_ISO8601("yyyy-MM-dd'T'HH:mm:ss"),
        /** yyyyMMdd */
        DATETIME_yyyyMMdd("yyyyMMdd"),
        /** HHmm */
        DATETIME_HHmm("HHmm"),
        /** HHmmss */
        DATETIME_HHmmss("HHmmss"),
        /** yyyyMMddHHmm */
        DATETIME_yyyyMMddHHmm("yyyyMMddHHmm"),
        /** yyyyMMddHHmmss */
        DATETIME_yyyyMMddHHmmss("yyyyMMddHHmmss"),
        /** yyyyMMddHHmmssS */
        DATETIME_yyyyMMddHHmmssS("yyyyMMddHHmmssS"),
        /** DB 用の日付フォーマット。yyyy-MM-dd HH:mm:ss */
        DATETIME_FOR_MY_DB("yyyy'-'MM'-'dd' 'HH':'mm':'ss"),
        /** mmssSSS */
        DATETIME_MM_SS_SSS("mmssSSS"),
        /** EEE MMM dd HH:mm:ss 'JST' yyyy 形式。 */
        DATETIME_JST("EEE MMM dd HH:mm:ss 'JST' yyyy");

        /** フォーマット文字列。 */
        private final String pattern;

        DateTimePattern(final String pattern) {
            this.pattern = pattern;
        }

        /**
         * フォーマット文字列を返す。
         * 
         * @return フォーマット文字列
         */
        public String getPattern() {
            return this.pattern;
        }
    }

    /**
     * 日時フォーマットを施された時刻文字列を返す。
     * 今日より前の日時なら "M/dd HH:mm"、それ以外は "HH:mm" の形式になる。
     * 
     * @param strTime
     *            先頭16文字が yyyy?MM?dd?HH?mm の並びの日時文字列
     * @return 時刻文字列
     */
    public static String formatDisplayTime(String strTime) {
        if (StringUtils.isEmpty(strTime)) {
            return "";
        }

        Calendar time = Calendar.getInstance();
        // Fields are read by fixed position: year from chars 0-3, month 5-6, day 8-9, hour 11-12
        // and minute 14-15. The characters at 4, 7, 10 and 13 are skipped, so any separator works.
        // A string shorter than 16 characters, or with non-digits at those places, throws. Seconds
        // and milliseconds keep the current clock's values.
        time.set(Calendar.YEAR, Integer.parseInt(strTime.substring(0, 4)));
        // Calendar months are zero-based, hence the minus one: an input month of 01 is stored as
        // 0.
        time.set(Calendar.MONTH, Integer.parseInt(strTime.substring(5, 7)) - 1);
        time.set(Calendar.DATE, Integer.parseInt(strTime.substring(8, 10)));
        time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strTime.substring(11, 13)));
        time.set(Calendar.MINUTE, Integer.parseInt(strTime.substring(14, 16)));
        Date date = time.getTime();

        Calendar now = Calendar.getInstance();
        // now becomes the start of today, so any time earlier today, or any later time, does not
        // count as before it.
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        Date nowdate = now.getTime();
        // Times before today also show the month and day. A single M drops the leading zero, so
        // month 03, day 05 at 09:30 prints as 3/05 09:30.
        if (date.before(nowdate)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("M/dd HH:mm");
            return dateFormat.format(time.getTime());
        }

        // Today and later show only the hours and minutes, copied straight from the input, for
        // example 09:30.
        return strTime.substring(11, 16);
    }

    /**
     * 現在日時のフォーマットを返す
     * 
     * @param datetimePattern 日時パターン
     * @return フォーマットした現在の日時
     */
    public static String formatNow(final DateTimePattern datetimePattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(datetimePattern.getPattern());
        return sdf.format(Calendar.getInstance().getTime());
    }

    /**
     * 日付をフォーマット。
     * 
     * @param date 日時
     * @param pattern フォーマット文字列
     * @return フォーマットされた日時文字列
     */
    public static String formatWithPattern(final Date date, final String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * デフォルトのフォーマットで日付をフォーマット。
     * 
     * @param date 日時
     * @return フォーマットされた日時文字列
     */
    public static String format(final Date date) {
        return formatWithPattern(date, defaultPattern);
    }

    /**
     * デフォルトのフォーマットで文字列から日付に型変換。
     * 
     * @param target 日付変換したい文字列
     * @return 変換されたDate
     */
    public static Date parse(final String target) {
        return parseWithPattern(target, defaultPattern);
    }

    /**
     * 文字列から日付に型変換。
     * 
     * @param target 日付変換したい文字列
     * @param pattern 日付のフォーマット文字列
     * @return 変換されたDate
     */
    public static Date parseWithPattern(final String target, final String pattern) {
        // A null target and text the pattern cannot parse both give null, so callers cannot tell
        // the two apart. The formatter is lenient by default, so out-of-range fields roll over
        // instead of failing.
        if (target == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(target);
        } catch (ParseException e) {
            // 何もしない
        }
        return null;
    }
}
