package com.belrevel.surelive;

/**
 * A live room's countdown (LiveRoomGeneralPresenter): the seconds left, shown as they run down.
 */
public class LiveRoomGeneralContract {

    public interface View extends BaseView {
        void showCountdown(int seconds);
    }

    public interface Model extends BaseModel2 {
    }
}
