/*
 * Binds room backgrounds to grid cells, loading each thumbnail from a URL built from its id and
 * showing its name. One selected id is kept: setSelectedId stores it and rebinds all cells, and
 * each cell shows its frame view only when its id equals the stored id.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;

import java.util.List;

/**
 * The room backgrounds of a grid: each shows its small picture and name, the selected one framed.
 */
public class BackgroundAdapter extends BaseListAdapter<VoiceRoomBackground> {
    private String selectedId = "";

    public BackgroundAdapter(Context context) {
        super(context, R.layout.item_room_bg);
    }

    public List<VoiceRoomBackground> getData() {
        return getItems();
    }

    /**
     * Rebinding every cell lets the frame move from the old choice to the new one in a single
     * pass.
     */
    public void setSelectedId(String backgroundId) {
        selectedId = backgroundId;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        setSelectedId("");
    }

    @Override
    public void convert(ViewHolder holder, VoiceRoomBackground item, int position) {
        GlideManager.loader(context, (ImageView) holder.getView(R.id.iv_background),
                ImageUrls.voiceRoomBackgroundUrl(item.getBackgroundid(), true));
        ((TextView) holder.getView(R.id.tv_name)).setText(StringUtils.nullToEmpty(item.getName()));
        // Matches by exact text equality of the ids.
        holder.getView(R.id.v_selected).setVisibility(item.getBackgroundid().equals(selectedId) ? View.VISIBLE : View.GONE);
    }
}
