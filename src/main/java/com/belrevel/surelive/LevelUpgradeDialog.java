/*
 * Celebrates a wealth-level upgrade with a full-screen dialog that fetches the level table and
 * shows either reward images or the plain level icon, with effects playing while it is visible.
 * Two handlers drive self-rescheduling loops: one drops a falling paper piece across the screen
 * width, the other bursts three stars around the content area. show() stores the screen width the
 * paper loop needs and starts both loops. dismiss() and cancel() set a shared flag and clear both
 * queues so neither loop continues. A rotating light behind the icon spins on its own animation.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevel.surelive.mvp.model.entity.staticentity.RichLv;
import com.belrevel.surelive.mvp.ui.activity.PersonalityDressActivity;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LevelUpgradeDialog extends BaseDialog {

    private static final int[] paperIcons = new int[]{
            R.mipmap.icon_paper_a,
            R.mipmap.icon_paper_b,
            R.mipmap.icon_paper_c,
            R.mipmap.icon_paper_d,
            R.mipmap.icon_paper_e,
    };


    private TextView upgradeInfoView;
    private int level;
    private ImageView lightView;
    private ImageView levelView;
    private Banner banner;
    private Button confirmButton;
    private FrameLayout paperBackground;
    private View rootView;
    private int screenWidth;
    private Handler handler;
    private FrameLayout contentLayout;
    private Handler handler2;
    private final int starIconRes = R.mipmap.ic_star;
    /**
     * Set by dismiss or cancel and read by both handler callbacks, so a message that is already
     * being handled does not queue another one after the queues were cleared.
     */
    private boolean dismissed = false;
    private ImageView closeView;

    public LevelUpgradeDialog(Context context, int level) {
        super(context);
        // Each message spawns one paper piece and then re-posts itself after a random delay of 0
        // to 400 ms, so pieces fall at an uneven rate until dismissed is set.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                spawnPaper();
                if (dismissed) return false;
                handler.sendEmptyMessageDelayed(0, (long) (new Random().nextDouble() * 400));
                return false;
            }
        });
        handler2 = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                spawnStar();
                spawnStar();
                spawnStar();
                if (dismissed) return false;
                handler2.sendEmptyMessageDelayed(0, (long) (new Random().nextDouble() * 400));
                return false;
            }
        });
        this.level = level;
    }

    private void spawnPaper() {
        // Relies on show() having stored screenWidth before the first message, because nextInt
        // throws for a bound of zero or less.
        int x = new Random().nextInt(screenWidth);
        int y = 0;
        int index = new Random().nextInt(paperIcons.length);
        Drawable drawable = context.getResources().getDrawable(paperIcons[index]);
        ConfettiManager manager = new ConfettiManager(paperBackground, 1, drawable, 4000);
        manager.setScaleRange(0.3f, 1.1f);
        manager.setSpeedAndAngleRange(0.1f, 0.25f, 45, 135);
        manager.setRotationRange(0f, 360f);
        manager.setFadeOut(500, new LinearInterpolator());
        manager.emit(x, y, 1, 1000);
    }

    private void spawnStar() {

        Logger.e("----->" + contentLayout.getWidth() + "----->" + contentLayout.getHeight());
        // Before layout the content area reports a zero size, and nextInt would throw on a zero
        // bound, so star ticks do nothing until it has been measured.
        if (contentLayout.getWidth() <= 0 || contentLayout.getHeight() <= 0) return;
        int x = new Random().nextInt(contentLayout.getWidth());
        int y = new Random().nextInt(contentLayout.getHeight());
        // The point is converted to the parent's coordinates. A point in the left half is also
        // moved 100 px right and one in the right half 100 px left. With width 600, x = 100 lands
        // at getX() + 200 and x = 500 at getX() + 400, pulling stars toward the middle.
        if (x < contentLayout.getWidth() / 2) {
            x += (int) contentLayout.getX() + 100;
        } else {
            x += (int) contentLayout.getX() - 100;
        }
        // Same pull toward the middle vertically, by 50 px.
        if (y < contentLayout.getHeight() / 2) {
            y += (int) contentLayout.getY() + 50;
        } else {
            y += (int) contentLayout.getY() - 50;
        }
        Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_star);
        ConfettiManager manager = new ConfettiManager(contentLayout, 1, drawable, 500);
        manager.setScaleRange(0.3f, 1.4f);
        manager.setFadeOut(200, new LinearInterpolator());
        manager.emit(x, y, 1, 500);

    }

    @Override
    protected void initViews() {
        paperBackground = findViewById(R.id.color_paper_bg);
        rootView = findViewById(R.id.root_view);
        contentLayout = findViewById(R.id.fl_content);
        upgradeInfoView = findViewById(R.id.tv_upgrade_info);
        lightView = findViewById(R.id.iv_light_bg);
        levelView = findViewById(R.id.iv_lv);
        banner = findViewById(R.id.banner);
        confirmButton = findViewById(R.id.btn_sure);
        closeView = findViewById(R.id.iv_close);
        setAnimatedView(rootView);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }


    @Override
    protected void onViewReady() {
        // Only the entry whose level equals the constructor's level is shown. If no entry matches,
        // showLevel is never called and the layout's default content stays.
        ConfigRepository.getRichLevelList().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<RichLv>>() {
                    @Override
                    public void onSuccess(List<RichLv> richLvList) {
                        for (RichLv vip : richLvList) {
                            if (vip.getLevel() == level) {
                                showLevel(vip);
                                break;
                            }
                        }
                    }
                });

        // One full turn every 7 seconds around the image's centre, repeated indefinitely, with
        // linear interpolation keeping the speed constant.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(7000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);
        lightView.setAnimation(rotateAnimation);
    }

    private void showLevel(RichLv vip) {
        String text = "亲爱的" + AppSettings.getNickname() + "，恭喜你的财富等级升级为";
        List<String> imageUrls = new ArrayList<>();
        // Each reward is added only when its id is non-empty and its show flag equals SHOW. The
        // current time in milliseconds goes to the URL builder as its second argument.
        if (StringUtils.isNotEmpty(vip.getCarId())) {
            if (vip.getShowCar() == AppConstants.ShowType.SHOW) {
                imageUrls.add(ImageUrls.carUrl(vip.getCarId(), String.valueOf(System.currentTimeMillis())));
            }
        }
        if (StringUtils.isNotEmpty(vip.getHeadFrameId())) {
            if (vip.getShowHeadFrame() == AppConstants.ShowType.SHOW) {
                imageUrls.add(ImageUrls.avatarBoxUrl(vip.getHeadFrameId(), String.valueOf(System.currentTimeMillis())));
            }
        }
        // With at least one reward, the banner replaces the level icon, the close icon appears,
        // and the confirm button opens the dress-up screen. With none, the level icon is shown and
        // the button only closes.
        if (imageUrls.size() != 0) {
            banner.setImageLoader(new BannerImageLoader());
            banner.setImages(imageUrls);
            banner.isAutoPlay(false);
            banner.start();
            levelView.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.VISIBLE);
            // The nickname is HTML-escaped here because this branch's text goes through
            // Html.fromHtml. Escaping also means the only img tag in the text is the one appended
            // next.
            text = "亲爱的" + TextUtils.htmlEncode(String.valueOf(AppSettings.getNickname())) + "，恭喜你的财富等级升级为";
            // The img source is the level tag's resource id written as a decimal string, which the
            // ImageGetter below parses back into an int.
            text += "  <img src='" + LevelIconUtil.getLevelTagRes(level) + "'>" + "   ，获得以上专属奖励";
            upgradeInfoView.setText(Html.fromHtml(text,
                    new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            Drawable drawable = null;
                            int id = Integer.parseInt(source);
                            //根据id从资源文件中获取图片对象
                            drawable = ResourcesCompat.getDrawable(context.getResources(), id, null);
                            drawable.setBounds(0, 0, DensityUtils.dp2px(48),
                                    DensityUtils.dp2px(18));//这里set的长宽决定了图片显示的长宽
                            return drawable;
                        }
                    }, null));
            confirmButton.setText("去佩戴");
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, PersonalityDressActivity.class));
                    dismiss();
                }
            });
        } else {
            int res = LevelIconUtil.getLevelIconRes(this.level);
            levelView.setImageResource(res);
            banner.setVisibility(View.GONE);
            closeView.setVisibility(View.GONE);
            levelView.setVisibility(View.VISIBLE);
            String levelText = "，" + vip.getLevelDesc();
            upgradeInfoView.setText(text + vip.getDesc() + levelText);
            confirmButton.setText("确  定");
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

    }

    @Override
    protected void bindListeners() {
        // Assumes closeView was already found in initViews. It is only visible in the reward
        // branch of showLevel.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_upgrade;
    }

    @Override
    public void show() {
        super.show();
        // The width is read before the first paper message runs 1 ms later. Stars start after one
        // second, and until the content area has a size each star tick is a no-op.
        screenWidth = AppUtils.getScreenWidth(context);
        handler.sendEmptyMessageDelayed(0, 1);
        handler2.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dismissed = true;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void cancel() {
        // Mirrors dismiss, so the loops stop whichever of the two ends the dialog.
        super.cancel();
        dismissed = true;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
