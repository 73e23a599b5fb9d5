/*
 * Uses reflection to replace the backend's handler for BindInviteCodeRequest with one that records
 * each invite code and then delegates. It checks in InviteCodeActivity that an empty submit sends
 * nothing, and that submitting the inviter's id sends it once, finishes the screen and stores the
 * inviter on the user's profile. The original handler is put back in finally, so later tests get
 * the unwrapped command.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.belrevel.surelive.R;
import com.belrevel.surelive.UserReqProto;
import com.google.protobuf.Message;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Backend;
import backend.ProfileService;

@RunWith(RobolectricTestRunner.class)
public class InviteCodeActivityTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void emptyCodeIsNotSentAndAnInvitersCodeBindsTheUser() throws Exception {
        String userId = SignedIn.user("新人");
        String inviter = SignedIn.newUser("邀请人");
        // the stand-in's own command, wrapped to see what reaches the server
        Field field = Backend.class.getDeclaredField("commands");
        field.setAccessible(true);
        Map<Class<?>, Backend.Command<Message>> commands = (Map<Class<?>, Backend.Command<Message>>) field.get(Backend.get());
        Backend.Command<Message> bind = commands.get(UserReqProto.BindInviteCodeRequest.class);
        List<String> sent = new CopyOnWriteArrayList<>();
        // Records the code, then answers exactly as the original handler would.
        commands.put(UserReqProto.BindInviteCodeRequest.class, (call, request) -> {
            sent.add(((UserReqProto.BindInviteCodeRequest) request).getInviteCode());
            return bind.answer(call, request);
        });
        try {
            InviteCodeActivity activity = Robolectric.setupActivity(InviteCodeActivity.class);

            activity.findViewById(R.id.tv_submit).performClick();
            // A condition that holds at once, used only to pass through await between the empty
            // submit and typing the code.
            SignedIn.await(() -> true);
            ((EditText) activity.findViewById(R.id.et_inviteCode)).setText(inviter);
            activity.findViewById(R.id.tv_submit).performClick();
            SignedIn.await(activity::isFinishing);

            // One request in all, so the empty submit sent none.
            assertEquals(1, sent.size());
            assertEquals(inviter, sent.get(0));
            // The server-side effect: the user's profile now names the inviter.
            assertEquals(inviter, ProfileService.profiles(Backend.get().state()).of(userId).invitedBy);
        } finally {
            commands.put(UserReqProto.BindInviteCodeRequest.class, bind);
        }
    }
}
