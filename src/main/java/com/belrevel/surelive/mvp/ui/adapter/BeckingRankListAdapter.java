/*
 * Binds a ranked list of users, one row per UserBase, where a row's layout position is its rank. A
 * separate list of integers, set through setBeckoningValues, is read by the same position and
 * shown next to each user, so both lists must be in the same order. The first three rows show rank
 * icons instead of a number.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.app.widget.HeaderImageView;

import java.util.ArrayList;
import java.util.List;

public class BeckingRankListAdapter extends BaseQuickAdapter<UserInfoProto.UserBase, BaseViewHolder> {
    private List<Integer> beckoningValues = new ArrayList<>();

    public BeckingRankListAdapter() {
        super(R.layout.item_beckoning_rank);
    }

    public void setBeckoningValues(List<Integer> beckoningValues) {
        this.beckoningValues = beckoningValues;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoProto.UserBase item) {
        // Any exception while reading the value list is caught and printed, so a null list passed
        // to the setter does not stop the rest of the row from binding. A row whose position is at
        // or past the list's size leaves the value view as it was.
        try {
            if (beckoningValues.size() > helper.getLayoutPosition()) {
                helper.setText(R.id.tv_beckoning, String.valueOf(beckoningValues.get(helper.getLayoutPosition())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_age, item.getAge() + "|" + StringUtils.nullToEmpty(item.getPosition()));
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getNickName()));
        helper.addOnClickListener(R.id.iv_avatar);
        HeaderImageView headerImageView = helper.getView(R.id.iv_avatar);
        headerImageView.setAvatarUrl(item);
        TextView tvRank = helper.getView(R.id.tv_rank);
        if (helper.getLayoutPosition() == 0) {
            tvRank.setText("");
            tvRank.setBackgroundResource(R.mipmap.icon_brckoning_rank1);
        } else if (helper.getLayoutPosition() == 1) {
            tvRank.setText("");
            tvRank.setBackgroundResource(R.mipmap.icon_brckoning_rank2);
        } else if (helper.getLayoutPosition() == 2) {
            tvRank.setText("");
            tvRank.setBackgroundResource(R.mipmap.icon_brckoning_rank3);
        } else {
            // Rows from the fourth on get a white background and a one-based number, so position 3
            // shows 4.
            tvRank.setBackgroundResource(R.color.white);
            tvRank.setText(String.valueOf(helper.getLayoutPosition() + 1));
        }
    }
}
