package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * A guild's sign requests: the guild, the anchors who asked to sign, agreeing or refusing.
 */
public class SignGuildContract {

    public interface View2 extends BaseView {
        void showGuildInfo(GiftMessageProto.GuildInfo guildInfo);

        void showSignList(boolean isRefresh, List<GiftMessageProto.GuildSignItem> list);

        void refreshList();
    }

    /** The model. */
    public interface Presenter extends BaseModel2 {
        Observable<JsonResultModel<GiftMessageProto.GuildSignInfo>> getGuildSignInfo();

        Observable<JsonResultModel<GiftMessageProto.AnchorListInfo>> getAnchorList(int page);

        Observable<JsonResultModel<Object>> setUserStatus(String userId, int state);
    }
}
