/*
 * Binds a grid of group members followed by action buttons, using item type 3 for members and
 * types 4 and 5 for remove and add buttons that share one layout. Button rows set an icon and a
 * click that opens the contact selector with the group and a mode number, then return before any
 * member fields are touched. Member rows open the user's profile on avatar tap and show a room tag
 * when the user is in a room. They also show a shortened nickname with the search keyword colored.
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
import com.belrevel.surelive.ChatLimitMessages;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.entity.ContactEntity;
import com.belrevel.surelive.mvp.model.entity.user.GroupVo;
import com.belrevel.surelive.mvp.ui.activity.SelectContactActivity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;

import java.util.List;

public class ContactManagementAdapter extends BaseMultiItemQuickAdapter<ContactEntity, BaseViewHolder> {


    private String keyword;
    private Context context;
    private GroupVo group;

    public ContactManagementAdapter(Context context, GroupVo group, @Nullable List<ContactEntity> data) {
        super(data);
        addItemType(3, R.layout.item_contact_management);
        addItemType(4 , R.layout.item_contact_management_btn);
        addItemType(5 , R.layout.item_contact_management_btn);
        this.context = context;
        this.group = group;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactEntity item) {
        ImageView userAvatarView = helper.getView(R.id.item_iv_avatar);
        // Type 4 opens the selector in mode 3 and type 5 in mode 2; the early return leaves avatar
        // loading and text binding to member rows only.
        if (item.getItemType() == 4) {
            userAvatarView.setBackgroundResource(R.mipmap.icon_contact_management_remove);
            userAvatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectContactActivity.start(context, 3,group);
                }
            });
            return;
        } else if (item.getItemType() == 5) {
            userAvatarView.setBackgroundResource(R.mipmap.icon_contact_management_add);
            userAvatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectContactActivity.start(context,2,group);
                }
            });
            return;
        } else {
            userAvatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoActivity.start(context, item.getUserId(),6);
                }
            });
        }
        GlideManager.loaderCircle(context, userAvatarView, item.getAvatarUrl());
        helper.setVisible(R.id.item_tv_room_tag,item.isOnRoom());
        item.getItemType();
        // The tag text is fixed; only its visibility depends on the member.
        helper.setText(R.id.item_tv_room_tag,"在房间");
        String nickname = item.getName();
        // Names judged Chinese by ChatLimitMessages keep at most 3 characters and others at most
        // 6, with "..." appended when cut; e.g. "abcdefgh" becomes "abcdef...".
        if (ChatLimitMessages.isChinese(nickname)) {
            if (nickname.length() > 3) {
                nickname = nickname.substring(0 , 3) + "...";
            }
        } else {
            if (nickname.length() > 6) {
                nickname = nickname.substring(0 , 6) + "...";
            }
        }
        // The keyword is searched in the shortened name, so a match lying past the cut is not
        // colored.
        if (StringUtils.isNotEmpty(keyword)) {
            helper.setText(R.id.item_tv_nickname, highlightKeyword(nickname));
        } else {
            helper.setText(R.id.item_tv_nickname,nickname);
        }
    }




    public void setKeyword(String s) {
        keyword = s;
    }

    /**
     * Colors the first match only; an empty keyword or no match returns plain text.
     */
    private SpannableString highlightKeyword(String content) {
        SpannableString spannableString = new SpannableString(content);
        if (StringUtils.isEmpty(keyword)) {
            return spannableString;
        }
        int startIndex = content.indexOf(keyword);
        if (-1 == startIndex) {
            return spannableString;
        }
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_7187bf));
        spannableString.setSpan(span, startIndex, startIndex + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


}
