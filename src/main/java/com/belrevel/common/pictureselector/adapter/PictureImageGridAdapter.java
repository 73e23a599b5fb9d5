/*
 * Binds the picker grid and keeps the selection for it. The view type decides whether position 0
 * is the camera tile or a picture, and picture positions are shifted back by one when the tile is
 * present. Ticks go through toggle, which enforces single or multiple mode and the limit, redraws
 * the grid and passes the new selection to the listener. Picture taps and the camera tile are
 * forwarded to the same listener.
 */
package com.belrevel.common.pictureselector.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevel.common.pictureselector.config.PictureSelectionConfig;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.surelive.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's grid: a camera tile first when the config asks for one, then the pictures. Tapping
 * a picture's mark selects or unselects it (up to maxSelectNum; in single mode a new pick replaces
 * the old one); tapping the picture itself asks for its preview.
 */
public class PictureImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final PictureSelectionConfig config;
    /**
     * Held by reference: bindImagesData stores the caller's list and getImages returns that same
     * list.
     */
    private List<LocalMedia> images = new ArrayList<>();
    /**
     * A private copy whose order is the pick order, which checkNumMode shows as numbers.
     */
    private List<LocalMedia> selectImages = new ArrayList<>();
    private OnPhotoSelectChangedListener listener;

    public interface OnPhotoSelectChangedListener {
        void onTakePhoto();

        void onChange(List<LocalMedia> selectImages);

        void onPictureClick(LocalMedia media, int position);
    }

    public PictureImageGridAdapter(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setOnPhotoSelectChangedListener(OnPhotoSelectChangedListener listener) {
        this.listener = listener;
    }

    public void bindImagesData(List<LocalMedia> images) {
        this.images = images == null ? new ArrayList<>() : images;
        notifyDataSetChanged();
    }

    public void bindSelectImages(List<LocalMedia> images) {
        // Copied so that ticking does not change the caller's list; null gives an empty selection.
        this.selectImages = new ArrayList<>(images == null ? new ArrayList<>() : images);
        notifyDataSetChanged();
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public List<LocalMedia> getSelectedImages() {
        return selectImages;
    }

    @Override
    public int getItemViewType(int position) {
        return config.camera && position == 0 ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public int getItemCount() {
        // One extra item for the camera tile: 20 pictures make 21 items.
        return config.camera ? images.size() + 1 : images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_CAMERA ? R.layout.picture_item_camera : R.layout.picture_image_grid_item;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTakePhoto();
                }
            });
            return;
        }
        // Removes the tile's offset: with the camera on, position 5 shows images[4], and that
        // index is what onPictureClick receives.
        final int index = config.camera ? position - 1 : position;
        final LocalMedia media = images.get(index);
        ImageView picture = holder.itemView.findViewById(R.id.picture_grid_image);
        TextView check = holder.itemView.findViewById(R.id.picture_grid_check);
        Glide.with(context).load(media.getPath()).apply(new RequestOptions().centerCrop()).into(picture);
        // indexOf matches by path through LocalMedia.equals, so a preselected entry built
        // separately still shows as ticked.
        int selected = selectImages.indexOf(media);
        check.setSelected(selected >= 0);
        // In number mode the mark shows the one-based pick order: the third media picked shows 3.
        check.setText(selected >= 0 && config.checkNumMode ? String.valueOf(selected + 1) : "");
        check.setOnClickListener(v -> toggle(media));
        picture.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPictureClick(media, index);
            }
        });
    }

    private void toggle(LocalMedia media) {
        // A picked media is unpicked even in single mode; otherwise single mode swaps the pick and
        // multiple mode adds until maxSelectNum.
        if (selectImages.contains(media)) {
            selectImages.remove(media);
        } else if (config.selectionMode == PictureSelectionConfig.SINGLE) {
            selectImages.clear();
            selectImages.add(media);
        } else if (selectImages.size() < config.maxSelectNum) {
            selectImages.add(media);
        } else {
            android.widget.Toast.makeText(context, context.getString(R.string.picture_message_max_num, config.maxSelectNum),
                    android.widget.Toast.LENGTH_SHORT).show();
            // At the limit nothing changes and the listener is not called.
            return;
        }
        // The whole grid is redrawn because removing one pick shifts the numbers shown on the
        // others.
        notifyDataSetChanged();
        if (listener != null) {
            // The listener gets the live internal list; PictureSelectorActivity copies it.
            listener.onChange(selectImages);
        }
    }
}
