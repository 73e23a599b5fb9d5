/*
 * Runs a live room whose seat grid and side-panel controls follow a stage value kept in the room's
 * friend data. Stage 0 hides the countdown controls, stage 1 runs a countdown and stage 2 shows
 * the controls idle. Taps, the bottom-more menu and the time picker send numbered mic operations
 * through LiveRoomCommonPresenter. Incoming room-action broadcasts with matching numbers update
 * the stored stage and left time, then ask the presenter to refresh. Each room-data update
 * re-applies the stage to the grid adapter and the views, and the presenter reports remaining time
 * back through showRemainingTime and onProgress.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.BehaviorRules;
import com.belrevel.surelive.GridAdapter;
import com.belrevel.surelive.GrabHelpDialog;
import com.belrevel.surelive.LoversTimer;
import com.belrevel.surelive.MicSeatAdapter;
import com.belrevel.surelive.ProgressListener;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.mvp.model.entity.RoomBottomMoreEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.presenter.LiveRoomCommonPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LiveRoomActivity extends AbstractRoomActivity implements ProgressListener {
    /**
     * Created in initMicAdapter and null before that, so getMicOperator and adjustBackgroundSize
     * depend on that call having run.
     */
    private GridAdapter gridAdapter;
    private TextView timeText;
    /**
     * Built on the first showTimePicker call and reused afterwards; its options and listener are
     * replaced on every show.
     */
    private LoversTimer<String> timePicker;
    private LinearLayout grabLayout;
    private TextView adjustmentView;
    private TextView endView;
    private ImageView helpView;
    private ConstraintLayout contentLayoutTime;

    @Override
    public MicSeatAdapter getMicOperator() {
        return initChat();
    }

    /**
     * initRoomData is protected, so a subclass overriding it changes the presenter; the casts to
     * LiveRoomCommonPresenter throughout this class need the result to be of that type.
     */
    @Override
    protected AbstractLiveRoomPresenter createPresenter() {
        return initRoomData();
    }

    @Override
    protected void initMicAdapter(GridView gridView) {
        // The adapter is built from roomData's seat infos, so roomData must already be set when
        // the base class calls this.
        gridAdapter = new GridAdapter(getActivityContext(), gridView, roomData.getInfos());
        gridView.setAdapter(gridAdapter);
    }

    protected LiveRoomCommonPresenter initRoomData() {
        return new LiveRoomCommonPresenter(this, this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState, View slideLeftView, View slideRightView) {
        // The fixed notice is posted as a type-3 message only when the launching intent sets
        // isToast to true.
        if (getIntent().getBooleanExtra("isToast", false)) {
            SendMessageEntity sendMessageEntity = new SendMessageEntity(3);
            sendMessageEntity.setContent("当前房间模板为:普通模板");
            showSmashMessage(sendMessageEntity);
        }
        timeText = slideLeftView.findViewById(R.id.tv_time);
        helpView = slideLeftView.findViewById(R.id.iv_help);
        grabLayout = slideLeftView.findViewById(R.id.ll_grab);
        contentLayoutTime = slideLeftView.findViewById(R.id.content_layout_time);
        adjustmentView = slideLeftView.findViewById(R.id.tv_adjustment);
        endView = slideLeftView.findViewById(R.id.tv_end);
        adjustmentView = slideLeftView.findViewById(R.id.tv_adjustment);
        // All three controls route to onClick below, which switches on the view id.
        adjustmentView.setOnClickListener(this);
        endView.setOnClickListener(this);
        helpView.setOnClickListener(this);
    }

    @Override
    public void onRoomDataUpdated(RoomDataEntity roomData) {
        super.onRoomDataUpdated(roomData);
        // Stage views are re-applied on every room-data update, after the base class's handling.
        adjustBackgroundSize();
    }

    /**
     * Reads the stage from roomData for each branch; a value other than 0, 1 or 2 only updates the
     * grid adapter and leaves every view as it was.
     */
    private void adjustBackgroundSize() {
        gridAdapter.setStage(roomData.getFriendRoomData().getStage());
        // Stage 0 hides every countdown control and registers the presenter's event handler
        // instead of starting a countdown.
        if (roomData.getFriendRoomData().getStage() == 0) {

            adjustmentView.setVisibility(View.GONE);
            endView.setVisibility(View.GONE);
            grabLayout.setVisibility(View.GONE);
            contentLayoutTime.setVisibility(View.GONE);
            helpView.setVisibility(View.GONE);
            ((LiveRoomCommonPresenter) presenter).registerEventHandler();
        } else if (roomData.getFriendRoomData().getStage() == 1) {
            // At stage 1 the presenter's countdown starts from the stored left time in
            // milliseconds, for example 600000 after action 33 carries position 10.
            adjustmentView.setText("调整");
            endView.setText("结束");
            adjustmentView.setVisibility(View.VISIBLE);
            endView.setVisibility(View.VISIBLE);
            contentLayoutTime.setVisibility(View.VISIBLE);
            helpView.setVisibility(View.VISIBLE);
            // The grab layout shows only for the room owner or when BehaviorRules.hasNextRule(63,
            // micCount) is true; the same test gates the bottom-more item and the time-up toast.
            if (isRoomOwner() || BehaviorRules.hasNextRule(63, micCount)) {
                grabLayout.setVisibility(View.VISIBLE);

            } else {
                grabLayout.setVisibility(View.GONE);
            }
            ((LiveRoomCommonPresenter) presenter).startCountdown(roomData.getFriendRoomData().getStageLeftTime());
        } else if (roomData.getFriendRoomData().getStage() == 2) {
            // Stage 2 shows the same controls with other labels, registers the event handler
            // rather than counting down, and puts a fixed placeholder in the time text.
            adjustmentView.setText("开始");
            endView.setText("退出");
            endView.setVisibility(View.VISIBLE);
            adjustmentView.setVisibility(View.VISIBLE);
            contentLayoutTime.setVisibility(View.VISIBLE);
            helpView.setVisibility(View.VISIBLE);
            if (isRoomOwner() || BehaviorRules.hasNextRule(63, micCount)) {
                grabLayout.setVisibility(View.VISIBLE);
            } else {
                grabLayout.setVisibility(View.GONE);
            }
            ((LiveRoomCommonPresenter) presenter).registerEventHandler();
            timeText.setText("未开始");
        }
    }


    /**
     * Hands out the grid adapter as the mic operator; it returns null until initMicAdapter has
     * run.
     */
    public GridAdapter initChat() {
        return gridAdapter;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_help:
                new GrabHelpDialog(getActivityContext()).show();
                break;
            // The end control sends code 34 at stage 1 and code 35 at stage 2, and does nothing at
            // stage 0; the matching broadcasts in onRoomAction then move the stage to 2 or 0.
            case R.id.tv_end:
                if (roomData.getFriendRoomData().getStage() == 1) {
                    //结束倒计时
                    ((LiveRoomCommonPresenter)presenter).operateMic(34, "", 0, "");
                } else if (roomData.getFriendRoomData().getStage() == 2) {
                    //退出按钮
                    ((LiveRoomCommonPresenter)presenter).operateMic(35, "", 0, "");
                }
                break;
            case R.id.tv_adjustment:
                // At stage 1 the picker's choice goes out as code 33; at stage 2 it goes out as
                // code 32.
                if (roomData.getFriendRoomData().getStage() == 1) {
                    showTimePicker(getString(R.string.txt_grab_adjustment_time), false, true);
                } else if (roomData.getFriendRoomData().getStage() == 2) {
                    showTimePicker(getString(R.string.txt_select_grab_time), false, false);
                }
                break;
        }
    }

    @Override
    public void onRoomAction(RoomProto.RoomActionBroadcast body) {
        super.onRoomAction(body);
        switch (body.getActType()) {
            // Action 32 posts a message and then runs into case 33, so both actions set the left
            // time and move to stage 1.
            case 32://抢麦
                SendMessageEntity sendMessageEntity = new SendMessageEntity(3);
                sendMessageEntity.setContent(getString(R.string.txt_grab_already_start));
                showSmashMessage(sendMessageEntity);
                // falls through: starting also sets the countdown
            case 33:
                // The broadcast's position is read as minutes: position 20 gives 60 * 1000 * 20 =
                // 1200000 ms of left time.
                int time = body.getPosition();
                roomData.getFriendRoomData().setStageLeftTime(60 * 1000 * time);
                roomData.getFriendRoomData().setStage(1);
                ((LiveRoomCommonPresenter)presenter).refreshRoomInfo();
                break;
            case 34:
                roomData.getFriendRoomData().setStage(2);
                ((LiveRoomCommonPresenter)presenter).refreshRoomInfo();
                break;
            // The stage returns to 0. The time-up toast shows only to the owner or a permitted
            // user, and only when the broadcast carries a non-empty param.
            case 35:


                roomData.getFriendRoomData().setStage(0);
                ((LiveRoomCommonPresenter)presenter).refreshRoomInfo();
                if (isRoomOwner() || BehaviorRules.hasNextRule(63, micCount)) {
                    if (StringUtils.isNotEmpty(body.getParam())) {
                        ToastUtil.show(R.string.txt_grab_already_time_up);
                    }
                }
                break;
        }
    }

    @Override
    public void onMoreItemSelected(int iconRes) {
        super.onMoreItemSelected(iconRes);
        switch (iconRes) {
            case R.mipmap.icon_grab_select:
                if (roomData.getFriendRoomData().getStage() == 1) {
                    ToastUtil.show(R.string.txt_grab_already_start);
                } else {
                    //结束抢麦
                    ((LiveRoomCommonPresenter)presenter).operateMic(35, "", 0, "");
                }
                break;
            case R.mipmap.icon_grab_unselect:
                showTimePicker(getString(R.string.txt_select_grab_time), true, false);
                break;
        }
    }

    @Override
    public List<RoomBottomMoreEntity> getBottomMoreItems() {
        // The list stays empty for a user who is neither owner nor allowed by rule 63; otherwise
        // it holds one grab item whose icon shows whether the stage is non-zero.
        List<RoomBottomMoreEntity> roomBottomMoreEntities = new ArrayList<>();
        if (BehaviorRules.hasNextRule(63, micCount) || isRoomOwner()) {
            int imageIcon = roomData.getFriendRoomData().getStage() != 0 ? R.mipmap.icon_grab_select : R.mipmap.icon_grab_unselect;
            roomBottomMoreEntities.add(new RoomBottomMoreEntity(imageIcon, getString(R.string.txt_grab_hat), true));
        }
        return roomBottomMoreEntities;
    }

    //倒计时设置
    private void showTimePicker(String title, boolean isSelectTime, final boolean isAdjustmentTime) {

        // Styling is applied only when the picker is first created; later calls reuse the
        // configured instance.
        if (timePicker == null) {
            timePicker = new LoversTimer<>(getActivityContext());
            timePicker.setTitleBgColor(getResources().getColor(R.color.white));
            timePicker.setTitleColor(getResources().getColor(R.color.color_black_333333));
            timePicker.setTitleSize((float) AutoSizeUtils.sp2px(getActivityContext(), 16.0F));
            timePicker.setCancelColor(getResources().getColor(R.color.color_black_333333));
            timePicker.setCancelSize(14.0F);
            timePicker.setCancelText(getResources().getString(R.string.pickerview_cancel));//取消按钮文字
            timePicker.setSubmitColor(getResources().getColor(R.color.color_FE668C));
            timePicker.setSubmitSize(14.0F);
            timePicker.setSubmitText(getResources().getString(R.string.pickerview_submit));//确定按钮文字
        }
        // Options are minute values held as strings, and the listener parses the chosen one, so
        // index 3 sends 30.
        final List<String> options = new ArrayList<>();
        options.add("5");
        options.add("10");
        options.add("20");
        options.add("30");
        options.add("60");
        timePicker.setOptions(options);
        // Index 2 preselects 20 minutes.
        timePicker.setSelectOptions(2);
        // The listener is replaced on each show so it captures this call's isAdjustmentTime. True
        // sends code 33 and a success toast; false sends code 32.
        timePicker.setOnOptionsSelectListener((options1, option2, options3) -> {
            ((LiveRoomCommonPresenter)presenter).operateMic(isAdjustmentTime ? 33 : 32, "",
                    Integer.valueOf(options.get(options1)), "");
            if (isAdjustmentTime) {
                ToastUtil.show(R.string.txt_adjustment_suc);
            }

        });
        timePicker.setSelectOptions(2);
        timePicker.setTitle(title);
        timePicker.show();
    }

    public void onTimeTick(int time) {
    }

    //进度改变
    @Override
    public void onProgress(int lefttime) {
        // The left time arrives in seconds and is shown as text produced by AppUtils.formatTime.
        timeText.setText(AppUtils.formatTime(lefttime));
    }

    @Override
    public void showRemainingTime(long time) {
        // Milliseconds are truncated to whole seconds before display, so 90500 ms becomes 90.
        onProgress((int) (time / 1000));
    }

    @Override
    protected int getSlideLayoutId() {
        return R.layout.layout_room_create_header;
    }

    @Override
    protected int getDrawerLayoutId() {
        return R.layout.layout_room_bottom;
    }

}
