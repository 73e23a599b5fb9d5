/*
 * Checks that the shared dialogs close when one of their buttons is tapped and only then report to
 * their listener. A confirm dialog is tried with each of its two buttons in turn, and an input
 * dialog must hand the typed text to its callback and close.
 */
package com.belrevel.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.belrevel.surelive.AlertDialogBuilder;
import com.belrevel.surelive.InputDialog;
import com.belrevel.surelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The shared dialogs: a button closes the dialog and then reports to its listener. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    @Test
    public void confirmClosesAndCallsTheListener() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setTheme(R.style.AppTheme);
        // A one-element array lets the lambda count taps, since a lambda may only capture
        // effectively final locals.
        final int[] confirmed = {0};
        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(activity, false);
        builder.setMessage(R.string.loading_empty);
        builder.setPositiveButton("确定", view -> confirmed[0]++);
        builder.setNegativeButton("取消", null);
        builder.show();
        // The builder's show() gives nothing back here, so the test takes the dialog Robolectric
        // last recorded as shown and casts it to CommonDialog.
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();

        // Tapping the negative button must close the dialog without reaching the positive
        // listener, so the count stays 0.
        dialog.findViewById(R.id.dialog_common_negative).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, confirmed[0]);

        // The second round keeps using the dialog found above rather than fetching the latest one
        // again.
        builder.show();
        dialog.findViewById(R.id.dialog_common_positive).performClick();
        assertFalse(dialog.isShowing());
        // One tap on the positive button moves the count from 0 to 1, so its listener runs once
        // per tap.
        assertEquals(1, confirmed[0]);
    }

    @Test
    public void inputDialogHandsOnTheTextEntered() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setTheme(R.style.AppTheme);
        // The slot starts as null, so a callback that never runs fails the equality check.
        final String[] chosen = {null};
        // The dialog is built and given its callback but never shown by the test itself.
        InputDialog dialog = new InputDialog.Builder(activity).build().setCallback(text -> chosen[0] = text);
        ((EditText) dialog.findViewById(R.id.dialog_input_text)).setText("1234");
        // The closing check after this tap relies on the confirm button dismissing the dialog as
        // well as delivering "1234".
        dialog.findViewById(R.id.dialog_input_confirm).performClick();
        assertEquals("1234", chosen[0]);
        assertFalse(dialog.isShowing());
    }
}
