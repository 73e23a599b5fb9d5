package com.belrevel.surelive;

/**
 * Keeps the id of the user who signed in last, where the session reads it back.
 */
public class UserIdStore {
    public static void set(String userId) {
        UserSession.setCurrentUserId(userId);
    }
}
