package com.belrevel.surelive;

/**
 * Passwords (pay password, room password change) go to the server as their MD5 digest, as the teenager
 * mode's password does.
 */
public final class PasswordEncryptor {
    private PasswordEncryptor() {
    }

    public static String encrypt(String password) {
        return Md5Util.md5(password);
    }
}
