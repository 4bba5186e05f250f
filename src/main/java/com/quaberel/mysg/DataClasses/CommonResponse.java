/*
 * Gson target for a plain answer with a success flag and message.
 */
package com.quaberel.mysg.DataClasses;

public class CommonResponse {
    boolean success;
    String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
