/*
 * Signs in by user id and password from the sign-in screen, first with a wrong password that must
 * raise the error toast, then with the right one.
 */
package com.belrevel.surelive.mvp.ui.activity.login;

import com.belrevel.surelive.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * From the sign-in screen the user signs in with id and password; a wrong password is told.
 */
public class LoginByPasswordActivityTest extends SignInCase {
    @Test
    public void idAndPasswordSignIn() throws Exception {
        firstStartReachesLogin();
        app.click(R.id.tv_password_login);
        app.awaitFront(LoginByPasswordActivity.class);
        type(R.id.et_username, user.userId);
        type(R.id.et_password, "wrong");
        app.front().<android.widget.CheckBox>findViewById(R.id.cb_agreement).setChecked(true);
        app.click(R.id.btn_login);
        app.runUntil("wrong password told", () -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Matches the stored password, which SignInCase sets to the MD5 of this text.
        type(R.id.et_password, "secret1");
        app.click(R.id.btn_login);
        assertSignedIn();
    }
}
