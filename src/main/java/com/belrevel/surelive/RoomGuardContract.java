package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianLevel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianTask;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import io.reactivex.Observable;

import java.util.List;

/**
 * The room guard page: the user's guard of the room's owner, signing in, the tasks and their
 * awards.
 */
public class RoomGuardContract {

    public interface RoomGuardView extends BaseView {
        void showGuardianInfo(GuardianProto.GuardianInfo guardianInfo);

        void showGuardianList(GuardianProto.GuardianListResponse response);

        void showGuardedUser(UserBaseVo userBaseVo);

        /** The day's sign-in was taken. */
        void onSignSuccess();

        /** A task was taken. */
        void reloadGuardInfo();

        /** A task's award was claimed. */
        void onTaskAward(int reward);

        /** Tasks of type 1. */
        void showTasks(List<GuardianTask> tasks);

        /** The other tasks (the sign-in days). */
        void showSignTasks(List<GuardianTask> tasks);

        void showGuardianLevel(boolean hasNext, GuardianLevel guardianLevel);

        void showLastGift(GiftListEntity giftListEntity);
    }

    public interface RoomGuardModel2 extends BaseModel2 {
        Observable<JsonResultModel<GuardianProto.GuardianInfo>> getGuardianInfo(String targetId);

        /** Signs in for the day. */
        Observable<JsonResultModel<Object>> removeGuardian(String targetId);

        /** Takes a task. */
        Observable<JsonResultModel<Object>> addGuardian(String targetId, String taskId);

        /** Claims a task's award. */
        Observable<JsonResultModel<Object>> updateGuardian(String targetId, String taskId);
    }
}
