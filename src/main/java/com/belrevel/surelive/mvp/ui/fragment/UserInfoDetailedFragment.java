/*
 * Shows a user's detailed profile as eleven labelled text rows: six built from the plain fields
 * and five from the t-prefixed fields. newInstance puts the id into the arguments, initView copies
 * it into userId, and initData asks the UserGiftPresenter to load that user's data. The
 * UserInfoContract.View2 callback showUserInfo fills every row through setInfoItem. The gift-list
 * callback does nothing.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserInfoContract;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.presenter.UserGiftPresenter;

import java.util.List;

/**
 * @desc 详细资料列表
 */
public class UserInfoDetailedFragment extends BaseFragment implements UserInfoContract.View2 {
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_career)
    TextView tvCareer;
    @BindView(R.id.tv_livewith)
    TextView tvLivewith;
    @BindView(R.id.tv_cohabit)
    TextView tvCohabit;
    @BindView(R.id.tv_tlocation)
    TextView tvTlocation;
    @BindView(R.id.tv_tage)
    TextView tvTage;
    @BindView(R.id.tv_theight)
    TextView tvTheight;
    @BindView(R.id.tv_teducation)
    TextView tvTeducation;
    @BindView(R.id.tv_tsalary)
    TextView tvTsalary;

    /**
     * Stays empty until initView copies the "userId" argument, and loadGifts sends no request
     * while it is empty.
     */
    private String userId = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info_detail;
    }

    @Override
    public BasePresenter initPresenter() {
        // Builds the presenter through createPresenter, so a subclass can supply its own instance.
        // loadGifts casts presenter to UserGiftPresenter, so any replacement must still be of that
        // type.
        return createPresenter();
    }

    /**
     * The "userId" key must match the key that initView reads back.
     */
    public static UserInfoDetailedFragment newInstance(String userId) {
        UserInfoDetailedFragment fragment = new UserInfoDetailedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View mainView) {
        // If the fragment was created without arguments, userId stays "" and no data is loaded.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
    }

    @Override
    public void initData() {
        loadGifts();
    }

    public void loadGifts() {
        // The cast depends on createPresenter having returned a UserGiftPresenter.
        if (StringUtils.isNotEmpty(userId)) {
            ((UserGiftPresenter) presenter).loadUserData(userId);
        }
    }

    protected UserGiftPresenter createPresenter() {
        return new UserGiftPresenter(this);
    }

    @Override
    public void showUserInfo(UserInfoProto.UserDetailInfo user) {
        // A null result still renders a blank detail that carries only the current userId, so
        // every row shows the empty-value default.
        if (user == null) {
            UserInfoProto.UserDetailInfo.Builder tempUser = UserInfoProto.UserDetailInfo.newBuilder();
            tempUser.setUserId(userId);
            user = tempUser.build();
        }

        // Adds the unit only to real values, so "170" becomes "170cm". An empty value, or one
        // containing "未填写" (not filled in), goes through defaultIfEmpty without the unit.
        String height = StringUtils.isNotEmpty(user.getHeight()) && !user.getHeight().contains("未填写") ?
                user.getHeight() + "cm" : StringUtils.defaultIfEmpty(user.getHeight());
        setInfoItem(tvLocation, "所在地", user.getLocation());
        setInfoItem(tvHeight, "身高", height);
        setInfoItem(tvEducation, "学历", user.getEducation());
        setInfoItem(tvCareer, "职业", user.getCareer());
        setInfoItem(tvLivewith, "与父母同住否", user.getLivewith());
        setInfoItem(tvCohabit, "婚前同居", user.getCohabit());

        // The second group reads the t-prefixed fields and reuses the same labels as the first
        // group.
        setInfoItem(tvTlocation, "所在地", user.getTlocation());
        setInfoItem(tvTage, "年龄", user.getTage());
        setInfoItem(tvTheight, "身高", user.getTheight());
        setInfoItem(tvTeducation, "学历", user.getTeducation());
        setInfoItem(tvTsalary, "收入", user.getTsalary());
    }

    private void setInfoItem(TextView textView, String name, String value) {
        // Joins the label and the value with a full-width colon and wraps the value in a #333333
        // font tag, which Html.fromHtml turns into styled text. For example, name "学历" and value
        // "本科" become "学历：" followed by a dark-grey " 本科 ".
        textView.setText(Html.fromHtml(String.format("%s：<font color=#333333> %s </font>", name, StringUtils.defaultIfEmpty(value))));
    }

    @Override
    public void showGiftList(List<GiftListEntity> items) {

    }
}
