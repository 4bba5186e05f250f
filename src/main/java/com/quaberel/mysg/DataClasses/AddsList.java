/*
 * Gson target for a list of ads; success has no getter.
 */
package com.quaberel.mysg.DataClasses;

import java.util.List;

public class AddsList {
    boolean success;
    List<Ads> ads;

    public List<Ads> getAds() {
        return ads;
    }
}
