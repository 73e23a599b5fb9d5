/*
 * Builds the tip dialog's rows in code each time show runs, so the caller sets the info, the tip
 * listener and the recharge listener first. show clears the layout and gives up without showing
 * when the info, its user or its setting list is missing. Otherwise it adds a title plus two rows
 * for every setting whose gift is in the map. The send row goes through sendTip, which checks the
 * balance before telling the listener; the private row hands the line to the listener directly.
 */
package com.belrevel.surelive;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.surelive.mvp.model.entity.GiftTipInfo;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftTipConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;

/**
 * A gift tip for one user of the room: each tip setting names a gift (its id, looked up in the info's gift map) and
 * a line of text. Picking a tip sends that gift to the user and puts the line on the room's screen; the line can also
 * go to the user alone. A gift the balance cannot pay opens the recharge dialog instead, whose payment goes to the
 * recharge listener.
 */
public class GiftTipDialog extends Dialog {

    /** What the room does with a picked tip. */
    public interface GiftTipListener {
        void onPrivateMessage(String msg, String targetUserId);

        /**
         * This dialog always passes 1 as the last argument.
         */
        void onGiftSend(GiftListEntity giftEntity, String targetUserId, int useHighEnergy);

        void onRoomTip(String tipContent, String targetUserId);
    }

    private final LinearLayout content;
    private GiftTipInfo giftTipInfo;
    private GiftTipListener giftTipListener;
    private RechargeDialog.RechargeListener rechargeListener;
    /**
     * Set by show; stays null until a show with usable data, which onFollowed checks.
     */
    private TextView titleView;

    public GiftTipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = AppUtils.dp2px(16.0F);
        content.setPadding(padding, padding, padding, padding);
        setContentView(content);
    }

    public void setGiftTipInfo(GiftTipInfo giftTipInfo) {
        this.giftTipInfo = giftTipInfo;
    }

    public void setGiftTipListener(GiftTipListener giftTipListener) {
        this.giftTipListener = giftTipListener;
    }

    public void setRechargeListener(RechargeDialog.RechargeListener rechargeListener) {
        this.rechargeListener = rechargeListener;
    }

    @Override
    public void show() {
        // Clearing first keeps repeated shows from stacking rows; it runs even when show then
        // returns early, leaving the layout empty.
        content.removeAllViews();
        if (giftTipInfo == null || giftTipInfo.getUserInfo() == null || giftTipInfo.getGiftTipConfigList() == null) {
            return;
        }
        final String userId = giftTipInfo.getUserInfo().getUserId();
        titleView = addText(StringUtils.format("送礼物给 %s", new Object[]{StringUtils.formatName(giftTipInfo.getUserInfo().getNickName())}), null);
        for (final GiftTipConfig config : giftTipInfo.getGiftTipConfigList()) {
            // A missing map, or an id not in it, drops that setting without a row.
            final GiftListEntity gift = giftTipInfo.getGiftMap() == null ? null : giftTipInfo.getGiftMap().get(config.getId());
            if (gift == null) {
                continue;
            }
            addText(gift.getGiftname() + "  " + StringUtils.nullToEmpty(config.getValue()), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the raw value, which may be null, though the row shows it as an empty
                    // string.
                    sendTip(gift, config.getValue(), userId);
                }
            });
            addText("私聊：" + StringUtils.nullToEmpty(config.getValue()), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (giftTipListener != null) {
                        giftTipListener.onPrivateMessage(config.getValue(), userId);
                    }
                    // Closes the dialog even when no listener is set.
                    dismiss();
                }
            });
        }
        super.show();
    }

    private void sendTip(GiftListEntity gift, String tip, String userId) {
        // Closing first means the tip dialog is gone whether the recharge dialog opens or the gift
        // is sent.
        dismiss();
        // An equal balance is enough; for example, 30 diamonds against a price of 100 opens the
        // recharge dialog asking for at least 70.
        if (AppSettings.getDiamonds() < gift.getPrice()) {
            RechargeDialog rechargeDialog = new RechargeDialog(getContext());
            rechargeDialog.setMinGoldShell(gift.getPrice() - AppSettings.getDiamonds());
            // This dialog only forwards the recharge callbacks; it does not send the tip again
            // after a payment.
            rechargeDialog.setPayListener(new PaymentPage.OnRechargeListener() {
                @Override
                public void onShowRechargeGrade(View view) {
                    if (rechargeListener != null) {
                        rechargeListener.onGradeClick(view);
                    }
                }

                @Override
                public void onPayTypeSelected(int payType, Recharge bean) {
                    if (rechargeListener != null) {
                        rechargeListener.onPay(payType, bean);
                    }
                }
            });
            rechargeDialog.show();
            return;
        }
        if (giftTipListener != null) {
            // The gift goes out before the room line, and both are skipped without a listener.
            giftTipListener.onGiftSend(gift, userId, 1);
            giftTipListener.onRoomTip(tip, userId);
        }
    }

    /** The room followed the user while the tip shows: the title says so. */
    public void onFollowed() {
        if (titleView != null) {
            titleView.append("（已关注）");
        }
    }

    /**
     * Rows without a listener stay plain text; the view is returned so show can keep the title.
     */
    private TextView addText(String text, View.OnClickListener listener) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int padding = AppUtils.dp2px(8.0F);
        view.setPadding(0, padding, 0, padding);
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        content.addView(view);
        return view;
    }
}
