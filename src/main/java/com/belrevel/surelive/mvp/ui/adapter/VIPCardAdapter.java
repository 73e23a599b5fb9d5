/*
 * Renders each VIP card item by passing its type and room id to the GoldCardView in its row.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.VipCardProto;
import com.belrevel.surelive.app.widget.GoldCardView;

public class VIPCardAdapter extends BaseQuickAdapter<VipCardProto.CardItem, BaseViewHolder> {

    /**
     * The caller supplies the row layout, which must contain a GoldCardView with id card_view for
     * convert to find.
     */
    public VIPCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCardProto.CardItem item) {
        GoldCardView cardViewStarCard = helper.getView(R.id.card_view);
        cardViewStarCard.setCardType(item.getType());
        cardViewStarCard.setRoomId(item.getRoomId());
    }
}
