/*
 * Carries one room name record through getters and setters; the three-argument constructor sets
 * every field at once, while the empty one leaves them at their defaults.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One suggested room name from static data.
 */
public class RoomName extends BaseStaticDataEntity {

    /**
     * Boxed Long, so it is null until set, unlike the int id, which starts at 0.
     */
    private Long ids;
    private int id;
    private String roomName;

    public RoomName(Long ids, int id, String roomName) {
        this.ids = ids;
        this.id = id;
        this.roomName = roomName;
    }

    public RoomName() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
