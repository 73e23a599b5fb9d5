package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;

import java.util.ArrayList;

/**
 * The friend list of the share screens: the friends (both ways followed), sorted by their header letter.
 */
public class SelectFriendContract {

    public interface View2 extends BaseView {

        void showFriends(ArrayList<FriendUserInfo> friends);

        void onLoadFailed();
    }

    public interface Model extends BaseModel2 {
    }
}
