/*
 * Fills in one rich-level tier page inside the level pager: the tier name and a lock flag arrive
 * as fragment arguments, and the remaining content arrives through showRichLevel. initView reads
 * the arguments and shows or hides the lock label. loadData then writes the tier description. When
 * showRichLevel receives a RichLv, it switches each privilege row on or off by its flag and loads
 * the head frame previews. It also asks the presenter for car details when the tier grants a car.
 * showCarList loads the resulting car image into both car views.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.LevelDescriptionContract;
import com.belrevel.surelive.LevelIconUtil;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StateConstants;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.model.entity.staticentity.CharmLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.RichLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.UserLv;
import com.belrevel.surelive.mvp.presenter.LevelDescriptionPresenter;
import com.belrevel.surelive.ImageUrls;

import java.util.List;

/**
 * 富豪等级说明
 */
public class RichLevelDescriptionFragment extends BaseFragment implements LevelDescriptionContract.RankingView {
    /**
     * Keys shared by newInstance and initView; renaming one side only would leave desc null and
     * isLock false when the page is read back.
     */
    private static final String ARG_DESC = "desc";
    private static final String ARG_IS_LOCK = "is_lock";
    @BindView(R.id.tv_lock)
    TextView tvLock;
    @BindView(R.id.tv_level_desc)
    TextView tvLevelDesc;
    @BindView(R.id.v_enter_show)
    View vEnterShow;
    @BindView(R.id.iv_enter_show_level)
    ImageView ivEnterShowLevel;
    @BindView(R.id.v_room_message_medal)
    View vRoomMessageMedal;
    @BindView(R.id.iv_room_message_medal_level)
    ImageView ivRoomMessageMedalLevel;
    @BindView(R.id.v_rich_level_head_frame)
    View vRichLevelHeadFrame;
    @BindView(R.id.v_rich_level_hao)
    View vRichLevelHao;
    @BindView(R.id.iv_rich_hao_level)
    ImageView ivRichHaoLevel;
    @BindView(R.id.tv_rich_level_hao)
    TextView tvRichLevelHaoTitle;
    @BindView(R.id.iv_head_frame)
    ImageView ivHeadFrame;
    @BindView(R.id.iv_head_frame1)
    ImageView ivHeadFrame1;
    @BindView(R.id.iv_head_frame2)
    ImageView ivHeadFrame2;
    /**
     * Bound to the view with id iv_head_frame3, not iv_head_frame; it is the HeaderImageView that
     * previews the frame over an avatar.
     */
    @BindView(R.id.iv_head_frame3)
    HeaderImageView iv_head_frame;
    @BindView(R.id.iv_car_enter)
    ImageView ivCarEnter;
    @BindView(R.id.iv_rich_level_car)
    ImageView iv_rich_level_car;

    @BindView(R.id.tv_rich_level_head_frame)
    TextView tv_rich_level_head_frame;
    /**
     * Both are filled from arguments in initView; desc is the tier name formatted into every text
     * template, and isLock, when true, overrides every privilege flag in showRichLevel.
     */
    private boolean isLock;
    private String desc;

    /**
     * Each call builds a fresh LevelDescriptionPresenter through createPresenter.
     */
    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * The tier name, lock flag and user id are stored as arguments so they survive the fragment
     * being recreated by the system.
     */
    public static RichLevelDescriptionFragment newInstance(String desc, boolean isLock, String useId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_DESC, desc);
        bundle.putBoolean(ARG_IS_LOCK, isLock);
        bundle.putString("user_id", useId);
        RichLevelDescriptionFragment fragment = new RichLevelDescriptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rich_level_description;
    }

    @Override
    public void initView(View root) {
        Bundle bundle = getArguments();
        // With no arguments, isLock stays false and desc stays null, so the page is treated as
        // unlocked.
        if (bundle != null) {
            desc = bundle.getString(ARG_DESC);
            isLock = bundle.getBoolean(ARG_IS_LOCK);
        }
        tvLock.setVisibility(isLock ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadData() {
        // Stops before getActivity().getString can run against a missing or finishing activity.
        if (isActivityInvalid(getActivity())) return;
        // A locked tier shows one fixed text; an unlocked tier formats its name into the
        // description template.
        if (isLock) {
            tvLevelDesc.setText(getActivity().getString(R.string.txt_rich_level_lock_desc));
        } else {
            tvLevelDesc.setText(getActivity().getString(R.string.txt_rich_level_desc, desc));
        }
    }

    /**
     * 设置控件显示与隐藏
     *
     * @param view 控件
     * @param flag 标记是否显示
     */
    private void setVisibilityByFlag(View view, int flag) {
        // Only STATE_ACTIVE shows the view; any other value uses GONE, so the row also gives up
        // its layout space.
        view.setVisibility(flag == StateConstants.LoginState.STATE_ACTIVE ? View.VISIBLE : View.GONE);
    }

    protected LevelDescriptionPresenter createPresenter() {
        return new LevelDescriptionPresenter(this);
    }

    @Override
    public void showUserLevels(List<UserLv> userLvs) {

    }

    @Override
    public void showCharmLevels(List<CharmLv> charmLvs) {

    }

    @Override
    public void showRichLevels(List<RichLv> richLvs) {

    }

    @Override
    public void showRichLevel(RichLv richLevels) {
        // A null level or an unusable activity leaves every view as it was.
        if (richLevels == null || isActivityInvalid(getActivity())) return;
        setVisibilityByFlag(vEnterShow, richLevels.getEnterShowFrame());
        // One icon resource for the tier level is reused by all three rows that show a level
        // badge.
        int iconRes = LevelIconUtil.getLevelIconRes(richLevels.getLevel());
        // The icon is set only when the row is visible, so hidden rows keep whatever image they
        // had.
        if (richLevels.getEnterShowFrame() == StateConstants.LoginState.STATE_ACTIVE) {
            ivEnterShowLevel.setImageResource(iconRes);
        }
        setVisibilityByFlag(vRoomMessageMedal, richLevels.getShowSpeak());
        if (richLevels.getShowSpeak() == StateConstants.LoginState.STATE_ACTIVE) {
            ivRoomMessageMedalLevel.setImageResource(iconRes);
        }
        setVisibilityByFlag(vRichLevelHeadFrame, richLevels.getShowHeadFrame());
        setVisibilityByFlag(vRichLevelHao, richLevels.getShowIdArea());
        if (richLevels.getShowIdArea() == StateConstants.LoginState.STATE_ACTIVE) {
            ivRichHaoLevel.setImageResource(iconRes);
        }
        // This runs after the per-flag visibility calls so that a locked page hides all four rows;
        // placed earlier, those calls would show them again.
        if (isLock) {
            vEnterShow.setVisibility(View.GONE);
            vRoomMessageMedal.setVisibility(View.GONE);
            vRichLevelHeadFrame.setVisibility(View.GONE);
            vRichLevelHao.setVisibility(View.GONE);
        }
        tvRichLevelHaoTitle.setText(getString(R.string.txt_rich_level_hao_title, desc));
        tv_rich_level_head_frame.setText(getString(R.string.txt_rich_level_head_frame, desc));
        // Frame previews need both the active flag and a non-empty frame id. For example, flag
        // active with an empty id goes to the else branch, which hides all four frame images while
        // the frame row itself stays visible.
        if (richLevels.getShowHeadFrame() == StateConstants.LoginState.STATE_ACTIVE && StringUtils.isNotEmpty(richLevels.getHeadFrameId())) {
            // One URL built from the frame id is loaded into three separate image views.
            String boxUrl = ImageUrls.avatarBoxUrl(richLevels.getHeadFrameId(), "456");
            ivHeadFrame.setVisibility(View.VISIBLE);
            ivHeadFrame1.setVisibility(View.VISIBLE);
            ivHeadFrame2.setVisibility(View.VISIBLE);
            GlideManager.loader(getActivity(), ivHeadFrame, boxUrl);
            GlideManager.loader(getActivity(), ivHeadFrame1, boxUrl);
            GlideManager.loader(getActivity(), ivHeadFrame2, boxUrl);

            // The logo resource serves as the avatar, and the tier's frame is overlaid on it by
            // id.
            iv_head_frame.setImageResource(R.mipmap.logo);
            iv_head_frame.setHeadFrame(richLevels.getHeadFrameId());
        } else {
            ivHeadFrame.setVisibility(View.GONE);
            ivHeadFrame1.setVisibility(View.GONE);
            ivHeadFrame2.setVisibility(View.GONE);
            iv_head_frame.setVisibility(View.GONE);
        }
        // The car view is made visible here, but its image is loaded only later, when showCarList
        // receives the car record for this id.
        if (richLevels.getShowCar() == StateConstants.LoginState.STATE_ACTIVE && StringUtils.isNotEmpty(richLevels.getCarId())) {
            ivCarEnter.setVisibility(View.VISIBLE);
            ((LevelDescriptionPresenter) presenter).loadCarDetail(richLevels.getCarId());
        } else {
            ivCarEnter.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRankingInfo(UserProto.LevelInfo levelInfo) {

    }

    @Override
    public void showCarList(CarList carList) {
        // The URL combines the car id with its alter time, and the same URL feeds both the entry
        // view and the car preview.
        String buyCarUrl = ImageUrls.carUrl(carList.getCarid(), carList.getAlterdatetime());
        GlideManager.loader(getActivity(), ivCarEnter, buyCarUrl);
        GlideManager.loader(getActivity(), iv_rich_level_car, buyCarUrl);
    }
}
