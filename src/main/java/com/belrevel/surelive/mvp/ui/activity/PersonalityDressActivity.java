/*
 * State sits in four fields: the car and frame the user has picked, and the ids of the car and
 * frame already worn, which stay "" until a tab reports one. The @BindView fields and @OnClick
 * methods are wired by PersonalityDressActivity_ViewBinding. onDress compares the picks with the
 * worn ids and calls equipItem or unequipItem, or opens the buy dialog. After the server accepts a
 * change, refreshItems clears the worn ids and asks both tabs to reload, and they report the worn
 * items again through selectCar and selectAvatarBox.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AppInfo;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.BuyDressDialog;
import com.belrevel.surelive.DressContract;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;
import com.belrevel.surelive.mvp.model.entity.staticentity.AvatarBox;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.presenter.PersonalityDressPresenter;
import com.belrevel.surelive.mvp.ui.fragment.DressCarListFragment;
import com.belrevel.surelive.mvp.ui.fragment.DressCutNumberFragment;
import com.belrevel.surelive.mvp.ui.fragment.DressHeadFrameFragment;

import android.support.rastermill.WebpSequenceDrawable;

import java.util.List;

/**
 * 个性装扮: tabs of cars, avatar frames and cute numbers over a preview of the user's avatar. The
 * tabs report the cell the user picks (selectCar, selectAvatarBox) and the item already worn;
 * "装扮" puts owned picks on, takes off a worn item that was unpicked, and offers to buy the rest.
 */
public class PersonalityDressActivity extends BaseActivity implements DressContract.DressView {
    /**
     * Type codes passed with an item id to equipItem and unequipItem, telling the car slot from
     * the frame slot.
     */
    public static final int TYPE_CAR = 3;
    public static final int TYPE_HEAD_FRAME = 4;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_head_frame)
    ImageView ivHeadFrame;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Kept as fields so refreshItems can ask these two tabs to reload; the cute number tab is
     * created inline and is not reloaded.
     */
    private final DressCarListFragment carFragment = new DressCarListFragment();
    private final DressHeadFrameFragment headFrameFragment = new DressHeadFrameFragment();
    private CarList selectedCar;
    private AvatarBox selectedAvatarBox;
    private String wornCarId = "";
    private String wornAvatarBoxId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personality_dress;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new PersonalityDressPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.txt_dress_title);
        GlideManager.loaderCircle(this, ivHead, AppSettings.getHeadUrl());
        final Fragment[] fragments = {carFragment, headFrameFragment, new DressCutNumberFragment()};
        // A limit equal to the page count keeps every tab's view alive while paging, so lists
        // already loaded are not rebuilt.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
    }

    @OnClick({R.id.tv_tab_car, R.id.tv_tab_head_frame, R.id.tv_tab_cut_number})
    void onTab(View view) {
        // The page index follows the order of the fragments array: car tab gives 0, frame tab
        // gives 1, and any other id (the cute number tab) gives 2.
        viewPager.setCurrentItem(view.getId() == R.id.tv_tab_car ? 0 : view.getId() == R.id.tv_tab_head_frame ? 1 : 2);
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    /** byUser: a tap (else the worn car the tab found); selected: false when the tap cleared it. */
    public void selectCar(CarList car, boolean byUser, boolean selected) {
        selectedCar = selected ? car : null;
        // Only a report of the worn car records its id, whether or not it is also marked selected;
        // a tap never changes wornCarId.
        if (!byUser) {
            wornCarId = car.getCarid();
        }
        tvCarName.setText(selectedCar == null ? "" : selectedCar.getCarname());
    }

    public void selectAvatarBox(AvatarBox avatarBox, boolean byUser, boolean selected) {
        selectedAvatarBox = selected ? avatarBox : null;
        if (!byUser) {
            wornAvatarBoxId = avatarBox.getAvatarboxid();
        }
        // With no pick the frame preview is blanked; otherwise its image URL is built from the box
        // id and its update time.
        if (selectedAvatarBox == null) {
            ivHeadFrame.setImageDrawable(null);
        } else {
            GlideManager.loader(this, ivHeadFrame, ImageUrls.avatarBoxUrl(avatarBox.getAvatarboxid(), avatarBox.getUpdatetime()));
        }
    }

    /**
     * Both counts must be positive: num 1 with remainTime 0 counts as not owned and goes to the
     * buy dialog.
     */
    private static boolean isOwned(long remainTime, int num) {
        return num > 0 && remainTime > 0;
    }

    @OnClick(R.id.tv_dress)
    void onDress() {
        PersonalityDressPresenter dressPresenter = (PersonalityDressPresenter) presenter;
        CarList carToBuy = null;
        AvatarBox boxToBuy = null;
        // Each slot gets one of three outcomes: an owned pick is equipped, an unowned pick is
        // queued for buying, and no pick with a known worn id unequips that item. Example: an
        // owned car picked and no frame picked while frame "12" is worn gives equipItem(car id,
        // 3), unequipItem("12", 4) and no dialog.
        if (selectedCar != null && isOwned(selectedCar.getRemainTime(), selectedCar.getNum())) {
            dressPresenter.equipItem(selectedCar.getCarid(), TYPE_CAR);
        } else if (selectedCar != null) {
            carToBuy = selectedCar;
        } else if (!wornCarId.isEmpty()) {
            dressPresenter.unequipItem(wornCarId, TYPE_CAR);
        }
        if (selectedAvatarBox != null && isOwned(selectedAvatarBox.getRemainTime(), selectedAvatarBox.getNum())) {
            dressPresenter.equipItem(selectedAvatarBox.getAvatarboxid(), TYPE_HEAD_FRAME);
        } else if (selectedAvatarBox != null) {
            boxToBuy = selectedAvatarBox;
        } else if (!wornAvatarBoxId.isEmpty()) {
            dressPresenter.unequipItem(wornAvatarBoxId, TYPE_HEAD_FRAME);
        }
        // Equip and unequip requests go out before the dialog, so owned picks are applied even if
        // nothing is bought.
        if (carToBuy != null || boxToBuy != null) {
            showBuyDialog(carToBuy, boxToBuy);
        }
    }

    private void showBuyDialog(final CarList car, final AvatarBox avatarBox) {
        BuyDressDialog dialog = new BuyDressDialog(this);
        dialog.showOwnedItems(car, avatarBox);
        dialog.setBuyListener(new BuyDressDialog.BuyListener() {
            @Override
            public void onBuy(View v, boolean headFrameChecked, boolean carChecked) {
                if (carChecked) {
                    pay(car.getCarid(), car.getCarname(), car.getCoinyear());
                }
                if (headFrameChecked) {
                    pay(avatarBox.getAvatarboxid(), avatarBox.getName(), avatarBox.getPrice());
                }
            }
        });
        dialog.show();
    }

    private void pay(String goodsId, String name, int price) {
        PayOrderParam param = new PayOrderParam();
        param.setAppName(AppInfo.getAppName());
        param.setAppPackage(AppInfo.getAppPackage());
        // The amount is price times 100, so 30 becomes 3000; the pay type is fixed at 1 and the
        // name doubles as the description.
        param.setMoney(price * 100);
        param.setPayType(1);
        param.setProductId(goodsId);
        param.setProductName(name);
        param.setProductDesc(name);
        param.setWapPay(false);
        param.setUserId(UserSession.getUserId());
        param.setUserName(UserSession.getString("user_logon_userName"));
        ((PersonalityDressPresenter) presenter).payOrder(this, param);
    }

    /** The server took a change: the tabs reload what is owned and worn, the mine tab its frame. */
    @Override
    public void refreshItems() {
        ToastUtil.show(R.string.txt_dress_done);
        if (selectedAvatarBox == null) {
            // The saved frame id follows the pick: no pick clears it, an owned pick stores its id,
            // and an unowned pick leaves the saved id as it was.
            AppSettings.setHeadFrameId("");
        } else if (isOwned(selectedAvatarBox.getRemainTime(), selectedAvatarBox.getNum())) {
            AppSettings.setHeadFrameId(selectedAvatarBox.getAvatarboxid());
        }
        // Worn ids are reset so a stale id cannot be unequipped again before the reload reports
        // the current worn items.
        wornCarId = "";
        wornAvatarBoxId = "";
        EventBus.post(new EventMessage<>("UPDATE_USER_HEAD_FRAME"));
        carFragment.requestCarList();
        headFrameFragment.requestHeadFrameList();
    }

    /**
     * The remaining DressView callbacks have empty bodies, so these presenter results change
     * nothing on this screen.
     */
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
    public void showAvatarBoxes(List<AvatarBox> avatarBoxesList) {
    }

    @Override
    public void onDressResult(String id, boolean isCancelDress) {
    }

    @Override
    public void updateOwnedGoods(String usedId, List<GoodsProto.GoodsItem> goodsItems) {
    }
}
