/*
 * Hosts DynamicNewestFragment in a bare FragmentActivity against a freshly started backend and
 * publishes two text moments from two authors. It then checks that the later moment is listed
 * first and that a click on its like area records the viewer as a liker on the server. The visitor
 * is logged on before the fragment is added, so the fragment's loads run as that viewer.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static com.belrevel.surelive.mvp.ui.activity.TopicDetailsActivityTest.await;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import backend.Backend;
import backend.MomentService;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.FeedType;
import com.belrevel.surelive.MomentProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;
import com.belrevel.surelive.mvp.ui.fragment.DynamicNewestFragment;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The older newest-moments page (nothing in the build opens it, so it is hosted directly): the
 * newest moments first, and a like on one reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicNewestFragmentTest {

    @AfterClass
    public static void disconnect() {
        // The link is held statically, so it is dropped once, after every test in the class has
        // run, and the next class connects anew.
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void theNewestMomentsComeFirstAndOneCanBeLiked() throws Exception {
        Backend backend = Backend.start();
        String viewerId = TopicDetailsActivityTest.logOnVisitor(backend);
        MomentService.Moments moments = MomentService.moments(backend.state());
        // Published first, so this is the older moment and is expected in row 1.
        moments.publish("20001", MomentProto.Content.newBuilder().setContType(4).setWord("旧的").build());
        MomentService.Moment newest = moments.publish("20002", MomentProto.Content.newBuilder().setContType(4).setWord("新的").build());
        // setup() takes the host through create, start and resume, and commitNow adds the fragment
        // synchronously, so recycler_view can be found on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DynamicNewestFragment.newInstance(FeedType.newest, null)).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<SquareMomentEntity, ?> adapter = (BaseQuickAdapter<SquareMomentEntity, ?>) list.getAdapter();
        List<SquareMomentEntity> rows = adapter.getData();
        // Adapter positions count header views before the data, so position first is data row 0;
        // with no header it is 0.
        int first = adapter.getHeaderLayoutCount();

        // The click below needs a bound view holder, so this waits for both rows, for pending
        // adapter updates to be applied and for the first row to be laid out.
        await(() -> rows.size() == 2 && !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(first) != null);
        assertEquals(Arrays.asList("新的", "旧的"), Arrays.asList(rows.get(0).getMomentVO().getWord(), rows.get(1).getMomentVO().getWord()));

        // Clicks the like area of the newest moment's row.
        list.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.ll_like).performClick();

        // The like is checked on the server's moment rather than in the UI, so this holds only
        // once the request has reached the backend.
        await(() -> newest.likers.contains(viewerId));
    }
}
