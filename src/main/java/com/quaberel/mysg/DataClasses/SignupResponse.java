/*
 * Gson target for the sign-up answer Signup reads: success flag, message and the new User.
 */
package com.quaberel.mysg.DataClasses;

public class SignupResponse {
    boolean success;
    String message;
    User user;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }
}
