/*
 * A "more" panel for a room: a five-column grid of action tiles, each with an icon, a label and an
 * enabled flag. The tile list starts with seven defaults and can be replaced by setEntities or
 * adjusted by updateLockState, and each change is pushed to the adapter with replaceData. Tapping
 * an enabled tile closes the panel and reports the tile's icon resource id to BottomMoreListener,
 * so the callers identify actions by that id. Disabled tiles are dimmed and ignore taps.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.mvp.model.entity.RoomBottomMoreEntity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RoomBottomMoreView extends BaseFrameView {

    private Context context;
    /**
     * The same list instance lives for the whole view; setEntities refills it in place, so a list
     * obtained earlier from getEntities sees later changes.
     */
    private List<RoomBottomMoreEntity> entities;
    private BottomMoreListener listener;
    private BottomMoreAdapter adapter;

    public RoomBottomMoreView(Context context) {
        super(context);
        this.context = context;
        // Must run before initView, which hands this list to the adapter.
        initEntities();
        initView();
    }

    private void initEntities() {
        entities = new ArrayList<>();
        entities.add(new RoomBottomMoreEntity(R.mipmap.icon_room_lock, context.getResources().getString(R.string.txt_no_lock), true));
        entities.add(new RoomBottomMoreEntity(R.mipmap.icon_room_share, context.getResources().getString(R.string.txt_share), true));
        entities.add(new RoomBottomMoreEntity(R.mipmap.icon_room_bg, context.getResources().getString(R.string.txt_bg_room), true));
        entities.add(new RoomBottomMoreEntity(R.mipmap.icon_setting_divided, context.getResources().getString(R.string.txt_settings_divided), true));
        entities.add(new RoomBottomMoreEntity(R.mipmap.icon_music_bg, context.getResources().getString(R.string.txt_bg_music), true));
        entities.add(new RoomBottomMoreEntity(R.mipmap.icon_room_manager, context.getResources().getString(R.string.txt_room_manager), true));
        entities.add(new RoomBottomMoreEntity(R.mipmap.icon_bottom_big_emoji, context.getString(R.string.txt_big_emoji), true));
    }

    public List<RoomBottomMoreEntity> getEntities() {
        return entities;
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_room_bottom_more_view, container);
        RecyclerView mRecyclerView = findView(R.id.rv_more);
        // Five columns; the decoration below is given the same span count.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        adapter = new BottomMoreAdapter(context);
        int space = AutoSizeUtils.dp2px(context, 10);
        mRecyclerView.addItemDecoration(new GridSpaceDecoration(0, space, 0, space, 5));
        mRecyclerView.setAdapter(adapter);
        adapter.replaceData(entities);
    }

    public void setEntities(List<RoomBottomMoreEntity> entities) {
        // A null or empty list is ignored and the current tiles stay.
        if (entities == null || entities.size() == 0) return;
        // Copied first because the caller may pass the very list from getEntities, which clear()
        // would otherwise empty before addAll.
        List<RoomBottomMoreEntity> copy = new ArrayList<>(entities);
        this.entities.clear();
        this.entities.addAll(copy);
        adapter.replaceData(this.entities);
    }

    /**
     * Tiles are found by icon id, not by position. The lock tile's label follows isLock, and
     * roomState 2 disables the lock and share tiles. Nothing here sets a tile back to enabled, so
     * the disabled tiles stay that way until setEntities supplies new entries.
     */
    public void updateLockState(boolean isLock, int roomState) {
        int size = entities.size();
        for (int i = 0; i < size; i++) {
            RoomBottomMoreEntity entity = entities.get(i);
            int resId = entity.getResId();
            if (R.mipmap.icon_room_lock == resId) {
                if (isLock) {
                    entity.setText(context.getResources().getString(R.string.txt_lock));
                } else {
                    entity.setText(context.getResources().getString(R.string.txt_no_lock));
                }
                if (roomState == 2) {
                    entity.setEnable(false);
                }
            } else if (R.mipmap.icon_room_share == resId) {
                if (roomState == 2) {
                    entity.setEnable(false);
                }
            }
        }
        adapter.replaceData(entities);
    }

    public void setListener(BottomMoreListener listener) {
        this.listener = listener;
    }

    public interface BottomMoreListener {
        void onMoreItemSelected(int item);
    }


    /**
     * adapter
     */
    class BottomMoreAdapter extends BaseQuickAdapter<RoomBottomMoreEntity, BaseViewHolder> {

        private Context context;

        public BottomMoreAdapter(Context mContext) {
            super(R.layout.item_room_bottom_more);
            this.context = mContext;
        }

        @Override
        public void convert(BaseViewHolder viewHolder, RoomBottomMoreEntity item) {
            bindItem(viewHolder, item);
        }

        protected void bindItem(BaseViewHolder viewHolder, final RoomBottomMoreEntity entity) {
            // The icon is loaded from the entity's resource id, which is also the value reported
            // on click.
            GlideManager.loader(context, (ImageView) viewHolder.getView(R.id.item_room_bottom_more_iv), entity.getResId());
            viewHolder.setText(R.id.item_room_bottom_more_tv, entity.getText());
            if (entity.isEnable()) {
                viewHolder.itemView.setAlpha(1f);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The panel closes before the listener runs, so the listener sees it
                        // already closed.
                        RoomBottomMoreView.this.onPause();
                        if (listener != null) {
                            listener.onMoreItemSelected(entity.getResId());
                        }
                    }
                });
            } else {
                // Holders are reused, so the click handler must be cleared here; otherwise a
                // recycled view would keep the handler of an enabled tile.
                viewHolder.itemView.setAlpha(0.5f);
                viewHolder.itemView.setOnClickListener(null);
            }
        }
    }
}
