/*
 * Shows the per-conversation settings screen opened from ChatActivity with a user id and name.
 * Deleting the chat removes the conversation and its local messages through the IM SDK and reports
 * RESULT_OK back to the caller. The report row first asks the presenter which menu to show. Its
 * onModeChanged answer then opens either an avatar and ban menu or a report-reason menu, whose
 * choices go back to the presenter.
 */
package com.belrevel.surelive.mvp.ui.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ActionMenuDialog;
import com.belrevel.surelive.ClearHelloEvent;
import com.belrevel.surelive.ConfigKeys;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.R;
import com.belrevel.surelive.SettingsContract;
import com.belrevel.surelive.app.widget.SwitchButtonView;
import com.belrevel.surelive.mvp.presenter.ChatSettingPresenter;

public class ChatSettingActivity extends BaseActivity implements SettingsContract.SettingsView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.switch_chat)
    SwitchButtonView switchChat;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;

    /**
     * Read from the "userId" extra in initData and used by every menu action; start always
     * supplies it.
     */
    private String userId;
    private String userName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_setting;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("设置");
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        // These fixed ids get no report row.
        if (userId.equals("SYS10002") || userId.equals("10003")) {
            rlReport.setVisibility(View.GONE);
        }
    }
    protected ChatSettingPresenter newPresenter() {
        return new ChatSettingPresenter(this);
    }

    public static void start(Activity activity, String userId, String userName) {
        Intent intent = new Intent(activity, ChatSettingActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        // Request code 1 is what ChatActivity.onActivityResult checks to clear its messages after
        // a delete.
        activity.startActivityForResult(intent, 1);
    }

    @OnClick({R.id.iv_back, R.id.rl_delete, R.id.rl_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_delete:
                // A one-item menu, so any item click in the listener below means "delete".
                String[] items = new String[]{
                        "删除聊天记录",
                };
                ActionMenuDialog actionMenu = new ActionMenuDialog(this);
                actionMenu.setItems(items);
                actionMenu.show();
                actionMenu.setOnItemClickListener(new ActionMenuDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The id SYS10002 is stored as a group conversation and every other peer
                        // as one-to-one, so the delete must name the matching type.
                        TIMConversationType timConversationType = "SYS10002".equals(userId) ? TIMConversationType.Group
                                : TIMConversationType.C2C;
                        TIMManagerExt.getInstance()
                                .deleteConversationAndLocalMsgs(timConversationType,
                                        userId);
                        // Other screens are told about the cleared peer through the event bus.
                        EventBus.post(new ClearHelloEvent(userId));
                        Intent intent = new Intent();
                        // The Intent is empty but must not be null, because ChatActivity returns
                        // early when no data comes back.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                break;
            // The menu is not shown yet; the presenter answers through onModeChanged, which picks
            // the menu.
            case R.id.rl_report:
                ((ChatSettingPresenter) presenter).loadChatSetting();
                break;
                default:
                    break;
        }
    }

    /**
     * The report call turns the zero-based menu position into a one-based reason number, so the
     * first entry in REPORT_REASONS is sent as 1.
     */
    private void showChatOptions() {
        ActionMenuDialog actionMenu = new ActionMenuDialog(this);
        actionMenu.setItems(ConfigKeys.REPORT_REASONS);
        actionMenu.show();
        actionMenu.setOnItemClickListener(new ActionMenuDialog.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ((ChatSettingPresenter) presenter).reportUser(userId, 4, position + 1);
            }
        });
    }

    /**
     * Presenter callback after loadChatSetting: true opens the avatar and ban menu, false the
     * report-reason menu.
     */
    @Override
    public void onModeChanged(boolean flag) {
        if (flag) {
            showAvatarMenu();
        } else {
            showChatOptions();
        }
    }

    /**
     * Unlike the other menus, the listener is attached before show().
     */
    private void showAvatarMenu() {
        ActionMenuDialog actionMenu = new ActionMenuDialog(this);
        String[] items = new String[]{
                "删除头像",
                "永久封禁",
                "24小时封禁",
        };
        actionMenu.setItems(items);
        actionMenu.setOnItemClickListener(new ActionMenuDialog.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions follow the item array order: 0 deletes the avatar, 1 calls banUser
                // with true and 2 calls it with false.
                switch (position) {
                    case 0:
                        ((ChatSettingPresenter) presenter).deleteAvatar(userId);
                        break;
                    case 1:
                        ((ChatSettingPresenter) presenter).banUser(userId, true);
                        break;
                    case 2:
                        ((ChatSettingPresenter) presenter).banUser(userId, false);
                        break;
                    default:
                        break;
                }
            }
        });
        actionMenu.show();
    }

    /**
     * Presenter callback that closes the screen without setting a result.
     */
    @Override
    public void onExit() {
    finish();
    }
}
