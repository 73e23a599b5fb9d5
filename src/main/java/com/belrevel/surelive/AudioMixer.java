package com.belrevel.surelive;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Lays a voice over background music into one file. Plain: mixing MP3s needs a decoder and an
 * encoder this app doesn't have, so the result is the voice alone.
 */
public class AudioMixer {
    public void mix(String target, String music, String voice) throws Exception {
        Files.copy(new File(voice).toPath(), new File(target).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
