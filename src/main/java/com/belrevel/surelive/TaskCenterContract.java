package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.staticentity.SignEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.TaskEntity;

import java.util.List;

/**
 * The task center: the wallet's coins, the 7-day sign-in, the newcomer tasks and where each task
 * leads.
 */
public class TaskCenterContract {

    public interface TaskCenterView extends BaseView {
        void showMessage(String message);

        void showSignList(List<SignEntity> signList);

        void showTaskList(List<TaskEntity> taskList);

        /** A task's target: a user to chat with or look at (3, 4), or a room to enter (5). */
        void openTarget(int sequenceId, String targetString, String taskId, String taskInfo, String helloMessage);

        void openLiveRoom(RoomProto.RoomInfo giftInfo, boolean isRabbit, String taskId, String taskInfo);

        void updateWallet(TaskRewardProto.WalletInfo walletInfo);
    }

    public interface Model extends BaseModel2 {
    }
}
