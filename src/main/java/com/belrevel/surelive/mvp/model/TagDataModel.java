package com.belrevel.surelive.mvp.model;

import android.util.SparseArray;

import com.belrevel.surelive.SensitiveWordChecker;

import io.reactivex.Observable;

import java.util.Map;
import java.util.Set;

/**
 * The level of the sensitive words found in a text, with what replaces each.
 */
public class TagDataModel {
    public Observable<SparseArray<Map<String, String>>> loadTagData(Set<String> words) {
        return new SensitiveWordChecker().check(words);
    }
}
