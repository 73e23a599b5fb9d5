/*
 * Shares a room with a friend and then with a user found by search. The test sets up three users.
 * The signed-in user and 阿乙 follow each other, and the signed-in user follows 阿丙 one way. The test
 * logs into IM, opens ShareFriendActivity with a room's extras, and follows the started intents to
 * SelectFriendActivity. There only the mutual follower is listed, and tapping that friend sends
 * one IM message that carries the room's name and id. From the friend list, 搜索 opens
 * ShareSearchActivity. Searching 阿丙 and tapping the row sends one message to that user, and no
 * further message goes to the friend.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.ImLoginHelper;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMTextElem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import backend.Backend;
import backend.HomeService;
import backend.ImService;

/**
 * Sharing a room with a friend: from the share screen to the friend list (the friends both ways
 * followed, from the backend stand-in), a tap on a friend sends the room as an IM message; the
 * user search of the share screens finds a user by name and shares with them too.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRoomToFriendTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void roomGoesToTheFriendPickedFromTheListAndToAUserFound() throws Exception {
        // Clears IM state left by earlier tests, so the conversation's last message is this
        // test's.
        TIMManager.reset();
        String me = SignedIn.user("阿甲");
        String friend = SignedIn.newUser("阿乙");
        String other = SignedIn.newUser("阿丙");
        HomeService.Home home = HomeService.home(Backend.get().state());
        home.follow(me, friend);
        home.follow(friend, me);
        home.follow(me, other);
        // The latch counts down only in onSuccess. onError does nothing, so a failed login shows
        // up as the wait running out.
        CountDownLatch signedIn = new CountDownLatch(1);
        ImLoginHelper.login(me, UserSession.getUserSig(me), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
                signedIn.countDown();
            }
        });
        SignedIn.await(() -> signedIn.getCount() == 0);

        Activity share = Robolectric.buildActivity(ShareFriendActivity.class, new Intent()
                .putExtra("roomId", "R9").putExtra("roomName", "夜聊").putExtra("creatName", "阿甲")).setup().get();
        share.findViewById(R.id.rl_friend).performClick();
        Intent next = shadowOf(share).getNextStartedActivity();
        Activity friends = Robolectric.buildActivity(SelectFriendActivity.class, next).setup().get();
        ListView list = friends.findViewById(R.id.lv_friends);
        // only the friend who follows back is listed
        SignedIn.await(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        assertTrue(AppDriver.texts(friends).contains("阿乙"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // im.sent(from, to) counts the IM messages from one user to another in the backend state.
        ImService.Im im = Backend.get().state().of(ImService.Im.class, ImService.Im::new);
        SignedIn.await(() -> im.sent(me, friend) == 1 && "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        TIMTextElem text = (TIMTextElem) TIMManager.getInstance().getConversation(TIMConversationType.C2C, friend)
                .getLastMsg().getElement(0);
        assertTrue(text.getText(), text.getText().contains("夜聊") && text.getText().contains("R9"));

        // AppDriver.find looks up the view showing the given text under the friend list's decor
        // view.
        AppDriver.find(friends.getWindow().getDecorView(), "搜索").performClick();
        Activity search = Robolectric.buildActivity(ShareSearchActivity.class, shadowOf(friends).getNextStartedActivity()).setup().get();
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("阿丙");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        SignedIn.await(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        SignedIn.await(() -> im.sent(me, other) == 1);
        // The search share added no second message to the friend.
        assertEquals(1, im.sent(me, friend));
    }
}
