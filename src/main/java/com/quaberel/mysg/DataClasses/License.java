/*
 * Gson target for a license answer: an enable flag and message.
 */
package com.quaberel.mysg.DataClasses;

public class License {
    boolean enable;
    String message;

    public boolean isEnable() {
        return enable;
    }

    public String getMessage() {
        return message;
    }
}
