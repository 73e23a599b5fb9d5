package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.surelive.R;

import java.util.Iterator;

/**
 * The pictures of a moment being written, in a grid: each with a cross that takes it out, and the
 * "+" item (a media with a resource, no path) that adds more.
 */
public class PublishDynamicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public interface OnMediaChangeListener {
        void onAddClick();

        /** A picture was taken out (with the "+" item, which the listener puts back as it sees fit). */
        void onItemRemoved();
    }

    private final Context context;
    private OnMediaChangeListener listener;

    public PublishDynamicAdapter(Context context) {
        super(R.layout.item_publish_media);
        this.context = context;
    }

    public void setOnMediaChangeListener(OnMediaChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LocalMedia item) {
        ImageView image = helper.getView(R.id.iv_media);
        boolean adder = item.getPicType() == 1;
        helper.getView(R.id.iv_delete).setVisibility(adder ? View.GONE : View.VISIBLE);
        if (adder) {
            image.setImageResource(item.getResource());
        } else {
            GlideManager.loader(context, image, item.getPath());
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getPicType() == 1 && listener != null) {
                    listener.onAddClick();
                }
            }
        });
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData().remove(item);
                for (Iterator<LocalMedia> it = getData().iterator(); it.hasNext(); ) {
                    if (it.next().getPicType() == 1) {
                        it.remove();
                    }
                }
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemRemoved();
                }
            }
        });
    }
}
