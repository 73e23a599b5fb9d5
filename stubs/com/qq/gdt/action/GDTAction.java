// Stand-in for Tencent's GDT ad-conversion SDK (com.qq.gdt.action, an ad service that is not rebuilt):
// the actions the app logs are accepted and reported nowhere.
package com.qq.gdt.action;

public class GDTAction {
    public static void logAction(String actionType) {
    }
}
