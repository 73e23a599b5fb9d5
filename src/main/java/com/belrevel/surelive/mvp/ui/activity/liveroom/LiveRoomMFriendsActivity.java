/*
 * Runs a voice live room in a matchmaking layout, with a seat grid kept by FriendsMicAdapter and a
 * stage bar that steps from not started through stages 1 to 3. Room data updates flow into
 * showLoversRoomDialog, which hands the stage to the adapter, restyles the stage labels and
 * restarts this class's presenter countdown; onSeatChanged then writes remaining times into the
 * active label. Heart picks go out as mic operations 23 and 24 and return as room action
 * broadcasts that set the choice on the chooser's seat and refresh the bottom panel. Stage
 * broadcasts trigger a room refresh and, at stage 3, announce each matched pair. The adapter only
 * exists once updateBackgroundSize has run.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.surelive.Logger;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.AnimConfig;
import com.belrevel.surelive.SeatListener;
import com.belrevel.surelive.RoomUtils;
import com.belrevel.surelive.MicSeatAdapter;
import com.belrevel.surelive.FriendsMicAdapter;
import com.belrevel.surelive.mvp.model.entity.RoomBottomMoreEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.room.IMicOpEntiry;
import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.mvp.presenter.LiveRoomMFriendPresenter;
import com.belrevel.surelive.mvp.ui.activity.PlayMatchingSuccessActivity;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomMFriendsActivity extends BaseVoiceActivity implements SeatListener {


    /**
     * Built in updateBackgroundSize and released and nulled in onDestroy; showLoversRoomDialog,
     * onRoomAction, loadRoomFriendPanel, showRoomTimePicker and onHeartSelect call it without a
     * null check, so they rely on it being built.
     */
    private FriendsMicAdapter adapter;


    /**
     * Stage control bar; its visibility is recomputed in setupViews, setRoomJob and
     * showLoversRoomDialog so that it shows only to the owner or a manager.
     */
    private LinearLayout makeFriendsLayout;  //交友模式
    private TextView adjustmentText;
    private TextView timeText;
    private TextView endLastText;
    private TextView startText;
    private TextView endText;
    private View lineView1;
    private View lineView2;

    @Override
    public MicSeatAdapter getMicController() {
        // Returns the seat adapter, which is null before updateBackgroundSize and after onDestroy.
        return showBigEmojiPanel();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only this class's own presenter field is torn down here; super.presenter names the
        // parent's separate field.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        makeFriendsLayout = null;
        lineView1 = null;
        lineView2 = null;
        adjustmentText = null;
        timeText = null;
        endLastText = null;
        endText = null;
        startText = null;
    }

    /**
     * Hides the parent's presenter field: plain presenter is this countdown presenter, while
     * super.presenter, cast to AbstractLiveRoomPresenter, carries mic operations and room
     * refreshes.
     */
    private LiveRoomMFriendPresenter presenter;

    @Override
    public void loadData() {
        super.loadData();
        presenter = new LiveRoomMFriendPresenter(this, this);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState, View view, View root) {
        lineView1 = view.findViewById(R.id.line_view1);
        lineView2 = view.findViewById(R.id.line_view2);
        endText = view.findViewById(R.id.tv_end);
        startText = view.findViewById(R.id.tv_start);
        makeFriendsLayout = view.findViewById(R.id.ll_make_friends);
        adjustmentText = view.findViewById(R.id.tv_adjustment);
        timeText = view.findViewById(R.id.tv_time);
        endLastText = view.findViewById(R.id.tv_end_last);
        endText.setOnClickListener(this);
        if (startText != null)
            startText.setOnClickListener(this);
        // Layouts without the stage bar skip the visibility step.
        if (makeFriendsLayout == null) return;
        if (!isRoomOwner() && !isManagerJob()) {
            makeFriendsLayout.setVisibility(View.GONE);
        } else
            makeFriendsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onRoomReady() {
        // Defaults to false, so the local notice is posted only when the launching intent asks for
        // it.
        boolean isToast = getIntent().getBooleanExtra("isToast", false);
        Logger.e("------------------------------->isToast---=isToast--->" + isToast);
        if (isToast) {
            // Type 3 local message naming the room template.
            SendMessageEntity sendMessageEntity = new SendMessageEntity(3);
            sendMessageEntity.setContent("当前房间模板为:交友模板");
            showLocalMessage(sendMessageEntity);
        }

    }

    @Override
    protected void setRoomJob(RoomProto.RoomActionBroadcast pb, int count) {
        super.setRoomJob(pb, count);
        // A job broadcast can grant or remove manager rights, so the bar's visibility is worked
        // out again after it.
        if (makeFriendsLayout == null) return;
        if (!isRoomOwner() && !isManagerJob()) {
            makeFriendsLayout.setVisibility(View.GONE);
        } else
            makeFriendsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRoomDataUpdated(RoomDataEntity unit) {
        super.onRoomDataUpdated(unit);
        showLoversRoomDialog();
    }

    private void showLoversRoomDialog() {
        // Stage 0 means not started; 1 to 3 are the stages listed beside the else branch below.
        int stage = roomData.getFriendRoomData().getStage();
        adapter.setStage(stage, isRoomOwner());
        if (makeFriendsLayout == null) return;
        if (!isRoomOwner() && !isManagerJob()) {
            makeFriendsLayout.setVisibility(View.GONE);
        } else
            makeFriendsLayout.setVisibility(View.VISIBLE);
        // The owner's heart value is refreshed on every room data update, whatever the stage.
        updateHeartValue(roomData.getCreateId(), roomData.getCreateHeartValue());
        // Before the game starts only the start button and the not-started label stay on screen.
        if (stage == 0) {
            lineView1.setVisibility(View.GONE);
            lineView2.setVisibility(View.GONE);
            adjustmentText.setVisibility(View.GONE);
            endLastText.setVisibility(View.GONE);
            endText.setVisibility(View.GONE);
            startText.setText("开始");
            timeText.setText("未开始");
            timeText.setBackgroundResource(R.drawable.bg_room_pink_shape_r8_1);
        } else {//1,准备环节；2，心动选择；3，公布心动；
            adjustmentText.setText("准备环节");
            timeText.setText("心动选择");
            endLastText.setText("公布心动");
            startText.setText("下个环节");
            startText.setVisibility(View.VISIBLE);
            endText.setVisibility(View.VISIBLE);
            adjustmentText.setVisibility(View.VISIBLE);
            endLastText.setVisibility(View.VISIBLE);
            lineView1.setVisibility(View.VISIBLE);
            lineView2.setVisibility(View.VISIBLE);
            // The active stage gets the r8 background and the other two get r8_1; for example
            // stage 2 highlights timeText only.
            if (stage == 1) {
                adjustmentText.setBackgroundResource(R.drawable.bg_room_pink_shape_r8);
                timeText.setBackgroundResource(R.drawable.bg_room_pink_shape_r8_1);
                endLastText.setBackgroundResource(R.drawable.bg_room_pink_shape_r8_1);
            } else if (stage == 2) {
                adjustmentText.setBackgroundResource(R.drawable.bg_room_pink_shape_r8_1);
                timeText.setBackgroundResource(R.drawable.bg_room_pink_shape_r8);
                endLastText.setBackgroundResource(R.drawable.bg_room_pink_shape_r8_1);
            } else if (stage == 3) {
                adjustmentText.setBackgroundResource(R.drawable.bg_room_pink_shape_r8_1);
                timeText.setBackgroundResource(R.drawable.bg_room_pink_shape_r8_1);
                endLastText.setBackgroundResource(R.drawable.bg_room_pink_shape_r8);
            }
            // Restarted with the server's remaining time on each update during stages 1 to 3;
            // stage 0 starts no countdown.
            presenter.startCountdown(roomData.getFriendRoomData().getStageLeftTime());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // In later stages tv_start reads next stage, so the same code 21 both starts the game and
        // moves it on; 22 ends it. The server answers with action broadcasts 21 and 22, handled in
        // onRoomAction.
        switch (v.getId()) {
            case R.id.tv_start: //开始
                ((AbstractLiveRoomPresenter) super.presenter).operateMic(21, currentUserId2, 0, "");
                break;
            case R.id.tv_end: //结束
                ((AbstractLiveRoomPresenter) super.presenter).operateMic(22, currentUserId2, 0, "");
                break;
        }
    }

    @Override
    protected void updateBackgroundSize() {
        // The adapter wraps the room's seat list from roomData, so roomData must be loaded before
        // this runs.
        adapter = new FriendsMicAdapter(this, getMicGridView(), roomData.getInfos());
        getMicGridView().setAdapter(adapter);
    }

    @Override
    protected void onMicClick(IMicOpEntiry entitiy, int navIndex) {
        // On a room with a main mic, that seat goes straight to the parent handler and skips every
        // rule below.
        boolean isMainPosition = RoomUtils.hasMainMic(roomData.getRoomId()) && RoomDataEntity.isMainMicPosition(entitiy.getPosition());
        if (isMainPosition) {
            super.onMicClick(entitiy, navIndex);
            return;
        }
        // Managers skip both the lock check and the sex-based seat checks.
        if (!isManagerJob()) {
            if (entitiy.isLock()) {
                return;
            }
            // seats 0, 1, 4 and 5 belong to one side of the pairing
            boolean isPair = navIndex == 0 || navIndex == 1
                    || navIndex == 4 || navIndex == 5;
            // Blocks only empty seats for non-owners: in roomMode 2 the pair seats are refused, in
            // roomMode 1 the others. For example a guest in roomMode 2 tapping empty seat 4 sees a
            // toast and nothing else happens, while an occupied seat 4 passes to the parent.
            if (!isRoomOwner() && isPair && roomMode == 2 && StringUtils.isEmpty(entitiy.getUserId())) {
                ToastUtil.show("这是小哥哥的座位哦~");
                return;
            } else if (!isRoomOwner() && !isPair && roomMode == 1 && StringUtils.isEmpty(entitiy.getUserId())) {
                ToastUtil.show("这是小姐姐的座位哦~");
                return;
            }
        }
        super.onMicClick(entitiy, navIndex);
    }


    @Override
    public void onRoomAction(RoomProto.RoomActionBroadcast msg) {
        super.onRoomAction(msg);
        // 21 and 22 reload room info from the server; 23 and 24 only patch the choosing user's
        // seat locally, and a user who holds no seat is ignored.
        switch (msg.getActType()) {
            case 21:
                ((AbstractLiveRoomPresenter) super.presenter).refreshRoomInfo();
                break;
            case 22:
                ((AbstractLiveRoomPresenter) super.presenter).refreshRoomInfo();
                break;
            case 23:
                Logger.e("--------------------------------------------FRIEND_HEART_CHOOSE");
                MicInfoEntity micInfoEntity = adapter.findSeat(msg.getUserId());
                if (micInfoEntity != null) {
                    micInfoEntity.setChooseId(msg.getTargetId());
                    adapter.notifyDataSetChanged();
                    showRoomTimePicker();
                }
                break;
            case 24:
                Logger.e("--------------------------------------------FRIEND_HEART_CANCEL");
                MicInfoEntity micInfoEntity2 = adapter.findSeat(msg.getUserId());
                if (micInfoEntity2 != null) {
                    micInfoEntity2.setChooseId(null);
                    adapter.notifyDataSetChanged();
                    showRoomTimePicker();
                }
                break;
        }
    }

    @Override
    protected void loadRoomFriendPanel(String userId, boolean isManager) {
        // The heart button is active only when both users are seated, their sex values differ and
        // the stage is 2; for example sexes 1 and 2 at stage 2 give true, but the same pair at
        // stage 3 gives false. An unseated current user sends an empty choice id.
        MicInfoEntity micInfoEntity = adapter.findSeat(userId);
        MicInfoEntity myMicInfoEntity = adapter.findSeat(currentUserId2);
        String chooseId = myMicInfoEntity != null ? myMicInfoEntity.getChooseId() : "";
        boolean isMale = myMicInfoEntity != null && micInfoEntity != null
                && myMicInfoEntity.getBase().getSex() != micInfoEntity.getBase().getSex();
        isMale = isMale && roomData.getFriendRoomData().getStage() == 2;
        bottomPanel2.updateHeartState(isMale, chooseId);
        bottomPanel2.loadRecipient(userId);
        super.loadRoomFriendPanel(userId, isManager);
    }

    /**
     * Repeats the heart-state check of loadRoomFriendPanel for the recipient already selected in
     * the panel, so an open panel reflects a choice that has just changed.
     */
    private void showRoomTimePicker() {
        if (roomData == null) return;
        if (bottomPanel2 != null) {
            MicInfoEntity micInfoEntity = adapter.findSeat(bottomPanel2.getSelectedRecipientId());
            MicInfoEntity myMicInfoEntity = adapter.findSeat(currentUserId2);
            String chooseId = myMicInfoEntity != null ? myMicInfoEntity.getChooseId() : "";
            boolean isMale = myMicInfoEntity != null && micInfoEntity != null
                    && myMicInfoEntity.getBase().getSex() != micInfoEntity.getBase().getSex();
            isMale = isMale && roomData.getFriendRoomData().getStage() == 2;
            bottomPanel2.updateHeartState(isMale, chooseId);
        }
    }


    @Override
    public void onHeartSelect(String userId) {

        MicInfoEntity micInfoEntity = adapter.findSeat(currentUserId2);
        String chooseId = "";
        if (micInfoEntity != null) {
            chooseId = micInfoEntity.getChooseId();
        }
        // Acts as a toggle: if the current choice is u1, picking u1 again sends 24 to cancel it,
        // while picking u2 sends 23 with u2. userId must not be null, since equals is called on
        // it.
        if (StringUtils.isNotEmpty(chooseId) && userId.equals(chooseId)) {
            ((AbstractLiveRoomPresenter) super.presenter).operateMic(24, chooseId, 0, "");
        } else {
            ((AbstractLiveRoomPresenter) super.presenter).operateMic(23, userId, 0, "");
        }
    }

    /**
     * Despite its name, only returns the seat adapter.
     */
    public FriendsMicAdapter showBigEmojiPanel() {
        return adapter;
    }

    @Override
    public void onSeatChanged(int leftTime) {
        if (roomData == null) return;
        // Only the label of the active stage gets the remaining time appended; at stage 0 nothing
        // changes.
        if (roomData.getFriendRoomData().getStage() == 1) {
            adjustmentText.setText("准备环节" + AppUtils.formatTime(leftTime));
        } else if (roomData.getFriendRoomData().getStage() == 2) {
            timeText.setText("心动选择" + AppUtils.formatTime(leftTime));
        } else if (roomData.getFriendRoomData().getStage() == 3) {
            endLastText.setText("公布心动" + AppUtils.formatTime(leftTime));
        }
    }

    @Override
    public void onSeatUpdated(RoomProto.FriendRoomStageBroadcast response) {
        int stage = response.getFriendRoomData().getStage();
        // Room info is reloaded on every stage change before any match result is handled.
        if (super.presenter != null) {
            ((AbstractLiveRoomPresenter) super.presenter).refreshRoomInfo();
        }
        // Each matched pair is posted as a type 5 local message; when AnimConfig.enabled is set
        // and the current user is in the pair, the match screen opens with both users as JSON,
        // once for each such pair.
        if (stage == 3) {  //恋爱匹配公布
            for (int i = 0; i < response.getMatchDatasCount(); i++) {
                RoomProto.MatchData matchData = response.getMatchDatas(i);
                Logger.e(matchData);
                UserBaseVo user1 = UserConvert.userBase2UserBaseVo(matchData.getBase1());
                UserBaseVo user2 = UserConvert.userBase2UserBaseVo(matchData.getBase2());
                SendMessageEntity sendMessageEntity = new SendMessageEntity(5);
                sendMessageEntity.setUserBaseVo1(user1);
                sendMessageEntity.setUserBaseVo2(user2);
                showLocalMessage(sendMessageEntity);
                if (AnimConfig.enabled) {
                    if (user1.getUserId().equals(currentUserId2) || user2.getUserId().equals(currentUserId2)) {
                        Intent intent = new Intent(getContext(), PlayMatchingSuccessActivity.class);
                        intent.putExtra("m_userId", currentUserId2);
                        intent.putExtra("userBase1", JsonUtils.toJson(user1));
                        intent.putExtra("userBase2", JsonUtils.toJson(user2));
                        startActivity(intent);
                        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                    }
                }
            }
        }

    }

    @Override
    public List<RoomBottomMoreEntity> initData() {
        // Returns an empty list, so this room adds no entries to the bottom more panel.
        List<RoomBottomMoreEntity> datas = new ArrayList<>();
        return datas;
    }


    @Override
    public void finish() {
        super.finish();
        // The countdown presenter's event handler is unregistered as soon as the activity
        // finishes, ahead of onDestroy.
        if (presenter != null) {
            presenter.unregisterEventHandler();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_mf_room_head;
    }

    @Override
    protected int getMenuResId() {
        return R.layout.layout_room_bottom;
    }

    /**
     * True when the seat is closed to a user of that sex: seats 0, 1, 4 and 5 are the boys' seats,
     * closed to sex 2, and every other seat is closed to sex 1. For example, index 4 with sex 2
     * gives true, and index 2 with sex 2 gives false. This seat split must match the one in
     * onMicClick.
     */
    @Override
    protected boolean isIndexValid(int index, int flag) {
        boolean isFristMic = index == 0 || index == 1
                || index == 4 || index == 5;
        return (isFristMic && flag == 2)
                || (!isFristMic && flag == 1);
    }

    public void onStatusChanged(int time) {

    }

    public void onTimeTick(long time) {

    }
}
