/*
 * Shows one user's moments in a paged list, with that user's profile passed to the adapter first.
 * The user id comes in through the fragment arguments. initView builds the adapter and list, then
 * initData asks the presenter for the user info. When showUserInfo receives it, the adapter gets
 * the user's fields and the first page is requested with an empty last id. Each later page is
 * requested by the load-more listener using the id of the last loaded moment, and showDynamicList
 * either appends the page or ends paging.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.MatchingProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserDynamicContract;
import com.belrevel.surelive.mvp.model.entity.moment.MomentEntity;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;
import com.belrevel.surelive.mvp.presenter.UserDynamicPresenter;
import com.belrevel.surelive.mvp.ui.adapter.DynamicItemAdapter;
import com.belrevel.surelive.ImageUrls;

import java.util.List;

public class UserDynamicFragment extends BaseFragment implements UserDynamicContract.View2{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String userId;
    private DynamicItemAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // newPresenter is protected, so a subclass may build another presenter. It must still be a
        // UserDynamicPresenter, because initData and the load-more listener cast to that type.
        return newPresenter();
    }

    public static UserDynamicFragment newInstance(String userId){
        UserDynamicFragment fragment = new UserDynamicFragment();
        Bundle bundle = new Bundle();
        // The "userid" key must match the key that initView reads back.
        bundle.putString("userid", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // getArguments() is only set when the fragment is built through newInstance. Creating the
        // fragment any other way leaves it null here.
        userId = getArguments().getString("userid");
        adapter = new DynamicItemAdapter(getHostContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ((UserDynamicPresenter)presenter).loadUserInfo(userId);
        // The listener reads adapter.getData(), so it needs the adapter that initView has already
        // created.
        initLoadMoreListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_dynamic;
    }


    protected UserDynamicPresenter newPresenter() {
        return new UserDynamicPresenter(this);
    }

    private void initLoadMoreListener() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The last loaded item supplies the paging cursor: with 20 items loaded, the
                // moment id at index 19 is passed as lastId.
                SquareMomentEntity squareMomentEntity = adapter.getData().get(adapter.getData().size() - 1);
                MomentEntity momentVO = squareMomentEntity.getMomentVO();
                String lastId = momentVO.getId();
                ((UserDynamicPresenter) presenter).loadMoreDynamic(userId,
                        lastId);
            }
        }, recyclerView);
    }

    @Override
    public void showDynamicList(List<SquareMomentEntity> dynamicEntities) {
        // This clears the adapter's loading state before deciding whether more pages remain.
        adapter.loadMoreComplete();
        if(dynamicEntities == null || dynamicEntities.size() == 0){
            // A null or empty page finishes loading more and shows a default image as the
            // adapter's empty view.
            adapter.loadMoreEnd(true);
            ImageView iv = new ImageView(getHostContext());
            iv.setImageResource(R.mipmap.chat_image_default);
            adapter.setEmptyView(iv);
        }else {
            adapter.addData(dynamicEntities);
        }
    }

    @Override
    public void showUserInfo(MatchingProto.UserInfoResponse response) {
        // A null response or null info returns early, so no moments are requested at all.
        if(response == null){
            return;
        }
        MatchingProto.UserInfo info = response.getInfo();
        if(info == null){
            return;
        }

        // The nickname is formatted and the logo URL is resolved before they go to the adapter
        // with the id, age and sex.
        adapter.setUserInfo(
                info.getUserId(),
                StringUtils.formatNickName(info.getNickName()),
                ImageUrls.resolveLogoUrl(info),
                info.getAge(),
                info.getSex());

        ((UserDynamicPresenter)presenter).loadMoreDynamic(info.getUserId(), "");
    }

}
