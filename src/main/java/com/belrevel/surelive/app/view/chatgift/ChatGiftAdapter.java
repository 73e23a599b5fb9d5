/*
 * Binds each gift cell with its image, name and price, a count badge taken from the owned goods
 * list, and a selection mark. One selected index covers all cells of an adapter: a tap notifies
 * the listener and redraws to move the mark, and the owner can clear the selection, select the
 * first gift or replace the goods counts.
 */
package com.belrevel.surelive.app.view.chatgift;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.AppConstants3;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;

import java.util.List;

/**
 * 礼物适配器
 */
public class ChatGiftAdapter extends BaseQuickAdapter<GiftListEntity, BaseViewHolder> {

    /**
     * -1 means no cell is selected; the value is an adapter position, not a gift id.
     */
    private int selectedPosition = -1;
    private List<GoodsProto.GoodsItem> goodsList;
    private Context context;
    private String priceUnit;
    private OnGiftClickListener giftClickListener;

    public ChatGiftAdapter(Context context,int layoutResId, @Nullable List<GiftListEntity> data, List<GoodsProto.GoodsItem> goodsList) {
        super(layoutResId, data);
        this.goodsList = goodsList;
        this.context = context;
        priceUnit = UserSession.getString(AppConstants3.PRICE_UNIT_KEY);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListEntity item) {

        // Captured at bind time for the click handler below; setOnClickListener replaces the
        // handler on every rebind, so it follows the latest bind.
        int position = helper.getAdapterPosition();
        ImageView activityIv = helper.getView(R.id.layout_chat_gift_gift_iv);
        TextView giftNumIv = helper.getView(R.id.layout_chat_gift_num_iv);
        TextView giftNameTv = helper.getView(R.id.layout_chat_gift_name_tv);
        TextView giftPriceTv = helper.getView(R.id.layout_chat_gift_price_tv);
        ImageView giftSelectIv = helper.getView(R.id.layout_chat_gift_select_iv);
        giftNumIv.setVisibility(View.GONE);
        // The badge stays hidden unless a goods item has the same id as the gift; if several
        // match, the last one's count is shown.
        for (GoodsProto.GoodsItem goodsItem : goodsList) {
            if (goodsItem.getGoodsId().equals(item.getGiftid())) {
                giftNumIv.setVisibility(View.VISIBLE);
                giftNumIv.setText(String.valueOf(goodsItem.getNum()));
            }
        }
        GlideManager.loader(context, activityIv, ImageUrls.giftUrl(item.getGiftid(), item.getAlterdatetime()), R.mipmap.default_user_info_banner, R.mipmap.default_user_info_banner);

        giftNameTv.setText(item.getGiftname());
        giftPriceTv.setText(item.getPrice() + "兔子币");
        giftSelectIv.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener fires even when the tapped cell is already selected; only the
                // redraw is skipped then.
                if (giftClickListener != null) {
                    giftClickListener.onGiftClick(item);
                }
                if (selectedPosition == position) {
                    return;
                }
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void selectFirst() {
        selectedPosition = 0;
        notifyDataSetChanged();
        // Selection becomes 0 even on an empty page, but the listener is called only when there is
        // a first gift to report.
        if (giftClickListener != null && mData.size() > 0) {
            giftClickListener.onGiftClick(mData.get(selectedPosition));
        }
    }

    public void updateGoods(List<GoodsProto.GoodsItem> goods) {
        // Refills the list given at construction in place, so any other holder of that same list
        // sees the new counts too.
        goodsList.clear();
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    public void setOnGiftClickListener(OnGiftClickListener listener) {
        giftClickListener = listener;
    }

    public interface OnGiftClickListener {
        void onGiftClick(GiftListEntity item);
    }
}
