/*
 * Gson target for a time card answer: success flag, a file string and a report string.
 */
package com.quaberel.mysg.DataClasses;

public class TimeCardResponse {
    boolean success;
    String file, report;

    public boolean isSuccess() {
        return success;
    }

    public String getFile() {
        return file;
    }

    public String getReport() {
        return report;
    }
}
