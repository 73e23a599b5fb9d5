package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * The invite panel: the friends invited with each invitation's state, and the scrolling text of
 * invitations paid out.
 */
public class InviteContract {

    public interface View extends BaseView {
        void showEmptyState();

        void showInviteInfo(List<UserInfoProto.UserBase> users, List<Integer> statuses);

        void showInviteText(StringBuilder text);
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<RedPacketRecordProto.InviteInfo>> getInviteInfo();
    }
}
