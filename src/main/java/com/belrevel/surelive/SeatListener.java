package com.belrevel.surelive;

/**
 * One callback carries the full SeatInfo, the other only an int code.
 */
public interface SeatListener {
	void onSeatUpdated(RoomProto.SeatInfo info);

	void onSeatChanged(int what);
}
