/*
 * Gson target for a like answer; only liked has a getter.
 */
package com.quaberel.mysg.DataClasses;

public class LikeResponse {
    boolean success, liked;

    public boolean isLiked() {
        return liked;
    }
}
