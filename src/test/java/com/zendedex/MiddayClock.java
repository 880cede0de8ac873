package com.zendedex;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Test host setting (surefire listener): the stand-in's fixtures are a day of matches around the
 * moment it starts (from four hours before to four hours after), which the screens group by local
 * day. Each test JVM runs in a time zone where it is midday now, as on a phone used by day, so
 * that day is one day whenever the tests run.
 */
public class MiddayClock extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - hour)));
    }
}
