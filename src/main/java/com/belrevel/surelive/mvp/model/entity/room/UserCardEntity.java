/*
 * Holds one list item, either a typed value or a key-value pair.
 */
package com.belrevel.surelive.mvp.model.entity.room;

import android.text.TextUtils;

import com.belrevel.common.base.adapter.entity.MultiItemEntity;

public class UserCardEntity implements MultiItemEntity {

    /**
     * Default type 2 applies to entries built with the key-value constructor; the typed
     * constructor leaves key null.
     */
    private int itemType = 2;
    private String key;
    private String value;

    public UserCardEntity(int itemType, String value) {
        this.itemType = itemType;
        this.value = value;
    }

    public UserCardEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getKey() {
        return key;
    }

    /**
     * Null and empty values both come back as "未填写" (not filled in).
     */
    public String getValue() {
        return TextUtils.isEmpty(value) ? "未填写" : value;
    }
}
