package com.norneria.baseapp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatter {

    /**
     * An RSS date (RFC 822, English names) as "yyyy.MM.dd HH:mm"; text it cannot read comes back
     * unchanged.
     */
    public static String format(String date) {
        try {
            // Parsing uses Locale.ENGLISH so the feed's day and month names match on any device.
            // The result is in the device's time zone.
            return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA)
                    .format(new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH).parse(date));
        } catch (ParseException | NullPointerException e) {
            // Null input lands here too and comes back null.
            return date;
        }
    }
}
