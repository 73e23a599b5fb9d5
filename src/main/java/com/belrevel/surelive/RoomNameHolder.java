package com.belrevel.surelive;

/**
 * The name of the room to create, shared by every room type item of the go-live screen.
 */
public class RoomNameHolder {
    public String name;
}
