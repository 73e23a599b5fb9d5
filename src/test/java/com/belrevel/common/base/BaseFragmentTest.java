/*
 * Checks under Robolectric that a BaseFragment subclass calls loadData only once across visibility
 * changes: attached while hidden it loads nothing, and after being shown, hidden and shown again
 * the count is one.
 */
package com.belrevel.common.base;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class Page extends BaseFragment {
        /**
         * Counts loadData calls so the test can see how often the base fragment started a load.
         */
        int loads;

        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void loadData() {
            loads++;
        }
    }

    @Test
    public void dataLoadsOnceWhenThePageIsFirstSeen() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Page tab = new Page();
        // Marks the tab hidden before it is attached, as for an off-screen page, so attaching
        // alone must not load.
        tab.setUserVisibleHint(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertEquals(0, tab.loads);

        tab.setUserVisibleHint(true);
        tab.setUserVisibleHint(false);
        tab.setUserVisibleHint(true);
        assertEquals(1, tab.loads);
    }
}
