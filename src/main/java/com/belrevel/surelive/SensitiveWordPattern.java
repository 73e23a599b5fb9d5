package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.SureLiveKeywords;

import java.util.List;
import java.util.regex.Pattern;

/**
 * The words the chat hides, as one pattern made from the static keyword table (any of them, as
 * written); before the table is read it matches nothing.
 */
public class SensitiveWordPattern {
    private static volatile Pattern pattern;

    /** One word (a static value of the sensitive words), as written. */
    public static Pattern compile(String word) {
        return Pattern.compile(Pattern.quote(word));
    }

    public static Pattern getPattern() {
        if (pattern == null) {
            StringBuilder any = new StringBuilder();
            try {
                List<SureLiveKeywords> keywords = ConfigRepository.getSensitiveKeywords().blockingFirst();
                for (SureLiveKeywords keyword : keywords) {
                    if (StringUtils.isNotEmpty(keyword.getKey())) {
                        any.append(any.length() == 0 ? "" : "|").append(Pattern.quote(keyword.getKey()));
                    }
                }
            } catch (RuntimeException e) {
                Logger.e("sensitive words not read: " + e.getMessage());
                return Pattern.compile("(?!)");
            }
            pattern = Pattern.compile(any.length() == 0 ? "(?!)" : any.toString());
        }
        return pattern;
    }
}
