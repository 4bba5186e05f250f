/*
 * Gson target for a replies answer: success flag and a list of Reply items with id, userId,
 * username, text and time.
 */
package com.quaberel.mysg.DataClasses;

import java.util.List;

public class ReplyResponse {
    boolean success;
    List<Reply> replies;

    public boolean isSuccess() {
        return success;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    public static class Reply {
        /**
         * userId is camelCase while other classes here use snake_case; Gson matches the field name
         * to the JSON key exactly as written.
         */
        int id, userId;
        String username, text, time;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getText() {
            return text;
        }

        public String getTime() {
            return time;
        }
    }
}
