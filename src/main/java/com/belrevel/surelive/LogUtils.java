package com.belrevel.surelive;

/**
 * Debug lines of the chat screens (through Logger).
 */
public class LogUtils {
    public static void e(String message) {
        Logger.e(message);
    }
}
