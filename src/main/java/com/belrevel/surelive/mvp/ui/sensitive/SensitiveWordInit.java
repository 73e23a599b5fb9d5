/*
 * Turns the keyword list from ConfigRepository into the nested-map trie that SensitiveWordFilter
 * scans. The list is first reduced to a set of keys, and then each key is inserted character by
 * character.
 */
package com.belrevel.surelive.mvp.ui.sensitive;

import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.mvp.model.entity.SureLiveKeywords;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 从敏感词库中读取关键字集合, 并构建敏感词词典
 */
public class SensitiveWordInit {

    /**
     * 初始化敏感词库, 构建DFA算法模型
     *
     * @param keyWordSet 关键字集合
     */
    private static Map addSensitiveWordToHashMap(Set<String> keyWordSet) {
        // Each level maps a Character to the next level's map. Words that share a prefix share
        // nodes, so ab and abc end in the same branch.
        Map topMap = new HashMap<>(keyWordSet.size());
        Map nowMap;
        Map newSecondMap;
        for (String key : keyWordSet) {
            nowMap = topMap;
            // 遍历关键字中的每个字
            for (int i = 0; i < key.length(); i++) {
                char keyChar = key.charAt(i);
                Object wordMap = nowMap.get(keyChar);
                if (wordMap != null) {
                    // 已存在该字，无需重复存，直接进入下一层
                    nowMap = (Map) wordMap;
                } else {
                    newSecondMap = new HashMap<>();
                    // New nodes start with isEnd 0. An existing 1 is never reset, and a shorter
                    // word inserted after a longer one flips their shared node to 1.
                    newSecondMap.put("isEnd", "0");
                    nowMap.put(keyChar, newSecondMap);
                    nowMap = newSecondMap;
                }

                // An empty key adds nothing, because the inner loop never runs.
                if (i == key.length() - 1) {
                    nowMap.put("isEnd", "1");
                }
            }
        }
        return topMap;
    }

    /**
     * 读取敏感词库, 构建DFA算法模型
     */
    public static Observable<Map> readSensitiveWordTable() {
        return ConfigRepository.getSensitiveKeywords().map(new Function<List<SureLiveKeywords>, Set<String>>() {
            @Override
            public Set<String> apply(List<SureLiveKeywords> keywords) throws Exception {
                // The set drops duplicate keys before the trie is built.
                Set<String> set = new HashSet<>();
                for (int i = 0, size = keywords.size(); i < size; i++) {
                    SureLiveKeywords keywords1 = keywords.get(i);
                    set.add(keywords1.getKey());
                }
                return set;
            }
        }).map(new Function<Set<String>, Map>() {
            @Override
            public Map apply(Set<String> keywordSet) throws Exception {
                return addSensitiveWordToHashMap(keywordSet);
            }
        });
    }
}
