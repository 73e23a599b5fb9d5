package com.belrevel.surelive.mvp.ui.view;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;

/**
 * The gifts a treasure box may give (BoxGiftDetails): one picture per gift id.
 */
public class BoxDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /** The gift table's change time, which the pictures' addresses carry. */
    private String alterdatetime;

    public BoxDetailAdapter() {
        super(R.layout.item_box_detail);
    }

    public String getAlterdatetime() {
        return alterdatetime;
    }

    public void setAlterdatetime(String alterdatetime) {
        this.alterdatetime = alterdatetime;
    }

    @Override
    protected void convert(BaseViewHolder helper, String giftId) {
        GlideManager.loaderSize(mContext, helper.getView(R.id.iv_gift), ImageUrls.giftUrl(giftId, alterdatetime), 130);
    }
}
