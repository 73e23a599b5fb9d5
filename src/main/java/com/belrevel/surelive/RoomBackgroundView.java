/*
 * Picker for a voice room's background with two grids, recently used and recommended, each backed
 * by its own BackgroundAdapter. A tap in either grid records the item, reports it through
 * onBackgroundClick, highlights it there and clears the other grid's highlight, so at most one
 * item is marked across both grids. Confirmation comes through onItemSelected, the base view's
 * item-select hook, which passes the last tapped background to onBackgroundChosen. The callers
 * supply the grid data through setBackgrounds.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belrevel.surelive.app.widget.FixedGridView;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class RoomBackgroundView extends BaseFrameView implements OnItemSelectListener {

    private FixedGridView recommendGrid;
    private FixedGridView recentGrid;

    private LinearLayout rootView;
    private LinearLayout historyLayout;

    private BackgroundAdapter recentAdapter;
    private BackgroundAdapter recommendAdapter;
    private BackgroundListener listener;

    /**
     * Last tapped item from either grid; it is null until the first tap, so a confirmation that
     * comes earlier passes null to onBackgroundChosen.
     */
    private VoiceRoomBackground selectedBackground;
    private Context context;

    private AdapterView.OnItemClickListener recentItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads from the adapter's data by the tapped position, so the grid and the adapter
            // list must stay in the same order.
            selectedBackground = recentAdapter.getData().get(position);

            if (listener != null) {
                listener.onBackgroundClick(view, selectedBackground);
            }

            recentAdapter.setSelectedId(selectedBackground.getBackgroundid());
            recommendAdapter.clearSelection();
        }
    };

    public RoomBackgroundView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_room_bg, container);
        historyLayout = findView(R.id.ll_history_use);
        rootView = findView(R.id.root_view);
        recentGrid = findView(R.id.gv_recent);
        recommendGrid = findView(R.id.gv_recommend);
        // -1 is MATCH_PARENT for the width; the height is fixed at half the screen height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, DensityUtils.screenHeight / 2);
        rootView.setLayoutParams(layoutParams);
        recentGrid.setOnItemClickListener(recentItemClickListener);
        recommendGrid.setOnItemClickListener(recommendItemClickListener);
        setOnItemSelectListener(this);
        recentAdapter = new BackgroundAdapter(context);
        recommendAdapter = new BackgroundAdapter(context);
        recentGrid.setAdapter(recentAdapter);
        recommendGrid.setAdapter(recommendAdapter);
    }

    /**
     * Field initializers run before the constructor body, so this listener is already set when
     * initView attaches it, even though it is declared further down.
     */
    private AdapterView.OnItemClickListener recommendItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectedBackground = recommendAdapter.getData().get(position);

            if (listener != null) {
                listener.onBackgroundClick(view, selectedBackground);
            }
            recommendAdapter.setSelectedId(selectedBackground.getBackgroundid());
            recentAdapter.clearSelection();
        }
    };

    private void loadRecommendBackgrounds() {
        new ConfigRepository().getRoomBackgrounds().observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<List<VoiceRoomBackground>>() {
            @Override
            public void onSuccess(List<VoiceRoomBackground> backgrounds) {
                recommendAdapter.setData(backgrounds);
            }
        });
    }

    /**
     * Null lists are treated as empty. The history section is hidden when no recent items exist,
     * so an empty recent list with five recommended items shows only the recommended grid.
     */
    public void setBackgrounds(List<VoiceRoomBackground> recentBs, List<VoiceRoomBackground> recommendBs) {
        if (recentBs == null) recentBs = new ArrayList<>();
        if (recommendBs == null) recommendBs = new ArrayList<>();
        recentAdapter.setData(recentBs);
        recommendAdapter.setData(recommendBs);
        if (recentBs.size() < 1) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(BackgroundListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(Object obj) {
        if (listener != null) {
            listener.onBackgroundChosen(selectedBackground);
        }
    }

    public interface BackgroundListener {
        void onBackgroundClick(View view, VoiceRoomBackground recommend);

        void onBackgroundChosen(VoiceRoomBackground recommend);
    }
}
