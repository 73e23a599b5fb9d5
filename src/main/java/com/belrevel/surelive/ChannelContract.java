/*
 * Declares the callbacks a channel screen receives for guardians, room info and room-entry errors,
 * and also pay order callbacks; its model adds no methods.
 */
package com.belrevel.surelive;

import java.util.List;

public class ChannelContract {
public interface ChannelView extends BaseView, PayOrderContract.PayOrderView {
	void showGuardians(List<GuardianProto.GuardRecord> guardianInfoList);
	void showEmptyGuardians();
	void showRoomInfo(RoomProto.RoomInfo resultData);
	void showEnterRoomError(String roomId);
	/**
	 * Both defaults do nothing, so a view overrides only the hooks it uses.
	 */
	default void refresh() {
	}
	default void showTitle(String message) {
	}
}

public interface ChannelModel extends BaseModel2 {

}
}
