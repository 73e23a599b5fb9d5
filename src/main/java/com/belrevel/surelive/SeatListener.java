/*
 * Callbacks for seat updates that carry a stage broadcast, and for seat changes coded as an int.
 */
package com.belrevel.surelive;

public interface SeatListener {
	void onSeatUpdated(RoomProto.FriendRoomStageBroadcast info);

	void onSeatChanged(int what);
}
