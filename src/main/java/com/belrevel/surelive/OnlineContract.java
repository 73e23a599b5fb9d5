package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.user.OnLineUserInfoVo;

import io.reactivex.Observable;

import java.util.List;

/**
 * The online users' list as a model offers it: a page of the users online now (sex 0 all, 1 boys,
 * 2 girls), after the given log-on time (0 the first page), leaving one user out.
 */
public class OnlineContract {

    public interface Model extends BaseModel2 {
        Observable<List<OnLineUserInfoVo>> getOnlineUsers(int sex, long loginTime, String overLookUserId, int onlineType);

        void release();
    }
}
