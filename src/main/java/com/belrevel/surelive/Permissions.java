/*
 * Declares permission name strings as compile-time constants, grouped in a nested holder class for
 * push messaging.
 */
package com.belrevel.surelive;

public final class Permissions {

    /**
     * Each value is a full permission name starting with this class's package name.
     */
    public final static class PushPermission {
        public static final String MESSAGE_PERMISSION = "com.belrevel.surelive.push.permission.MESSAGE";
        public static final String C2D_MESSAGE_PERMISSION = "com.belrevel.surelive.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.belrevel.surelive.permission.MIPUSH_RECEIVE";
    }
}
