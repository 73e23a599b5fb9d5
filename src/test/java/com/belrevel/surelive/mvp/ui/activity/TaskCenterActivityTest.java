package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import com.belrevel.surelive.WalletTestSession;
import com.belrevel.surelive.mvp.ui.adapter.SignTaskAdapter;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The task center: the sign-in week and the newcomer tasks are listed; signing in on the first day
 * pays its coins, and a second sign-in the same day is not offered.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterActivityTest {
    @AfterClass
    public static void disconnect() throws InterruptedException {
        WalletTestSession.disconnect();
    }

    @Test
    public void listsTheWeekAndTasksAndSignsIn() throws Exception {
        new WalletTestSession();
        TaskCenterActivity tasks = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        WalletTestSession.await(() -> tasks.signRecyclerView.getAdapter().getItemCount() == 6
                && tasks.newTaskRecyclerView.getAdapter().getItemCount() == 5 && "0".equals(tasks.walletCountText.getText().toString())
                && !tasks.signRecyclerView.hasPendingAdapterUpdates() && tasks.signRecyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("新手任务0/5", tasks.taskCountText.getText().toString());

        tasks.signRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        WalletTestSession.await(() -> "5".equals(tasks.walletCountText.getText().toString()));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());

        SignTaskAdapter week = (SignTaskAdapter) tasks.signRecyclerView.getAdapter();
        WalletTestSession.await(() -> week.getData().get(0).getConSignDays() == 1 && !tasks.signRecyclerView.hasPendingAdapterUpdates()
                && tasks.signRecyclerView.findViewHolderForAdapterPosition(1) != null);
        tasks.signRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("今天已签到，明天再来哦~", ShadowToast.getTextOfLatestToast());
    }
}
