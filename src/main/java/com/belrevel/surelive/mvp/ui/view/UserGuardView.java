/*
 * Fetches a user's guard list when loadGuards is called and fills the count text and up to three
 * round avatars from the answer. The request runs on the io scheduler and its result comes back on
 * the main thread, where showGuards changes the views.
 */
package com.belrevel.surelive.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.mvp.model.GuardianModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A profile's guard team: its first three members' avatars and the number of members.
 */
public class UserGuardView extends LinearLayout {
    /**
     * The number of avatar places; the array and the loop below depend on it, so changing it needs
     * a matching avatar id in the layout and the constructor.
     */
    public static final int SHOWN = 3;
    private final ImageView[] avatars = new ImageView[SHOWN];
    private final TextView countView;

    public UserGuardView(Context context) {
        this(context, null);
    }

    public UserGuardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_user_guard, this);
        avatars[0] = findViewById(R.id.iv_guard_1);
        avatars[1] = findViewById(R.id.iv_guard_2);
        avatars[2] = findViewById(R.id.iv_guard_3);
        countView = findViewById(R.id.tv_guard_count);
    }

    public void loadGuards(String userId) {
        new GuardianModel().getGuardianList(userId, 0, SHOWN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<GuardianProto.GuardianListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GuardianProto.GuardianListResponse> result) {
                        showGuards(result.getData());
                    }
                });
    }

    private void showGuards(GuardianProto.GuardianListResponse guards) {
        // The count is the team's total members, not the list's length: 10 members with 2 listed
        // shows 10 and the first two avatars.
        int members = guards == null ? 0 : guards.getMemberCount();
        countView.setText(getContext().getString(R.string.txt_user_guard_count, members));
        for (int i = 0; i < SHOWN; i++) {
            // Places past the list, or all of them when the data is null, are set GONE, so a
            // shorter list leaves no stale avatar from an earlier call.
            boolean shown = guards != null && i < guards.getListCount();
            avatars[i].setVisibility(shown ? VISIBLE : GONE);
            if (shown) {
                ImageUrls.loadCircleLogo(getContext(), avatars[i], guards.getList(i).getBase());
            }
        }
    }
}
