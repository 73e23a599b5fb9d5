package com.belrevel.surelive;

import android.view.View;

/**
 * What a home room-list page hands its PageListener once its first rooms are shown: the page, the
 * row's content view to point at, and 1 when the list has more than one room (0 otherwise).
 */
public class RoomListModel {
    private Object page;
    private View contentView;
    private int state;

    public void attach(Object page) {
        this.page = page;
    }

    public void update(View contentView, int state) {
        this.contentView = contentView;
        this.state = state;
    }
}
