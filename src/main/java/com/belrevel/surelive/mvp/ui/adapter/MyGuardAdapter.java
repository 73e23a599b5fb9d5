/*
 * Binds a user's guard records into rows with a status heading, nickname, guard duration, level
 * badge and level progress bar, greyed when the record is expired. Row 0 carries a heading with
 * the total count, and the row at the position set by setExpiredRange carries a second heading.
 * Level data comes from ConfigRepository asynchronously in two chained lookups. The current level
 * supplies the icon, then the next level supplies the progress figures. The bound record is stored
 * as a view tag on the progress bar and on the guard icon, and each async callback checks that tag
 * so results for a recycled row are dropped.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.res.AssetManager;
import android.graphics.drawable.AnimationDrawable;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianLevel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.text.NumberFormat;

public class MyGuardAdapter extends BaseQuickAdapter<GuardianProto.GuardRecord, BaseViewHolder> {

    /**
     * Start row and size of the expired block; while either is 0, no expired heading is drawn.
     */
    private int expiredPosition = 0;
    private int expiredCount = 0;

    private ConfigRepository levelProvider = new ConfigRepository();

    public MyGuardAdapter() {
        super(R.layout.item_my_guard);
    }

    /**
     * Takes effect on the next bind; nothing is refreshed here.
     */
    public void setExpiredRange(int position, int count) {
        this.expiredPosition = position;
        this.expiredCount = count;
    }

    @Override
    public void convert(BaseViewHolder helper, GuardianProto.GuardRecord item) {
        bindGuard(helper, item);
    }

    protected void bindGuard(final BaseViewHolder helper, final GuardianProto.GuardRecord item) {

        GuardianProto.GuardRankingItem guardianInfo = item.getInfo();
        final UserProto.UserInfo2 authorInfo = guardianInfo.getBase();
        boolean isTimeOver = item.getIsOverTime() == 1;   // 1已失效

        // Hidden first because views are recycled; only row 0 and the expired start row turn it
        // back on.
        helper.setGone(R.id.ll_label, false);
        // 正在守护、已失效
        if (helper.getLayoutPosition() == 0) {
            // The count is the size of the whole data list, expired records included.
            helper.setVisible(R.id.ll_label, true).
                    setText(R.id.tv_label, "正在守护" + getData().size() + "人");
        }
        // For example, setExpiredRange(3, 2) puts the expired heading on row 3. Row 0 never gets
        // it here because expiredPosition must be above 0.
        if (expiredPosition > 0 && expiredCount > 0) {
            if (helper.getLayoutPosition() == expiredPosition) {
                helper.setVisible(R.id.ll_label, true).
                        setText(R.id.tv_label, "已失效");
            }
        }
        ImageView iv = helper.getView(R.id.iv_is_living);
        ((AnimationDrawable) iv.getBackground()).start();

        // The live block is visible only for room status 1 or 2. Taps on the avatar, the upgrade
        // button and the live block go to the adapter's child-click listener.
        helper.setText(R.id.tv_nickName, StringUtils.toDisplayText(authorInfo.getNickName()))
                .setText(R.id.tv_guard_days, (isTimeOver ? "已离开" : "已守护TA ") + item.getGuardTime())
                .setTextColor(R.id.tv_guard_days, mContext.getResources().getColor(isTimeOver ? R.color.color_aaaaaa : R.color.color_9013fe))
                .setBackgroundRes(R.id.tv_guard_days, isTimeOver ? R.drawable.shape_bg_guard_overtime : R.drawable.shape_bg_guard_time)
                .setGone(R.id.rl_live_status, item.getRoomStatus() == 1 || item.getRoomStatus() == 2)
                .setTextColor(R.id.tv_guard_next_level, mContext.getResources().getColor(isTimeOver ? R.color.color_aaaaaa : R.color.color_9013fe))
                .setText(R.id.tv_guard_upgrade, isTimeOver ? "守护Ta" : "守护升级")
                .setText(R.id.tv_guard_level, String.valueOf(guardianInfo.getLevel()))
                .setText(R.id.tv_guardian_name, TextUtils.isEmpty(item.getGuardName()) ? "守护团" : StringUtils.toDisplayText(item.getGuardName()))
                .setTextColor(R.id.tv_guard_progress, mContext.getResources().getColor(isTimeOver ? R.color.color_aaaaaa : R.color.color_9013fe))
                .addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.tv_guard_upgrade)
                .addOnClickListener(R.id.rl_live_status);

        ProgressBar levelProgress = helper.getView(R.id.progress_guard);
        levelProgress.setProgressDrawable(mContext.getDrawable(
                isTimeOver ? R.drawable.progress_bar_guard_over : R.drawable.progress_bar_guard2));
        TextView progressText = helper.getView(R.id.tv_guard_progress);
        // These tags are the records that loadLevelProgress and loadAnimatedWebp compare against
        // when their results arrive.
        levelProgress.setTag(R.id.progress_guard, item);
        helper.getView(R.id.iv_guard).setTag(R.id.iv_guard, item);

        ImageView avatar = helper.getView(R.id.iv_avatar);
        GlideManager.loaderCircle(mContext, avatar, ImageUrls.resolveLogoUrl(authorInfo));
        // Starts with isFirst false at the record's current level.
        loadLevelProgress(helper, item, levelProgress, progressText, guardianInfo.getIntimacy(), false, guardianInfo.getLevel());
    }

    /**
     * The first pass (isFirst false) fills the text from this level's exp, labels this level and
     * sets the icon from its icon level. It then calls itself with isFirst true and level + 1 to
     * set the bar. The second pass overwrites the text and label, so a level-5 record ends up
     * showing "6级" and its intimacy over level 6's exp.
     */
    public void loadLevelProgress(final BaseViewHolder helper, final GuardianProto.GuardRecord item,
                                  final ProgressBar progress, final TextView progressText,
                                  final long intimacy, final boolean isFirst, final int level) {
        levelProvider.getGuardianLevel(level)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<GuardianLevel>() {
                    @Override
                    public void onSuccess(GuardianLevel guardianLevel) {
                        // A null level stops here, including the chained call, so a failed first
                        // lookup leaves the bar untouched; so does a row rebound to another record.
                        if (guardianLevel == null || progress.getTag(R.id.progress_guard) != item) {
                            return;
                        }
                        if (isFirst) {
                            long nextExp = guardianLevel.getExp();
                            // An exp of 0 fills the bar and keeps the text and label from the
                            // first pass.
                            if (nextExp == 0) {
                                progress.setProgress(100);
                            } else {
                                // Rounds to a whole number: intimacy 250 against exp 1000 gives
                                // 25.0, formatted as "25", so the bar shows 25.
                                NumberFormat numberFormat = NumberFormat.getInstance();
                                numberFormat.setMaximumFractionDigits(0);
                                float percent = (float) intimacy / nextExp * 100;
                                progress.setProgress(Integer.parseInt(numberFormat.format(percent)));
                                progressText.setText(intimacy + "/" + guardianLevel.getExp() + "亲密值");
                                helper.setText(R.id.tv_guard_next_level, level + "级");
                            }
                        } else {
                            progressText.setText(intimacy + "/" + guardianLevel.getExp() + "亲密值");
                            helper.setText(R.id.tv_guard_next_level, level + "级");
                            setGuardIcon(helper, item, guardianLevel.getIconLevel());
                        }
                        if (!isFirst) {
                            loadLevelProgress(helper, item, progress, progressText, intimacy, true, level + 1);
                        }
                    }
                });
    }

    /**
     * Only icon levels 10, 20 and 30 are mapped. An expired record gets a static mipmap, an active
     * one an animated WebP from assets. Any other level gives id 0 or an empty path, and an empty
     * path makes loadAnimatedWebp return early.
     */
    private void setGuardIcon(BaseViewHolder helper, GuardianProto.GuardRecord item, int level) {
        boolean isExpired = item.getIsOverTime() == 1;
        ImageView guardIcon = helper.getView(R.id.iv_guard);
        if (isExpired) {
            int id = 0;
            switch (level) {
                case 10:
                    id = R.mipmap.ic_guard_lv10_over;
                    break;
                case 20:
                    id = R.mipmap.ic_guard_lv20_over;
                    break;
                case 30:
                    id = R.mipmap.ic_guard_lv30_over;
                    break;
            }
            guardIcon.setImageResource(id);
        } else {
            String filePath = "";
            switch (level) {
                case 10:
                    filePath = "screen_guard_ten.webp";
                    break;
                case 20:
                    filePath = "screen_guard_twenty.webp";
                    break;
                case 30:
                    filePath = "screen_guard_thirty.webp";
                    break;
            }
            loadAnimatedWebp(guardIcon, filePath);
        }

    }

    /**
     * Decodes the asset on the io scheduler and sets the drawable on the main thread, unless the
     * row was rebound to another record meanwhile.
     */
    public void loadAnimatedWebp(ImageView imageView, final String assetFilePath) {
        // With no path, the icon keeps whatever it showed before.
        if (TextUtils.isEmpty(assetFilePath)) {
            return;
        }
        final AssetManager assetManager = mContext.getResources().getAssets();
        // Captured now so the main-thread step can tell whether the row was rebound while
        // decoding.
        final Object boundItem = imageView.getTag(R.id.iv_guard);
        Observable.just(assetManager)
                .subscribeOn(Schedulers.io())
                .map(new Function<AssetManager, WebpSequenceDrawable>() {
                    @Override
                    public WebpSequenceDrawable apply(AssetManager assetManager) throws Exception {
                        FrameSequence frameSequence;
                        // try-with-resources closes the asset stream once the sequence is decoded,
                        // even if decoding throws.
                        try (InputStream in = assetManager.open(assetFilePath)) {
                            frameSequence = FrameSequence.decodeStream(in);
                        }
                        WebpSequenceDrawable drawable = new WebpSequenceDrawable(frameSequence);
                        drawable.setLoopCount(-1);
                        drawable.setLoopBehavior(1);
                        return drawable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<WebpSequenceDrawable>() {

                    @Override
                    public void onSuccess(WebpSequenceDrawable webpSequenceDrawable) {
                        // Also skips a drawable that is already destroyed.
                        if (!webpSequenceDrawable.isDestroyed() && imageView.getTag(R.id.iv_guard) == boundItem) {
                            imageView.setImageDrawable(webpSequenceDrawable);
                        }
                    }
                });
    }
}
