/*
 * Gson target for a post answer; only success has a getter.
 */
package com.quaberel.mysg.DataClasses;

public class PostResponse {
    boolean success;
    String message;

    public boolean isSuccess() {
        return success;
    }
}
