package com.belrevel.common.base.adapter.entity;

/**
 * A row of a BaseMultiItemQuickAdapter: its type picks the layout the row is shown with.
 */
public interface MultiItemEntity {
    int getItemType();
}
