package com.belrevel.surelive;

import java.util.List;

public class ChannelContract {
/**
 * PayOrderView adds no methods beyond BaseView.
 */
public interface ChannelView extends BaseView, PayOrderContract.PayOrderView {
	void showGuardians(List<GuardianProto.GuardianInfo> guardianInfoList);
	void showRoomInfo(RoomProto.RoomInfo resultData);
	void refresh();
	void showTitle(String message);
}

public interface ChannelModel extends BaseModel2 {

}
}
