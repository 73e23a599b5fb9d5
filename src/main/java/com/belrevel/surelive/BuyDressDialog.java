/*
 * Offers to buy a car and an avatar frame in one dialog and shows the current balance, building
 * the whole view in the constructor. showOwnedItems fills each section only when that item's
 * remaining time is zero or less and its gift type is not 2. Otherwise the section is hidden and
 * its box is unchecked. Buy reports both checkbox states to the BuyListener, cancel notifies the
 * CancelListener, and both then dismiss.
 */
package com.belrevel.surelive;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.AvatarBox;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;

public class BuyDressDialog extends Dialog {

    private TextView buyButton;
    private TextView cancelButton;
    private TextView carPrice;
    private TextView headPrice;
    private TextView moneyText;
    private CheckBox headFrameCheck;
    private CheckBox carCheck;
    private ImageView headFrameImage;
    private TextView headName;
    private LinearLayout headFrameLayout;
    private ImageView carImage;
    private TextView carName;
    private LinearLayout carLayout;
    private CancelListener cancelListener;
    private BuyListener buyListener;
    private Context context;


    public BuyDressDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.context = context;
        // Views are inflated and listeners bound here rather than in onCreate. This lets the
        // setters and showOwnedItems be called as soon as the dialog is constructed, before show.
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyListener != null) {
                    buyListener.onBuy(v, headFrameCheck.isChecked(), carCheck.isChecked());
                }
                // Dismisses whether or not a listener is set. The listener runs first, so it is
                // called while the dialog is still open.
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel(v);
                }
                dismiss();
            }
        });
    }

    private void initViews() {
        View contentView = View.inflate(context, R.layout.view_dress_buy, null);
        buyButton = (TextView) contentView.findViewById(R.id.tv_buy);
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
        headFrameCheck = (CheckBox) contentView.findViewById(R.id.cb_select_frame);
        headFrameImage = (ImageView) contentView.findViewById(R.id.iv_head_frame);
        headName = (TextView) contentView.findViewById(R.id.tv_head_name);
        headFrameLayout = (LinearLayout) contentView.findViewById(R.id.layout_head_frame);

        carCheck = (CheckBox) contentView.findViewById(R.id.cb_select_car);
        carImage = (ImageView) contentView.findViewById(R.id.iv_car_image);
        carName = (TextView) contentView.findViewById(R.id.tv_car_name);
        carLayout = (LinearLayout) contentView.findViewById(R.id.layout_car);

        headPrice = (TextView) contentView.findViewById(R.id.tv_head_price);
        carPrice = (TextView) contentView.findViewById(R.id.tv_car_price);

        moneyText = (TextView) contentView.findViewById(R.id.tv_money);
        // The img tag's src carries a drawable resource id as decimal text. The ImageGetter below
        // parses it back to an int to draw that icon inline before the balance.
        String moneyString = "余额 <img src='" + R.mipmap.pink_diamonds + "'>   " + AppSettings.getBalance();
        moneyText.setText(Html.fromHtml(moneyString, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // Integer.parseInt throws NumberFormatException for a non-numeric src. Only the
                // single tag built above reaches this getter.
                int rId = Integer.parseInt(source);
                Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), rId, null);
                // A drawable with empty bounds draws nothing, so its intrinsic size is used to
                // draw it at natural size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null));
        // Match-parent params make the content fill whatever window size the dialog theme gives
        // it.
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showOwnedItems(CarList car, AvatarBox avatarBox) {
        // Example: a car with remainTime 0 and gifttype 1 is shown and pre-checked. A car with
        // remainTime 5 or gifttype 2 hides the section and leaves carCheck unchecked, so onBuy
        // reports false for the car. A null car takes the same hidden path.
        if (car != null && car.getRemainTime() <= 0 && car.getGifttype() != 2) {
            String carUrl = ImageUrls.carUrl(car.getCarid(), car.getAlterdatetime());
            carName.setText(car.getCarname());
            // The price text is the item's coin value formatted as an integer, followed by the
            // per-30-days label.
            carPrice.setText(CommonUtil.format("%d钻石/30天", car.getCoinyear()));
            GlideManager.loader(context, carImage, carUrl);
            carCheck.setChecked(true);
        } else {
            carCheck.setChecked(false);
            carLayout.setVisibility(View.GONE);
        }

        if (avatarBox != null && avatarBox.getRemainTime() <= 0 && avatarBox.getGifttype() != 2) {
            String url = ImageUrls.avatarBoxUrl(avatarBox.getAvatarboxid(), avatarBox.getUpdatetime());
            GlideManager.loader(context, headFrameImage, url);
            headPrice.setText(CommonUtil.format("%d钻石/30天", avatarBox.getPrice()));
            headName.setText(avatarBox.getName());
            headFrameCheck.setChecked(true);
        } else {
            headFrameCheck.setChecked(false);
            headFrameLayout.setVisibility(View.GONE);
        }
    }

    public void setBuyListener(BuyListener listener) {
        buyListener = listener;
    }

    public void setCancelListener(CancelListener listener) {
        cancelListener = listener;
    }

    public interface BuyListener {
        void onBuy(View v, boolean headFrameChecked, boolean carChecked);
    }

    public interface CancelListener {
        void onCancel(View v);
    }
}
