package com.belrevel.surelive;

/**
 * A tap on one line of a text banner: its text and its position.
 */
public interface ItemClickListener {
    void onItemClick(String text, int position);
}
