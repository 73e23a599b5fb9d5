package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;

/**
 * The rows of one user's moments: each a feed row, under the name and avatar of that user.
 */
public class DynamicItemAdapter extends DynamicSquareItemAdapter {
    private String nickName;
    private String logoUrl;

    public DynamicItemAdapter(Context context) {
        super(context);
    }

    /** Rows of a feed of the given FeedType.type; they look the same in every feed. */
    public DynamicItemAdapter(Context context, int feedType) {
        this(context);
    }

    public void setUserInfo(String userId, String nickName, String logoUrl, int age, int sex) {
        this.nickName = nickName;
        this.logoUrl = logoUrl;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, SquareMomentEntity item) {
        super.convert(helper, item);
        if (nickName != null) {
            helper.setText(R.id.tv_name, nickName);
            GlideManager.loaderCircle(context, (ImageView) helper.getView(R.id.iv_avatar), logoUrl);
        }
    }
}
