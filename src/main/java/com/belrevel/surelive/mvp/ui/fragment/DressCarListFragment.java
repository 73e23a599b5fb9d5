/*
 * Shows the dress-up car items in a two-column grid and keeps one selected item in step with the
 * hosting PersonalityDressActivity. initView asks the presenter for the car list. showCarList
 * fills the adapter and then requests dress info with code 3. The answer reaches updateOwnedGoods,
 * which marks the car currently worn and copies the owned count and remaining time onto matching
 * items. Taps toggle the selection and report it to the activity, so the adapter's selected
 * position is state shared by the tap handler and updateOwnedGoods.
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
import com.belrevel.surelive.mvp.ui.adapter.DressCarAdapter;

import java.util.List;

public class DressCarListFragment extends BaseFragment implements DressContract.DressView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    LoadingFrameLayout noData;

    /**
     * Created in initView; updateOwnedGoods and showCarList read it without a null check, so they
     * rely on initView having run first.
     */
    private DressCarAdapter carAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dress_head_frame;
    }

    @Override
    public void initView(View view) {

        carAdapter = new DressCarAdapter();

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(carAdapter);

        ((PersonalityDressPresenter) presenter).loadCarList();
        // Tapping the item that is already selected clears the selection to -1 and passes false as
        // the third argument; tapping any other item selects it and passes true. For example, with
        // item 2 selected, tapping 2 clears it, while tapping 0 moves the selection to 0. Taps
        // pass true as the second argument, where updateOwnedGoods passes false.
        carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // getActivity() returns null once the fragment is detached, and then the tap is
                // ignored; the cast assumes the host is a PersonalityDressActivity.
                PersonalityDressActivity activity = (PersonalityDressActivity) getActivity();
                if (activity != null) {
                    if (carAdapter.getSelectedPosition() == position) {
                        carAdapter.setSelectedPosition(-1);
                        activity.selectCar(carAdapter.getItem(position), true, false);
                    } else {
                        carAdapter.setSelectedPosition(position);
                        activity.selectCar(carAdapter.getItem(position), true, true);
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

    protected PersonalityDressPresenter createPresenter() {
        return new PersonalityDressPresenter(this);
    }


    /**
     * If either list is null, no item is touched, but the adapter is still refreshed below.
     * Otherwise each car is checked against the worn carId and then against every owned goods item
     * with the same id.
     */
    @Override
    public void updateOwnedGoods(String carId, List<GoodsProto.GoodsItem> goodsItems) {
        List<CarList> data = carAdapter.getData();

        if (data != null && goodsItems != null) {
            for (int i = 0; i < data.size(); i++) {
                CarList carList = data.get(i);
                // A null or empty carId selects nothing; if several cars match, the last matching
                // index is the one left selected.
                if (StringUtils.isNotEmpty(carId) && carId.equals(carList.getCarid())) {
                    carAdapter.setSelectedPosition(i);
                    PersonalityDressActivity activity = (PersonalityDressActivity) getActivity();
                    if (activity != null) {
                        activity.selectCar(carList, false, true);
                    }
                }

                for (int j = 0; j < goodsItems.size(); j++) {
                    if (carList.getCarid().equals(goodsItems.get(j).getGoodsId())) {

                        // Values are copied only when both count and remaining time are positive.
                        // For example, num 2 with remainTime 0 is skipped, so the item keeps
                        // whatever it had before.
                        if (goodsItems.get(j).getNum() > 0 && goodsItems.get(j).getRemainTime() > 0) {
                            carList.setNum(goodsItems.get(j).getNum());
                            carList.setRemainTime(goodsItems.get(j).getRemainTime());
                        }
                    }
                }
            }
        }

        // Runs on every call so the new selection and counts are redrawn, even when nothing
        // matched.
        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAvatarBoxes(List<AvatarBox> avatarBoxesList) {

    }

    @Override
    public void showCarList(List<CarList> carList) {
        // An empty list switches the loading layout to its no-data status with the empty-dress
        // image and message. Otherwise the items are shown first and only then is ownership info
        // requested, so updateOwnedGoods has items to match against.
        if (carList.size() == 0) {
            noData.showStatus(4);
            noData.setNoDataContent(R.mipmap.empty_dress, "当前分类物品暂未上架哦");
        } else {
            carAdapter.setNewData(carList);
            noData.showStatus(5);
            requestCarList();
        }
    }

    /**
     * Does nothing when the base fragment holds no presenter.
     */
    public void requestCarList() {
        if (presenter != null) {
            ((PersonalityDressPresenter) presenter).loadDressInfo(3);
        }
    }

    @Override
    public void showEffect(String effectKey) {

    }

    @Override
    public void showEffectDrawable(WebpSequenceDrawable webpSequenceDrawable) {

    }

    @Override
    public void onDressResult(String url, boolean isCancelDress) {

    }
}
