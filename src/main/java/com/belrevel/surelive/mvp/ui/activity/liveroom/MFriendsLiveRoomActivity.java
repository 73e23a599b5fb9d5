/*
 * Runs a friend-making live room whose header follows a staged flow: stage 0 means not started,
 * and stages 1 to 3 each get a highlighted step with a countdown. Room data updates redraw the
 * header and push the stage into the seat adapter. The owner or a manager sends operation 21 or 22
 * to advance or end the flow. Room broadcasts 21 and 22 trigger a room refresh, and 23 and 24 set
 * or clear a seat's choice and recompute the gift panel's heart state. The presenter is always
 * cast to LiveRoomMFriendPresenter, which createPresenter supplies, and micAdapter must be built
 * in initMicAdapter before any update or seat search uses it.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.surelive.FriendsMicAdapter;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.MicSeatAdapter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomUtils;
import com.belrevel.surelive.SeatListener;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MFriendsLiveRoomActivity extends AbstractRoomActivity implements SeatListener {

    //header view

    private LinearLayout notStartLayout;
    /**
     * Shown in place of notStartLayout once the stage is nonzero.
     */
    private LinearLayout startLayout;
    /**
     * Visible only to the room owner or a manager; this rule is reapplied on every role or room
     * update.
     */
    private LinearLayout makeFriendsLayout;


    /**
     * Stage connectors: the current stage's connector and all connectors before it are drawn
     * solid, and the rest dashed.
     */
    private View prepareLine;
    private View selectLine;
    private View publishLine;
    private View endLine;

    /**
     * Stage labels; onSeatChanged appends a formatted countdown to the label of the active stage.
     */
    private TextView prepareText;
    private TextView selectText;
    private TextView publishText;

    /**
     * Stage frames: the current stage's frame gets bg_room_pink_shape_r6, and the other two get
     * the _r6_1 variant.
     */
    private FrameLayout prepareFrame;
    private FrameLayout selectFrame;
    private FrameLayout publishFrame;


    private TextView endText;
    private TextView startText;

    /**
     * Built in initMicAdapter; until then initChat and getMicOperator return null.
     */
    private FriendsMicAdapter micAdapter;

    @Override
    protected int getSlideLayoutId() {
        return R.layout.layout_room_create_header_friends;
    }

    @Override
    public List<RoomBottomMoreEntity> getBottomMoreItems() {
        // No extra items in the bottom "more" menu for this room type; a fresh empty list is
        // returned on each call.
        List<RoomBottomMoreEntity> bottomMoreEntities = new ArrayList<>();
        return bottomMoreEntities;
    }

    @Override
    public MicSeatAdapter getMicOperator() {
        return initChat();
    }

    @Override
    protected int getDrawerLayoutId() {
        return R.layout.layout_room_bottom;
    }

    @Override
    protected AbstractLiveRoomPresenter createPresenter() {
        // Delegates to initRoomData, so a subclass can swap the presenter by overriding that
        // method alone.
        return initRoomData();
    }

    @Override
    protected void initViews(Bundle savedInstanceState, View slideView, View bottomView) {
        // When the launching intent asks for it, the room template is announced as an IM message.
        if (getIntent().getBooleanExtra("isToast", false)) {
            SendMessageEntity entity = new SendMessageEntity(3);
            entity.setContent("当前房间模板为:交友模板");
            presenter.sendIMMessage(entity);
        }

        this.notStartLayout = slideView.findViewById(R.id.ll_not_start);
        this.startLayout = slideView.findViewById(R.id.ll_start);
        this.endText = slideView.findViewById(R.id.tv_end);
        this.startText = slideView.findViewById(R.id.tv_start);
        this.makeFriendsLayout = slideView.findViewById(R.id.ll_make_friends);
        this.prepareLine=slideView.findViewById(R.id.line_prepare);
        this.selectLine=slideView.findViewById(R.id.line_select);
        this.publishLine=slideView.findViewById(R.id.line_publish);
        this.endLine=slideView.findViewById(R.id.line_end);
        this.prepareText=slideView.findViewById(R.id.tv_prepare);
        this.selectText=slideView.findViewById(R.id.tv_select);
        this.publishText=slideView.findViewById(R.id.tv_publish);
        this.prepareFrame=slideView.findViewById(R.id.fl_prepare);
        this.selectFrame=slideView.findViewById(R.id.fl_select);
        this.publishFrame=slideView.findViewById(R.id.fl_publish);



        // Both buttons are handled in onClick, which sends operation 21 or 22.
        this.endText.setOnClickListener(this);

        this.startText.setOnClickListener(this);

        // Only the owner or a manager sees the start and end controls.
        if (isRoomOwner() || isManager()) {
            this.makeFriendsLayout.setVisibility(View.VISIBLE);
        } else {
            this.makeFriendsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateManagerState(RoomProto.RoomActionBroadcast actionBroadcast, int userId) {
        // The base class applies the manager change first, so isManager() below already reflects
        // the broadcast.
        super.updateManagerState(actionBroadcast, userId);
        if (isRoomOwner() || isManager()) {
            this.makeFriendsLayout.setVisibility(View.VISIBLE);
        } else {
            this.makeFriendsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRoomDataUpdated(RoomDataEntity roomData) {
        // The base class stores the new room data before the stage handling below reads it.
        super.onRoomDataUpdated(roomData);

        Logger.e("------------" + (isRoomOwner() || isManager()));

        if (isRoomOwner() || isManager()) {
            this.makeFriendsLayout.setVisibility(View.VISIBLE);
        } else {
            this.makeFriendsLayout.setVisibility(View.GONE);
        }

        // The stage comes from the friend room data; each room data update fully redraws the
        // header from it.
        int stage=roomData.getFriendRoomData().getStage();
        // The adapter also receives the owner flag, so seat rendering can differ for the owner.
        micAdapter.setStage(stage, this.isRoomOwner());

        // Stage 0 hides the progress bar and the end button, and the start button reads "开始".
        if (stage == 0){
            this.notStartLayout.setVisibility(View.VISIBLE);
            this.startLayout.setVisibility(View.GONE);
            this.endText.setVisibility(View.GONE);
            this.startText.setText("开始");
        }else{
            this.startText.setText("下个环节");
            this.startText.setVisibility(View.VISIBLE);
            this.endText.setVisibility(View.VISIBLE);
            this.notStartLayout.setVisibility(View.GONE);
            this.startLayout.setVisibility(View.VISIBLE);
            // Stage values other than 1, 2 or 3 fall through this chain and keep the previous
            // highlights.
            if (stage == 1){
                this.prepareLine.setBackgroundResource(R.drawable.line_solid);
                this.selectLine.setBackgroundResource(R.drawable.line_dash);
                this.publishLine.setBackgroundResource(R.drawable.line_dash);
                this.endLine.setBackgroundResource(R.drawable.line_dash);
                this.prepareFrame.setBackgroundResource(R.drawable.bg_room_pink_shape_r6);
                this.selectFrame.setBackgroundResource(R.drawable.bg_room_pink_shape_r6_1);
                this.publishFrame.setBackgroundResource(R.drawable.bg_room_pink_shape_r6_1);
            }else if (stage == 2){
                this.prepareLine.setBackgroundResource(R.drawable.line_solid);
                this.selectLine.setBackgroundResource(R.drawable.line_solid);
                this.publishLine.setBackgroundResource(R.drawable.line_dash);
                this.endLine.setBackgroundResource(R.drawable.line_dash);
                this.prepareFrame.setBackgroundResource(R.drawable.bg_room_pink_shape_r6_1);
                this.selectFrame.setBackgroundResource(R.drawable.bg_room_pink_shape_r6);
                this.publishFrame.setBackgroundResource(R.drawable.bg_room_pink_shape_r6_1);
            }else if (stage == 3){
                this.prepareLine.setBackgroundResource(R.drawable.line_solid);
                this.selectLine.setBackgroundResource(R.drawable.line_solid);
                this.publishLine.setBackgroundResource(R.drawable.line_solid);
                this.endLine.setBackgroundResource(R.drawable.line_dash);
                this.prepareFrame.setBackgroundResource(R.drawable.bg_room_pink_shape_r6_1);
                this.selectFrame.setBackgroundResource(R.drawable.bg_room_pink_shape_r6_1);
                this.publishFrame.setBackgroundResource(R.drawable.bg_room_pink_shape_r6);
            }

            //显示每个环节的名字
            this.prepareText.setText("准备环节");
            // The labels are reset to their bare names here, which clears any countdown text left
            // over from an earlier stage.
            this.selectText.setText("心动选择");
            this.publishText.setText("公布心动");
            //显示每个环节的时间

            ((LiveRoomMFriendPresenter) presenter).startCountdown(roomData.getFriendRoomData().getStageLeftTime());


        }


    }

    @Override
    public void onClick(View view) {
        // The base class handles its own views first; only the two stage buttons are handled here.
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_start:
                // 21: 开始 / 下个环节
                ((LiveRoomMFriendPresenter) presenter).operateMic(21, createId, 0, "");

                break;
            case R.id.tv_end:
                // 22: 结束
                ((LiveRoomMFriendPresenter) presenter).operateMic(22, createId, 0, "");
                break;
        }
    }

    @Override
    protected void initMicAdapter(GridView gvChatroomMicrophone) {
        // The adapter is built over the seat list held in roomData, so roomData must already be
        // loaded.
        this.micAdapter = new FriendsMicAdapter(this, gvChatroomMicrophone, roomData.getInfos());
        this.gvChatroomMicrophone.setAdapter(micAdapter);
    }



    @Override
    protected void handleMicOperation(final IMicOpEntiry item, int micState) {
        // In a main-mic room, the main mic position skips the seat-gender checks below.
        if (RoomUtils.isMainMicRoom(roomData.getRoomId()) && RoomDataEntity.isMainMicPosition(item.getPosition())) {
            super.handleMicOperation(item, micState);
            return;
        }
        // Managers skip the gender checks and go straight to the base handling.
        if (!isManager()){
            // 0、1、4、5 号位为男生座位
            boolean isBoy = micState == 0 || micState == 1 || micState == 4 || micState == 5;
            // The check applies only to empty seats; occupied seats always fall through to the
            // base handling, so existing occupants can still be acted on.
            if (!isRoomOwner() && isBoy && roomType==2 && StringUtils.isEmpty(item.getUserId())) {
                ToastUtil.show("这是小哥哥的座位哦~");
                return;
            }
            if (!isRoomOwner() && !isBoy && roomType==1 && StringUtils.isEmpty(item.getUserId())) {
                ToastUtil.show("这是小姐姐的座位哦~");
                return;
            }
        }


        super.handleMicOperation(item, micState);
    }

    @Override
    public void inviteFromQueue() {
        // A null or empty queue shows a toast and sends nothing.
        if (roomData.getMicQues() == null || roomData.getMicQues().size() <= 0) {
            ToastUtil.show(R.string.txt_no_mic_ques);
            return;
        }

        // Picks one queued user at random; if that user is null or already seated, the method
        // returns silently without trying another user.
        int index = new Random().nextInt(roomData.getMicQues().size());

        UserBaseVo playerInfoEntity = roomData.getMicQues().get(index);

        if (playerInfoEntity == null) {
            return;
        }

        // A result of -1 means the user holds no seat yet.
        int position = initChat().findSeatIndex(playerInfoEntity.getUserId());

        if (position != -1) {
            return;
        }

        int micSize = initChat().getCount();

        int seatIndex = -1;

        // The first seat that is unlocked, empty and gender-compatible wins. For example, with
        // seats 0 and 1 taken and a user of sex 1, seats 2 and 3 are skipped as non-boy seats, and
        // seat 4 gives seatIndex 5. A sex value other than 1 or 2 fits any seat.
        for (int i = 0; i < micSize; i++) {
            boolean isBoy = i == 0 || i == 1 || i == 4 || i == 5;
            if (!initChat().getSeat(i).isLock() &&
                    !(isBoy && playerInfoEntity.getSex() == 2) &&
                    !(!isBoy && playerInfoEntity.getSex() == 1) &&
                    StringUtils.isEmpty(initChat().getSeat(i).getBase().getUserId())) {
                // The presenter takes a 1-based position, so loop index i maps to seat i + 1.
                seatIndex = i + 1;
                break;
            }

        }

        if (seatIndex == -1) {
            ToastUtil.show(R.string.txt_no_mic);
            return;
        }
        ((LiveRoomMFriendPresenter) presenter).operateMic(1, playerInfoEntity.getUserId(), seatIndex, "");
    }

    @Override
    public void onUserInviteMic(UserBaseVo playerInfoEntity) {
        if (playerInfoEntity == null) {
            return;
        }
        // When roomMode is not 0, the user is placed directly using the same seat search as
        // inviteFromQueue. When roomMode is 0, operation 20 is sent with position 0 and no
        // seat is chosen here.
        if (roomData.getRoomMode() != 0) {
            // Uses the same seat search as inviteFromQueue, but without first checking whether the
            // user is already seated.
            int micSize = initChat().getCount();

            int seatIndex = -1;

            for (int i = 0; i < micSize; i++) {
                boolean isBoy = i == 0 || i == 1 || i == 4 || i == 5;
                if (!initChat().getSeat(i).isLock() &&
                        !(isBoy && playerInfoEntity.getSex() == 2) &&
                        !(!isBoy && playerInfoEntity.getSex() == 1) &&
                        StringUtils.isEmpty(initChat().getSeat(i).getBase().getUserId())) {
                    seatIndex = i + 1;
                    break;
                }
            }

            if (seatIndex == -1) {
                ToastUtil.show(R.string.txt_no_mic);
                return;
            }
            ((LiveRoomMFriendPresenter) presenter).operateMic(1, playerInfoEntity.getUserId(), seatIndex, "");

        } else {
            ((LiveRoomMFriendPresenter) presenter).operateMic(20, playerInfoEntity.getUserId(), 0, "");
        }
    }

    /**
     * 创建交友房间的 Presenter
     */
    protected LiveRoomMFriendPresenter initRoomData() {
        return new LiveRoomMFriendPresenter(this, this);
    }

    /**
     * Mic count changes need no handling in this room.
     */
    public void onMicCountChanged(int size) {
    }

    @Override
    public void onRoomAction(RoomProto.RoomActionBroadcast actionBroadcast) {
        // The base class handles the broadcast first; the cases below only add friend-room
        // behaviour.
        super.onRoomAction(actionBroadcast);
        switch (actionBroadcast.getActType()) {
            // Start or next-stage and end broadcasts reload the room info, so onRoomDataUpdated
            // redraws the stage from fresh data.
            case 21:
                ((LiveRoomMFriendPresenter) presenter).refreshRoomInfo();
                break;
            case 22:
                ((LiveRoomMFriendPresenter) presenter).refreshRoomInfo();

                break;
            // Stores the acting user's choice on that user's seat and recomputes the heart state;
            // nothing happens if that user holds no seat.
            case 23:
                Logger.e("--------------------------------------------FRIEND_HEART_CHOOSE");
                MicInfoEntity seat = micAdapter.findSeat(actionBroadcast.getUserId());
                if (seat != null) {
                    seat.setChooseId(actionBroadcast.getTargetId());
                    micAdapter.notifyDataSetChanged();
                    adjustBackgroundSize();
                }
                break;
            // Clears the acting user's choice in the same way.
            case 24:
                Logger.e("--------------------------------------------FRIEND_HEART_CANCEL");
                MicInfoEntity cancel = micAdapter.findSeat(actionBroadcast.getUserId());
                if (cancel != null) {
                    cancel.setChooseId(null);
                    micAdapter.notifyDataSetChanged();
                    adjustBackgroundSize();
                }
                break;


            default:
                break;
        }
    }

    @Override
    protected void loadGiftPanel(String userId, boolean showBack) {

        // Both lookups return null for users without a seat, and in that case heart stays false.
        MicInfoEntity infoEntity = micAdapter.findSeat(userId);
        MicInfoEntity selfInfoEntity = micAdapter.findSeat(createId);
        String chooseId = "";
        if (selfInfoEntity!=null){
            chooseId = selfInfoEntity.getChooseId();
        }
        // The heart option is enabled only when both users are seated, their sex values differ and
        // the room is in stage 2.
        boolean heart = selfInfoEntity != null && infoEntity != null && selfInfoEntity.getBase().getSex() != infoEntity.getBase().getSex()&&
                roomData.getFriendRoomData().getStage()==2;
        // The heart target and state are set before the recipient loads and before the base class
        // opens the panel.
        giftPanel.setSelectedHeartId(userId);
        giftPanel.updateHeartState(heart, chooseId);
        giftPanel.loadRecipient(userId);

        super.loadGiftPanel(userId, showBack);
    }


    /**
     * Recomputes only the gift panel's heart state, using the same rule as loadGiftPanel but for
     * the recipient already selected in the panel; it does nothing while there is no panel.
     */
    private void adjustBackgroundSize() {
        if (giftPanel != null) {
            MicInfoEntity infoEntity = micAdapter.findSeat(giftPanel.getSelectedRecipientId());
            MicInfoEntity selfInfoEntity = micAdapter.findSeat(createId);
            String chooseId = "";
            if (selfInfoEntity!=null){
                chooseId = selfInfoEntity.getChooseId();
            }
            boolean heart = selfInfoEntity != null && infoEntity != null && selfInfoEntity.getBase().getSex() != infoEntity.getBase().getSex()&&
                    roomData.getFriendRoomData().getStage()==2;

            giftPanel.updateHeartState(heart, chooseId);
        }
    }

    @Override
    public void onHeartSelect(String targetId) {

        // chooseId stays "" when the local user has no seat, and in that case a tap always sends a
        // choose.
        MicInfoEntity infoEntity = micAdapter.findSeat(createId);
        String chooseId = "";
        if (infoEntity!=null){
            chooseId = infoEntity.getChooseId();
        }
        // Acts as a toggle: tapping the user already chosen sends cancel (24) for that user, and
        // any other target sends choose (23). For example, with chooseId "A", tapping A sends 24
        // and tapping B sends 23 for B.
        if (StringUtils.isNotEmpty(chooseId) && targetId.equals(chooseId)){
            ((LiveRoomMFriendPresenter) presenter).operateMic(24, chooseId, 0, "");
        }else{
            ((LiveRoomMFriendPresenter) presenter).operateMic(23, targetId, 0, "");
        }

    }

    /**
     * The end of a countdown needs no handling here; the next stage arrives through onSeatUpdated.
     */
    public void onCountdownFinished(long roomId) {


    }

    /**
     * Returns the same adapter that every seat search in this class uses.
     */
    public FriendsMicAdapter initChat() {
        return this.micAdapter;
    }

    @Override
    public void onSeatChanged(int countTime) {

        // Only stages 1 to 3 have a label for the countdown; at any other stage the tick is
        // ignored.
        if (roomData.getFriendRoomData().getStage()==1){
            prepareText.setText("准备环节"+ AppUtils.formatCountdown(countTime));
        }else if (roomData.getFriendRoomData().getStage()==2){
            selectText.setText("心动选择"+ AppUtils.formatCountdown(countTime));
        }else if (roomData.getFriendRoomData().getStage()==3){
            publishText.setText("公布心动"+ AppUtils.formatCountdown(countTime));
        }

    }

    @Override
    public void onSeatUpdated(RoomProto.FriendRoomStageBroadcast update) {
        // The room info is refreshed for every stage broadcast, so the header redraws whatever the
        // stage is.
        int stage=update.getFriendRoomData().getStage();
        ((LiveRoomMFriendPresenter) presenter).refreshRoomInfo();
        // At stage 3, each match pair is posted to the chat as an IM message of type 5 holding
        // both users.
        if (stage == 3) {
            for (int i = 0; i < update.getMatchDatasCount(); i++) {
                RoomProto.MatchData data = update.getMatchDatas(i);
                Logger.e(data);
                UserBaseVo base1 = UserConvert.userBase2UserBaseVo(data.getBase1());
                UserBaseVo base2 = UserConvert.userBase2UserBaseVo(data.getBase2());

                SendMessageEntity entity = new SendMessageEntity(5);

                entity.setUserBaseVo1(base1);
                entity.setUserBaseVo2(base2);

                presenter.sendIMMessage(entity);
                // If the local user is in a pair, the match success screen opens with both users
                // serialized as JSON; this happens once for each such pair.
                if (base1.getUserId().equals(createId) || base2.getUserId().equals(createId)) {
                    Intent intent = new Intent(getContext(), PlayMatchingSuccessActivity.class);
                    intent.putExtra("m_userId", createId);
                    intent.putExtra("userBase1", JsonUtils.toJson(base1));
                    intent.putExtra("userBase2", JsonUtils.toJson(base2));
                    startActivity(intent);
                    overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                }

            }

        }

    }
}
