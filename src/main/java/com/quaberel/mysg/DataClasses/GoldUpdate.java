/*
 * Gson target for one gold rate entry; all four fields, rate and update_time included, stay
 * strings.
 */
package com.quaberel.mysg.DataClasses;

public class GoldUpdate {
    String type, rate, source, update_time;

    public String getType() {
        return type;
    }

    public String getRate() {
        return rate;
    }

    public String getSource() {
        return source;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
