/*
 * Binds invited users with nickname, ID and avatar, plus two status labels looked up from a list
 * of status IDs that the caller sets and that is matched to rows by layout position.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.ImageUrls;

import java.util.List;

public class InviteAdapter extends BaseQuickAdapter<UserInfoProto.UserBase, BaseViewHolder> {
    /**
     * Matched to the adapter data by layout position; each value is one-based, so 1 picks the
     * first label of both arrays.
     */
    private List<Integer> statusIds;
    private final String[] activityLabels = new String[]{"已活跃2天", "已注册", "不满足活跃条件"};
    private final String[] accountStatusLabels = new String[]{"已到账", "待到账", "已失效"};

    public InviteAdapter() {
        super(R.layout.item_invite);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoProto.UserBase item) {
        int layoutPosition = helper.getLayoutPosition();
        String activityLabel = "", accountLabel = "";
        // A null list, a position past its end, a null entry or an ID outside 1 to 3 all raise an
        // exception that leaves both labels empty.
        try {
            Integer id = statusIds.get(layoutPosition);
            activityLabel = activityLabels[id - 1];
            accountLabel = accountStatusLabels[id - 1];
        } catch (Exception e) {
            // no status for this position: labels stay empty
        }
        helper.setText(R.id.tv_nickName, StringUtils.nullToEmpty(item.getNickName()))
                .setText(R.id.tv_id, "ID:" + item.getUserId())
                .setText(R.id.tv_status1, activityLabel)
                .setText(R.id.tv_category, accountLabel);
        ImageView ivHead = helper.getView(R.id.iv_head);
        String avatarUrl = ImageUrls.resolveLogoUrl(item);
        GlideManager.loaderCircle(mContext, ivHead, avatarUrl);
    }

    public void setStatusIds(List<Integer> statusIds) {
        this.statusIds = statusIds;
    }
}
