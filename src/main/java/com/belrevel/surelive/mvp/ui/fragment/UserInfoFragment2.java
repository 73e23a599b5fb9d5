/*
 * Shows a feed of moments for the session user. newInstance stores the feed type in the arguments,
 * and initView reads it back, picks an adapter variant for type 1 and installs a CustomManager
 * layout. initData asks the presenter for the session user's info, and showDynamicList appends any
 * non-empty page of moments. On resume, a type-1 feed pauses while App.splashPending is set and
 * then clears the flag. On destroy, the fragment unregisters from both RxBus and EventBus.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrevel.common.base.LazyBaseFragment;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.pictureselector.rxbus2.RxBus;
import com.belrevel.surelive.App;
import com.belrevel.surelive.CommentProtos;
import com.belrevel.surelive.EnterRoomProto;
import com.belrevel.surelive.MatchingProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserInfoContract;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.FeedType;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;
import com.belrevel.surelive.mvp.presenter.UserInfoPresenter;
import com.belrevel.surelive.mvp.ui.adapter.DynamicItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInfoFragment2 extends LazyBaseFragment implements UserInfoContract.View2 {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private DynamicItemAdapter adapter;

    private int dynamicType;
    private int pageIndex;

    private ArrayList<SquareMomentEntity> moments = new ArrayList<>();
    private boolean refreshing = false;
    private boolean loaded;

    private boolean enabled = true;
    private String placeholderText = "hahaha";

    private int loadedCount = 0;

    public TextView titleView;

    private Bundle arguments;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static UserInfoFragment2 newInstance(FeedType dynamicType, Bundle bundle){
        UserInfoFragment2 fragment = new UserInfoFragment2();
        // A null bundle is replaced with a fresh one. A bundle passed in is reused and gains the
        // type key, so any other arguments the caller put in it stay readable through
        // getArguments.
        if(bundle == null){
            bundle = new Bundle();
        }
        // Only the numeric type of the FeedType is stored, and initView reads it back under the
        // same key.
        bundle.putInt("bundle_dynamic_type", dynamicType.type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // A missing key defaults to 1, which selects the two-argument adapter below.
        dynamicType = getArguments().getInt("bundle_dynamic_type", 1);
        arguments = getArguments();
        // For type 1 the adapter gets an extra argument of 1. Every other type uses the plain
        // constructor.
        if(dynamicType == 1) {
            adapter = new DynamicItemAdapter(getHostContext(), 1);
        }else {
            adapter = new DynamicItemAdapter(getHostContext());
        }
        recyclerView.setLayoutManager(new CustomManager(getHostContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ((UserInfoPresenter)presenter).loadUserInfo(UserSession.getUserId(), "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_user_info2;
    }

    protected UserInfoPresenter newPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void showToast(String error) {

    }

    @Override
    public void showError(String error, int code) {

    }

    @Override
    public void showStatus(MatchingProto.ResponseStatus status) {

    }

    @Override
    public void showUserInfo(MatchingProto.UserInfoResponse response) {

    }

    @Override
    public void showResult(CommentProtos.ResultMessage result) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The pause happens once per pending flag. After sleeping 500 ms on the calling thread the
        // flag is cleared, so later resumes skip it.
        if(dynamicType == 1 && App.splashPending){
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                Log.e("e", e.toString());
            }
            // The flag is cleared even when the sleep is interrupted, because the catch only logs
            // the exception.
            App.splashPending = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment leaves both event buses when it is destroyed.
        RxBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showDynamicList(List<SquareMomentEntity> dynamicEntities) {
        // A null or empty page leaves the list as it is.
        if(dynamicEntities == null || dynamicEntities.size() == 0){
            int size = adapter.getData().size();
        }else {
            // The page is appended rather than replacing the data, so each call grows the list.
            adapter.addData(dynamicEntities);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showMessage(String message, int state) {

    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showCount(int count) {

    }

    @Override
    public void showTopics(List<TopicConfig> topics) {

    }

    @Override
    public void showCuteNumber(CuteNumberEntity cuteNumberEntity) {

    }

    @Override
    public void showGifts(List<GiftListEntity> listEntities) {

    }

    @Override
    public void showGiftInfo(EnterRoomProto.GiftInfo response) {

    }

    @Override
    public void hideLoading() {

    }
}
