/*
 * Binds each local media file to a row showing its name and, on the second line, its file path.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.surelive.R;

/**
 * The music files found on the device: name and where the file lies.
 */
public class LocalMusicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public LocalMusicAdapter() {
        super(R.layout.item_music_liabrary);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // The second text view receives the path, not a singer or a size, whatever its id
        // suggests.
        helper.setText(R.id.tv_music_name, item.getName())
                .setText(R.id.tv_singer_and_size, item.getPath());
    }
}
