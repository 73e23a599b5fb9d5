package com.belrevel.surelive;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrevel.common.widget.flowlayout.FlowLayout;
import com.belrevel.common.widget.flowlayout.TagAdapter;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import java.util.List;

/**
 * The pieces of a group notice: a user shows as its nickname in the highlight colour (a tap opens it), a text as it is.
 */
public class GroupTipAdapter extends TagAdapter<Object> {
    private final Context context;

    public GroupTipAdapter(Context context, List<Object> data) {
        super(data);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object item) {
        TextView view = new TextView(context);
        view.setTextSize(12);
        if (item instanceof UserBaseVo) {
            view.setText(((UserBaseVo) item).getNickName());
            view.setTextColor(0xFF8F5BFF);
        } else {
            view.setText(String.valueOf(item));
            view.setTextColor(0xFF999999);
        }
        return view;
    }
}
