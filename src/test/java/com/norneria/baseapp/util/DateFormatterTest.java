/*
 * Checks that DateFormatter renders RSS dates as yyyy.MM.dd HH:mm in the default zone, returns
 * unreadable text unchanged, and returns null for null.
 */
package com.norneria.baseapp.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.TimeZone;

public class DateFormatterTest {

    @Test
    public void formatsAnRssDateAndLeavesTextItCannotReadAsItIs() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
        assertEquals("2026.12.11 18:05", DateFormatter.format("Fri, 11 Dec 2026 18:05:00 +0900"));
        // 23:00 GMT plus nine hours for Seoul is 08:00 on the next day, the 12th.
        assertEquals("2026.12.12 08:00", DateFormatter.format("Fri, 11 Dec 2026 23:00:00 GMT"));
        assertEquals("어제", DateFormatter.format("어제"));
        assertEquals(null, DateFormatter.format(null));
    }
}
