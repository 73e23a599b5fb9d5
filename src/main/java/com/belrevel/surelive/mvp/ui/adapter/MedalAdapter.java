package com.belrevel.surelive.mvp.ui.adapter;

import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.staticentity.Medal;

/**
 * The medals a user wears, one picture each, in the row layout the caller names (its picture's
 * id is iv_medal).
 */
public class MedalAdapter extends BaseQuickAdapter<Medal, BaseViewHolder> {

    public MedalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Medal medal) {
        ImageView imageView = helper.getView(R.id.iv_medal);
        GlideManager.loader(mContext, imageView, ImageUrls.medalUrl(medal.getMedalid(), medal.getUpdatedate()));
    }
}
