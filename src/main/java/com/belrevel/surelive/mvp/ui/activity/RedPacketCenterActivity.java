/*
 * Red packet center screen fed by two presenters. The one from createPresenter loads the packet
 * money, the packet count, the withdraw rate and the center command. A second
 * RedPacketRecordPresenter, made in initView, loads the first page of received packets. initView
 * must run before initData, because initData uses recordPresenter and the adapter. The grab button
 * asks for the center command: non-empty command data goes to enterRoom, and empty data shows a
 * toast.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AnchorCenterProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RedEnvelopeProto2;
import com.belrevel.surelive.RedPacketCenterContract;
import com.belrevel.surelive.RedPacketRecordContract;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.presenter.RedPacketCenterPresenter;
import com.belrevel.surelive.mvp.presenter.RedPacketRecordPresenter;
import com.belrevel.surelive.mvp.ui.adapter.RedPacketRecordAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 红包中心：the user's red packet money, the packets not opened, the withdraw rate and the packets
 * received; "grab red packets" enters the room of the red packet center.
 */
public class RedPacketCenterActivity extends BaseActivity implements RedPacketCenterContract.RedPacketCenterView,
        RedPacketRecordContract.RedPacketRecordView {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Two decimals with at least one integer digit: 0.5 prints as "0.50" and 1234.5 as "1234.50".
     */
    private final DecimalFormat amountFormat = new DecimalFormat("##0.00");
    private RedPacketRecordAdapter recordAdapter;
    private RedPacketRecordPresenter recordPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_packet_center;
    }

    @Override
    public BasePresenter createPresenter() {
        return new RedPacketCenterPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recordAdapter = new RedPacketRecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recordAdapter);
        // This presenter is not the one the base class holds, so this activity owns it and ends it
        // in onDestroy.
        recordPresenter = new RedPacketRecordPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // presenter is typed as BasePresenter, so it is cast to reach the center calls.
        RedPacketCenterPresenter centerPresenter = (RedPacketCenterPresenter) presenter;
        centerPresenter.loadRedPacketInfo();
        centerPresenter.loadRedPackets();
        centerPresenter.loadRedPacketRate();
        // Only page "1" of the current user's records is requested; this screen loads no further
        // pages.
        recordPresenter.loadRecordsPage(UserSession.getUserId(), "", "1");
    }

    @Override
    protected void onDestroy() {
        // Ended before super.onDestroy, while the activity is still whole.
        recordPresenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.tv_grab)
    void onGrab() {
        ((RedPacketCenterPresenter) presenter).loadCenterCommand();
    }

    @OnClick(R.id.iv_page_back)
    void onBack() {
        finish();
    }

    @Override
    public void showRedPackets(int count) {
        tvCount.setText(getString(R.string.txt_red_packet_count, count));
    }

    /**
     * Money arrives in fen and is divided by 100 as a float, so 1234 shows as "12.34".
     */
    @Override
    public void showRedPacketInfo(RedEnvelopeProto2.RedPacketInfoResponse info) {
        // an answer of all zeros comes without a body (null)
        tvMoney.setText(amountFormat.format(info == null ? 0f : info.getMoney() / 100f));
    }

    @Override
    public void showCenterCommand(RedEnvelopeProto.CenterCmdResultProto command) {
        // Empty data means there is no room to enter; the user sees a toast and nothing else
        // happens.
        if (StringUtils.isEmpty(command.getData())) {
            ToastUtil.show(getString(R.string.txt_no_red_packet_room));
            return;
        }
        ((RedPacketCenterPresenter) presenter).enterRoom(command.getData(), "");
    }

    @Override
    public void onRoomEntered() {
    }

    @Override
    public void startLiveRoom(RoomProto.RoomInfo roomInfo, boolean fromRoom) {
        RoomEnterHelper.enterRoom(this, roomInfo, fromRoom, 7);
    }

    @Override
    public void showMasterCenter(AnchorCenterProto.AnchorInfoProto info) {
    }

    /**
     * The rate may come on a worker thread.
     */
    @Override
    public void showRedPacketRate(final Float rate) {
        // Posting to the UI thread lets the presenter call this from any thread; the text changes
        // when the main thread runs the runnable.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvRate.setText(getString(R.string.txt_red_packet_rate, rate));
            }
        });
    }

    @Override
    public void showRedPackets(RedEnvelopeProto.PullBlackResponse count) {
        // A null response counts as zero packets, and the int overload then writes the text.
        showRedPackets(count == null ? 0 : count.getData());
    }

    @Override
    public void showRecords(List<RedEnvelopeProto2.RedPacketData> records) {
        // The records are copied into a new list and null becomes an empty list, so the adapter
        // holds neither the presenter's list nor null.
        recordAdapter.setNewData(records == null ? new ArrayList<>() : new ArrayList<Object>(records));
        recordAdapter.notifyDataSetChanged();
        // Checked after the new data is set, so the empty label tracks the list just shown.
        tvEmpty.setVisibility(recordAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
