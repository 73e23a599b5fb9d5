/*
 * Shows a list of photo URLs, loading each into its image view through GlideManager.loaderRound.
 * Rows are recycled through PhotoViewHolder, and each item id equals its position. The URL list is
 * stored by reference.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belrevel.common.http.glide.GlideManager;

import java.util.List;

public class PhotoListAdapter extends BaseAdapter {
    private Context context;
    private List<String> photoUrls;

    @Override
    public Object getItem(int position) {
        return getPhoto(position);
    }

    public PhotoListAdapter(Context context, List<String> photoUrls) {
        // photoUrls must be non-null, because its size is read here before anything is stored.
        Logger.e(""+photoUrls.size()+"-----");
        this.context = context;
        this.photoUrls = photoUrls;
    }

    @Override
    public int getCount() {
        return photoUrls.size();
    }

    public String getPhoto(int position) {
        return photoUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;
        if (convertView == null) {
            // Inflates with the parent's context, while image loading uses the adapter's stored
            // context.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_photo, parent, false);
            holder = new PhotoViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        // Loads on every bind so a recycled view shows the photo for this position.
        GlideManager.loaderRound(context,holder.photoView,getPhoto(position));


        return convertView;
    }

    /**
     * Caches the single photo ImageView; it is kept as the row view's tag.
     */
    public class PhotoViewHolder {
        private ImageView photoView;
        public PhotoViewHolder(View view) {
            this.photoView = view.findViewById(R.id.iv_photo);
        }
    }
}
