package com.belrevel.surelive;

/**
 * Holds the view and model interfaces for the greetings of strangers (the say-hello list).
 */
public class SayHelloContract {

    public interface View extends BaseView {
        void showUserInfos(UserProto.UserListResponse response);
    }

    public interface Model extends BaseModel2 {
    }
}
