/*
 * Gson target for a gold rate answer: a success flag and a list of GoldUpdate entries.
 */
package com.quaberel.mysg.DataClasses;

import java.util.List;

public class GoldRateResponse {
    boolean success;
    List<GoldUpdate> updates;

    public boolean isSuccess() {
        return success;
    }

    public List<GoldUpdate> getUpdates() {
        return updates;
    }
}
