/*
 * Sends analytics events through Analytics.logEvent, where each method fixes a group id and a
 * sub-event id of the form group-sub and packs its arguments into a string map under keys such as
 * key1 and key2. Int arguments go through String.valueOf, while string arguments go in as given,
 * so a null string is put into the map unchanged. Methods without arguments pass null instead of a
 * map. Each call builds its own map, so the methods share no state.
 */
package com.belrevel.surelive;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件追踪分点
 */
public class EventReporter {

    /**
     * id=0001
     */
    public static void reportEvent0001_0001() {

        Analytics.logEvent("0001", "0001-0001", null);
    }

    /**
     * id=0001
     */
    public static void reportEvent0001_0003() {

        Analytics.logEvent("0001", "0001-0003", null);
    }

    /**
     * id=0001
     */
    public static void reportEvent0001_0004() {

        Analytics.logEvent("0001", "0001-0004", null);
    }

    /**
     * id=0001
     */
    public static void reportEvent0001_0005() {

        Analytics.logEvent("0001", "0001-0005", null);
    }

    /**
     * id=0001
     */
    public static void reportEvent0001_0006(int key1) {
        Map<String, String> pramsMap = new HashMap<>();
        pramsMap.put("key1", String.valueOf(key1));
        // For example, key1 = 3 is sent under 0001-0006 as {"key1": "3"}.
        Analytics.logEvent("0001", "0001-0006", pramsMap);
    }

    /**
     * id=0003
     */
    public static void reportEvent0003_0002(int key1, int key2) {

        Map<String, String> pramsMap = new HashMap<>();
        pramsMap.put("key1", String.valueOf(key1));
        pramsMap.put("key2", String.valueOf(key2));
        Analytics.logEvent("0003", "0003-0002", pramsMap);
    }

    /**
     * id=0004
     */
    public static void reportEvent0004_0002(int key1, int key2) {

        Map<String, String> pramsMap = new HashMap<>();
        pramsMap.put("key1", String.valueOf(key1));
        pramsMap.put("key2", String.valueOf(key2));
        Analytics.logEvent("0004", "0004-0002", pramsMap);
    }

    /**
     * id=0004
     */
    public static void reportEvent0004_0003(String machineId, String media, String key3) {

        Map<String, String> pramsMap = new HashMap<>();
        // Keys follow argument position, not argument names: machineId becomes key1, media key2,
        // key3 key3.
        pramsMap.put("key1", machineId);
        pramsMap.put("key2", media);
        pramsMap.put("key3", key3);
        Analytics.logEvent("0004", "0004-0003", pramsMap);
    }

    /**
     * id=0004
     */
    public static void reportEvent0004_0004(String mediaError) {

        Map<String, String> pramsMap = new HashMap<>();
        pramsMap.put("key1", mediaError);
        Analytics.logEvent("0004", "0004-0004", pramsMap);
    }


    /**
     * id=0004
     */
    public static void reportEvent0004_0006(int key1, int key2, int key3) {

        Map<String, String> pramsMap = new HashMap<>();
        pramsMap.put("key1", String.valueOf(key1));
        pramsMap.put("key2", String.valueOf(key2));
        pramsMap.put("key3", String.valueOf(key3));
        Analytics.logEvent("0004", "0004-0006", pramsMap);
    }


    /**
     * id=0004
     */
    public static void reportEvent0004_0007() {

        Analytics.logEvent("0004", "0004-0007", null);
    }

    /**
     * id=0005
     */
    public static void reportEvent0005_0001(int key3, int key4) {

        Map<String, String> pramsMap = new HashMap<>();
        // The keys here are numbered key3 and key4 instead of starting at key1, matching the
        // parameter names.
        pramsMap.put("key3", String.valueOf(key3));
        pramsMap.put("key4", String.valueOf(key4));
        Analytics.logEvent("0005", "0005-0001", pramsMap);
    }

    /**
     * id=0005
     */
    public static void reportEvent0005_0011(String key1, String key2) {

        Map<String, String> pramsMap = new HashMap<>();
        pramsMap.put("key1", key1);
        pramsMap.put("key2", key2);
        Analytics.logEvent("0005", "0005-0011", pramsMap);
    }

    /**
     * id=0005
     */
    public static void reportEvent0005_0012(String key1) {

        Map<String, String> pramsMap = new HashMap<>();
        pramsMap.put("key1", key1);
        Analytics.logEvent("0005", "0005-0012", pramsMap);
    }


    /**
     * id=0006
     */
    public static void reportEvent0006_0001(int key1) {
        Map<String, String> pramsMap = new HashMap<>();
        pramsMap.put("key1", String.valueOf(key1));
        Analytics.logEvent("0006", "0006-0001", pramsMap);
    }


    /**
     * id=0004
     */
    public static void reportEvent0004_0004Int(int key1) {

        // Uses the same event and sub-event id as reportEvent0004_0004, but sends the int as its
        // decimal string, so both methods report under 0004-0004.
        Map<String, String> pramsMap = new HashMap<>();
        pramsMap.put("key1", String.valueOf(key1));
        Analytics.logEvent("0004", "0004-0004", pramsMap);
    }


    /**
     * id=0007
     */
    public static void reportEvent0007_0004(String mediaError, String machineId) {

        Map<String, String> pramsMap = new HashMap<>();
        // Keys start at key2 here, with the error before the machine id, the reverse of 0004-0003,
        // where machineId is key1.
        pramsMap.put("key2", mediaError);
        pramsMap.put("key3", machineId);
        Analytics.logEvent("0007", "0007-0004", pramsMap);
    }


    public static void reportEvent0008_0001(String key1, String key2) {

        Map<String, String> pramsMap = new HashMap<>();
        pramsMap.put("key1", key1);
        pramsMap.put("key2", key2);
        Analytics.logEvent("0008", "0008-0001", pramsMap);
    }

    public static void reportEvent0008_0002(String type, String errorCode) {

        Map<String, String> pramsMap = new HashMap<>();
        // type is sent as key1 and errorCode as key2, so the map keys don't carry the parameter
        // names.
        pramsMap.put("key1", type);
        pramsMap.put("key2", errorCode);
        Analytics.logEvent("0008", "0008-0002", pramsMap);
    }

    public static void reportEvent0009_0001(String key1) {

        // The three 0009 methods differ only in sub-event id; each sends its one string as key1.
        Map<String, String> pramsMap = new HashMap<>();
        pramsMap.put("key1", key1);
        Analytics.logEvent("0009", "0009-0001", pramsMap);
    }

    public static void reportEvent0009_0002(String key1) {

        Map<String, String> pramsMap = new HashMap<>();
        pramsMap.put("key1", key1);
        Analytics.logEvent("0009", "0009-0002", pramsMap);
    }

    public static void reportEvent0009_0003(String key1) {

        Map<String, String> pramsMap = new HashMap<>();
        pramsMap.put("key1", key1);
        Analytics.logEvent("0009", "0009-0003", pramsMap);
    }
}
