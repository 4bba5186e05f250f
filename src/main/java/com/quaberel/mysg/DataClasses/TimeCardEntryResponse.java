/*
 * Gson target for a time card entry answer: a success flag and an exists flag.
 */
package com.quaberel.mysg.DataClasses;

public class TimeCardEntryResponse {
    boolean success, exists;

    public boolean isSuccess() {
        return success;
    }

    public boolean isExists() {
        return exists;
    }
}
