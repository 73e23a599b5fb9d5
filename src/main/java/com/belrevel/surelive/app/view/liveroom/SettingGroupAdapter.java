/*
 * Lists groups with one checkbox each and allows one selected group at a time. The selected group
 * id lives in the adapter, and each bound row compares its group id with it to decide its check
 * state. Tapping a row's checkbox area stores that group as selected, redraws all rows and reports
 * the row position to an optional listener.
 */
package com.belrevel.surelive.app.view.liveroom;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.ContactProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ImageUrls;

public class SettingGroupAdapter extends BaseQuickAdapter<ContactProto.GroupEntity, BaseViewHolder> {
    /**
     * While this is null, no row is checked, since equals(null) is false for any group id.
     */
    private String selectedGroupId;
    private OnItemSelectListener listener;

    public void setSelectedGroupId(String groupId) {
        this.selectedGroupId = groupId;
        // A full refresh is needed so that the previously checked row is redrawn unchecked.
        notifyDataSetChanged();
    }

    public String getSelectedGroupId() {
        return selectedGroupId;
    }

    public SettingGroupAdapter() {
        super(R.layout.item_setting_group_list);
    }

    @Override
    public void convert(BaseViewHolder helper, ContactProto.GroupEntity item) {
        bindGroup(helper, item);
    }

    protected void bindGroup(final BaseViewHolder holder, final ContactProto.GroupEntity entity) {
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);

        holder.setText(R.id.tv_group_name, StringUtils.formatName(entity.getGroupName()))
                .setText(R.id.tv_group_num, "(" + entity.getMemberCount() + ")");
        CheckBox cbSelectGroup = holder.getView(R.id.cb_select_group);
        // The check state is rewritten on every bind, so recycled rows never keep a stale check.
        cbSelectGroup.setChecked(entity.getGroupId().equals(selectedGroupId));
        LinearLayout llCb = holder.getView(R.id.ll_cb);

        String url = ImageUrls.roomLogoUrlById(entity.getLogoTime(), entity.getGroupId());
        GlideManager.loaderCircle(mContext, ivAvatar, url);

        // The position is read when the click happens, not when the row is bound, so it follows
        // the row if items move.
        llCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedGroupId(entity.getGroupId());
                if (listener != null) {
                    listener.onItemSelected(holder.getLayoutPosition());
                }
            }
        });
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the layout position of the row whose checkbox area was tapped, after the selection
     * has already changed.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
