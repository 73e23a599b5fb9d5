package com.belrevel.surelive;

/**
 * Events of the in-room web pages.
 */
public class H5Events {

    /** A dialog of a web page opened or closed. */
    public static class DialogEvent {
    }
}
