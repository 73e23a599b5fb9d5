/*
 * Shows one type of interactive notification in a list fed by InteractiveNotificationPresenter;
 * setNotifyType must set the type before initView reads it. The first load and pull-to-refresh
 * start with an empty cursor, and each footer tap requests the next 10 items using the last row's
 * id as the cursor. isRefreshing tells onNotificationListLoaded whether to replace or append. A
 * tap opens DynamicDetailActivity and asks the presenter to delete that notification. A long press
 * offers a popup whose first entry deletes it, and that row is removed only when
 * onNotificationDeleted arrives.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.InteractiveNotificationContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belrevel.surelive.NotificationResponses;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.ActionPopup;
import com.belrevel.surelive.mvp.presenter.InteractiveNotificationPresenter;
import com.belrevel.surelive.mvp.ui.activity.DynamicDetailActivity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.adapter.InteractiveNotificationAdapter;
import com.belrevel.surelive.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class InteractiveNotificationFragment extends BaseFragment implements InteractiveNotificationContract.NotificationView, OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading_layout)
    LoadingFrameLayout loadingFrameLayout;

    Unbinder unbinder;
    private TextView footerTipsView;
    private View footerView;
    private ImageView moreIconView;
    private InteractiveNotificationAdapter adapter;
    /**
     * Read by initView, the item click listener and every load request, so it has to be set before
     * the view is built.
     */
    private int notifyType;
    /**
     * Row chosen for deletion in the popup, read back by onNotificationDeleted.
     */
    private int pendingPosition;

    private BaseQuickAdapter.OnItemLongClickListener itemLongClickListener = new BaseQuickAdapter.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            final List<NotificationResponses.NotifyItem> data = InteractiveNotificationFragment.this.adapter.getData();
            // Positions outside the data list return false, which leaves the long press
            // unconsumed.
            if (position >= 0 && position <= data.size() - 1) {
                //长按选择删除
                final NotificationResponses.NotifyItem item = data.get(position);
                List<String> list = new ArrayList<>();
                list.add("删除");
                list.add("取消");
                final ActionPopup popup = new ActionPopup(InteractiveNotificationFragment.this.getHostContext());
                // The popup is placed 200dp right of and 120dp below the row's own position, with
                // both offsets converted to pixels.
                popup.show(view, position, view.getX() + AppUtils.dp2px(200.0F), view.getY() + AppUtils.dp2px(120.0F), list, new ActionPopup.ActionPopupListener() {
                    @Override
                    public void onItemClick(View anchor, int row, int action) {
                        // Only the first entry deletes; any other choice just closes the popup.
                        if (action == 0) {
                            //删除该条通知
                            pendingPosition = position;
                            ((InteractiveNotificationPresenter) presenter).dismissNotification(item.getId());
                        }
                        popup.dismiss();
                    }

                    @Override
                    public boolean onItemLongClick(View anchor, View target, int position) {
                        // Long presses inside the popup are consumed and do nothing.
                        return true;
                    }
                });
                // Returns true once the popup is shown, so the long-press is consumed.
                return true;
            }
            return false;
        }
    };

    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            final List<NotificationResponses.NotifyItem> data = InteractiveNotificationFragment.this.adapter.getData();
            if (position >= 0 && position <= data.size() - 1) {
                final NotificationResponses.NotifyItem notifyItem = data.get(position);
                Intent intent = new Intent(InteractiveNotificationFragment.this.getHostContext(), DynamicDetailActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("moment_id", notifyItem.getSourceId());
                // Type 1 also passes the nickname from the item's user info and its auxiliary
                // source id.
                if (notifyType == 1) {
                    //评论通知
                    intent.putExtra("user_name",notifyItem.getNoteUserInfo().getNickName());
                    intent.putExtra("id", notifyItem.getAuxiliarySourceId());
                }
                ((InteractiveNotificationPresenter) presenter).deleteNotification(notifyItem.getId());
                // The delete request for this item has already been sent, but this listener does
                // not remove the row from the adapter.
                startActivity(intent);
            }
        }
    };

    private InteractiveNotificationAdapter.OnAvatarClickListener avatarClickListener = new InteractiveNotificationAdapter.OnAvatarClickListener() {
        @Override
        public void onAvatarClick(String userId) {
            UserInfoActivity.start(getActivity(), userId, 1);
        }
    };

    /**
     * True while the next result should replace the list; a footer tap with rows present sets it
     * false.
     */
    private boolean isRefreshing = true;

    private View.OnClickListener footerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //点击加载更多
            if (adapter.getData().size() < 1) {
                // With no rows, the footer restarts from the first page using an empty cursor.
                isRefreshing = true;
                ((InteractiveNotificationPresenter) presenter).loadNotifications("", 10, notifyType);
            } else {
                //加载更多
                isRefreshing = false;
                List<NotificationResponses.NotifyItem> data = adapter.getData();
                // The cursor is the id of the last loaded row; with 10 rows, it is row 9's id.
                final String lastId = data.get(data.size() - 1).getId();
                ((InteractiveNotificationPresenter) presenter).loadNotifications(lastId, 10, notifyType);
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_chat;
    }

    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    public void setNotifyType(int type){
        this.notifyType = type;
    }

    @Override
    protected void initView(View view) {
        //设置 empty 文案
        if(notifyType == 1){
            loadingFrameLayout.setEmptyView(R.drawable.default_comment, "暂时还没收到评论，试试发条新动态吧");
        }else{
            loadingFrameLayout.setEmptyView(R.drawable.default_good, "暂无点赞通知，试试发条新动态吧");
        }

        CustomManager manager = new CustomManager(getHostContext());
        recyclerView.setLayoutManager(manager);
        adapter = new InteractiveNotificationAdapter(getActivity(), notifyType);
        recyclerView.setAdapter(adapter);
        // The footer is inflated without a parent and added to the adapter; reloadList and
        // onNotificationListLoaded later change its text.
        footerView = View.inflate(getHostContext(), R.layout.view_interactive_notify_foot, null);
        moreIconView = footerView.findViewById(R.id.iv_more);
        footerTipsView = footerView.findViewById(R.id.tv_foot_tips);
        adapter.addFooterView(footerView);
        footerView.setOnClickListener(footerClickListener);
        // The refresh layout's own load-more is off, so further pages come only from footer taps.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnAvatarClickListener(avatarClickListener);
        adapter.setOnItemLongClickListener(itemLongClickListener);
        // The first load runs last because reloadList uses the footer views set up above.
        reloadList();
    }

    @Override
    protected void initData() {

    }

    protected InteractiveNotificationPresenter createPresenter() {
        return new InteractiveNotificationPresenter(this);
    }

    public void refreshData() {
        // Ignored before the presenter exists; otherwise it asks the presenter to clear all
        // notifications of this type.
        if(presenter == null){
            return;
        }
        ((InteractiveNotificationPresenter) presenter).clearNotifications(notifyType);
    }

    /**
     * 通知列表数据回调
     */
    @Override
    public void onNotificationListLoaded(NotificationResponses.NotificationListResponse response) {
        // The refresh animation and the adapter's load-more state are both finished on every
        // result, empty or not.
        refreshLayout.finishRefresh();
        adapter.loadMoreComplete();
        // A null or empty page shows state 4 on a refresh, or on a load-more changes the footer
        // text and marks the end.
        if (response == null || response.getNoteVOList() == null || response.getNoteVOList().size() == 0) {
            //没有更多
            if (isRefreshing) {
                loadingFrameLayout.setState(4);
            } else {
                footerTipsView.setText(getString(R.string.already_no_data));
                adapter.loadMoreEnd(true);
            }
            return;
        }
        // A refresh clears old rows first; new rows are then appended in both cases.
        if (isRefreshing) {
            recyclerView.setVisibility(View.VISIBLE);
            loadingFrameLayout.setState(5);
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.addData(response.getNoteVOList());
    }

    @Override
    public void onNotificationDeleted(Object s) {
        // The remembered index is checked again because the list may have changed since the popup
        // was shown.
        if (pendingPosition >= 0
                && pendingPosition <= adapter.getData().size() - 1) {
            adapter.remove(pendingPosition);
            adapter.notifyDataSetChanged();
            ToastUtil.show("删除成功");
        }
    }

    @Override
    public void onNotificationsCleared(Object s) {
        //清空所有通知成功
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        reloadList();
    }

    /**
     * 刷新列表
     */
    private void reloadList() {
        // Rows are cleared right away, so the list is empty while the first page loads with an
        // empty cursor and a size of 10; the footer tip and the more icon are reset as well.
        isRefreshing = true;
        moreIconView.setVisibility(View.VISIBLE);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        ((InteractiveNotificationPresenter) presenter).loadNotifications("", 10, notifyType);
        footerTipsView.setText(getString(R.string.view_befor_msg));
    }

}
