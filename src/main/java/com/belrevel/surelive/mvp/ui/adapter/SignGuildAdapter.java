/*
 * Shows guild signing applications with the anchor's avatar, nickname and id, the contract type
 * and years, contact details, and the status. Real name and ID number are formatted by
 * ChatLimitMessages helpers before display. Pending rows show refuse and agree buttons whose taps
 * are registered with addOnClickListener for the host's child-click handling.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.ChatLimitMessages;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ImageUrls;

public class SignGuildAdapter extends BaseQuickAdapter<GiftMessageProto.GuildSignItem, BaseViewHolder> {

    /**
     * Indexed by getStatus, so the status must be 0 to 6. Entry 0 is never read, because status 0
     * shows the buttons instead.
     */
    private final String[] statusNames = {"待审核", "已同意", "已拒绝", "解约待审核", "解约成功", "解约失败", "主播强制解约"};
    /**
     * Indexed by getAnchorType: 1 and 2 have labels and 0 gives empty text. Values above 2 would
     * throw.
     */
    private final String[] typeNames = {"", "对公签约", "对私签约"};

    @Override
    public void convert(BaseViewHolder helper, GiftMessageProto.GuildSignItem item) {
        bindSignGuild(helper, item);
    }

    public SignGuildAdapter() {
        super(R.layout.item_sign_guild);
    }

    protected void bindSignGuild(BaseViewHolder holder, final GiftMessageProto.GuildSignItem item) {
        String realName = StringUtils.displayText(item.getContacts());
        String idCard = item.getIdCard();
        // Both button registrations happen on every bind, even when the buttons are hidden.
        holder.setText(R.id.tv_time, item.getApplyDate())
                .setText(R.id.tv_nick_name, StringUtils.displayText(item.getAnchor().getNickName()))
                .setText(R.id.tv_user_id, "ID:" + item.getAnchor().getUserId())
                .setText(R.id.tv_sign_type, typeNames[item.getAnchorType()])
                .setText(R.id.tv_sign_year, item.getSignYears() + "年")
                .setText(R.id.tv_qq_number, item.getQq())
                .setText(R.id.tv_real_name, ChatLimitMessages.formatRealName(realName))
                .setText(R.id.tv_id_number, ChatLimitMessages.formatIdNumber(idCard))
                .addOnClickListener(R.id.tv_refuse)
                .addOnClickListener(R.id.tv_agree);
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        GlideManager.loaderCircle(mContext, ivAvatar, ImageUrls.resolveLogoUrl(item.getAnchor()));

        // Status 0 shows the audit buttons and hides the status label; any other status hides the
        // buttons and shows its label, so status 2 shows "已拒绝".
        if (item.getStatus() == 0) {
            holder.getView(R.id.ll_wait_audit).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_status, "");
            holder.getView(R.id.tv_status).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_wait_audit).setVisibility(View.GONE);
            holder.setText(R.id.tv_status, statusNames[item.getStatus()]);
            holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
        }

    }
}
