package com.quaberel.mysg.ui.home;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Test
    public void prayerTimesAreShownInTwelveHours() {
        assertEquals("05:42 AM", HomeFragment.convertTo12HourFormat("05:42"));
        assertEquals("07:05 PM", HomeFragment.convertTo12HourFormat("19:05"));
        assertEquals("12:30 PM", HomeFragment.convertTo12HourFormat("12:30"));
        assertEquals("soon", HomeFragment.convertTo12HourFormat("soon"));
    }
}
