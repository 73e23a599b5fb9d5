/*
 * Builds MyGuardAdapter, loads the guard records through MyGuardPresenter, and switches the
 * loading layout between success and its empty content. Taps on a row's children are told apart by
 * view id. The avatar opens the user's profile, the live-status area asks the presenter to enter
 * that user's room, and the upgrade button opens the guard recharge dialog, whose chosen plan
 * becomes a payment order. The presenter answers through showRoomInfo, which enters the room, or
 * showEnterRoomError, which shows a toast.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AppInfo;
import com.belrevel.surelive.ChannelContract;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.app.view.liveroom.RoomGuardRechargeDialogFragment;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.presenter.MyGuardPresenter;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.adapter.MyGuardAdapter;

import java.util.List;

/**
 * 我的守护: the users the signed-in user guards, those still guarded first, then the expired
 * ones. A row opens the user, enters the user's room while it is live, or buys more guard days.
 */
public class MyGuardFragment extends BaseFragment implements ChannelContract.ChannelView {
    @BindView(R.id.loading_layout)
    LoadingFrameLayout loadingFrameLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MyGuardAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return new MyGuardPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_guard;
    }

    @Override
    protected void initView(View view) {
        // Set up front, so showEmptyGuardians only has to switch the state.
        loadingFrameLayout.setEmptyContent(R.drawable.default_attention, getString(R.string.txt_my_guard_empty_tips));
        adapter = new MyGuardAdapter();
        recyclerView.setLayoutManager(new CustomManager(getHostContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View child, int position) {
                GuardianProto.GuardRecord record = adapter.getItem(position);
                // A position without a record ends the tap here.
                if (record == null) {
                    return;
                }
                String userId = record.getInfo().getBase().getUserId();
                // Taps on any other child view are ignored.
                if (child.getId() == R.id.iv_avatar) {
                    UserInfoActivity.start2(getHostContext(), userId, 6);
                } else if (child.getId() == R.id.rl_live_status) {
                    ((MyGuardPresenter) presenter).enterRoom(userId, "");
                } else if (child.getId() == R.id.tv_guard_upgrade) {
                    buyGuard(userId);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        ((MyGuardPresenter) presenter).loadGuardians();
    }

    @Override
    protected boolean shouldLoadLazily() {
        return false;
    }

    /**
     * The recharge choices of a guard; the order carries the guarded user's id.
     */
    private void buyGuard(final String guardUserId) {
        // A new dialog is built on each upgrade tap, with its own listener bound to this guarded
        // user.
        RoomGuardRechargeDialogFragment dialog = RoomGuardRechargeDialogFragment.newInstance();
        dialog.setPayListener(new RoomGuardRechargeDialogFragment.PayListener() {
            @Override
            public void onPayChosen(int payType, Recharge recharge) {
                // Closing without a plan sends no order.
                if (recharge == null) {
                    return;
                }
                PayOrderParam payParam = new PayOrderParam();
                payParam.setAppName(AppInfo.getAppName());
                payParam.setAppPackage(AppInfo.getAppPackage());
                // The price string is read as a whole number and multiplied by 100, so "30"
                // becomes 3000; a price that isn't a plain integer throws NumberFormatException
                // here.
                payParam.setMoney(Integer.parseInt(recharge.getPrice()) * 100);
                payParam.setPayType(payType);
                payParam.setProductId(recharge.getId());
                payParam.setProductDesc(recharge.getDesc());
                // The product name is formatted from the plan's valid time.
                payParam.setProductName(getString(R.string.txt_guard_recharge_product_name, recharge.getValidTime()));
                payParam.setUserId(UserSession.getUserId());
                // The guarded user's id travels in the extension, while the order's user id is the
                // buyer, the signed-in user.
                payParam.setExtension(guardUserId);
                ((MyGuardPresenter) presenter).pay(getActivity(), payParam);
            }
        });
        dialog.show(getChildFragmentManager(), RoomGuardRechargeDialogFragment.DIALOG_TAG);
    }

    @Override
    public void showGuardians(List<GuardianProto.GuardRecord> records) {
        // The layout is switched to success before the rows go in.
        loadingFrameLayout.setState(LoadingFrameLayout.STATE_SUCCESS);
        // Only getIsOverTime() == 1 counts as expired. With five records of which two are 1, the
        // adapter gets setExpiredRange(3, 2).
        int expired = 0;
        for (GuardianProto.GuardRecord record : records) {
            expired += record.getIsOverTime() == 1 ? 1 : 0;
        }
        adapter.setExpiredRange(records.size() - expired, expired);
        adapter.setNewData(records);
    }

    @Override
    public void showEmptyGuardians() {
        loadingFrameLayout.setState(LoadingFrameLayout.STATE_EMPTY);
    }

    @Override
    public void showRoomInfo(RoomProto.RoomInfo roomInfo) {
        // Passes false and 6 to RoomEnterHelper unchanged; the profile tap passes the same 6.
        RoomEnterHelper.enterRoom(getActivity(), roomInfo, false, 6);
    }

    @Override
    public void showEnterRoomError(String roomId) {
        // The room id isn't shown, and every failure gives the same closed-room toast.
        ToastUtil.show(getString(R.string.txt_my_guard_room_closed));
    }
}
