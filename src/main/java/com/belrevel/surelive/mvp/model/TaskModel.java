/*
 * Builds task requests and sends them through ApiClient for the task center. The getTaskList
 * endpoint serves two paths. loadTasks asks for type 1, turns the reply into TaskEntity objects
 * through CommonModel and hands them to a TaskListCallback on the main thread. getTasks asks for
 * type 2 and maps each item into a Task. The other methods return ApiClient's Observable without
 * scheduling.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.TaskCenterContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.common.CommonModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.Task;
import com.belrevel.surelive.mvp.model.entity.staticentity.TaskEntity;
import com.belrevel.surelive.TaskRequests;
import com.belrevel.surelive.MatchingRequests;
import com.belrevel.surelive.RoomCallbacks;
import com.belrevel.surelive.TaskDrawProto;
import com.belrevel.surelive.ApiClient;
import com.belrevel.surelive.app.ApiSubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TaskModel extends BaseModel implements TaskCenterContract.Model {

    /**
     * Only loadTasks uses this type 1 request; getTasks builds its own type 2 request.
     */
    private Observable<JsonResultModel<RoomCallbacks.TaskListResponse>> getTaskList() {
        TaskRequests.TaskListRequest.Builder builder = TaskRequests.TaskListRequest.newBuilder();
        builder.setType(1);
        Observable<JsonResultModel<RoomCallbacks.TaskListResponse>> call = ApiClient.getTaskList(builder.build());
        return call;
    }


    /**
     * Sends the first comma-separated field of condition as condId, e.g. "12,5" gives 12; a null
     * condition or a non-integer first field, even an empty one, throws before any request is
     * built.
     */
    public Observable<JsonResultModel<Object>> reportTaskProgress(String condition) {
        TaskRequests.TaskProgressRequest.Builder builder = TaskRequests.TaskProgressRequest.newBuilder();
        builder.setCondId(Integer.valueOf(condition.split(",")[0]));
        // With an empty target id and addNum fixed at 1, each call adds one to the condition.
        builder.setTargetId("");
        builder.setAddNum(1);
        return ApiClient.reportTaskProgress(builder.build());
    }

    public Observable<JsonResultModel<TaskDrawProto.TaskListResponse2>> getStrangerTasks() {
        MatchingRequests.StrangerTasksRequest.Builder builder = MatchingRequests.StrangerTasksRequest.newBuilder();
        builder.setIsStranger(true);
        return ApiClient.getStrangerTasks(builder.build());
    }

    public Observable<JsonResultModel<TaskDrawProto.TaskListResponse2>> getDefaultTasks() {
        return ApiClient.getDefaultTasks(MatchingRequests.DefaultTasksRequest.newBuilder().build());
    }

    public void loadTasks(final TaskListCallback callback) {
        // Fetches on io, converts with flatMap, then delivers on the main thread; the raw Function
        // makes apply take Object and cast it back before calling toTaskEntities.
        getTaskList().subscribeOn(Schedulers.io()).flatMap(new Function() {
            public ObservableSource<List<TaskEntity>> toTaskEntities(JsonResultModel<RoomCallbacks.TaskListResponse> taskListResponseJsonResultModel) throws Exception {
                // Expects getData() to be non-null; CommonModel's ObservableSource becomes the
                // stream's output.
                return (new CommonModel()).loadTaskEntities(taskListResponseJsonResultModel.getData().getTasksList());
            }

            @Override
            public Object apply(Object taskListResponseJsonResultModel) throws Exception {
                return toTaskEntities((JsonResultModel<RoomCallbacks.TaskListResponse>) taskListResponseJsonResultModel);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<List<TaskEntity>>() {
            @Override
            public void onSuccess(List<TaskEntity> tasks) {
                // Only onSuccess is overridden; a null callback just drops the list.
                if (callback != null) {
                    callback.onTasksLoaded(tasks);
                }
            }
        });
    }

    /**
     * The broker's tasks (type 2): on-mic time tasks, each with its text for the broker.
     */
    public Observable<List<Task>> getTasks() {
        TaskRequests.TaskListRequest.Builder builder = TaskRequests.TaskListRequest.newBuilder();
        builder.setType(2);
        // Sets no schedulers, so the caller picks the threads for the request and this mapping.
        return ApiClient.getTaskList(builder.build()).map(new Function<JsonResultModel<RoomCallbacks.TaskListResponse>, List<Task>>() {
            @Override
            public List<Task> apply(JsonResultModel<RoomCallbacks.TaskListResponse> response) {
                List<Task> tasks = new ArrayList<>();
                // Copies four fields per item in response order; an empty task list gives an empty
                // list.
                for (RoomCallbacks.TaskItem item : response.getData().getTasksList()) {
                    Task task = new Task();
                    task.setTaskId(item.getTaskId());
                    task.setTarget(item.getTarget());
                    task.setReachNum(item.getReachNum());
                    task.setBrokderTaskDesc(item.getDesc());
                    tasks.add(task);
                }
                return tasks;
            }
        });
    }

    public interface TaskListCallback {
        void onTasksLoaded(List<TaskEntity> tasks);
    }
}
