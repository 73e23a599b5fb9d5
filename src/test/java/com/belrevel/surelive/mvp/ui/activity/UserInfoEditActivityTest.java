package com.belrevel.surelive.mvp.ui.activity;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevel.surelive.App;
import com.belrevel.surelive.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class UserInfoEditActivityTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void nicknameEditedFromTheMineTabIsSavedAndShownThere() throws Exception {
        // The returned value is the key used later to read this user's saved nickname from the
        // backend state.
        String me = SignedIn.user("旧昵称");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(App.getContext(), MainActivity.class).putExtra("isLogon", true)).setup();
        main.get().findViewById(R.id.ll_tab_mine).performClick();
        // findViewById returns null until the tab's view is in place, so the test waits before
        // casting it and reading its text.
        SignedIn.await(() -> main.get().findViewById(R.id.tv_nickName) != null);
        TextView shown = main.get().findViewById(R.id.tv_nickName);
        SignedIn.await(() -> "旧昵称".equals(shown.getText().toString()));

        main.get().findViewById(R.id.iv_mine_edit).performClick();
        // Robolectric records started activities instead of launching them, so the editor is built
        // from the recorded intent and gets the extras the app put in it.
        UserInfoEditActivity editor = Robolectric.buildActivity(UserInfoEditActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        EditText name = editor.findViewById(R.id.et_nickname);
        // Waiting until the old name has loaded keeps that load from landing after, and replacing,
        // the text the test types.
        SignedIn.await(() -> "旧昵称".equals(name.getText().toString()));

        // an empty name is refused before anything is sent
        name.setText(" ");
        editor.findViewById(R.id.tv_save).performClick();
        assertEquals(editor.getString(R.string.txt_edit_info_empty_name), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes a second click after a post

        name.setText("新昵称");
        editor.findViewById(R.id.tv_save).performClick();
        // The editor finishing is the sign that the save completed, so the backend state can be
        // checked next.
        SignedIn.await(editor::isFinishing);
        assertEquals("新昵称", Backend.get().state().users.get(me).nickname);
        // The round trip through pause and resume is what should make the Mine tab show the saved
        // name.
        main.pause().resume();
        SignedIn.await(() -> "新昵称".equals(shown.getText().toString()));
    }

    @Test
    public void theProfilePageReturnedToAfterAnEditShowsTheNewName() throws Exception {
        SignedIn.user("旧昵称");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(App.getContext(), MainActivity.class).putExtra("isLogon", true)).setup();
        main.get().findViewById(R.id.ll_tab_mine).performClick();
        SignedIn.await(() -> main.get().findViewById(R.id.tv_nickName) != null
                && "旧昵称".equals(((TextView) main.get().findViewById(R.id.tv_nickName)).getText().toString()));
        main.get().findViewById(R.id.rl_user_info).performClick();
        ActivityController<UserInfoActivity> page = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        TextView name = page.get().findViewById(R.id.tv_name);
        SignedIn.await(() -> "旧昵称".equals(name.getText().toString()));

        page.get().findViewById(R.id.iv_right).performClick();
        UserInfoEditActivity editor = Robolectric.buildActivity(UserInfoEditActivity.class,
                shadowOf(page.get()).getNextStartedActivity()).setup().get();
        EditText field = editor.findViewById(R.id.et_nickname);
        SignedIn.await(() -> "旧昵称".equals(field.getText().toString()));
        field.setText("新昵称");
        editor.findViewById(R.id.tv_save).performClick();
        SignedIn.await(editor::isFinishing);
        // As with MainActivity, the profile page is expected to refresh its name when it resumes.
        page.pause().resume();
        SignedIn.await(() -> "新昵称".equals(name.getText().toString()));
    }
}
