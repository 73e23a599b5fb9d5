/*
 * Finds and replaces sensitive words in text using a character trie kept in a shared static map.
 * The static methods load the trie through SensitiveWordInit while it is still null, store it, and
 * then scan. A scan tries each start index with CheckSensitiveWord, which returns the length of a
 * match or 0.
 */
package com.belrevel.surelive.mvp.ui.sensitive;

import com.belrevel.surelive.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 敏感词检测
 */
public class SensitiveWordFilter {
    //最小匹配规则
    public static final int minMatchTYpe = 1;
    //最大匹配规则
    public static final int maxMatchType = 2;
    /**
     * Root of the trie: each Character key maps to a child map, and each child carries an isEnd
     * flag of 1 or 0. It is volatile so that a map stored on one thread is visible to scans on
     * other threads.
     */
    private volatile static Map sensitiveWordMap;


    /**
     * 判断文字是否包含敏感字符
     *
     * @param txt       文字
     * @param matchType 匹配规则　1：最小匹配规则，2：最大匹配规则
     * @return 若包含把返回true，否则返回false
     */
    public boolean isContainSensitiveWord(String txt, int matchType) {
        // Before the trie is loaded, this instance method reports no match instead of loading it.
        if (sensitiveWordMap == null) {
            return false;
        }
        boolean flag = false;
        for (int i = 0; i < txt.length(); i++) {
            int matcherFlag = CheckSensitiveWord(txt, i, matchType);
            if (matcherFlag > 0) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 获取文字中的敏感词
     */
    public static Observable<Set<String>> getSensitiveWord(final String txt, final int matchType) {
        if (sensitiveWordMap == null) {
            return SensitiveWordInit.readSensitiveWordTable().map(new Function<Map, Set<String>>() {
                @Override
                public Set<String> apply(Map map) throws Exception {
                    sensitiveWordMap = map;
                    return getSensitiveWord1(txt, matchType);
                }
            });
        }
        // When the trie is already loaded, the scan runs at once on the calling thread.
        return Observable.just(getSensitiveWord1(txt, matchType));
    }


    private static Set<String> getSensitiveWord1(final String txt, final int matchType) {
        Set<String> setWord = new HashSet<>();
        String txtCopy = txt;
        for (int i = 0; i < txtCopy.length(); i++) {
            int length = CheckSensitiveWord(txtCopy, i, matchType);
            if (length > 0) {
                String word = txtCopy.substring(i, i + length);
                setWord.add(word);
                // Skips past the matched word, so overlapping matches are not collected; the
                // loop's i++ supplies the last step. Example: a 3-character match at index 2 sets
                // i to 4, and scanning resumes at index 5.
                i = i + length - 1;
            }
        }
        return setWord;
    }


    /**
     * 替换敏感字符
     *
     * @param replaceMap 敏感词到替换字符串的映射
     */
    public static Observable<String> replaceSensitiveWord(final String txt, final int matchType, final Map<String, String> replaceMap) {
        // Loads the trie if needed, collects the words found in txt, then replaces each word that
        // has a non-empty entry in replaceMap; words without a replacement stay unchanged.
        return (sensitiveWordMap==null?SensitiveWordInit.readSensitiveWordTable().flatMap(new Function<Map, ObservableSource<Set<String>>>() {
                    @Override
                    public ObservableSource<Set<String>> apply(Map map) throws Exception {
                        sensitiveWordMap = map;
                        return getSensitiveWord(txt, matchType);
                    }
                })
                :
                getSensitiveWord(txt, matchType))
                .map(new Function<Set<String>, String>() {
                    @Override
                    public String apply(Set<String> set) throws Exception {
                        return getReplaceSensitiveWord(txt, set, replaceMap);
                    }
                });
    }


    private static String getReplaceSensitiveWord(final String txt, final Set<String> set, Map<String, String> replaceMap) {
        String txtCopy = txt;
        for (String word : set) {
            // replaceMap must be non-null; missing or empty replacements are skipped.
            String replaceWord = replaceMap.get(word);
            if (!StringUtils.isEmpty(replaceWord)) {
                // 按字面替换，敏感词中可能含有正则特殊字符
                txtCopy = txtCopy.replace(word, replaceWord);
            }
        }
        return txtCopy;
    }

    private String getReplaceChars(String replaceChar, int length) {
        String resultReplace = replaceChar;
        for (int i = 1; i < length; i++) {
            resultReplace += replaceChar;
        }
        return resultReplace;
    }

    /**
     * 检查文字中的敏感词
     *
     * @return, 如果存在, 则返回敏感词的字符的长度, 不存在返回0
     */
    private static int CheckSensitiveWord(String txt, int beginIndex, int matchType) {
        boolean flag = false;
        int matchFlag = 0;
        int endFlag = 0;
        char word = 0;
        Map nowMap = sensitiveWordMap;
        for (int i = beginIndex; i < txt.length(); i++) {
            word = txt.charAt(i);
            // The char is boxed to a Character, matching the keys SensitiveWordInit stores; a
            // missing key ends the walk.
            nowMap = (Map) nowMap.get(word);
            if (nowMap != null) {
                matchFlag++;
                if ("1".equals(nowMap.get("isEnd"))) {
                    flag = true;
                    endFlag = matchFlag;
                    // Under the minimum rule the walk stops at the first complete word; otherwise
                    // it continues, and endFlag keeps the longest complete word. Example: with the
                    // words ab and abc, the text abcd gives 2 under rule 1 and 3 under rule 2.
                    if (minMatchTYpe == matchType) {
                        break;
                    }
                }
            } else {
                break;
            }
        }
        matchFlag = endFlag;
        // Matches shorter than two characters are reported as 0, so single-character entries never
        // count.
        if (matchFlag < 2 || !flag) {
            matchFlag = 0;
        }
        return matchFlag;
    }

}
