package com.belrevel.surelive.mvp.model.common;

import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.LocalDbManager;
import com.belrevel.surelive.RoomCallbacks;
import com.belrevel.surelive.mvp.model.entity.staticentity.RandomMatchingTip;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomLabelManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.TaskEntity;

import java.util.ArrayList;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads of the static tables that several screens share.
 */
public class CommonModel {

    /** The opening lines of a chat started from random matching (table randommatchingtip). */
    public Observable<List<RandomMatchingTip>> getMatchingTips() {
        return Observable.fromCallable(() -> LocalDbManager.getDaoSession().getRandomMatchingTipDao().loadAll())
                .subscribeOn(Schedulers.io());
    }

    /** The room labels (table roomlabel). */
    public Observable<List<RoomLabel>> getRoomLabels() {
        return ConfigRepository.getRoomLabels();
    }

    /** The owners' room labels (table roomlabelmanager). */
    public Observable<List<RoomLabelManager>> getRoomLabelManagers() {
        return ConfigRepository.getRoomLabelManagers();
    }

    /** The server's tasks, with the user's progress, as the task lists show them. */
    public Observable<List<TaskEntity>> loadTaskEntities(List<RoomCallbacks.TaskItem> tasks) {
        List<TaskEntity> entities = new ArrayList<>();
        for (RoomCallbacks.TaskItem task : tasks) {
            entities.add(new TaskEntity(null, task.getTaskId(), task.getType(), task.getSeqencing(), task.getName(),
                    task.getDesc(), task.getAward(), task.getTarget(), task.getReachNum(), task.getDrawDays()));
        }
        return Observable.just(entities);
    }
}
