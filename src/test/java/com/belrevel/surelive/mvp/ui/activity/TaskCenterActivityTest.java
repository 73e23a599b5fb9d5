/*
 * Drives the task center against the Backend. The sign-in test builds the activity directly inside
 * a WalletTestSession. The task tests start the whole app through taskCenter, with a token stored
 * both in the Backend and in UserSession, then open the task center over MainActivity. Each task
 * test taps the row's button, waits for the Backend's coin tally for the user to reach the task's
 * reward, and waits for the row to read 已完成 once the task center is in front again; assertPaid
 * then reopens the task center to check the wallet. The app field ties taskCenter, tap and
 * assertPaid together, so taskCenter must run first.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.WalletTestSession;
import com.belrevel.surelive.mvp.ui.activity.liveroom.AbstractRoomActivity;
import com.belrevel.surelive.mvp.ui.adapter.SignTaskAdapter;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.HomeService;
import backend.State;
import backend.TaskService;

/**
 * The task center: the sign-in week and the newcomer tasks are listed; signing in on the first day
 * pays its coins, and a second sign-in the same day is not offered. Viewing another's profile and
 * entering a room or saving one's profile from their tasks complete those tasks and pay their coins.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterActivityTest {
    /**
     * Set by taskCenter and used by the tests and their helpers; assertPaid closes it at the end
     * of each task test.
     */
    private AppDriver app;

    @AfterClass
    public static void disconnect() throws InterruptedException {
        WalletTestSession.disconnect();
    }

    @Test
    public void listsTheWeekAndTasksAndSignsIn() throws Exception {
        new WalletTestSession();
        TaskCenterActivity tasks = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        // Waits for 6 days and 5 newcomer tasks, a wallet of 0, and a bound holder at position 0,
        // because the click below needs a laid-out row.
        WalletTestSession.await(() -> tasks.signRecyclerView.getAdapter().getItemCount() == 6
                && tasks.newTaskRecyclerView.getAdapter().getItemCount() == 5 && "0".equals(tasks.walletCountText.getText().toString())
                && !tasks.signRecyclerView.hasPendingAdapterUpdates() && tasks.signRecyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("新手任务0/5", tasks.taskCountText.getText().toString());

        // Signing in on the first day pays 5 coins, which shows as the wallet going from 0 to 5.
        tasks.signRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        WalletTestSession.await(() -> "5".equals(tasks.walletCountText.getText().toString()));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());

        SignTaskAdapter week = (SignTaskAdapter) tasks.signRecyclerView.getAdapter();
        // conSignDays reaching 1 shows the sign-in is in the adapter's data; the second row is
        // tapped only after the adapter settles. The refusal toast is asserted right after the
        // click, with no wait.
        WalletTestSession.await(() -> week.getData().get(0).getConSignDays() == 1 && !tasks.signRecyclerView.hasPendingAdapterUpdates()
                && tasks.signRecyclerView.findViewHolderForAdapterPosition(1) != null);
        tasks.signRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("今天已签到，明天再来哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewingAnothersProfileCompletesItsTaskAndPaysItsCoins() throws Exception {
        State state = Backend.start().state();
        // A second user besides me gives the 查看他人资料 task another profile to view.
        state.newUser().nickname = "路人";
        State.User me = state.newUser();
        TaskCenterActivity tasks = taskCenter(me);
        tap(tasks, "查看他人资料");
        app.awaitFront(UserInfoActivity.class);
        // This task pays 20 coins, read from the Backend's tally rather than from the screen.
        app.runUntil("the task reported", () -> coins(state, me) == 20);
        app.click(R.id.iv_back);
        app.runUntil("done", () -> app.front() == tasks && "已完成".equals(button(tasks, "查看他人资料").getText().toString()));
        assertEquals("新手任务1/5", tasks.taskCountText.getText().toString());
        assertPaid("20");
    }

    @Test
    public void enteringARoomCompletesItsTaskAndPaysItsCoins() throws Exception {
        State state = Backend.start().state();
        // A room opened by another user gives the tap on 进入一个房间 a room to go into.
        HomeService.home(state).openRoom(state.newUser().userId, "任务的房间", 1);
        State.User me = state.newUser();
        TaskCenterActivity tasks = taskCenter(me);
        tap(tasks, "进入一个房间");
        AbstractRoomActivity room = app.awaitFront(AbstractRoomActivity.class);
        app.runUntil("the task reported", () -> coins(state, me) == 30);
        // the room collapsed
        room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key opens a popup window; the test taps the minimize item in the latest one the
        // application shows, which brings the task center back to the front.
        shadowOf(room.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_room_minimize).performClick();
        app.runUntil("done", () -> app.front() == tasks && "已完成".equals(button(tasks, "进入一个房间").getText().toString()));
        assertEquals("新手任务1/5", tasks.taskCountText.getText().toString());
        assertPaid("30");
    }

    @Test
    public void editingTheProfileCompletesItsTaskAndPaysItsCoins() throws Exception {
        State state = Backend.start().state();
        State.User me = state.newUser();
        me.nickname = "新人";
        TaskCenterActivity tasks = taskCenter(me);
        tap(tasks, "编辑个人资料");
        // The slogan is changed so that saving sends an edit to the Backend.
        app.awaitFront(UserInfoEditActivity.class).<EditText>findViewById(R.id.et_slogan).setText("你好");
        app.click(R.id.tv_save);
        app.runUntil("done", () -> app.front() == tasks && "已完成".equals(button(tasks, "编辑个人资料").getText().toString()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The reward for editing the profile is 10 coins, checked after the save toast.
        app.runUntil("the task reported", () -> coins(state, me) == 10);
        assertPaid("10");
    }

    /** The user starts the app with the token of an earlier sign-in; the task center (no screen opens it) over the main screen. */
    private TaskCenterActivity taskCenter(State.User user) throws Exception {
        // the loader waits for the long link's status 4: this start connects it anew
        MarsServiceProxy2.disconnect();
        // The token is stored in the Backend and in UserSession before start, so the app starts
        // signed in with it and reaches MainActivity.
        Backend.get().state().tokens.put("token-" + user.userId, user.userId);
        UserSession.setUserId(user.userId);
        UserSession.setTickToken("token-" + user.userId);
        app = new AppDriver().start();
        app.awaitFront(MainActivity.class);
        return (TaskCenterActivity) app.launch(new Intent(App.getContext(), TaskCenterActivity.class));
    }

    /** The task center opened again shows the coins in its wallet. */
    private void assertPaid(String coins) throws Exception {
        // A new task center loads the wallet again, so its count shows what was paid; closing the
        // app ends the test's driver.
        TaskCenterActivity again = (TaskCenterActivity) app.launch(new Intent(App.getContext(), TaskCenterActivity.class));
        app.runUntil("the coins paid", () -> coins.equals(again.walletCountText.getText().toString()));
        app.close();
    }

    /** Taps the task's 去完成 once the task is listed. */
    private void tap(TaskCenterActivity tasks, String task) throws Exception {
        // The rows fill asynchronously; button must not run before the row exists.
        app.runUntil(task + " listed", () -> AppDriver.find(tasks.newTaskRecyclerView, task) != null);
        button(tasks, task).performClick();
    }

    /** The button of the task's row. */
    private static TextView button(TaskCenterActivity tasks, String task) {
        // find returns the view holding the task's text, which may sit deep in the row; climbing
        // to the list's direct child gives the whole row, whose tv_to_task is the button. Callers
        // must wait until the task is listed.
        View row = AppDriver.find(tasks.newTaskRecyclerView, task);
        while (row.getParent() != tasks.newTaskRecyclerView) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tv_to_task);
    }

    /** The coins the server holds for the user. */
    private static int coins(State state, State.User user) {
        // of is given Tasks::new as the factory for the record; a user who has no entry in coins
        // counts as 0.
        return state.of(TaskService.Tasks.class, TaskService.Tasks::new).coins.getOrDefault(user.userId, 0);
    }
}
