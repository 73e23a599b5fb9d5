/*
 * Invites the user into a room. It shows the configured tips text, runs the live-indicator
 * animation and loads the room's anchor avatar and name in the background. Confirm enters the room
 * through MainActivity and closes the dialog, while close first offers the red packet and then
 * closes. Back presses and outside touches do not close it, so these two buttons are how the
 * dialog closes itself.
 */
package com.belrevel.surelive;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.http.mars.net.RequestUtils;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ChannelRoomDialog extends BaseDialog implements View.OnClickListener {
    private TextView confirmButton;
    private TextView closeButton;
    private TextView tipsText;
    private ImageView livingImage;
    private ImageView avatarImage;
    private TextView titleText;
    private String roomId;

    public ChannelRoomDialog(Context context, String roomId) {
        super(context);
        this.roomId = roomId;
    }

    @Override
    protected void initViews() {
        this.confirmButton = (TextView) findViewById(R.id.tv_confirm);
        this.closeButton = (TextView) findViewById(R.id.tv_close);
        this.tipsText = (TextView) findViewById(R.id.tv_room_channel_tips);
        this.livingImage = (ImageView) findViewById(R.id.iv_living);
        this.avatarImage = (ImageView) findViewById(R.id.iv_avatar);
        this.titleText = (TextView) findViewById(R.id.tv_room_title);
        setCancelableOnTouchOutside(false);
        // Returning true for every back key event, both down and up, consumes it, so the dialog
        // stays open. Other keys fall through to the default handling.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // After the tips text is set, the live image's background is cast to AnimationDrawable and
        // started. A background of any other type would make that cast throw ClassCastException.
        this.tipsText.setText(AppSettings.getRoomChannelTips());
        ((AnimationDrawable) this.livingImage.getBackground()).start();

    }

    @Override
    protected void onViewReady() {
        // Runs after initViews, so avatarImage and titleText already exist when the response is
        // applied.
        requestRoomInfo(roomId);
    }

    @Override
    protected void bindListeners() {
        this.confirmButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                tryShowRedPacket();
                dismiss();
                break;
            case R.id.tv_confirm:
                Activity activity = getOwnerActivity();
                // With any other owner activity, or none, the tap does nothing and the dialog
                // stays open.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).enterRoom(roomId, "", 7);
                    dismiss();
                }
                break;
        }
    }

    private void requestRoomInfo(String roomId) {
        // The request is built and sent on an IO thread inside flatMap. The result is handled on
        // the main thread because it updates views.
        Observable.just(roomId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<JsonResultModel<RoomProto.RoomInfo>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<RoomProto.RoomInfo>> apply(String roomId) throws Exception {
                        LiveProto.RoomRequest.Builder builder = LiveProto.RoomRequest.newBuilder();
                        builder.setRoomId(roomId);
                        return RequestUtils.get(builder.build(), new MarsLoginRetryHandler());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> t) {
                        // A null response or missing data leaves the avatar and title as the
                        // layout set them.
                        if (t == null || t.getData() == null) {
                            return;
                        }
                        GlideManager.loaderCircle(context, avatarImage,
                                ImageUrls.resolveLogoUrl(t.getData().getAnchorData()));
                        titleText.setText(CommonUtil.toDisplayText(t.getData().getRoomName()));
                    }
                });
    }

    /**
     * Both flags are read from AppSettings at call time. RedPacketDialog clears the pending flag
     * once a packet opens, so a later call shows nothing until the flag is set again.
     */
    public void tryShowRedPacket() {
        // 两项条件都满足时才弹出红包
        if (AppSettings.isRedPacketActivityOpen()) {
            if (AppSettings.isRedPacketPending()) {
                showRedPacket();
            }
        }
    }

    public void showRedPacket() {
        new RedPacketDialog(getContext()).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_channel_room;
    }
}
