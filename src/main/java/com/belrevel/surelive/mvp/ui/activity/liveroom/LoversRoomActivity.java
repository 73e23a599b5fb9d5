package com.belrevel.surelive.mvp.ui.activity.liveroom;

/**
 * The lovers room: a live room of two, shown as the ordinary live room. While it is on top, the
 * main screen keeps its end-of-room notice until the room is collapsed.
 */
public class LoversRoomActivity extends LiveRoomActivity {
}
