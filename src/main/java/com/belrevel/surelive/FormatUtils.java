package com.belrevel.surelive;

import java.io.File;

/**
 * Text made from other values for the room's messages and uploads.
 */
public class FormatUtils {

    /** The last part of a file path: "/a/b/c.jpg" gives "c.jpg". */
    public static String getFileName(String path) {
        return path == null ? "" : new File(path).getName();
    }
}
