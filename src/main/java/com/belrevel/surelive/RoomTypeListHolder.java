/*
 * Wraps a RoomType list without copying it; the getter returns that same list, so changes made
 * through it are shared.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;

import java.util.List;

public class RoomTypeListHolder {

    private List<RoomType> roomTypes;

    public RoomTypeListHolder(List<RoomType> roomTypes) {
        this.roomTypes = roomTypes;
    }

    public List<RoomType> getRoomTypes() {
        return roomTypes;
    }
}
