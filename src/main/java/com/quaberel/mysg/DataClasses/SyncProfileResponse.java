/*
 * Gson target for a profile sync answer: success flag and User.
 */
package com.quaberel.mysg.DataClasses;

public class SyncProfileResponse {
    boolean success;
    User user;

    public boolean isSuccess() {
        return success;
    }

    public User getUser() {
        return user;
    }
}
