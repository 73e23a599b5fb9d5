/*
 * A button that puts a user on the mic in a room or invites a user in a square, with the action
 * chosen by the belongType passed to setBelong. requestUpMic shows a progress bar and calls
 * RoomModel. On success the button switches to its done state (clickable false, grey background,
 * done text) and the Callback is notified. clickable blocks repeat requests, and getBtnTxt picks
 * the label from belongType and clickable. If belongType matches neither belong id, no request is
 * sent and the progress bar stays visible.
 */
package com.belrevel.surelive.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.mvp.model.RoomModel;

public class BtnUpMicView extends LinearLayout {
    private RelativeLayout rootView;
    private TextView infoView;

    private ProgressBar progressBar;

    /**
     * Becomes false after a success, and while it is false requestUpMic returns at once.
     */
    private boolean clickable = true;

    /**
     * Compared with R.id.belong_video_room in upMicInRoom to choose the request type.
     */
    private int roomType;

    /**
     * Expected to be one of the R.id belong ids, and it selects both the action and the labels.
     */
    private int belongType;

    private RoomModel roomModel = new RoomModel();

    private Callback callback;

    public BtnUpMicView(Context context) {
        super(context);
        initView();
    }

    public BtnUpMicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BtnUpMicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_btn_up_mic, this);

        rootView = findViewById(R.id.root_view);
        infoView = findViewById(R.id.tv_info);
        progressBar = findViewById(R.id.progress);
    }

    public void requestUpMic(String roomId, String userId, Callback callback) {
        if (!clickable) {
            return;
        }
        // Replaced on every request, and the response handlers read whichever callback was stored
        // last.
        this.callback = callback;
        // The progress bar replaces the label for as long as the request runs.
        progressBar.setVisibility(VISIBLE);
        infoView.setVisibility(GONE);

        switch (belongType) {
            case R.id.belong_room_online_fragment:
                upMicInRoom(roomId, userId);
                break;

            case R.id.belong_square_online_fragment:
                inviteInSquare(userId);
                break;
        }

    }

    /**
     * The argument is stored inverted. setStatus(true) sets clickable to false, shows the done
     * label and picks shape_5c566e_btn, the same look as after a success. setStatus(false)
     * re-enables the button with shape_main_btn.
     */
    public void setStatus(boolean clickable) {
        this.clickable = !clickable;
        infoView.setText(getBtnTxt());
        infoView.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        rootView.setBackgroundResource(clickable ? R.drawable.shape_5c566e_btn : R.drawable.shape_main_btn);
    }

    public void setBelong(int roomType, int belongType) {
        this.roomType = roomType;
        this.belongType = belongType;
    }

    private String getBtnTxt() {
        switch (belongType) {
            case R.id.belong_room_online_fragment:
                // In a room, the button reads "抱上麦" before a request and "已抱麦" after a success.
                return clickable ? "抱上麦" : "已抱麦";

            case R.id.belong_square_online_fragment:
                return clickable ? "邀请" : "已邀请";
        }

        // An unknown belongType gives an empty label.
        return "";
    }

    private void upMicInRoom(String roomId, String userId) {
        // video rooms use a different request type
        int type = roomType == R.id.belong_video_room ? 15 : 1;
        roomModel.upMic(roomId, type, userId, 0, "").compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver<JsonResultModel<Object>>() {
            @Override
            public void onSuccess(JsonResultModel<Object> data) {
                // From here on, requests are ignored until setStatus(false) re-enables the button.
                clickable = false;
                infoView.setText(getBtnTxt());
                infoView.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                rootView.setBackgroundResource(R.drawable.shape_5c566e_btn);
                if (callback != null) {
                    callback.onUpMicSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // ApiObserver's default failure handling runs first. clickable and the background
                // are left unchanged, so the button can be tapped again.
                super.onFailure(code, msg);

                // 请求失败后按钮字回到"抱上麦"
                infoView.setText(getBtnTxt());
                infoView.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
            }
        });
    }

    private void inviteInSquare(String userId) {
        roomModel.inviteToSquare(userId).compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver<JsonResultModel<Object>>() {
            @Override
            public void onSuccess(JsonResultModel<Object> data) {
                clickable = false;
                infoView.setText(getBtnTxt());
                infoView.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                rootView.setBackgroundResource(R.drawable.shape_5c566e_btn);
                if (callback != null) {
                    callback.onUpMicSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // code 46 is handled like a successful invitation
                if (code == 46) {
                    clickable = false;
                    infoView.setText(getBtnTxt());
                    infoView.setVisibility(VISIBLE);
                    progressBar.setVisibility(GONE);
                    rootView.setBackgroundResource(R.drawable.shape_5c566e_btn);
                    if (callback != null) {
                        callback.onUpMicSuccess();
                    }
                } else {
                    // Every code except 46 gets ApiObserver's default handling, and then the
                    // button is explicitly re-enabled.
                    super.onFailure(code, msg);

                    // 请求失败后按钮字回到"邀请"
                    clickable = true;
                    infoView.setText(getBtnTxt());
                    infoView.setVisibility(VISIBLE);
                    progressBar.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Called only on success, which in square mode includes failure code 46.
     */
    public interface Callback {
        void onUpMicSuccess();
    }
}
