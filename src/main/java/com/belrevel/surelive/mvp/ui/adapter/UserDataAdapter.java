/*
 * Shows a user card as a mix of heading rows and key/value rows, choosing the layout and the
 * fields to fill from each item's view type.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseMultiItemQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.room.UserCardEntity;

import java.util.List;

public class UserDataAdapter extends BaseMultiItemQuickAdapter<UserCardEntity, BaseViewHolder> {

    public final static int TYPE = 1;
    public final static int KEY_VALUE = 2;


    /**
     * Type 1 fills only the heading from the item's value, type 2 fills both key and value, and
     * any other type leaves the row unfilled.
     */
    protected void convert(BaseViewHolder helper, UserCardEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_type, item.getValue());
                break;
            case 2:
                helper.setText(R.id.tv_key, item.getKey())
                        .setText(R.id.tv_value, item.getValue());
                break;
            default:
                break;
        }
    }

    public UserDataAdapter(List data) {
        super(data);
        // Registers one layout per type; the literals 1 and 2 in convert must stay equal to TYPE
        // and KEY_VALUE.
        addItemType(TYPE, R.layout.item_type);
        addItemType(KEY_VALUE, R.layout.item_key_vaule);
    }
}
