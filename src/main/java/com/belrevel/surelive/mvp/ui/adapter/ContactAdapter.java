/*
 * Binds contact rows for a picker, where item type 1 uses a layout that also shows a section title
 * and type 2 uses one without. The selectMode given at construction decides whether a selection
 * indicator is shown and which selected icon it uses. Rows for existing members are dimmed and get
 * no click listener. setKeyword stores a search keyword and a flag that together decide whether
 * the name or the ID text gets the keyword colored.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseMultiItemQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.entity.ContactEntity;

import java.util.List;

public class ContactAdapter extends BaseMultiItemQuickAdapter<ContactEntity, BaseViewHolder> {


    /**
     * 4 hides the indicator, 3 shows it with one selected icon, and any other value shows it with
     * a different selected icon.
     */
    private int selectMode;
    private String searchKeyword;
    private boolean highlightEnabled;
    private Context context;

    public ContactAdapter(Context context, int selectMode, @Nullable List<ContactEntity> data) {
        super(data);
        this.context = context;
        this.selectMode = selectMode;
        addItemType(1, R.layout.item_contact_has_title);
        addItemType(2, R.layout.item_contact_no_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactEntity item) {
        ImageView selectStatusView = helper.getView(R.id.item_contact_select_status);
        if (selectMode == 4) {
            selectStatusView.setVisibility(View.GONE);
        } else if (selectMode == 3) {
            selectStatusView.setVisibility(View.VISIBLE);
            selectStatusView.setBackgroundResource(item.isSelected() ? R.mipmap.icon_delect_contact_on : R.drawable.bg_shape_select_contact_off);
        } else {
            selectStatusView.setVisibility(View.VISIBLE);
            selectStatusView.setBackgroundResource(item.isSelected() ? R.mipmap.icon_select_contact_on : R.drawable.bg_shape_select_contact_off);
        }

        //对所有已经在群组的成员进行透明度处理，禁止点击
        if (item.isMember()) {
            selectStatusView.setAlpha(0.5f);
        } else {
            selectStatusView.setAlpha(1.0f);
        }

        ImageView userAvatarView = helper.getView(R.id.item_contact_avatar);
        GlideManager.loaderCircle(context, userAvatarView, item.getAvatarUrl());
        String userName = item.getName();
        String userNickname = userName;
        String userIdAll = item.getUserId();
        String userCuteIdAll = item.getCuteUserId();
        // The cute ID replaces the plain user ID whenever it is non-empty.
        if (StringUtils.isNotEmpty(userCuteIdAll)) {
            userIdAll = userCuteIdAll;
        }
        if (StringUtils.isNotEmpty(searchKeyword)) {
            // With a keyword set, the flag picks one field to color: true colors the ID line and
            // leaves the name plain, while false colors the name and leaves the ID plain.
            helper.setText(R.id.item_contact_name, highlightEnabled ? userNickname : highlightKeyword(userName));
            helper.setText(R.id.item_contact_id, highlightEnabled ? highlightKeyword("ID: " + userIdAll) : "ID: " + userIdAll);
        } else {
            helper.setText(R.id.item_contact_name, userNickname);
            helper.setText(R.id.item_contact_id, "ID: " + userIdAll);
        }

        if (!item.isMember()) {//如果是已存在群组的成员点击无效
            helper.addOnClickListener(R.id.ll_content);
        }

        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.item_contact_header_title, item.getTitle());
                break;
        }
    }

    public void setKeyword(String s, boolean word) {
        searchKeyword = s;
        highlightEnabled = word;
    }

    /**
     * Colors only the first occurrence of the keyword; e.g. keyword "12" in "ID: 3124" starts at
     * index 5, so characters 5 and 6 are colored. An empty keyword or no match returns the text
     * uncolored.
     */
    private SpannableString highlightKeyword(String content) {
        SpannableString spannableString = new SpannableString(content);
        if (StringUtils.isEmpty(searchKeyword)) {
            return spannableString;
        }
        int startIndex = content.indexOf(searchKeyword);
        if (-1 == startIndex) {
            return spannableString;
        }
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_7187bf));
        spannableString.setSpan(span, startIndex, startIndex + searchKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


}
