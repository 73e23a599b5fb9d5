/*
 * Shows avatar boxes (head frames) in a three-column grid and keeps one selected box in step with
 * the hosting PersonalityDressActivity. initView asks the presenter for the boxes. showAvatarBoxes
 * fills the adapter and then requests dress info with code 4. The reply arrives in
 * updateOwnedGoods, which selects the box currently worn and copies owned count and remaining time
 * onto matching items. Taps toggle the adapter's selected position and forward each change to the
 * activity, so that position is shared between the tap handler and updateOwnedGoods.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.rastermill.WebpSequenceDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.DressContract;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.entity.staticentity.AvatarBox;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.presenter.PersonalityDressPresenter;
import com.belrevel.surelive.mvp.ui.activity.PersonalityDressActivity;
import com.belrevel.surelive.mvp.ui.adapter.DressHeadFrameAdapter;

import java.util.List;

public class DressHeadFrameFragment extends BaseFragment implements DressContract.DressView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    LoadingFrameLayout noData;

    /**
     * Created in initView and read without null checks by the presenter callbacks, so initView
     * must run before them.
     */
    private DressHeadFrameAdapter headFrameAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dress_head_frame;
    }

    @Override
    public void initView(View view) {

        headFrameAdapter = new DressHeadFrameAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(headFrameAdapter);

        ((PersonalityDressPresenter) presenter).loadAvatarBoxes();

        // Tapping the selected box again clears the selection to -1 and reports false as the third
        // argument; tapping another box selects it and reports true. For example, with box 1
        // selected, tapping 1 deselects it and tapping 4 selects 4.
        headFrameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A detached fragment gets null here and the tap is dropped; the cast assumes the
                // host is a PersonalityDressActivity.
                PersonalityDressActivity activity = (PersonalityDressActivity) getActivity();
                if (activity != null) {
                    if (headFrameAdapter.getSelectedPosition() == position) {
                        headFrameAdapter.setSelectedPosition(-1);
                        activity.selectAvatarBox(headFrameAdapter.getItem(position), true, false);
                    } else {
                        headFrameAdapter.setSelectedPosition(position);
                        activity.selectAvatarBox(headFrameAdapter.getItem(position), true, true);
                    }
                }
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDressFinished() {

    }

    @Override
    public void showEffectDrawable(WebpSequenceDrawable webpSequenceDrawable) {

    }

    @Override
    public void showEffect(String effectKey) {

    }

    @Override
    public void showCarList(List<CarList> carList) {

    }

    @Override
    public void onDressResult(String avatarBoxId, boolean isCancelDress) {

    }

    protected PersonalityDressPresenter createPresenter() {
        return new PersonalityDressPresenter(this);
    }

    /**
     * When either list is null no box is changed, though the adapter is still refreshed. Otherwise
     * each box is tested against the worn avatarBoxId, then against every owned goods item whose
     * id equals the box id.
     */
    @Override
    public void updateOwnedGoods(String avatarBoxId, List<GoodsProto.GoodsItem> goodsItems) {

        List<AvatarBox> data = headFrameAdapter.getData();
        if (data != null && goodsItems != null) {
            for (int i = 0; i < data.size(); i++) {
                AvatarBox avatarBox = data.get(i);
                // A null or empty avatarBoxId selects nothing. With several matches, the last
                // index wins. The activity is told with false as the second argument, unlike taps,
                // which pass true.
                if (StringUtils.isNotEmpty(avatarBoxId) && avatarBoxId.equals(avatarBox.getAvatarboxid())) {
                    headFrameAdapter.setSelectedPosition(i);
                    PersonalityDressActivity activity = (PersonalityDressActivity) getActivity();
                    if (activity != null) {
                        activity.selectAvatarBox(avatarBox, false, true);
                    }
                }

                for (int j = 0; j < goodsItems.size(); j++) {
                    if (avatarBox.getAvatarboxid().equals(goodsItems.get(j).getGoodsId())) {

                        // Both values must be positive before they are copied. For example, num 0
                        // with remainTime 3600 is skipped, leaving the box's earlier values in
                        // place.
                        if (goodsItems.get(j).getNum() > 0 && goodsItems.get(j).getRemainTime() > 0) {
                            avatarBox.setNum(goodsItems.get(j).getNum());
                            avatarBox.setRemainTime(goodsItems.get(j).getRemainTime());
                        }
                    }
                }
            }
        }

        // Always redraws, so a new selection or changed counts appear even when no goods matched.
        headFrameAdapter.notifyDataSetChanged();
    }

    /**
     * Skipped when no presenter is set.
     */
    public void requestHeadFrameList() {
        if (presenter != null) {
            ((PersonalityDressPresenter) presenter).loadDressInfo(4);
        }
    }

    @Override
    public void showAvatarBoxes(List<AvatarBox> avatarBoxesList) {

        // An empty list switches the loading layout to its no-data status with the empty-dress
        // image and message. Otherwise boxes are shown before ownership info is requested, so the
        // reply has items to match.
        if (avatarBoxesList.size() == 0) {
            noData.showStatus(4);
            noData.setNoDataContent(R.mipmap.empty_dress, "当前分类物品暂未上架哦");
        } else {
            headFrameAdapter.setNewData(avatarBoxesList);
            noData.showStatus(5);
            requestHeadFrameList();
        }
    }
}
