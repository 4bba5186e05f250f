/*
 * Gson target for a time card listing: success, total, the entries and a list of month strings.
 * Lists are null when the JSON lacks them.
 */
package com.quaberel.mysg.DataClasses;

import java.util.List;

public class TimeCardGetResponse {
    boolean success;
    int total;
    List<TimeCardEntry> entries;
    List<String> months;

    public boolean isSuccess() {
        return success;
    }

    public int getTotal() {
        return total;
    }

    public List<TimeCardEntry> getEntries() {
        return entries;
    }

    public List<String> getMonths() {
        return months;
    }
}
