/*
 * Shows a red packet that opens when its image is tapped. On a successful open request it clears
 * the pending flag, runs the open listener, starts RedPacketActivity with the amount and closes.
 * Tapping the open area only closes the dialog. The packet image skips Glide's memory cache on
 * load, and dismiss clears both the image and that cache.
 */
package com.belrevel.surelive;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.RequestOptions;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.mvp.model.RedEnvelopeModel;
import com.belrevel.surelive.mvp.ui.activity.RedPacketActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RedPacketDialog extends BaseDialog {
    private final RedEnvelopeModel redEnvelopeModel = new RedEnvelopeModel();
    private int redPacketFlag;
    private FrameLayout bgLayout;
    private RelativeLayout openLayout;
    private RedPacketOpenListener openListener;
    private ImageView typeImage;
    private View rootView;
    private ImageView packetImage;

    public RedPacketDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_red_packet;
    }


    @Override
    protected void initViews() {
        this.rootView = findViewById(R.id.root_view);
        this.typeImage = (ImageView) findViewById(R.id.iv_type);
        this.bgLayout = (FrameLayout) findViewById(R.id.fl_bg);
        this.openLayout = (RelativeLayout) findViewById(R.id.rl_open);
        this.packetImage = (ImageView) findViewById(R.id.iv_redPacket);
        GlideManager.loader(context, this.packetImage, R.mipmap.bg_redpacket1, new RequestOptions().skipMemoryCache(true));
    }

    @Override
    protected void onViewReady() {
    }

    @Override
    protected void bindListeners() {
        this.openLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.packetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRedPacket();
            }
        });
    }

    private void openRedPacket() {
        // Only the success path is handled here. On any other outcome this code leaves the pending
        // flag and the dialog as they were.
        this.redEnvelopeModel.openRedEnvelope()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto2.RedPacketData>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto2.RedPacketData> t) {
                        // Clearing the flag first keeps ChannelRoomDialog.tryShowRedPacket from
                        // offering the packet again.
                        AppSettings.setRedPacketPending(false);
                        if (openListener != null) {
                            openListener.onOpen();
                        }
                        Intent intent = new Intent(context, RedPacketActivity.class);
                        // The response and its data must be non-null here. The money value reaches
                        // RedPacketActivity under the "data" extra.
                        intent.putExtra("data", t.getData().getMoney());
                        context.startActivity(intent);
                        dismiss();
                    }
                });
    }

    @Override
    public void show() {
        // The first super.show runs onCreate, which finds rootView, so the animation below has a
        // view to scale. BaseDialog's own animation does nothing here because no animated view is
        // set.
        super.show();
        startShowAnimation();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        GlideManager.clearImageView(context, packetImage);
        GlideManager.clearMemoryCache(context);
    }

    private void startShowAnimation() {
        // Grows rootView from 60% to full size on both axes over 300 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rootView, "scaleX", 0.6f, 1f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(rootView, "scaleY", 0.6f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(scaleX, scaley);
        animatorSet.start();

    }

    public void setOpenListener(RedPacketOpenListener listener) {
        openListener = listener;
    }

    public interface RedPacketOpenListener {
        void onOpen();
    }
}
