package com.belrevel.surelive;

/**
 * The room screen as its rank pages reach it (LiveRoomRankOldFragment, LiveRoomStaticRankFragment hand it
 * to their boards): a user picked on a board.
 */
public interface RoomStateListener {
    /**
     * A user was tapped on a board; fromRank: the tap came from a rank list.
     */
    void onUserClick(String userId, boolean fromRank);

    /** A room was picked on a board (the PK rank): it is entered. */
    void openRoom(String roomId);
}
