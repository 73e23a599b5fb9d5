/*
 * Backs a draggable grid of media thumbnails. setMedias swaps in the list of LocalMedia, moveItem
 * reorders it in place, and each cell shows its item's image according to the pic type.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.pictureselector.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 媒体文件适配器
 */

public class MediaAdapter extends DraggableAdapter {

    List<LocalMedia> medias = new ArrayList<>();

    private Context context;

    public MediaAdapter(final Context context) {
        super();
        this.context = context;
    }

    @Override
    public void moveItem(int fromPos, int toPos) {
        // Removing first shifts later items left, so toPos is the item's index in the new order.
        // For example, [A, B, C] moved from 0 to 2 gives [B, C, A].
        LocalMedia fromItem = this.medias.remove(fromPos);
        medias.add(toPos, fromItem);
    }

    @Override
    public int getCount() {
        return medias == null ? 0 : medias.size();
    }

    @Override
    public Object getItem(int position) {
        return getMedia(position);
    }

    public LocalMedia getMedia(int position) {
        return medias.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call and convertView is not reused. A position outside
        // the list gets a cell with no image set.
        View view = View.inflate(App.getContext(), R.layout.item_user_info_edit, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
        if (position >= 0 && position <= medias.size() - 1) {
            LocalMedia media = medias.get(position);
            // Type 1 holds a drawable resource id, type 2 holds a path passed to Glide as a
            // string, and any other type holds a local file path.
            if (media.getPicType() == 1) {
                imageView.setImageResource(media.getResource());
            } else if (media.getPicType() == 2) {
                GlideManager.loader(context, imageView, media.getPath());
            } else {
                File f = new File(media.getPath());
                GlideManager.loader(context, imageView, f);
            }
        }
        return view;
    }

    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
        notifyDataSetChanged();
    }
}
