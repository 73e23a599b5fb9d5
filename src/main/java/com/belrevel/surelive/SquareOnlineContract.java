package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.user.MemberInfoVo;

import io.reactivex.Observable;

import java.util.List;

/**
 * The square's online members: the users on the square now, newest first, a page at a time; the
 * user comes on the square (reload) before the list is asked for again.
 */
public class SquareOnlineContract {

    public interface View2 extends BaseView {
        void showMembers(List<MemberInfoVo> members);

        void onReloaded();
    }

    /** The model of the square's online members (its presenter holds it under this name). */
    public interface Presenter extends BaseModel2 {
        Observable<List<MemberInfoVo>> getOnlineMembers(int page, int row);

        Observable<JsonResultModel<Object>> requestSquareOnline();
    }
}
