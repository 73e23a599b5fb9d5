/*
 * Shows one page of the gift panel, at most eight gifts cut from a larger list, and tracks which
 * gift is selected. convertGift fills each cell with price text chosen by panelType, a count
 * badge, a label looked up in labels, the selection background and an animation on the selected
 * image. Selection lives in selectedGift and selectedPosition. Binding records the position of the
 * row whose id matches selectedGift, and a click moves both values and rebinds the old and new
 * rows before telling clickListener. The free gift's countdown text reads the static
 * GiftPanelView.freeGiftCountdown, and refreshCountDown rebinds the first row of the first page.
 */
package com.belrevel.surelive.app.view.liveroom.gift;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.GiftCountDownPopup;
import com.belrevel.surelive.GiftPanelView;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.ui.view.GiftLabelView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends BaseQuickAdapter {
    private Context context;
    private GiftListEntity selectedGift;

    /**
     * pageOffset is the index of this page's first gift in the full list, which getItemId also
     * uses. selectedPosition is the selected gift's adapter position, or -1 until convertGift
     * binds the matching row.
     */
    private int pageOffset, selectedPosition = -1;

    /**
     * The popup is created on the first click on the counting-down free gift and reused
     * afterwards, so it stays where that first click placed it.
     */
    private GiftCountDownPopup giftPopup;
    private List<GiftLabel> labels = new ArrayList<>();

    private final Animation giftAnimation;

    /**
     * Only the first page with panelType 0 shows free-gift text for this id. On every page and
     * panel type, this id also hides the count badge.
     */
    private String freeGiftId = "G101";

    private int highlightColor = Color.parseColor("#FF5D7E");
    private int normalColor = Color.parseColor("#FFFFFF");

    private DecimalFormat priceFormat = new DecimalFormat("00");

    private int panelType;

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        convertGift(helper, (GiftListEntity) item);
    }

    // 每页最多显示 8 个礼物，从 pageOffset 开始
    public GiftAdapter(Context context, List<GiftListEntity> data, int pageOffset, int panelType) {
        super(R.layout.item_gift_panel);
        // Worked example: with 20 gifts and pageOffset 16, size is 4, i is 4 and end is 20, giving
        // items 16 to 19. pageOffset 8 gives items 8 to 15. With pageOffset 25, size is -5, i is
        // clamped to 0, end is 20 and pageOffset drops to 20, so the page is an empty sublist.
        final int count = data.size();
        final int size = count - pageOffset;
        int i = Math.min(size, 8);
        i = i < 0 ? 0 : i;
        final int end = Math.min(i + pageOffset, count);
        this.context = context;
        this.pageOffset = Math.min(pageOffset,end);
        this.panelType = panelType;
        this.giftAnimation = AnimationUtils.loadAnimation(context, R.anim.animation_gift);

        replaceData(data.subList(this.pageOffset, end));
    }

    public void setFreeGiftId(String id) {
        freeGiftId = id;
    }

    public void setSelectedGift(GiftListEntity gift) {
        selectedGift = gift;
        // The position is reset because the new gift's row is unknown until rebinding. The full
        // refresh lets convertGift find that row and record it.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedGift = null;
        int position = selectedPosition;
        selectedPosition = -1;
        // Only the previously selected row is rebound, since no other row draws the selected
        // background.
        notifyItemChanged(position);
    }

    protected void convertGift(BaseViewHolder helper, GiftListEntity gift) {
        ImageView ivGift = helper.getView(R.id.iv_gift);
        LinearLayout giftContent = helper.getView(R.id.ll_gift_content);
        TextView tvGiftName = helper.getView(R.id.tv_gift_name);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvGiftCount = helper.getView(R.id.tv_gift_count);
        GiftLabelView giftIcon = helper.getView(R.id.gift_label);


        // The position is captured at bind time for the click listener, which compares it with
        // selectedPosition at click time.
        final int position = helper.getAdapterPosition();
        final int giftCount = gift.getCount();
        final String giftId =gift.getGiftid();
        String selectId = selectedGift==null?"":selectedGift.getGiftid();
        int price = gift.getPrice();
        int giftType = gift.getGifttype();
        String updateTime = gift.getAlterdatetime();
        String name = gift.getGiftname();
        int labelId = gift.getGiftlabelid();

        String imageUrl =ImageUrls.giftUrl(giftId,updateTime);
        // panelType 0 shows the free gift's status on the first page and diamond prices elsewhere.
        // panelType 1 switches the image to the treasure box URL. Any other value prices type-3
        // gifts in popularity instead of diamonds.
        if (panelType == 0) {
            if (pageOffset == 0  && giftId.equals(freeGiftId)) {
                if (GiftPanelView.freeGiftCountdown > 0) {
                    // With freeGiftCountdown at 125, minute is 2 and second is 5, which
                    // priceFormat turns into 02 and 05. At zero or below, the gift is shown as
                    // ready to give.
                    long minute = GiftPanelView.freeGiftCountdown / 60;
                    long second = GiftPanelView.freeGiftCountdown % 60;
                    tvMoney.setText(String.format(context.getString(R.string.txt_free_gift_count_down), priceFormat.format(minute), priceFormat.format(second)));
                } else {
                    tvMoney.setText(context.getString(R.string.txt_free_gift_give_enable));
                }
                tvMoney.setTextColor(highlightColor);
            } else {
                tvMoney.setText(String.format("%s钻石", String.valueOf(price)));
                tvMoney.setTextColor(normalColor);

            }

        } else if (panelType == 1) {
            imageUrl = ImageUrls.treasureBoxUrl(giftId,updateTime);
            tvMoney.setText(String.format("%s钻石", String.valueOf(price)));
            tvMoney.setTextColor(normalColor);
        }else {
            if (giftType == 3) {
                tvMoney.setText(String.format("%s人气", String.valueOf(price)));
                tvMoney.setTextColor(normalColor);
            } else {
                tvMoney.setText(String.format("%s钻石", String.valueOf(price)));
                tvMoney.setTextColor(normalColor);

            }
        }
            if (giftCount > 0 && !giftId.equals(freeGiftId)) {
                tvGiftCount.setVisibility(View.VISIBLE);
            } else {
                tvGiftCount.setVisibility(View.GONE);
            }
        tvGiftCount.setText(String.valueOf(giftCount));
        tvGiftName.setText(name);

        // Binding is where selectedPosition is learned: the row whose id matches the selection
        // stores its position here, and setSelectedGift relies on this.
        if (selectedGift != null && StringUtils.isNotEmpty(selectId)) {
            if (selectId.equals(giftId)) {
                selectedPosition = position;
                giftContent.setBackgroundResource(R.mipmap.bg_gift_select);
            } else {
                giftContent.setBackgroundResource(0);
            }
        } else {
            giftContent.setBackgroundResource(0);

        }

        Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions().dontAnimate())
                .into(ivGift);
        giftContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the already selected row skips reselection but still reaches
                // clickListener below.
                if (selectedPosition != position) {
                         // 免费礼物倒计时中，显示倒计时弹窗
                         if (giftId.equals(freeGiftId) && GiftPanelView.freeGiftCountdown > 0) {
                             // The popup takes the clicked cell's window coordinates only when it
                             // is first created.
                             if (giftPopup == null) {
                                 int xPos = 0;
                                 int yPos = 0;
                                 int[] loc_int = new int[2];
                                 v.getLocationInWindow(loc_int);
                                 xPos =  loc_int[0];
                                 yPos =  loc_int[1];
                                 giftPopup = new GiftCountDownPopup(context);
                                 giftPopup.setPosition(xPos, yPos);
                             }

                             // Showing the popup does not stop the selection change below, so the
                             // counting-down free gift still becomes selected.
                             giftPopup.show();
                        }

                    int lastPosition = selectedPosition;
                    selectedPosition = position;
                    selectedGift = gift;

                    // Rebinding both rows removes the background and animation from the old row
                    // and adds them to the new one.
                    notifyItemChanged(lastPosition);
                    notifyItemChanged(selectedPosition);
                }

                if (clickListener != null) {
                    clickListener.onGiftClick(gift);
                }
            }
        });


        // 更新标签
        int labelSize = labels.size();
        boolean labelExist = false;
        // The first label whose id equals the gift's labelid wins. With no match, including an
        // empty labels list, the label view is hidden.
        for (int i = 0; i < labelSize; i++) {
            GiftLabel label = labels.get(i);
            if (label.getId() == labelId) {
                giftIcon.setVisibility(View.VISIBLE);
                giftIcon.setLabel(label);
                labelExist = true;
                break;
            }
        }

        if (!labelExist) {
            giftIcon.setVisibility(View.GONE);
        }

        // Starting the animation only when none is attached keeps rebinds of the selected row from
        // restarting it. Every other row clears it, so a recycled cell does not keep the animation
        // of an earlier selected gift.
        if (position == selectedPosition && giftAnimation != null) {
            if (ivGift.getAnimation() == null) {
                ivGift.startAnimation(giftAnimation);
            }

        } else {
            ivGift.clearAnimation();
        }
    }

    @Override
    public long getItemId(int position) {
        // Offsetting by pageOffset gives ids that stay distinct across pages. For example, the
        // third gift on the page starting at 8 has id 10.
        return position + pageOffset;
    }

    public void refreshCountDown(long countDown) {
        // Only the first page can show countdown text, since convertGift checks pageOffset == 0.
        // The first row is rebound with countDown as payload.
        if (pageOffset == 0) {
            List data = getData();
            if (data.size() > 0) {
                notifyItemChanged(0, countDown);
            }
        }
    }


    public interface OnGiftClickListener {
        void onGiftClick(GiftListEntity gift);
    }

    private OnGiftClickListener clickListener;

    public void setOnGiftClickListener(OnGiftClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLabels(List<GiftLabel> labels) {
        // The list is stored as given, not copied, and every row is rebound so the labels appear
        // at once.
        this.labels = labels;

        notifyDataSetChanged();
    }
}
