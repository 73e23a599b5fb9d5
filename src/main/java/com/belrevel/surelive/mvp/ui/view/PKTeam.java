package com.belrevel.surelive.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belrevel.surelive.R;
import com.belrevel.surelive.UserResult;

import java.util.List;

/**
 * A PK side's MVPs: three PKUser places, first to third.
 */
public class PKTeam extends LinearLayout {
    private final PKUser[] users;
    private List<UserResult.UserBase> listData;

    public PKTeam(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.layout_pk_team, this);
        users = new PKUser[]{findViewById(R.id.pk_user_1), findViewById(R.id.pk_user_2), findViewById(R.id.pk_user_3)};
    }

    /** Every place empty. */
    public void reset() {
        for (PKUser user : users) {
            user.clear();
        }
    }

    public List<UserResult.UserBase> getListData() {
        return listData;
    }

    /** The MVPs in order; places beyond the list stay as they are. */
    public void setListData(List<UserResult.UserBase> listData) {
        this.listData = listData;
        for (int i = 0; listData != null && i < listData.size() && i < users.length; i++) {
            users[i].setListData(listData.get(i));
        }
    }
}
