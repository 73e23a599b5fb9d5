/*
 * Drives BaseQuickAdapter inside a real RecyclerView under Robolectric. The adapter has one header
 * view and a two-line row layout; convert upper-cases the item into text1 and makes text2 a
 * child-click target. Each test sets data and forces a layout pass, then checks the bound rows,
 * the click callbacks, the insert notifications or the load-more paging. Clicks go into the shared
 * events list, and notifications go into small local arrays.
 */
package com.belrevel.common.base.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {
    private RecyclerView list;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Click callbacks append here in the order they fire, so one string comparison checks which
     * listeners ran and with what values.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_2) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item.toUpperCase()).addOnClickListener(android.R.id.text2);
            }
        };
        // The header takes adapter position 0, so data item i sits at adapter position i + 1 in
        // every test here.
        adapter.addHeaderView(new TextView(activity));
        adapter.setOnItemClickListener((a, view, position) -> events.add("item " + a.getItem(position)));
        adapter.setOnItemChildClickListener((a, view, position) -> events.add("child " + position));
        list.setAdapter(adapter);
    }

    /**
     * Measures and lays out the list at a fixed 480 by 800 size so RecyclerView creates and binds
     * child rows; before this the list has no children to inspect.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void rowsBindBelowTheHeaderAndReportDataPositions() {
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        layout();
        // One header plus two rows gives three children, and child 2 is item "b".
        assertEquals(3, list.getChildCount());
        View second = list.getChildAt(2);
        assertEquals("B", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());

        second.performClick();
        second.findViewById(android.R.id.text2).performClick();
        // Both listeners get position 1 for "b", whose adapter position is 2: getItem(1) yields
        // "b", and the child listener reports 1. So the positions handed out leave the header out.
        assertEquals("[item b, child 1]", events.toString());
    }

    @Test
    public void anAppendedRowIsAnnouncedAtItsOwnPlace() {
        adapter.setNewData(new ArrayList<>(Arrays.asList("a")));
        layout();
        // A one-element array lets the anonymous observer write the start position back to the
        // test.
        int[] inserted = {-1};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
            }
        });

        adapter.addData("b");
        // below the header and "a"
        assertEquals(2, inserted[0]);
        layout();
        assertEquals("B", ((TextView) list.getChildAt(2).findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void loadMoreAsksOnceAtTheEndUntilThePageCompletes() {
        int[] asked = {0};
        adapter.setOnLoadMoreListener(() -> asked[0]++);
        adapter.setNewData(new ArrayList<>(Arrays.asList("a")));
        layout();
        // Runs queued main-thread tasks so that any load-more request caused by reaching the end
        // has arrived before the count is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, asked[0]);

        adapter.addData(Arrays.asList("b", "c"));
        // After the page is marked finished, the listener must not be asked again. The count below
        // is the header, three rows and one more view kept at the end after loadMoreEnd(false).
        adapter.loadMoreEnd(false);
        layout();
        ShadowLooper.idleMainLooper();
        assertEquals(1, asked[0]);
        assertEquals(1 + 3 + 1, adapter.getItemCount());
    }
}
