package com.belrevel.surelive.mvp.ui.activity.chat;

import static com.belrevel.surelive.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.CountryContract;
import com.belrevel.surelive.FriendUserDbManager;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.ImLoginHelper;
import com.belrevel.surelive.OfflinePushManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.chat.model.ImageMessage;
import com.belrevel.surelive.app.chat.model.VoiceMessage;
import com.belrevel.surelive.app.view.EmojiView;
import com.belrevel.surelive.app.view.chatgift.ChatGiftView;
import com.belrevel.surelive.mvp.model.LoginModel;
import com.belrevel.surelive.mvp.model.entity.CountryEntity;
import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;
import com.belrevel.surelive.mvp.presenter.MessagePresenter;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.activity.NewDynamicActivityTest;
import com.belrevel.surelive.mvp.ui.activity.SayHelloActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.HomeService;
import backend.ImService;
import backend.ProfileService;
import backend.RoomService;
import backend.State;

/**
 * The chat's jobs through its screens against the backend stand-in and the IM stand-in: user A
 * writes user B a text, an emoji and a gift, and B finds them in the conversation list and the chat;
 * a long press on a conversation offering its delete without opening the chat; a gift above the balance; the gift
 * chosen stays chosen when the goods bag comes back; deleting the history;
 * a push opening the chat of its sender; the texts sent while a user was away notified at the user's sign-in;
 * one tap follows, and a picture and a voice reach the other user; a friend who followed back is found when
 * the message tab is shown again; a stranger's true words land among the greetings; a failed text stays when a
 * visitor must bind a phone before resending it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppDriver driver;
    private Backend backend;
    private ImService.Im im;
    private State.User a;
    private State.User b;

    @Before
    public void users() throws Exception {
        // a fresh start of the host: no offline push manager (one made on an earlier test's IM manager, which goes
        // next), no IM user signed in, no conversations kept from another test
        OfflinePushManager.getInstance(app).release();
        TIMManager.reset();
        backend = Backend.start();
        im = backend.state().of(ImService.Im.class, ImService.Im::new);
        a = user("阿甲");
        b = user("阿乙");
        driver = new AppDriver();
    }

    @After
    public void closeTheScreens() {
        driver.close();
        // the IM session ends too: no poll of it takes the next test's messages
        TIMManager.getInstance().logout(null);
    }

    @Test
    public void textEmojiAndGiftReachTheConversationListAndTheChatInOrder() throws Exception {
        // A's contribution reaches publicconfig 64's: B's list takes A's messages, not its greetings
        ProfileService.profiles(backend.state()).of(a.userId).contribute = 2500;
        signIn(a);
        Activity chat = chatWith(b);
        send(chat, "你好");
        driver.runUntil("text sent", () -> im.sent(a.userId, b.userId) == 1);
        tapFunction(chat, 3);
        EmojiView emoji = chat.findViewById(R.id.emoticon_picker_view);
        driver.runUntil("emoji panel", () -> emoji.getVisibility() == View.VISIBLE);
        emoji.findViewWithTag("[/1]").performClick();
        chat.findViewById(R.id.buttonSendMessage).performClick();
        driver.runUntil("emoji sent", () -> im.sent(a.userId, b.userId) == 2);
        giveGift(chat, 0);
        driver.runUntil("gift sent", () -> im.sent(a.userId, b.userId) == 3);

        // B starts the app with what B's earlier sign-in stored and opens the message tab
        startAppAs(b);
        driver.runUntil("main screen", () -> driver.front() instanceof MainActivity);
        driver.front().findViewById(R.id.ll_tab_message).performClick();
        driver.runUntil("A with 3 unread", () -> texts(driver.front()).contains("阿甲") && texts(driver.front()).contains("3"));
        rowOf(AppDriver.find(driver.front().getWindow().getDecorView(), "阿甲")).performClick();
        driver.runUntil("the chat with A", () -> driver.front() instanceof ChatActivity && texts(driver.front()).contains("【收到礼物】玫瑰"));
        // the emoji reached B as emoji 1: its image over its index
        List<String> shown = texts(driver.front());
        assertTrue(shown.toString(), shown.indexOf("你好") < shown.indexOf("1")
                && shown.indexOf("1") < shown.indexOf("【收到礼物】玫瑰"));
    }

    @Test
    public void aLongPressOnAConversationOffersDeleteAndOpensNoChat() throws Exception {
        ProfileService.profiles(backend.state()).of(a.userId).contribute = 2500;
        signIn(a);
        send(chatWith(b), "你好");
        driver.runUntil("text sent", () -> im.sent(a.userId, b.userId) == 1);

        startAppAs(b);
        MainActivity main = driver.awaitFront(MainActivity.class);
        main.findViewById(R.id.ll_tab_message).performClick();
        driver.runUntil("A listed", () -> texts(main).contains("阿甲"));
        // a finger held on A's row until the delete popup shows, then lifted
        View row = rowOf(AppDriver.find(main.getWindow().getDecorView(), "阿甲"));
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        View screen = main.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        driver.runUntil("the delete popup", () -> {
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        driver.runUntil("the lift handled", () -> !row.isPressed());
        assertEquals(main, driver.front());
    }

    @Test
    public void aStrangersTextReachesTheChatAsWritten() throws Exception {
        // to a stranger the text goes as a greeting ("3#"); a building number in it keeps its "3#"
        signIn(a);
        send(chatWith(b), "我住3#楼");
        driver.runUntil("text sent", () -> im.sent(a.userId, b.userId) == 1);

        signIn(b);
        Activity chat = chatWith(a);
        driver.runUntil("A's text as written", () -> texts(chat).contains("我住3#楼"));
    }

    @Test
    public void oneTapFollowsAndAPictureAndAVoiceReachTheOtherUser() throws Exception {
        grantTheDevicesPermissions();
        HomeService.home(backend.state()).follow(b.userId, a.userId);
        signIn(a);
        Activity chat = chatWith(b);
        driver.runUntil("B's info", () -> "阿乙".contentEquals(((TextView) chat.findViewById(R.id.tv_title)).getText()));
        chat.findViewById(R.id.ll_follow).performClick();
        driver.runUntil("A follows B", () -> HomeService.home(backend.state()).followed(a.userId).contains(b.userId));
        // now friends: A's friends kept on the phone, as the message tab's friends list loads them
        new MessagePresenter(new CountryContract.CountryView() {
            @Override
            public void showCountries(List<CountryEntity> countries) {
            }

            @Override
            public void onLoadError() {
            }

            @Override
            public void showFriends(ArrayList<FriendUserInfo> friends) {
            }
        }).loadFriends();
        driver.runUntil("B kept as A's friend", () -> FriendUserDbManager.getInstance().findByUserId(b.userId) != null);

        sendThePicture(chat);
        driver.runUntil("picture sent", () -> im.sent(a.userId, b.userId) == 1);
        holdVoice(chat);
        driver.runUntil("voice sent", () -> im.sent(a.userId, b.userId) == 2);

        signIn(b);
        Activity bChat = chatWith(a);
        driver.runUntil("B has the picture and the voice", () -> shown(bChat, ImageMessage.class) && shown(bChat, VoiceMessage.class));
    }

    @Test
    public void friendsSeeEachOtherInTheMessageTabAndSendAPicture() throws Exception {
        grantTheDevicesPermissions();
        HomeService.home(backend.state()).follow(a.userId, b.userId);
        HomeService.home(backend.state()).follow(b.userId, a.userId);
        signIn(b);

        startAppAs(a);
        driver.runUntil("main screen", () -> driver.front() instanceof MainActivity);
        Activity main = driver.front();
        main.findViewById(R.id.ll_tab_message).performClick();
        driver.runUntil("B among A's friends", () -> texts(main).contains("阿乙"));
        rowOf(AppDriver.find(main.getWindow().getDecorView(), "阿乙")).performClick();
        driver.runUntil("the chat with B", () -> driver.front() instanceof ChatActivity);
        Activity chat = driver.front();
        sendThePicture(chat);
        driver.runUntil("picture sent", () -> im.sent(a.userId, b.userId) == 1);
    }

    @Test
    public void aFriendWhoFollowedBackIsFoundWhenTheMessageTabIsShownAgainAndGetsAPicture() throws Exception {
        grantTheDevicesPermissions();
        State.User c = user("阿丙");
        HomeService.home(backend.state()).follow(a.userId, c.userId);
        HomeService.home(backend.state()).follow(c.userId, a.userId);
        HomeService.home(backend.state()).follow(a.userId, b.userId);
        signIn(b);
        startAppAs(a);
        Activity main = driver.awaitFront(MainActivity.class);
        driver.click(R.id.ll_tab_message);
        driver.runUntil("C among A's friends", () -> texts(main).contains("阿丙"));
        // B follows A back while A is in the app; A shows the message tab again
        HomeService.home(backend.state()).follow(b.userId, a.userId);
        driver.click(R.id.ll_tab_home);
        driver.click(R.id.ll_tab_message);
        driver.runUntil("B among A's friends", () -> texts(main).contains("阿乙"));
        rowOf(AppDriver.find(main.getWindow().getDecorView(), "阿乙")).performClick();
        sendThePicture(driver.awaitFront(ChatActivity.class));
        driver.runUntil("picture sent", () -> im.sent(a.userId, b.userId) == 1);
    }

    @Test
    public void aStrangersTrueWordsLandAmongTheGreetings() throws Exception {
        signIn(a);
        Activity chat = chatWith(b);
        tapFunction(chat, 1);
        driver.runUntil("true words sent", () -> im.sent(a.userId, b.userId) == 1);

        startAppAs(b);
        driver.runUntil("main screen", () -> driver.front() instanceof MainActivity);
        Activity main = driver.front();
        main.findViewById(R.id.ll_tab_message).performClick();
        driver.runUntil("one greeting", () -> texts(main).contains("1人给你打招呼"));
        assertFalse(texts(main).contains("阿甲"));
        main.findViewById(R.id.rl_hello).performClick();
        driver.runUntil("A among the greetings", () -> driver.front() instanceof SayHelloActivity && texts(driver.front()).contains("阿甲"));
    }

    @Test
    public void giftAboveTheBalanceIsRefused() throws Exception {
        signIn(a);
        Activity chat = chatWith(b);
        giveGift(chat, 5); // 城堡, 1314 diamonds of the 1000 a user starts with

        driver.runUntil("refusal shown", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, im.sent(a.userId, b.userId));
        assertEquals(RoomService.START_DIAMONDS,
                backend.state().of(RoomService.RoomState.class, RoomService.RoomState::new).diamonds(a.userId));
    }

    @Test
    public void theGiftChosenStaysChosenWhenTheGoodsBagComesBack() throws Exception {
        signIn(a);
        Activity chat = chatWith(b);
        tapFunction(chat, 4);
        ChatGiftView gifts = chat.findViewById(R.id.gift_picker_view);
        driver.runUntil("gift 2", () -> gifts.getVisibility() == View.VISIBLE && giftItem(gifts, 2) != null);
        giftItem(gifts, 2).performClick(); // 爱心, 10 diamonds
        // the goods bag comes back, as the chat reloads it after each gift: three hearts in it
        ViewPager pager = gifts.findViewById(R.id.chat_gift_vp);
        gifts.setGoodsList(GoodsProto.GoodsBag.newBuilder()
                .addGoods(GoodsProto.GoodsItem.newBuilder().setGoodsId("G3").setNum(3)).build());
        driver.runUntil("the gifts laid out again", () -> !pager.isLayoutRequested());
        gifts.findViewById(R.id.chat_gift_give_tv).performClick();

        driver.runUntil("gift sent", () -> im.sent(a.userId, b.userId) == 1);
        assertEquals(RoomService.START_DIAMONDS - 10,
                backend.state().of(RoomService.RoomState.class, RoomService.RoomState::new).diamonds(a.userId));
    }

    @Test
    public void deletingTheHistoryEmptiesIt() throws Exception {
        signIn(a);
        ChatActivity chat = (ChatActivity) chatWith(b);
        send(chat, "你好");
        driver.runUntil("text sent and shown", () -> im.sent(a.userId, b.userId) == 1 && texts(chat).contains("你好"));

        chat.findViewById(R.id.iv_right).performClick();
        driver.runUntil("settings", () -> driver.front() instanceof ChatSettingActivity);
        Activity settings = driver.front();
        Intent opened = shadowOf(chat).getNextStartedActivityForResult().intent;
        settings.findViewById(R.id.rl_delete).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        AppDriver.find(menu.getWindow().getDecorView(), "删除聊天记录").performClick();
        driver.runUntil("settings closed", settings::isFinishing);
        shadowOf(chat).receiveResult(opened, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        driver.runUntil("chat emptied", () -> !texts(chat).contains("你好"));
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            assertFalse(b.userId.equals(conversation.getPeer()));
        }
    }

    @Test
    public void aFailedTextStaysWhenAVisitorMustBindAPhoneBeforeResending() throws Exception {
        signIn(a);
        Activity chat = chatWith(b);
        TIMManager.getInstance().logout(null); // the IM session is gone, so the text fails
        send(chat, "你好");
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        List<?> rows = ((com.belrevel.common.base.adapter.BaseQuickAdapter<?, ?>) messages.getAdapter()).getData();
        driver.runUntil("resend mark", () -> rows.size() == 1 && !messages.hasPendingAdapterUpdates()
                && chat.findViewById(R.id.iv_chat_resend).getVisibility() == View.VISIBLE);
        // a visitor with no phone who has sent the visitors' limit
        AppSettings.setVisitorLoginDone(true);
        AppSettings.setSendCount(3);
        chat.findViewById(R.id.iv_chat_resend).performClick();
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重发").performClick();
        assertEquals(1, rows.size());
    }

    @Test
    public void pushForAChatOpensTheChatWithItsSender() throws Exception {
        signIn(b);
        MiPushMessage push = new MiPushMessage();
        push.getExtra().put("userId", a.userId);

        // the vendor's broadcast of the tapped notification
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.KEY_MESSAGE, push));

        driver.runUntil("chat with the sender", () -> driver.front() instanceof ChatActivity
                && "阿甲".equals(((TextView) driver.front().findViewById(R.id.tv_title)).getText().toString()));
    }

    @Test
    public void threeMessagesSentWhileAwayMakeNotificationsAtSignIn() throws Exception {
        State.User c = user("阿丙");
        State.User d = user("阿丁");
        for (State.User sender : new State.User[]{a, c, d}) {
            signIn(sender);
            send(chatWith(b), "我是" + sender.nickname);
            driver.runUntil(sender.nickname + "'s text sent", () -> im.sent(sender.userId, b.userId) == 1);
        }

        // B starts the app with what B's earlier sign-in stored; the IM sign-in brings the three kept for B
        startAppAs(b);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        driver.runUntil("three notifications", () -> notifications.size() == 3);
        List<String> shown = new ArrayList<>();
        for (Notification notification : notifications.getAllNotifications()) {
            shown.add(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        Collections.sort(shown);
        assertEquals(Arrays.asList("我是阿丁", "我是阿丙", "我是阿甲"), shown);
    }

    /** A picture on the phone, the permissions the manifest asks for granted. */
    private void grantTheDevicesPermissions() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/c.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NewDynamicActivityTest.DevicePictures.PICTURES.add(picture);
        Robolectric.setupContentProvider(NewDynamicActivityTest.DevicePictures.class, MediaStore.AUTHORITY);
    }

    /** Sends the device's picture from the function bar's album. */
    private void sendThePicture(Activity chat) throws Exception {
        tapFunction(chat, 0);
        RecyclerView pictures = chat.findViewById(R.id.chat_picture_rv);
        driver.runUntil("the device's picture", () -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() > 0
                && pictures.findViewHolderForAdapterPosition(pictures.getAdapter().getItemCount() - 1) != null);
        // the last tile: a camera tile, when an earlier picker's config asked for one, comes first
        pictures.findViewHolderForAdapterPosition(pictures.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.picture_grid_check).performClick();
        chat.findViewById(R.id.chat_picture_confirm_tv).performClick();
    }

    /** Holds the function bar's voice entry for more than a second. */
    private void holdVoice(Activity chat) throws Exception {
        RecyclerView functions = chat.findViewById(R.id.MoreFunctionRecyclerView);
        View icon = functions.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_chat_bottom_function_iv);
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        float x = at[0] + icon.getWidth() / 2f;
        float y = at[1] + icon.getHeight() / 2f;
        // the finger goes down on the screen where the icon is
        View screen = chat.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        TextView recording = chat.findViewById(R.id.voice_sending);
        driver.runUntil("a second recorded", () -> recording.getText().toString().startsWith("1\""));
        screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private static boolean shown(Activity chat, Class<?> type) {
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        for (Object message : ((com.belrevel.common.base.adapter.BaseQuickAdapter<?, ?>) messages.getAdapter()).getData()) {
            if (type.isInstance(message)) {
                return true;
            }
        }
        return false;
    }

    private State.User user(String name) {
        State.User user = backend.state().newUser();
        user.nickname = name;
        backend.state().tokens.put("token-" + user.userId, user.userId);
        return user;
    }

    /** The user signs in as the app does with a stored token: the logon, then the IM service with its signature. */
    private void signIn(State.User user) throws Exception {
        if (!MarsServiceProxy2.isConnected()) {
            App.getInstance().init();
            driver.runUntil("long link", MarsServiceProxy2::isConnected);
        }
        UserSession.setUserId(user.userId);
        UserSession.setTickToken("token-" + user.userId);
        new LoginModel().loginWithToken(user.userId, "token-" + user.userId).timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst();
        CountDownLatch signedIn = new CountDownLatch(1);
        ImLoginHelper.login(user.userId, UserSession.getUserSig(user.userId), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
                signedIn.countDown();
            }
        });
        driver.runUntil("IM signed in", () -> signedIn.getCount() == 0);
    }

    /**
     * The user starts the app from its icon with what an earlier sign-in stored: the logon token and the IM signature
     * (the main screen signs in to IM with the stored one while its logon is under way).
     */
    private void startAppAs(State.User user) throws Exception {
        UserSession.setUserId(user.userId);
        UserSession.setTickToken("token-" + user.userId);
        new LoginModel().loginWithToken(user.userId, "token-" + user.userId).timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst();
        driver.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private Activity chatWith(State.User peer) throws Exception {
        Activity chat = driver.launch(new Intent(app, ChatActivity.class).putExtra("identify", peer.userId));
        driver.runUntil("chat shown", () -> chat.findViewById(R.id.editTextMessage) != null);
        return chat;
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText(text);
        chat.findViewById(R.id.buttonSendMessage).performClick();
    }

    /** Taps the function bar's entry (album, true words, voice, emoji, gift). */
    private void tapFunction(Activity chat, int position) throws Exception {
        RecyclerView functions = chat.findViewById(R.id.MoreFunctionRecyclerView);
        driver.runUntil("function " + position, () -> functions.findViewHolderForAdapterPosition(position) != null);
        functions.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void giveGift(Activity chat, int position) throws Exception {
        tapFunction(chat, 4);
        ChatGiftView gifts = chat.findViewById(R.id.gift_picker_view);
        driver.runUntil("gift " + position, () -> gifts.getVisibility() == View.VISIBLE && giftItem(gifts, position) != null);
        giftItem(gifts, position).performClick();
        gifts.findViewById(R.id.chat_gift_give_tv).performClick();
    }

    private static View giftItem(ChatGiftView gifts, int position) {
        ViewPager pager = gifts.findViewById(R.id.chat_gift_vp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof RecyclerView) {
                RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(i)).findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    return holder.itemView;
                }
            }
        }
        return null;
    }

    /** The row of a list that holds the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
