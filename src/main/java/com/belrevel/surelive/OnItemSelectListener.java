package com.belrevel.surelive;

/**
 * Told when the choice made in a panel is settled (the panel is closed).
 */
public interface OnItemSelectListener {
    void onItemSelected(Object obj);
}
