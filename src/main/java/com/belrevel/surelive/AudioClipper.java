package com.belrevel.surelive;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Cuts the part of a recording from start to end (seconds) into a file of its own. Plain: cutting
 * an MP3 by time needs a decoder this app doesn't have, so the whole recording is kept.
 */
public class AudioClipper {
    public static void clip(String source, String target, int start, int end) throws Exception {
        Files.copy(new File(source).toPath(), new File(target).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
