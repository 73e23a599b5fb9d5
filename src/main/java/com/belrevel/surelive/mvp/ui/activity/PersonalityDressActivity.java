package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.support.rastermill.WebpSequenceDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.AppInfo;
import com.belrevel.surelive.BuyDressDialog;
import com.belrevel.surelive.DressContract;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.PayHandlerFactory;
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

import java.util.List;

/**
 * 个性装扮: tabs of cars, avatar frames and cute numbers. The chosen car and frame are put on when
 * the user owns them, else bought (an order paid through the recharge channels).
 */
public class PersonalityDressActivity extends BaseActivity<PersonalityDressPresenter> implements DressContract.DressView,
        View.OnClickListener {
    private static final int TYPE_CAR = 3;
    private static final int TYPE_HEAD_FRAME = 4;
    private final Fragment[] tabs = {new DressCarListFragment(), new DressHeadFrameFragment(), new DressCutNumberFragment()};
    private final int[] tabIds = {R.id.tv_tab_car, R.id.tv_tab_head_frame, R.id.tv_tab_cute_number};
    private ImageView ivPreview;
    private CarList selectedCar;
    private AvatarBox selectedAvatarBox;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personality_dress;
    }

    @Override
    protected PersonalityDressPresenter createPresenter() {
        return new PersonalityDressPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.txt_personality_dress);
        ivPreview = findViewById(R.id.iv_preview);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_use).setOnClickListener(this);
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(0);
    }

    private void showTab(int index) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, tabs[index]).commit();
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setSelected(i == index);
        }
    }

    public void selectCar(CarList car, boolean byTap, boolean selected) {
        selectedCar = selected ? car : null;
    }

    public void selectAvatarBox(AvatarBox avatarBox, boolean byTap, boolean selected) {
        selectedAvatarBox = selected ? avatarBox : null;
        if (selectedAvatarBox != null) {
            presenter.loadWebpAvatar(ImageUrls.avatarBoxUrl(avatarBox.getAvatarboxid(), avatarBox.getUpdatetime()));
        } else {
            ivPreview.setImageDrawable(null);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_use) {
            use();
        } else {
            for (int i = 0; i < tabIds.length; i++) {
                if (tabIds[i] == id) {
                    showTab(i);
                }
            }
        }
    }

    private void use() {
        boolean carOwned = selectedCar != null && selectedCar.getNum() > 0 && selectedCar.getRemainTime() > 0;
        boolean frameOwned = selectedAvatarBox != null && selectedAvatarBox.getNum() > 0 && selectedAvatarBox.getRemainTime() > 0;
        if ((selectedCar != null && !carOwned) || (selectedAvatarBox != null && !frameOwned)) {
            BuyDressDialog dialog = new BuyDressDialog(this);
            dialog.showOwnedItems(carOwned ? null : selectedCar, frameOwned ? null : selectedAvatarBox);
            dialog.setBuyListener((view, headFrameChecked, carChecked) -> {
                if (carChecked) {
                    buy(selectedCar.getCarid(), selectedCar.getCarname(), selectedCar.getCoinyear());
                }
                if (headFrameChecked) {
                    buy(selectedAvatarBox.getAvatarboxid(), selectedAvatarBox.getName(), selectedAvatarBox.getPrice());
                }
            });
            dialog.show();
            return;
        }
        if (carOwned) {
            presenter.equipItem(selectedCar.getCarid(), TYPE_CAR);
        }
        if (frameOwned) {
            presenter.equipItem(selectedAvatarBox.getAvatarboxid(), TYPE_HEAD_FRAME);
        }
    }

    private void buy(String productId, String name, int price) {
        PayOrderParam param = new PayOrderParam();
        param.setAppName(AppInfo.getAppName());
        param.setAppPackage(AppInfo.getPackageName());
        param.setMoney(price);
        param.setPayType(PayHandlerFactory.PAY_TYPE_ALIPAY);
        param.setProductId(productId);
        param.setProductName(name);
        param.setProductDesc(name);
        param.setUserId(UserSession.getUserId());
        param.setUserName(UserSession.getString("user_logon_userName"));
        presenter.payOrder(this, param);
    }

    @Override
    public void onDressFinished() {
        ToastUtil.show(getString(R.string.txt_dress_updated));
        ((DressCarListFragment) tabs[0]).requestCarList();
        ((DressHeadFrameFragment) tabs[1]).requestHeadFrameList();
    }

    @Override
    public void showEffectDrawable(WebpSequenceDrawable drawable) {
        ivPreview.setImageDrawable(drawable);
        drawable.start();
    }

    @Override
    public void updateOwnedGoods(String usedId, List<GoodsProto.GoodsItem> goodsItems) {
    }

    @Override
    public void showAvatarBoxes(List<AvatarBox> avatarBoxes) {
    }

    @Override
    public void showCarList(List<CarList> carList) {
    }

    @Override
    public void showEffect(String itemId) {
    }

    @Override
    public void onDressResult(String itemId, boolean enabled) {
    }
}
