/*
 * Declares the egg rank's view, which toggles the rank, shows the two smash messages and fills the
 * rank list, and its model, which loads that list.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.SmashEggEntity;

import java.util.LinkedList;

import io.reactivex.Observable;

/**
 * The egg rank (EggRankFragment's ticker, EggRankActivity's list): the latest egg smash wins.
 */
public interface EggRankContract {
    interface View extends BaseView {
        void showEggRank(boolean show);

        void setSmashEggMessage(String malletMessage, String kettleMessage);

        void setEggRankData(LinkedList<SmashEggEntity> data);

        /** EggRankPresenter's names for the same calls. */
        default void setEggRankVisible(boolean show) {
            // Each default only forwards, so a view that implements the three abstract methods
            // serves both sets of names.
            showEggRank(show);
        }

        default void showEggMessages(String malletMessage, String kettleMessage) {
            setSmashEggMessage(malletMessage, kettleMessage);
        }

        default void showRank(LinkedList<SmashEggEntity> data) {
            setEggRankData(data);
        }
    }

    interface Model extends BaseModel2 {
        Observable<LinkedList<SmashEggEntity>> getSmashEggList();
    }
}
