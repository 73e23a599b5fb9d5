/*
 * Measures a SingleLinesTextView under an AppCompat theme with an AT_MOST width of 40 pixels. It
 * checks that a long text is measured wider than that limit, so the parent's cap does not bound
 * its width.
 */
package com.belrevel.common.widget;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belrevel.surelive.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SingleLinesTextViewTest {
    @Test
    public void longTextKeepsItsWidthBeyondTheParentLimit() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The view is built from the application context, so the AppCompat theme is applied to the
        // application first.
        app.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
        SingleLinesTextView view = new SingleLinesTextView(app);
        view.setText("a long line of text that is wider than forty pixels");
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(view.getMeasuredWidth() > 40);
    }
}
