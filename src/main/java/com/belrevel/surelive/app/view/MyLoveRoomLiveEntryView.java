/*
 * An entry row that is hidden until loadOnlineCount is called. That method asks MyModel for the
 * collected-room list and shows the count text only when the count is positive. Tapping the row
 * opens MyCollectionActivity and records an analytics click. The model is created lazily on the
 * first load and dropped by release, so a later load creates a new one.
 */
package com.belrevel.surelive.app.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.mvp.model.MyModel;
import com.belrevel.surelive.mvp.ui.activity.MyCollectionActivity;

/**
 * 喜欢的房间直播状态入口
 **/
public class MyLoveRoomLiveEntryView extends LinearLayout {

    private TextView countView;
    private MyModel model;

    public MyLoveRoomLiveEntryView(Context context) {
        this(context, null);
    }

    public MyLoveRoomLiveEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLoveRoomLiveEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Starts GONE, so the entry stays invisible until a load returns a positive count.
        setVisibility(GONE);
        inflate(getContext(), R.layout.layout_my_love_room, this);
        countView = findViewById(R.id.tv_count);
        setOnClickListener(this::onEntryClicked);
    }

    /**
     * 进入我喜欢的房间列表
     */
    private void onEntryClicked(View view) {
        Intent intent = new Intent(getContext(), MyCollectionActivity.class);
        getContext().startActivity(intent);
        Analytics.onMyLoveRoomClick();
    }

    public void release() {
        if (model != null) {
            model.release();
            model = null;
        }
    }

    public void loadOnlineCount() {
        if (model == null) {
            model = new MyModel();
        }
        model.getCollectRoomList(true)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<RoomResult.RoomList>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomResult.RoomList> result) {
                        // The count shown is getOnlineNum of the first room, not the size of the
                        // list. For example, a list whose first room reports 3 shows 3, while an
                        // empty or missing list gives 0.
                        if (result.getData() != null && result.getData().getListList() != null
                                && result.getData().getListList().size() > 0) {
                            int onlineNum = result.getData().getListList().get(0)
                                    .getOnlineNum();
                            setData(onlineNum);
                        } else {
                            setData(0);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed request hides the entry in the same way as an empty list.
                        setData(0);
                    }
                });

    }

    private void setData(int count) {
        // Zero or negative counts hide the view instead of showing a zero.
        if (count > 0) {
            setVisibility(VISIBLE);
            countView.setText(StringUtils.format("%d个房间正在开播", count));
        } else {
            setVisibility(GONE);
        }
    }
}
