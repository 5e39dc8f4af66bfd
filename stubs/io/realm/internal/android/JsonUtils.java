package io.realm.internal.android;

import android.util.Base64;

import io.realm.exceptions.RealmException;

import java.text.ParsePosition;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for Realm's io.realm.internal.android.JsonUtils: dates and binary data as JSON gives
 * them (milliseconds, "/Date(ms)/", or ISO 8601 text; Base64 text).
 */
public class JsonUtils {
    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((\\d*)(?:[+-]\\d*)?\\)/");
    private static final Pattern NUMBER_ONLY = Pattern.compile("-?\\d+");

    public static Date stringToDate(String date) {
        if (date == null || date.length() == 0) return null;
        Matcher matcher = JSON_DATE.matcher(date);
        if (matcher.find()) return new Date(Long.parseLong(matcher.group(1)));
        if (NUMBER_ONLY.matcher(date).matches()) {
            try {
                return new Date(Long.parseLong(date));
            } catch (NumberFormatException e) {
                throw new RealmException(e.getMessage(), e);
            }
        }
        try {
            return parseIso8601(date);
        } catch (RuntimeException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    public static byte[] stringToBytes(String str) {
        if (str == null || str.length() == 0) return new byte[0];
        return Base64.decode(str, Base64.DEFAULT);
    }

    /**
     * Realm parses with a general ISO 8601 reader; this tries only the six layouts below, needs
     * one of them to consume the whole text, and reads the layouts without an offset as UTC.
     */
    private static Date parseIso8601(String date) {
        String s = date.endsWith("Z") ? date.substring(0, date.length() - 1) + "+0000" : date;
        s = s.replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mmZ",
                "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
        for (String p : patterns) {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(p, java.util.Locale.US);
            if (!p.endsWith("Z")) format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = format.parse(s, pos);
            if (d != null && pos.getIndex() == s.length()) return d;
        }
        throw new IllegalArgumentException("Not an ISO 8601 date: " + date);
    }
}
