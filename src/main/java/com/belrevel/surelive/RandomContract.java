package com.belrevel.surelive;

/**
 * A random pick among the users who are in rooms now.
 */
public class RandomContract {

    public interface RandomView extends BaseView {
        void showRandomUsers(UserProto.UserListResponse users);
    }

    public interface RandomModel extends BaseModel2 {
    }
}
