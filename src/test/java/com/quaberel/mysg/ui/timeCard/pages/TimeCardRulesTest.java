/*
 * Robolectric checks of the time card helpers without any screen. EntryFragment's attendance type
 * and position mappings must undo each other for positions 0 to 10, with fallbacks outside that
 * range. ReportFragment's overtime rate labels and month wording are also checked.
 */
package com.quaberel.mysg.ui.timeCard.pages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeCardRulesTest {
    @Test
    public void attendanceTypesAndPositionsAreInverse() {
        // Each position from 0 to 10 must survive the round trip through getType and
        // getIndexByType. Position 11 gives an empty type, and an unknown type gives position 0.
        for (int i = 0; i <= 10; i++) {
            assertEquals(i, EntryFragment.getIndexByType(EntryFragment.getType(i)));
        }
        assertEquals("REGULAR", EntryFragment.getType(0));
        assertEquals("PAYABLE_31ST_DAY", EntryFragment.getType(10));
        assertEquals("", EntryFragment.getType(11));
        assertEquals(0, EntryFragment.getIndexByType("SOMETHING_ELSE"));
    }

    @Test
    public void otRatesFollowTheirPositions() {
        ReportFragment report = new ReportFragment();
        // Positions 0, 1 and 2 give 1x, 2x and 1.5x; position 5 also gives 1x.
        assertEquals("1x", report.otFromIndex(0));
        assertEquals("2x", report.otFromIndex(1));
        assertEquals("1.5x", report.otFromIndex(2));
        assertEquals("1x", report.otFromIndex(5));
    }

    @Test
    public void monthsAreWrittenInWords() {
        // Only a "yyyy-MM" value is written out, for example "2026-03" becomes "March, 2026"; null
        // or another shape gives "Unknown".
        assertEquals("March, 2026", ReportFragment.convertDateToWords("2026-03"));
        assertEquals("Unknown", ReportFragment.convertDateToWords(null));
        assertEquals("Unknown", ReportFragment.convertDateToWords("March"));
    }
}
