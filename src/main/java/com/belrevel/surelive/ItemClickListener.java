package com.belrevel.surelive;

/** Told which line of a text banner was tapped: its text and its index. */
public interface ItemClickListener {
    void onItemClick(String text, int index);
}
