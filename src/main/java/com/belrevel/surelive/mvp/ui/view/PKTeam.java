package com.belrevel.surelive.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.UserResult;
import com.belrevel.surelive.mvp.model.entity.room.CrossRoomMvpInfoEntity;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import java.util.List;

/**
 * A PK side's MVPs: three PKUser places, first to third.
 */
public class PKTeam extends LinearLayout {
    private final PKUser[] users;
    private List<UserResult.UserBase> listData;
    private RoomStateListener userInfoInterface;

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

    /** A tap on a place is a tap on that MVP's avatar in the room screen. */
    public void setUserInfoInterface(RoomStateListener userInfoInterface) {
        this.userInfoInterface = userInfoInterface;
        for (final PKUser user : users) {
            user.setOnClickListener(v -> {
                if (this.userInfoInterface != null && user.getUserId() != null) {
                    this.userInfoInterface.onUserClick(user.getUserId(), true);
                }
            });
        }
    }

    /**
     * The side's MVPs of the running PK, first to third (pk 1 shows their scores); places beyond the list are
     * emptied. The place of mvpUser shows the PK add mark while addDuration (seconds) lasts.
     */
    public void setMvpData(UserBaseVo mvpUser, long addDuration, List<CrossRoomMvpInfoEntity> mvps, int pk) {
        for (int i = 0; i < users.length; i++) {
            if (mvps == null || i >= mvps.size()) {
                users[i].clear();
                continue;
            }
            users[i].setData(mvps.get(i), pk);
            if (addDuration > 0 && mvpUser != null && mvpUser.getUserId() != null
                    && mvpUser.getUserId().equals(users[i].getUserId())) {
                users[i].showPkAdd();
            } else {
                users[i].hidePkAdd();
            }
        }
    }
}
