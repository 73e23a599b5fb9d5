package com.belrevel.surelive.mvp.model.entity;

import java.util.List;

/**
 * One static table as the server sends it: the column names once, then each row's values in the
 * same order, all as text.
 */
public class ResultStatusEntity {

    private List<String> keys;
    private List<List<String>> values;

    public List<String> getKeys() {
        return keys;
    }

    public List<List<String>> getValues() {
        return values;
    }
}
