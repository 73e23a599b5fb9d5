package com.belrevel.surelive.app.chat.emoji;

import java.util.regex.Pattern;

/**
 * The emoticons' codes in a text ("[/12]"), as MoonUtil replaces them by their pictures.
 */
public class EmojiManager {
    private static final Pattern PATTERN = Pattern.compile("\\[/(\\d+)\\]");

    public static Pattern getPattern() {
        return PATTERN;
    }
}
