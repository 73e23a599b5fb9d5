package com.belrevel.surelive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Files named by path: the file of a path, and a file read as one JSON object.
 */
public class FilePathUtils {
    public static File getFile(String path) {
        return new File(path);
    }

    /** Null when the file cannot be read or holds no JSON object. */
    public static JSONObject readJson(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new JSONObject(bytes.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
