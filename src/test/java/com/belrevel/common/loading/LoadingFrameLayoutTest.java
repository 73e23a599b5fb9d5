/*
 * Wraps a TextView as content in a LoadingFrameLayout and walks it through the empty, error and
 * success states. The empty page must hide the content and show its text and action button, and
 * the error page must show the failure text without the action. Success must bring the content
 * back and hide the state page. setState, showState and setStatus each make one of the changes.
 */
package com.belrevel.common.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belrevel.surelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A list's page states: empty with its action, failure, then the content again. */
@RunWith(RobolectricTestRunner.class)
public class LoadingFrameLayoutTest {

    @Test
    public void statesSwapTheStatePageAndTheContent() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LoadingFrameLayout layout = new LoadingFrameLayout(activity);
        TextView list = new TextView(activity);
        layout.addView(list);
        activity.setContentView(layout);
        final boolean[] acted = {false};
        // The empty state gets an image, text, action label and callback; the flag lets the test
        // see that tapping the action ran the callback.
        layout.setEmptyContent(R.drawable.default_empty, "暂无粉丝", "前往发动态", () -> acted[0] = true);

        layout.setState(LoadingFrameLayout.STATE_EMPTY);
        TextView text = layout.findViewById(R.id.loading_state_text);
        TextView action = layout.findViewById(R.id.loading_state_action);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("暂无粉丝", text.getText().toString());
        assertEquals("前往发动态", action.getText().toString());
        action.performClick();
        assertTrue(acted[0]);

        layout.showState(LoadingFrameLayout.STATE_ERROR);
        assertEquals(activity.getString(R.string.loading_failed), text.getText().toString());
        assertEquals(View.GONE, action.getVisibility());
        // The error state reports as 3 through getCurrentState.
        assertEquals(3, layout.getCurrentState());

        layout.setStatus(LoadingFrameLayout.STATE_SUCCESS);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The state text's parent is the state page, and success hides that whole page, not only
        // the text.
        assertEquals(View.GONE, ((View) text.getParent()).getVisibility());
    }
}
