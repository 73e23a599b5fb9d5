/*
 * Declares a ranking callback that takes a guardian list and an activity mode; the model adds
 * nothing.
 */
package com.belrevel.surelive;

public class MicContract {

    public interface MicView extends BaseView {

        void showRankingList(int activityMode, GuardianProto.GuardianListResponse response);
    }

    public interface MicModel extends BaseModel2 {

    }
}
