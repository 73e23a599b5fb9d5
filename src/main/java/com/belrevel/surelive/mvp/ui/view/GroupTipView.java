/*
 * Renders a group notice as a wrapping row of tags. setData builds a mixed list of strings and
 * UserBaseVo objects in the order operator, action phrase, then users, and passes it to
 * GroupTipAdapter. The session's own user appears as "你" (you) wherever it occurs. Tapping a tag
 * that holds a user opens that user's profile.
 */
package com.belrevel.surelive.mvp.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belrevel.common.widget.flowlayout.FlowLayout;
import com.belrevel.common.widget.flowlayout.TagFlowLayout;
import com.belrevel.surelive.GroupTipAdapter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupTipView extends LinearLayout {
    private TagFlowLayout tagLayout;

    public GroupTipView(Context context) {
        this(context, null);
    }

    public GroupTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_group_tip, this);
        tagLayout = findViewById(R.id.record_view);
    }

    /**
     * operater must be non-null, while users may be null. Action codes with no branch below
     * produce the operator followed by the user list, with no phrase between them.
     */
    public void setData(UserBaseVo operater, List<UserBaseVo> users, int action) {
        List<Object> data = new ArrayList<>();

        // Users are separated by "、" with no trailing separator, so A, B and C give A、B、C.
        if (users != null) {
            int len = users.size();
            for (int i = 0; i < len; i++) {
                UserBaseVo user = users.get(i);
                // equals is called on the user's id, so each id must be non-null.
                if (user.getUserId().equals(UserSession.getUserId())) {
                    data.add("你");
                } else {
                    data.add(user);
                }

                if (i < len - 1) {
                    data.add("、");
                }
            }
        }

        // The operator always goes first, which is the index-0 slot that the phrase inserts below
        // rely on.
        if (operater.getUserId().equals(UserSession.getUserId())) {
            data.add(0, "你");
        } else {
            data.add(0, operater);
        }

        // group notice action codes
        if (action == 1 || action == 101) {
            // For example, operator X with users A and B gives "X 邀请 A 、 B 加入群聊", meaning X
            // invited A and B to join.
            data.add(1, "邀请");
            data.add("加入群聊");
        } else if (action == 2) {
            // The leaving phrase comes right after the operator, followed by any users.
            data.add(1, "已退出群聊");
        } else if (action == 3) {
            // X 将 A 移除群聊, meaning X removed A from the group.
            data.add(1, "将");
            data.add("移除群聊");
        } else if (action == 4) {
            // The operator is dropped, so the users alone are followed by "加入群聊".
            data.remove(0);
            data.add("加入群聊");
        } else if (action == 102) {
            // Every tag is replaced by a single "the group was disbanded" string.
            data.clear();
            data.add("该群已被解散");
        } else if (action == 103) {
            // X 已将群主权限转让给 A, meaning X handed the group-owner role to A.
            data.add(1, "已将群主权限转让给");
        }

        final GroupTipAdapter adapter = new GroupTipAdapter(getContext(), data);
        tagLayout.setAdapter(adapter);
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int pos, FlowLayout parent) {
                // Only tags holding a UserBaseVo with a non-empty id open a profile, and string
                // tags do nothing. Returning false leaves the click unconsumed for any further
                // handling.
                Object item = adapter.getItem(pos);
                if (item instanceof UserBaseVo) {
                    UserBaseVo targetUser = (UserBaseVo) item;

                    if (!TextUtils.isEmpty(targetUser.getUserId())) {
                        UserInfoActivity.start(getContext(), targetUser.getUserId(), 6);
                    }
                }

                return false;
            }
        });
    }
}
