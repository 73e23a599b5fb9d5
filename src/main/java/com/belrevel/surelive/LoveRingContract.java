package com.belrevel.surelive;

import android.support.rastermill.WebpSequenceDrawable;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import io.reactivex.Observable;

/**
 * The love ring screen: coming to and leaving the ring, its animation and its broadcasts.
 */
public class LoveRingContract {

    public interface View extends BaseView {
        /** The server took the action (accept); onlineNum users are at the ring. */
        void loveRingUserAction(int accept, int onlineNum);

        void loveRingBroadcast(BroadcastResultHolder.LoveRingBroadcast broadcast);

        void setRingWebp(WebpSequenceDrawable drawable);

        void getUserInfoForLoveBellSuccess(UserBaseVo userBase);

        void countDownNext(boolean isFinish, String s);
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<UserReqProto.LoveRingActionResult>> sendUserAction(int action);
    }
}
