/*
 * Covers three settings cases. The invisible switch is saved on the server and in the local
 * session, and a new screen shows it. A user whose youngType is 3 is sent to BindPhoneActivity,
 * binds a phone, and on the next start goes to MainActivity. A user whose youngType is 1 and who
 * already has a number accepts an agreement, confirms the old number with its code, then binds a
 * new number and gets a wrong code refused first. The phone tests restart the app by calling end()
 * partway through and then starting a new AppDriver. start stores a token, and texted polls the
 * backend for the code sent to a number.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.belrevel.common.http.mars.net.task.ITask;
import com.belrevel.surelive.AgreementDialog;
import com.belrevel.surelive.AppConstants3;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.LoveRingToastDialog;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;
import com.tencent.mars.stn.StnLogic;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;
import backend.LoginService;
import backend.ProfileService;
import backend.State;

/**
 * The account's settings: the invisible mode; the phone bound or changed where the server asks for
 * it at the start.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Stays null in the invisible-mode test, which never starts the whole app, and that is why end
     * checks it.
     */
    private AppDriver app;

    /** The app's process ends: the next start has no long link, and its first logon is a relogin. */
    @After
    public void end() {
        if (app != null) {
            app.close();
        }
        SignedIn.end();
        StnLogic.destroy();
        ITask.setConnected(false);
    }

    @Test
    public void invisibleModeIsSavedAndShownNextTime() throws Exception {
        String userId = SignedIn.user("隐身");
        ProfileService.Profile profile = ProfileService.profiles(Backend.get().state()).of(userId);
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);

        ((Switch) activity.findViewById(R.id.switch_invisible)).setChecked(true);
        // Waits for both the server's profile and the local session key, because the two are
        // written separately.
        SignedIn.await(() -> profile.invisible && UserSession.getBoolean(AppConstants3.INVISIBLE_KEY));

        // A second, fresh activity must show the switch on, so the state comes from what was saved
        // and not from the first screen's view.
        SettingsActivity again = Robolectric.setupActivity(SettingsActivity.class);
        assertTrue(((Switch) again.findViewById(R.id.switch_invisible)).isChecked());
    }

    @Test
    public void aUserAskedToBindAPhoneBindsOnceAndTheNextStartGoesToMain() throws Exception {
        // The user is made directly in a new backend state, and start signs it in by token instead
        // of through the logon screens.
        State.User user = Backend.start().state().newUser();
        user.youngType = 3;
        start(user);
        app.awaitFront(BindPhoneActivity.class);
        // For example, a userId of "7" gives the number "139700", which differs for every user.
        String phone = "139" + user.userId + "00";
        type(R.id.et_phone, phone);
        app.click(R.id.tv_get_code);
        type(R.id.et_code, texted(phone));
        app.click(R.id.btn_submit);
        app.awaitFront(MainActivity.class);
        assertEquals(phone, user.phoneNumber);

        // Closes this app run before a second start from the same backend state.
        end();
        // The listener is registered before the app starts, so the first LOGON_SUCCESS is not
        // missed. It is removed in finally even if the wait fails.
        Logons logons = new Logons();
        EventBus.register(logons);
        try {
            app = new AppDriver().start();
            app.runUntil("logged on", () -> logons.count.get() > 0);
        } finally {
            EventBus.unregister(logons);
        }
        // The message is the front screen's string, so a failure shows which screen was in front
        // instead.
        assertTrue(String.valueOf(app.front()), app.front() instanceof MainActivity);
    }

    @Test
    public void aUserAskedToChangeThePhoneChangesItWithTheRightCodes() throws Exception {
        State.User user = Backend.start().state().newUser();
        user.phoneNumber = "138" + user.userId + "00";
        user.youngType = 1;
        start(user);
        // This user first gets the agreement dialog over the front screen, and accepting it leads
        // on to BindPhoneActivity.
        app.dialogOverFront(AgreementDialog.class).findViewById(R.id.tv_positive).performClick();
        BindPhoneActivity screen = app.awaitFront(BindPhoneActivity.class);
        app.click(R.id.tv_get_code);
        // The first code goes to the number already on the account, and submitting it moves the
        // screen on to ask for a new number.
        type(R.id.et_code, texted(user.phoneNumber));
        app.click(R.id.btn_submit);
        TextView tips = screen.findViewById(R.id.tv_tips);
        app.runUntil("new number asked", () -> screen.getString(R.string.tip_input_new_phone).contentEquals(tips.getText()));

        String phone = "139" + user.userId + "00";
        type(R.id.et_phone, phone);
        app.click(R.id.tv_get_code);
        String code = texted(phone);
        // The wrong code always differs from the real one: 111111 when the real code is 000000,
        // else 000000.
        type(R.id.et_code, code.equals("000000") ? "111111" : "000000");
        app.click(R.id.btn_submit);
        app.runUntil("wrong code told", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The real code is sent after the refusal, so it must still be valid after one wrong try.
        type(R.id.et_code, code);
        app.click(R.id.btn_submit);
        app.awaitFront(MainActivity.class);
        assertEquals(phone, user.phoneNumber);

        end();
        // the next start's popups: no change dialog, which would hold back the love ring's toast after it
        user.loveRingToast = true;
        app = new AppDriver().start();
        app.dialogOverFront(LoveRingToastDialog.class);
    }

    /** Starts the app from its icon with what a sign-in stored (token and phone number). */
    private void start(State.User user) throws Exception {
        // The backend accepts the token "token-<userId>" for this user, and the same token goes
        // into the session the app reads at start.
        Backend.get().state().tokens.put("token-" + user.userId, user.userId);
        UserSession.setUserId(user.userId);
        UserSession.setTickToken("token-" + user.userId);
        UserSession.setPhoneNumber(user.phoneNumber);
        app = new AppDriver().start();
    }

    private void type(int id, String text) {
        // Uses whichever activity is in front at the moment of the call.
        app.front().<EditText>findViewById(id).setText(text);
    }

    /** The code texted to the phone, once it is. */
    private String texted(String phone) throws Exception {
        // Polls until the backend has a code for the number, then reads it again to return it, so
        // the return value is never null.
        app.runUntil("code texted", () -> LoginService.codeFor(Backend.get().state(), phone) != null);
        return LoginService.codeFor(Backend.get().state(), phone);
    }

    /** Counts the main screen's logons, each told after its start-up checks. */
    public static class Logons {
        /**
         * An AtomicInteger, because runUntil's check reads the count while onEvent writes it.
         */
        final AtomicInteger count = new AtomicInteger();

        @Subscribe
        public void onEvent(EventMessage<?> message) {
            // Other actions are ignored, so only completed logons are counted.
            if ("LOGON_SUCCESS".equals(message.getAction())) {
                count.incrementAndGet();
            }
        }
    }
}
