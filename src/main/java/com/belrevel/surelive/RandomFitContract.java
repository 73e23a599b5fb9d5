package com.belrevel.surelive;

import android.support.rastermill.WebpSequenceDrawable;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import io.reactivex.Observable;

/**
 * The random voice match: a random voice card of another user, its owner's profile, and the
 * user's answers to it (follow, like or pass).
 */
public class RandomFitContract {

    public interface RandomFitView extends BaseView {
        void showRandomFit(MomentProto2.VoiceInfo voiceInfo, boolean refresh);

        void showEmpty();

        void showUserInfo(UserBaseVo userBaseVo);

        void showWebpAvatar(WebpSequenceDrawable drawable, int index);
    }

    public interface RandomFitModel extends BaseModel2 {
        /** type: the sex wanted (0 anyone, 1 men, 2 women). */
        Observable<JsonResultModel<MomentProto2.VoiceInfo>> fetchRandomFit(int type);

        Observable<JsonResultModel<Object>> followUser(String userId);

        /** actionId: 1 liked, 2 passed. */
        Observable<JsonResultModel<Object>> sendAction(String userId, int actionId);
    }
}
