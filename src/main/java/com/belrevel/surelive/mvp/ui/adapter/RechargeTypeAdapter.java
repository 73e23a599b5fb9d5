/*
 * Renders recharge options, each item being an R.id value that selects Alipay, WeChat, income
 * conversion or guild income conversion. The two conversion options ask the ConvertStateProvider
 * given at construction whether they are enabled and what extra text to show, and they use dimmed
 * colours and background when disabled. Every bind first resets icon visibility, text colour and
 * the extra text so a recycled row carries nothing from another option, then sets horizontal
 * padding by position parity.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.R;

public class RechargeTypeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Indexes follow the case order below: 0 Alipay, 1 WeChat, 2 conversion, 3 guild conversion.
     */
    private final String[] labels = {"支付宝", "微信", "收益兑换", "公会收益兑换"};
    /**
     * Consulted each time a conversion row is bound, so a change in its state only shows once that
     * row is bound again; it must be non-null when such a row is bound.
     */
    private ConvertStateProvider provider;

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        bindType(helper, item);
    }

    public RechargeTypeAdapter(ConvertStateProvider provider) {
        super(R.layout.item_recharge_type);
        this.provider = provider;
    }

    protected void bindType(BaseViewHolder holder, Integer id) {
        ImageView ivType = holder.getView(R.id.iv_type);
        // These resets matter because the guild case hides the icon and only the conversion cases
        // show the extra text.
        ivType.setVisibility(View.VISIBLE);
        TextView tvType = holder.getView(R.id.tv_type);
        TextView tvConvert = holder.getView(R.id.tv_sum);
        tvConvert.setVisibility(View.GONE);
        tvType.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
        LinearLayout layout = holder.getView(R.id.ll_background);
        // An id not listed gets only the resets above and keeps the layout background from any
        // earlier bind.
        switch (id) {
            case R.id.recharge_alipay:
                tvType.setText(labels[0]);
                ivType.setImageResource(R.mipmap.room_ali_pay1);
                layout.setBackgroundResource(R.drawable.bg_black_pay_r16_shape);
                break;
            case R.id.recharge_wechat:
                tvType.setText(labels[1]);
                ivType.setImageResource(R.mipmap.room_we_chat_pay1);
                layout.setBackgroundResource(R.drawable.bg_black_pay_r16_shape);
                break;
            case R.id.recharge_convert:
                tvType.setText(labels[2]);
                if (provider.isConvertEnabled()) {
                    ivType.setImageResource(R.mipmap.small_logo);
                    tvType.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                    tvConvert.setTextColor(mContext.getResources().getColor(R.color.color_7e2aff));
                    layout.setBackgroundResource(R.drawable.bg_black_pay_r16_shape);
                } else {
                    ivType.setImageResource(R.mipmap.small_logo_unclick);
                    tvType.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    tvConvert.setTextColor(mContext.getResources().getColor(R.color.color_be94ff));
                    layout.setBackgroundResource(R.drawable.bg_black_pay_unclick_r16_shape);
                }
                // The extra text is shown whether or not conversion is enabled; only its colour
                // differs.
                tvConvert.setVisibility(View.VISIBLE);
                tvConvert.setText(provider.getConvertText());
                break;
            case R.id.recharge_guild_convert:
                tvType.setText(labels[3]);
                // Clearing the image and hiding the icon is undone by the reset at the top when
                // this view is reused for another option.
                ivType.setImageResource(0);
                ivType.setVisibility(View.GONE);
                if (provider.isGuildConvertEnabled()) {
                    tvType.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                    tvConvert.setTextColor(mContext.getResources().getColor(R.color.color_7e2aff));
                    layout.setBackgroundResource(R.drawable.bg_black_pay_r16_shape);
                } else {
                    tvType.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    tvConvert.setTextColor(mContext.getResources().getColor(R.color.color_be94ff));
                    layout.setBackgroundResource(R.drawable.bg_black_pay_unclick_r16_shape);
                }
                tvConvert.setVisibility(View.VISIBLE);
                tvConvert.setText(provider.getGuildConvertText());
                break;
        }
        //设置item间距
        switch (holder.getLayoutPosition() % 2) {
            case 0:
                layout.setPadding(0, 0, DensityUtils.dp2px(6.0F), 0);
                break;
            case 1:
                layout.setPadding(DensityUtils.dp2px(6.0F), 0, 0, 0);
                break;
        }
    }

    /**
     * Supplies the enabled flags and display text for the two conversion options.
     */
    public interface ConvertStateProvider {

        boolean isConvertEnabled();

        boolean isGuildConvertEnabled();

        String getConvertText();

        String getGuildConvertText();

    }

}
