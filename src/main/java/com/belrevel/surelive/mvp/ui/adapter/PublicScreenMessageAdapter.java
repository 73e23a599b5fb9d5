/*
 * Renders the live-room public-screen chat as a multi-layout list adapter: each
 * SendMessageEntity's item type picks a layout in the constructor and a branch in convert, which
 * fills that row's text, spans and images. State set from outside changes how sender rows are
 * decorated in setUserInfo: the family id, the room owner id, and the room and world contribution
 * and charm leader ids. Most images arrive asynchronously through Glide or RxJava on the main
 * thread, so rows are drawn first and patched when a bitmap or drawable lands. The list is trimmed
 * on insert, three guardian medal animations are kept in fields once decoded, and onViewRecycled
 * clears the image views a reused row holds.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrevel.common.base.adapter.BaseMultiItemQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.App;
import com.belrevel.surelive.R;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.LevelIconUtil;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.BadgeDrawable;
import com.belrevel.surelive.InlineBitmapDrawable;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.SendUserEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GrabHatConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianLevel;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import com.belrevel.surelive.RoomStateListener;

/**
 * Item types are plain ints shared between the constructor's layout table and the case labels in
 * convert; a type registered in one but not the other gets a layout with no binding, or a branch
 * that is never reached.
 */
public class PublicScreenMessageAdapter extends BaseMultiItemQuickAdapter<SendMessageEntity, BaseViewHolder> {

    /**
     * Together with roomUserId, this only gates the new-user tip in setUserInfo; both are set by
     * setFamilyAndUserId and stay null until then.
     */
    private String familyId;
    private String roomUserId;
    /**
     * Leader ids compared with each sender's user id in setUserInfo to choose a crown badge; the
     * room pair is set through the first argument of setContributeId and setCharmId, the world
     * pair through the second.
     */
    private String roomContributeUserId = "";
    private String worldContributeUserId = "";
    private String roomCharmUserId = "";
    private String worldCharmUserId = "";
    /** Told when a user's name in a gift line is tapped; none: the tap does nothing. */
    private RoomStateListener userInfoInterface;
    /**
     * Decoded guardian medal animations, filled by setWebpImage's success callback and read by
     * setMedalInfo so later rows with the same icon level reuse one drawable instead of decoding
     * the asset again; null until the first decode of that level finishes.
     */
    private WebpSequenceDrawable screen_guard_ten;
    private WebpSequenceDrawable screen_guard_twenty;
    private WebpSequenceDrawable screen_guard_thirty;

    /**
     * Maps each item type number to its row layout; convert must have a matching case for a type
     * to show any content beyond the raw layout.
     */
    public PublicScreenMessageAdapter(List<SendMessageEntity> data) {
        super(data);
        addItemType(1, R.layout.item_public_screen_message);
        addItemType(2, R.layout.item_public_screen_message_tips);
        addItemType(3, R.layout.item_public_screen_message_local);
        addItemType(4, R.layout.item_public_screen_message_gift);
        addItemType(5, R.layout.item_public_screen_matching_suc);
        addItemType(7, R.layout.item_public_screen_message_image);
        addItemType(8, R.layout.item_public_screen_message_update_contribute);
        addItemType(9, R.layout.item_public_screen_message_enterroom);
        addItemType(10, R.layout.item_public_screen_message_enterroom_car);
        addItemType(11, R.layout.item_public_screen_message_follow);
        addItemType(12, R.layout.item_public_screen_message_bingo);
        addItemType(13, R.layout.item_public_screen_grab_upgrade);
        addItemType(14, R.layout.item_public_screen_message_heiba);
        addItemType(15, R.layout.item_public_screen_big_emoji);
    }

    /**
     * Appends one message and then caps the list, so the screen never grows past about a hundred
     * rows.
     */
    @Override
    public void addData(@NonNull SendMessageEntity data) {
        super.addData(data);
        try {
            // Once the list passes 100 items, the oldest 50 are dropped: with 101 items, indices
            // 50 to 100 remain, 51 rows. Any failure while trimming is only printed, leaving the
            // list as it was after the append.
            if (getData().size() > 100) {
                setNewData(getData().subList(50, getData().size()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds one row; every case reads the same entity, but each uses different fields, so content,
     * sender, tv_message and the user object may be unused or absent depending on the layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, final SendMessageEntity entity) {
        final String message = entity.getContent();
        final SendUserEntity user = entity.getSender();
        final TextView tvMessage = helper.getView(R.id.tv_message);

        // The view type comes from the holder, which was created from the layout registered for
        // that entity's type.
        switch (helper.getItemViewType()) {
            case 1: {
                //普通消息
                setUserInfo(helper, entity);
                setMedalInfo(helper, entity);
                tvMessage.setText(message);
                break;
            }
            case 3: {
                // The HTML may contain img tags; for each one the getter hands back an empty
                // drawable at once and fills it when Glide delivers the bitmap.
                Html.ImageGetter imageGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // Pixel sizes for the inline image, used for both the scale factor and the
                        // drawable bounds.
                        int dp40 = 60;
                        int dp30 = 50;
                        final InlineBitmapDrawable d = new InlineBitmapDrawable();

                        // The target is bound to the message TextView, so Glide ties the load to
                        // that view; the failure and cleared callbacks deliberately do nothing and
                        // leave the placeholder empty.
                        Glide.with(mContext)
                                .asBitmap()
                                .load(source)
                                .into(new CustomViewTarget<TextView, Bitmap>(tvMessage) {

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                                    }

                                    @Override
                                    protected void onResourceCleared(@Nullable Drawable placeholder) {

                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                        showBitmap(bitmap, transition);
                                    }

                                    public void showBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // Scales so the width becomes 60 pixels and keeps the
                                        // aspect ratio: a 120-pixel-wide source gives a factor of
                                        // 0.5, so a 120x80 bitmap becomes 60x40, which is then
                                        // drawn into fixed 60x50 bounds.
                                        float scaleWidth = ((float) dp40) / (float) resource.getWidth();
                                        Matrix matrix = new Matrix();
                                        matrix.postScale(scaleWidth, scaleWidth);
                                        Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                                        // The drawable object was already placed in the spanned
                                        // text when fromHtml ran, so filling its bitmap here
                                        // changes what that span draws.
                                        d.bitmap = bitmap;
                                        //传入需要显示图片的宽和高
                                        d.setBounds(0, 0, dp40, dp30);
                                        //图片是异步加载的，收到图片之后需要重新设置TextView的text
                                        tvMessage.invalidate();
                                        // Setting the same text again forces a new layout, so the
                                        // image span picks up the drawable's new bounds instead of
                                        // the zero-size ones it had at parse time.
                                        tvMessage.setText(tvMessage.getText());
                                    }
                                });
                        // Returned before any bitmap is set; until the load finishes the span
                        // draws nothing.
                        return d;
                    }
                };

                // fromHtml calls the getter once per img tag during parsing, so each image starts
                // its own Glide load.
                tvMessage.setText(Html.fromHtml(message, imageGetter, null));
                break;
            }
            case 4: {
                // An entity with no box id is a plain gift and needs one icon; with a box id, both
                // the gift icon and the box icon must be loaded before the line can be built.
                if (StringUtils.isEmpty(entity.getBoxId())) {
                    // 礼物
                    String iconUrl = ImageUrls.giftImageUrl(entity.getGiftId());
                    // Nothing is shown until the icon loads; if the load never succeeds,
                    // getDrawableForGlide emits nothing and this row keeps whatever text the view
                    // held before.
                    getDrawableForGlide(iconUrl).subscribe(new ResultObserver<Drawable>() {
                        @Override
                        public void onResult(Drawable o) {
                            showGift(o);
                        }

                        public void showGift(Drawable iconDrawable) {
                            setGiftMessage(iconDrawable, null, entity, tvMessage);
                        }
                    });
                } else {
                    //宝箱
                    Observable.zip(
                            getDrawableForGlide(ImageUrls.giftImageUrl(entity.getGiftId())),
                            getDrawableForGlide(ImageUrls.treasureBoxPlainUrl(entity.getBoxId())), new BiFunction<Drawable, Drawable, List<Drawable>>() {
                                // Zip emits only after both icons load, and packs them gift first,
                                // box second; setGiftMessage relies on that order.
                                @Override
                                public List<Drawable> apply(Drawable drawable1, Drawable drawable2) throws Exception {
                                    return Arrays.asList(drawable1, drawable2);
                                }
                            })
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResultObserver<List<Drawable>>() {
                                @Override
                                public void onResult(List<Drawable> o) {
                                    showGiftPair(o);
                                }

                                public void showGiftPair(List<Drawable> drawables) {
                                    // Guards against a list of fewer than two items so the two get
                                    // calls below cannot go out of range.
                                    if (drawables == null || drawables.size() < 2) {
                                        return;
                                    }
                                    setGiftMessage(drawables.get(0), drawables.get(1), entity, tvMessage);
                                }
                            });
                }
                break;
            }
            // A match-success row with two users, each with a name, a round avatar and a tap that
            // opens that user's profile page.
            case 5: {
                //匹配成功
                final UserBaseVo userBaseVo1 = entity.getUserBaseVo1();
                final UserBaseVo userBaseVo2 = entity.getUserBaseVo2();
                ImageView ivWoman = helper.getView(R.id.iv_woman_avatar);
                ImageView ivMan = helper.getView(R.id.iv_man_avatar);
                // The first user fills the views named for the man and the second user fills
                // tv_name2 and the woman views; both users are read without a null check.
                helper.setText(R.id.tv_man_name, StringUtils.orEmpty(userBaseVo1.getNickName()));
                GlideManager.loaderCircle(mContext,
                        ivMan,
                        ImageUrls.resolveLogoUrlWithTime(userBaseVo1.getUserId(), userBaseVo1.getLogoTime(), userBaseVo1.getThirdIconurl()),
                        R.mipmap.default_head_icon);
                helper.setText(R.id.tv_name2, StringUtils.orEmpty(userBaseVo2.getNickName()));
                GlideManager.loaderCircle(mContext,
                        ivWoman,
                        ImageUrls.resolveLogoUrlWithTime(userBaseVo2.getUserId(), userBaseVo2.getLogoTime(), userBaseVo2.getThirdIconurl()),
                        R.mipmap.default_head_icon);

                // Each listener captures its own user object, so a recycled row gets fresh
                // listeners on every bind.
                ivMan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfoActivity.start2(mContext, userBaseVo1.getUserId(), 2);
                    }
                });
                ivWoman.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfoActivity.start2(mContext, userBaseVo2.getUserId(), 2);
                    }
                });
                break;
            }
            // Image message: the sender header is shared with plain chat, and the content string
            // is turned into the image URL.
            case 7: {
                //发送图片
                setUserInfo(helper, entity);
                ImageView ivImage = helper.getView(R.id.iv_image);
                // The tap is reported through the base adapter's child-click mechanism rather than
                // handled here.
                helper.addOnClickListener(R.id.iv_image);
                String imageUrl = ImageUrls.publicImageUrl(message, true);
                Glide.with(mContext)
                        .load(imageUrl)
                        .into(ivImage);
                break;
            }
            // Level-up announcement: levelType 1 means a charm level change and any other value a
            // contribution level change, choosing the verb text, the level read and the badge
            // icon.
            case 8: {
                SendUserEntity sender = entity.getSender();
                int levelType = entity.getLevelType();

                if (sender != null) {
                    // The prefix before the nickname is three characters including its space,
                    // which is why the nickname colour span below starts at index 3.
                    String text = "恭喜 " + sender.getNickName() + (levelType == 1 ? " 被宠为 " : " 升级为 ");
                    int level;
                    if (levelType == 1) {
                        level = sender.getCharmLv();
                    } else {
                        level = sender.getContributeLv();
                    }
                    // The badge is 45 by 15 dp and is attached as a span, so it is drawn in place
                    // of one character.
                    BadgeDrawable drawable = new BadgeDrawable(mContext, levelType == 1 ? LevelIconUtil.charmIcon(level) : LevelIconUtil.contributeIcon(level), DensityUtils.dp(45), DensityUtils.dp(15));
                    final String text1 = text + "  " + message;
                    SpannableString spannableString = new SpannableString(text1);
                    // Worked example with nickname Ann and a charm level: text is 11 characters,
                    // so the badge replaces index 11, the first of the two added spaces, and the
                    // message colour starts at index 12.
                    spannableString.setSpan(drawable, text.length(), text.length() + "  ".length() - 1, 0);
                    // Nickname colour depends on sex, with 2 taking the first colour; the span
                    // covers exactly the nickname's characters.
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                            sender.getSex() == 2 ? R.color.color_FF8AA7 : R.color.color_B7B2FF)
                    )
                            , 3
                            , 3 + sender.getNickName().length()
                            , SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Colours everything after the badge, the remaining space plus the message, to
                    // the end of the string.
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FADC4D)), text.length() + "  ".length() - 1, text1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvMessage.setText(spannableString);
                }
                break;
            }
            // Room-entry line: the rich-level icon, the HTML text, a welcome button shown only
            // when the entity asks for it, and taps on both text and button forwarded as child
            // clicks.
            case 9: {
                ImageView ivRichLevel = helper.getView(R.id.iv_rich_level);
                GlideManager.loader(mContext, ivRichLevel, LevelIconUtil.contributeIcon(user.getContributeLv()));
                // The sender is dereferenced here without a null check, unlike the similar
                // entry-with-car branch.
                helper.setText(R.id.tv_message, Html.fromHtml(message))
                        .setVisible(R.id.welcome, entity.isShowWelcome())
                        .addOnClickListener(R.id.tv_message)
                        .addOnClickListener(R.id.welcome);
               setMedalInfo(helper,entity);
                break;
            }
            // Follow prompt: only the head image and the click target are bound, and only when the
            // entity carries a sender.
            case 11: {
                SendUserEntity sendUserEntity = entity.getSender();
                if (sendUserEntity != null) {
                    ImageView ivHeader = helper.getView(R.id.iv_head);
                    GlideManager.loaderCircle(mContext, ivHeader, sendUserEntity.getHeadUrl(), R.mipmap.default_head_icon);
                    helper.addOnClickListener(R.id.rl_follow);
                }
                break;
            }
            // Tip line, also used by addHistoryDivision; the content is parsed as HTML with no
            // image getter.
            case 2: {
                tvMessage.setText(Html.fromHtml(message));
                break;
            }
            // Entry with a vehicle: same flow as the inline-image case, but each img source is
            // passed to the car URL builder rather than used as a URL.
            case 10: {
                Html.ImageGetter imageGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        int dp40 = 60;
                        int dp30 = 50;
                        final InlineBitmapDrawable d = new InlineBitmapDrawable();
                        // Unlike the plain inline-image case, this target is not bound to the
                        // TextView, so the load is not tied to the view's reuse.
                        Glide.with(mContext)
                                .asBitmap()
                                .load(ImageUrls.carUrl(source, ""))
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                        showBitmap(bitmap, transition);
                                    }

                                    public void showBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        float scaleWidth = ((float) dp40) / (float) resource.getWidth();
                                        Matrix matrix = new Matrix();
                                        matrix.postScale(scaleWidth, scaleWidth);
                                        Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                                        d.bitmap = bitmap;
                                        //传入需要显示图片的宽和高
                                        d.setBounds(0, 0, dp40, dp30);

                                        tvMessage.invalidate();
                                        tvMessage.setText(tvMessage.getText());
                                    }
                                });

                        return d;
                    }
                };
                // Parsed before the row's other views are set, so every car image starts loading
                // here.
                Spanned s = Html.fromHtml(message, imageGetter, null);

                // The layout may lack the rich-level view, and the sender may be absent; both are
                // checked before loading the icon.
                ImageView ivRichLevel = helper.getView(R.id.iv_rich_level);
                if (ivRichLevel != null && user != null) {
                    GlideManager.loader(mContext, ivRichLevel, LevelIconUtil.contributeIcon(user.getContributeLv()));
                }

                helper.setText(R.id.tv_message, s)
                        .setVisible(R.id.welcome, entity.isShowWelcome())
                        .addOnClickListener(R.id.tv_message)
                        .addOnClickListener(R.id.welcome);

                setMedalInfo(helper,entity);
                break;
            }
            // Bingo-style line: img sources are gift ids turned into gift image URLs, then scaled
            // and patched exactly as in the car case.
            case 12: {
                Html.ImageGetter imageGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        int dp40 = 60;
                        int dp30 = 50;
                        final InlineBitmapDrawable d = new InlineBitmapDrawable();
                        // Each img tag starts its own load, and every finished load resets the
                        // whole text, so several images cause several re-layouts.
                        Glide.with(mContext)
                                .asBitmap()
                                .load(ImageUrls.giftImageUrl(source))
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                        showBitmap(bitmap, transition);
                                    }

                                    public void showBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        float scaleWidth = ((float) dp40) / (float) resource.getWidth();
                                        Matrix matrix = new Matrix();
                                        matrix.postScale(scaleWidth, scaleWidth);
                                        Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                                        d.bitmap = bitmap;
                                        //传入需要显示图片的宽和高
                                        d.setBounds(0, 0, dp40, dp30);
                                        //图片是异步加载的，收到图片之后需要重新设置TextView的text
                                        tvMessage.invalidate();
                                        tvMessage.setText(tvMessage.getText());
                                    }
                                });
                        return d;
                    }
                };
                Spanned s = Html.fromHtml(message, imageGetter, null);
                tvMessage.setText(s);
                break;
            }
            // Here img sources are local drawable resource ids rather than URLs, so the images are
            // ready at parse time and no async patching is needed.
            case 14: {
                Html.ImageGetter imageGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // A source that is not a whole number makes parseInt throw while fromHtml
                        // is parsing, and that exception leaves convert.
                        int id = Integer.parseInt(source);
                        // Every icon is drawn as a 20 dp square whatever its own size.
                        int iconSize = DensityUtils.dp2px(20);
                        Drawable drawable = mContext.getResources().getDrawable(id);
                        drawable.setBounds(0, 0, iconSize, iconSize);
                        return drawable;
                    }
                };
                Spanned s = Html.fromHtml(message, imageGetter, null);
                tvMessage.setText(s);
                break;
            }
            // Hat-upgrade row: two users with round logos and names, and two hat images; each half
            // is bound only when its data is present.
            case 13: {
                //宝箱升级
                UserBaseVo vo = entity.getUserBaseVo1();
                UserBaseVo vo2 = entity.getUserBaseVo2();


                ImageView ivAvatar1 = helper.getView(R.id.iv_avatar1);
                ImageView ivAvatar2 = helper.getView(R.id.iv_avatar2);

                if (vo != null) {
                    ImageUrls.loadCircleLogo(mContext, ivAvatar1, vo);
                    helper.setText(R.id.tv_name1, StringUtils.orEmpty(vo.getNickName()));

                }
                if (vo2 != null) {
                    ImageUrls.loadCircleLogo(mContext, ivAvatar2, vo2);
                    helper.setText(R.id.tv_name2, StringUtils.orEmpty(vo2.getNickName()));
                }

                // Both configs read the same grab-hat entry on the entity.
                GrabHatConfig beforeConfig = entity.getGrabHat();
                GrabHatConfig afterConfig = entity.getGrabHat();


                if (beforeConfig != null) {
                    ImageView ivBefore = helper.getView(R.id.iv_grab1);
                    // The first hat uses the buff hat id when the entity flags a buff and the
                    // normal hat id otherwise; the second always uses the normal id.
                    String imgUrl = ImageUrls.hatUrl(entity.isHatBuff() ? beforeConfig.getBuffHatId() : beforeConfig.getHatId(), 3);
                    GlideManager.loaderWebp(mContext, imgUrl, ivBefore);
                }

                if (afterConfig != null) {
                    ImageView ivAfter = helper.getView(R.id.iv_grab2);
                    String imgUrl = ImageUrls.hatUrl(afterConfig.getHatId(), 3);
                    GlideManager.loaderWebp(mContext, imgUrl, ivAfter);
                }
                break;
            }
            // Big emoji: sender header plus a bitmap already held by the entity, so nothing is
            // loaded here.
            case 15: {
                //发送大表情
                setUserInfo(helper, entity);
                helper.setImageBitmap(R.id.iv_big_emoji, entity.getBigEmojiBitmap());
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows or hides the guardian medal block for the sender; rows without a sender are left as
     * they are, and layouts without a v_medal view are never made visible.
     */
    private void setMedalInfo(BaseViewHolder helper, SendMessageEntity entity) {
        final SendUserEntity userEntity = entity.getSender();
        if (userEntity == null) {
            return;
        }

        View llMedal = helper.getView(R.id.v_medal);

        // Visibility is set on every bind in both directions, because recycled rows may carry the
        // previous sender's state.
        if (userEntity.isGuardian()) {
            if (llMedal != null) {
                llMedal.setVisibility(View.VISIBLE);
                final ImageView medalView = helper.getView(R.id.iv_medal);
                // The guardian level's icon level decides which of three animated assets to show,
                // and the result comes back on the main thread.
                ConfigRepository.getGuardianLevel(userEntity.getGuardianLv())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseSubscriber<GuardianLevel>() {
                            @Override
                            public void onSuccess(GuardianLevel guardianLevel) {
                                if (guardianLevel == null) return;
                                String name = "";
                                // Icon levels 10, 20 and 30 first try the cached drawable and
                                // return at once on a hit. Any other level leaves the name empty,
                                // and setWebpImage then does nothing, so the medal view keeps its
                                // previous image.
                                switch (guardianLevel.getIconLevel()) {
                                    case 10:
                                        if (screen_guard_ten != null) {
                                            medalView.setImageDrawable(screen_guard_ten);
                                            return;
                                        }
                                        name = "screen_guard_ten.webp";
                                        break;
                                    case 20:
                                        if (screen_guard_twenty != null) {
                                            medalView.setImageDrawable(screen_guard_twenty);
                                            return;
                                        }
                                        name = "screen_guard_twenty.webp";
                                        break;
                                    case 30:
                                        if (screen_guard_thirty != null) {
                                            medalView.setImageDrawable(screen_guard_thirty);
                                            return;
                                        }
                                        name = "screen_guard_thirty.webp";
                                        break;
                                }
                                // Logged on every cache miss, including the empty-name case.
                                Logger.e("---------------------------setWebpImage-"+name);
                                setWebpImage(medalView, name);
                            }
                        });
                // Text fields are set synchronously, so the level number and name appear before
                // the medal image arrives.
                helper.setText(R.id.tv_guard_level, String.valueOf(userEntity.getGuardianLv()));
                String gname = userEntity.getGuardianName();
                // An empty or null guardian name falls back to the default name string resource.
                helper.setText(R.id.tv_guardian_name, TextUtils.isEmpty(gname) ? mContext.getString(R.string.txt_guard_default_guardian_name) : StringUtils.orEmpty(gname));
            }
        } else {
            // Non-guardians get the block hidden whenever the layout has it.
            if (llMedal != null)
                llMedal.setVisibility(View.GONE);
        }
    }

    /**
     * 解析webp到view
     */
    /**
     * Removes the last follow prompt (type 11) from the public screen; nothing when there is none.
     */
    public void removeFollow() {
        // Scans the whole list and keeps overwriting the index, so after the loop it holds the
        // last match; -1 means no follow prompt was found.
        int removeIndex = -1;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getType() == 11) {
                removeIndex = i;
            }
        }
        if (removeIndex >= 0) {
            remove(removeIndex);
        }
    }

    public void setUserInfoInterface(RoomStateListener userInfoInterface) {
        this.userInfoInterface = userInfoInterface;
    }

    /**
     * Decodes an animated asset on the IO scheduler and sets it on the given view on the main
     * thread; an empty name returns at once without touching the view.
     */
    public void setWebpImage(final ImageView webpImage, final String assetName) {
        if (TextUtils.isEmpty(assetName)) {
            return;
        }
        // The AssetManager is fetched on the calling thread, and only the file open and decode run
        // in the background.
        Observable.just(mContext.getResources().getAssets())
                .subscribeOn(Schedulers.io())
                .map(new Function<AssetManager, WebpSequenceDrawable>() {
                    @Override
                    public WebpSequenceDrawable apply(AssetManager assets) throws Exception {
                        FrameSequence frameSequence;
                        // The stream is closed by try-with-resources once decoding finishes; an
                        // open or decode failure goes to the subscriber's error path instead of
                        // setting an image.
                        try (InputStream in = assets.open(assetName)) {
                            frameSequence = FrameSequence.decodeStream(in);
                        }
                        WebpSequenceDrawable webpSequenceDrawable = new WebpSequenceDrawable(frameSequence);
                        webpSequenceDrawable.setLoopCount(-1);
                        webpSequenceDrawable.setLoopBehavior(1);
                        return webpSequenceDrawable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<WebpSequenceDrawable>() {
                    @Override
                    public void onSuccess(WebpSequenceDrawable drawable) {
                        // Only the three guardian asset names are cached in fields, so decodes of
                        // other names are shown but never reused.
                        if (assetName.equals("screen_guard_ten.webp")){
                            screen_guard_ten = drawable;
                        }else if (assetName.equals("screen_guard_twenty.webp")){
                            screen_guard_twenty = drawable;
                        }else if (assetName.equals("screen_guard_thirty.webp")){
                            screen_guard_thirty = drawable;
                        }

                        // The drawable is set only while it is not destroyed.
                        if (!drawable.isDestroyed()) {
                            webpImage.setImageDrawable(drawable);
                        }
                    }
                });
    }

    /**
     * Clears image content on every known image view a row type might hold, since the holder is
     * reused for later messages of the same type.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // The avatar view is a custom type with its own clear method and is checked for null
        // because not every layout has it.
        HeaderImageView ivAvatar = holder.getView(R.id.iv_avatar);
        if (ivAvatar != null) {
            ivAvatar.clear(mContext);
        }

        ImageView ivRichLevel = holder.getView(R.id.iv_rich_level);
        GlideManager.clearImageView(mContext, ivRichLevel);

        ImageView ivPublicScreenGrab = holder.getView(R.id.iv_public_screen_grab);
        GlideManager.clearImageView(mContext, ivPublicScreenGrab);

        ImageView ivRoomKing = holder.getView(R.id.iv_room_king);
        GlideManager.clearImageView(mContext, ivRoomKing);

        // This view shows decoded asset animations rather than Glide loads, so it is cleared by
        // dropping its drawable.
        ImageView ivWordKing = holder.getView(R.id.iv_word_king);
        if (ivWordKing != null) {
            ivWordKing.setImageDrawable(null);
        }

        ImageView medalView = holder.getView(R.id.iv_medal);
        GlideManager.clearImageView(mContext, medalView);

        ImageView ivGrap1 = holder.getView(R.id.iv_grab1);
        GlideManager.clearImageView(mContext, ivGrap1);

        ImageView ivGrap2 = holder.getView(R.id.iv_grab2);
        GlideManager.clearImageView(mContext, ivGrap2);

        ImageView ivAvatar1 = holder.getView(R.id.iv_avatar1);
        GlideManager.clearImageView(mContext, ivAvatar1);

        ImageView ivAvatar2 = holder.getView(R.id.iv_avatar2);
        GlideManager.clearImageView(mContext, ivAvatar2);

        ImageView ivHeader = holder.getView(R.id.iv_head);
        GlideManager.clearImageView(mContext, ivHeader);

        ImageView ivImage = holder.getView(R.id.iv_image);
        GlideManager.clearImageView(mContext, ivImage);

        ImageView ivManAvatar = holder.getView(R.id.iv_woman_avatar);
        GlideManager.clearImageView(mContext, ivManAvatar);

        ImageView ivWomanAvatar = holder.getView(R.id.iv_man_avatar);
        GlideManager.clearImageView(mContext, ivWomanAvatar);

    }

    /**
     * Turns one Glide load into an Observable that emits the drawable and completes. Glide is
     * started with the application instance, so the load is not bound to this list's screen. No
     * failure callback is overridden, so a failed load emits nothing.
     */
    private Observable<Drawable> getDrawableForGlide(final String iconUrl) {
        return Observable.create(new ObservableOnSubscribe<Drawable>() {
            @Override
            public void subscribe(final ObservableEmitter<Drawable> emitter) throws Exception {
                // Runs when subscribed, on the main thread because of the subscribeOn below; each
                // subscription starts a new load.
                Glide.with(App.getInstance())
                        .load(iconUrl)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                emitDrawable(resource, transition);
                            }

                            public void emitDrawable(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Completion follows the single value, which lets zip finish once
                                // both sources have emitted.
                                emitter.onNext(resource);
                                emitter.onComplete();
                            }
                        });
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the gift line with clickable sender and receiver names and one or two icon spans. The
     * second drawable, the box icon, turns the line into a box result line that names the gift it
     * yielded.
     */
    private void setGiftMessage(@NonNull Drawable iconDrawable, @Nullable Drawable fromDrawable, final SendMessageEntity entity, TextView textView) {
        SendUserEntity sendUserEntity = entity.getSender();
        SendUserEntity receiverUserEntity = entity.getReceiver();
        // A missing sender or receiver falls back to a single space, so the span ranges below stay
        // valid and cover just that space.
        String sendUserName = " ";
        String receiverName = " ";
        String sendUserId = "";
        String receiverUserId = "";
        if (sendUserEntity != null) {
            sendUserName = StringUtils.orEmpty(sendUserEntity.getNickName()) + " ";
            sendUserId = sendUserEntity.getUserId();
        }
        if (receiverUserEntity != null) {
            receiverName = StringUtils.orEmpty(receiverUserEntity.getNickName()) + " ";
            receiverUserId = receiverUserEntity.getUserId();
        }

        // 组合消息
        final String messageWithoutIcon;
        // A group count above one switches to the group phrasing that includes both the gift
        // number and the group count.
        if (entity.getGroupNum() > 1) {
            messageWithoutIcon = sendUserName + "给" + receiverName + "送了" + entity.getGiftNum() + "组x" + entity.getGroupNum() + "的";
        } else {
            messageWithoutIcon = sendUserName + "给" + receiverName + "送了" + entity.getGiftNum() + "个 ";
        }

        // Two spaces are reserved after the text; the first is replaced by an icon span and the
        // second keeps the icon apart from what follows.
        String messageWithoutReward = messageWithoutIcon + "  ";
        String message = messageWithoutReward;
        // 礼物图标放在此前缀之后
        String iconPrefix = messageWithoutIcon;
        // With a box icon, the gift icon moves after the extra result phrase. Example: sender Ann,
        // receiver Bob, 3 gifts gives a 14-character prefix, so the box icon sits at index 14, the
        // result phrase adds 6 characters and the gift icon sits at index 22 of a 24-character
        // line.
        if (fromDrawable != null) {
            iconPrefix = messageWithoutReward + ", 爆出了 ";
            message = iconPrefix + "  ";
        }

        SpannableString spannableString = new SpannableString(message);
        // The sender span runs from 0 to the end of the name plus its trailing space: Ann gives 0
        // to 4.
        spannableString.setSpan(new UserClickableSpan(mContext, sendUserId), 0, sendUserName.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Skips the single-character connective after the sender: with sender Ann and receiver
        // Bob, the receiver span runs from 5 to 9.
        spannableString.setSpan(new UserClickableSpan(mContext, receiverUserId), sendUserName.length() + 1, sendUserName.length() + 1 + receiverName.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        iconDrawable.setBounds(0, 0, 60, 50);
        // The icon replaces the first reserved space after iconPrefix, sized at 60 by 50 pixels
        // like the inline images.
        spannableString.setSpan(new ImageSpan(iconDrawable, ImageSpan.ALIGN_BASELINE), iconPrefix.length(), iconPrefix.length() + "  ".length() - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (fromDrawable != null) {
            fromDrawable.setBounds(0, 0, 60, 50);
            // The box icon goes right after the plain prefix, in the first of the two spaces added
            // there.
            spannableString.setSpan(new ImageSpan(fromDrawable, ImageSpan.ALIGN_BASELINE), messageWithoutIcon.length(), messageWithoutIcon.length() + "  ".length() - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    /**
     * 设置发送者的头像、昵称、等级等信息
     */
    private void setUserInfo(BaseViewHolder helper, SendMessageEntity entity) {
        // Binds the sender header shared by chat, image and big-emoji rows; if the entity has no
        // sender, only the click listeners are registered and the rest of the header keeps its
        // previous content.
        final SendUserEntity user = entity.getSender();

        // Avatar taps and long-presses, and long-presses on the message body, are forwarded as
        // child events to the adapter's listeners.
        helper.addOnClickListener(R.id.iv_avatar)
                .addOnLongClickListener(R.id.iv_avatar)
                .addOnLongClickListener(R.id.rl_message_content);
        HeaderImageView ivAvatar = helper.getView(R.id.iv_avatar);

        ImageView ivRichLevel = helper.getView(R.id.iv_rich_level);
        ImageView ivPublicScreenGrab = helper.getView(R.id.iv_public_screen_grab);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        ImageView ivRoomKing = helper.getView(R.id.iv_room_king);
        ImageView ivWordKing = helper.getView(R.id.iv_word_king);

        if (user != null) {
            if (ivPublicScreenGrab != null) {
                // The hat view exists only in some layouts; it is shown with the hat animation
                // when the sender has a hat id and hidden otherwise.
                if (StringUtils.isNotEmpty(user.getHatId())) {
                    String hatUrl = ImageUrls.hatUrl(user.getHatId(), 3);
                    GlideManager.loaderWebp(mContext, hatUrl, ivPublicScreenGrab);
                    ivPublicScreenGrab.setVisibility(View.VISIBLE);
                } else {
                    ivPublicScreenGrab.setVisibility(View.GONE);
                }
            }

            // Avatar and head frame are handed to the custom view, which manages its own loading.
            ivAvatar.setAvatarUrl(user.getHeadUrl());
            ivAvatar.setHeadFrame(user.getHeadFrameId(), 3);
            String nickName = StringUtils.orEmpty(user.getNickName());
            String userId = user.getUserId();

            // The new-user background and tip show only inside a family room, for a new user, and
            // when the signed-in user is the room owner passed to setFamilyAndUserId.
            helper.setVisible(R.id.rl_new_user_bg, StringUtils.isNotEmpty(familyId) && user.isNewUser() && UserSession.getUserId().equals(roomUserId));
            helper.setVisible(R.id.tv_new_user_tip, StringUtils.isNotEmpty(familyId) && user.isNewUser() && UserSession.getUserId().equals(roomUserId));
            // Sex value 2 takes the first name colour; every other value, including unknown, takes
            // the second.
            int userNameColor = user.getSex() == 2 ? R.color.color_FF8AA7 : R.color.color_B7B2FF;
            tvUserName.setTextColor(mContext.getResources().getColor(userNameColor));
            tvUserName.setText(nickName);

            GlideManager.loader(mContext, ivRichLevel, LevelIconUtil.contributeIcon(user.getContributeLv()));

            // Checked in order: world contribution, world charm, room contribution, room charm; a
            // user who holds several titles gets only the first badge. World titles show an
            // animated asset, room titles a static mipmap.
            if (userId.equals(worldContributeUserId)) {
                ivRoomKing.setVisibility(View.GONE);
                ivWordKing.setVisibility(View.VISIBLE);
                String fileName = "today_sure_contribute.webp";
                setWordKingDrawable(ivWordKing, userId, fileName);
            } else if (userId.equals(worldCharmUserId)) {
                ivRoomKing.setVisibility(View.GONE);
                ivWordKing.setVisibility(View.VISIBLE);
                String fileName = "today_sure_charm.webp";
                setWordKingDrawable(ivWordKing, userId, fileName);
            } else if (userId.equals(roomContributeUserId)) {
                ivRoomKing.setVisibility(View.VISIBLE);
                ivWordKing.setVisibility(View.GONE);
                GlideManager.loader(mContext, ivRoomKing, R.mipmap.today_room_contribute);
            } else if (userId.equals(roomCharmUserId)) {
                ivRoomKing.setVisibility(View.VISIBLE);
                ivWordKing.setVisibility(View.GONE);
                GlideManager.loader(mContext, ivRoomKing, R.mipmap.today_room_charm);
            } else {
                ivRoomKing.setVisibility(View.GONE);
                ivWordKing.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Decodes the world-title asset and puts it on the view; nothing is cached, so every bind
     * decodes the file again.
     */
    private void setWordKingDrawable(ImageView ivWordKing, String userId, String fileName) {
        // Repeats the caller's test, so the decode starts only for a world contribution or world
        // charm leader.
        if (userId.equals(worldContributeUserId) || userId.equals(worldCharmUserId)) {
            // The assets handle is taken on the caller's thread; the open and decode run on the IO
            // scheduler and the result is set on the main thread.
            Observable.just(mContext.getResources().getAssets())
                    .subscribeOn(Schedulers.io())
                    .map(new Function<AssetManager, WebpSequenceDrawable>() {
                        @Override
                        public WebpSequenceDrawable apply(AssetManager assets) throws Exception {
                            FrameSequence frameSequence;
                            try (InputStream in = assets.open(fileName)) {
                                frameSequence = FrameSequence.decodeStream(in);
                            }
                            WebpSequenceDrawable webpSequenceDrawable = new WebpSequenceDrawable(frameSequence);
                            webpSequenceDrawable.setLoopCount(-1);
                            webpSequenceDrawable.setLoopBehavior(1);
                            return webpSequenceDrawable;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<WebpSequenceDrawable>() {
                        @Override
                        public void onSuccess(WebpSequenceDrawable drawable) {
                            if (!drawable.isDestroyed()) {
                                ivWordKing.setImageDrawable(drawable);
                            }
                        }
                    });
        }
    }

    /**
     * Both values feed only the new-user tip test; already bound rows change only on their next
     * bind.
     */
    public void setFamilyAndUserId(String familyId, String userId) {
        this.familyId = familyId;
        this.roomUserId = userId;
    }

    /**
     * The tip line that marks where the messages that came in while the reader was scrolled up
     * begin.
     */
    public void addHistoryDivision() {
        // A type 2 tip entity; going through addData means adding it can also trigger the list
        // trim.
        SendMessageEntity division = new SendMessageEntity(2);
        division.setContent("以下为新消息");
        addData(division);
    }

    /**
     * Index of the last row, or -1 when the list is empty.
     */
    public int getBottomDataPosition() {
        return getItemCount() - 1;
    }

    /**
     * First argument is the room leader id, second the world leader id; rows already on screen
     * update only when rebound.
     */
    public void setContributeId(String id, String word) {
        roomContributeUserId = id;
        worldContributeUserId = word;
    }

    /**
     * Same split as setContributeId, for the charm titles.
     */
    public void setCharmId(String id, String word) {
        roomCharmUserId = id;
        worldCharmUserId = word;
    }

    /**
     * A name span in gift lines that forwards a tap on a user's name to the listener with that
     * user id, and draws the name in a fixed colour with no underline.
     */
    class UserClickableSpan extends ClickableSpan {
        private String userId;
        private Context context;

        public UserClickableSpan(Context context,String userId) {
            this.context = context;
            this.userId = userId;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // A tap on an empty id, such as a missing sender or receiver, or with no listener set,
            // does nothing; the second argument is always false.
            if (StringUtils.isNotEmpty(userId) && userInfoInterface != null) {
                userInfoInterface.onUserClick(userId, false);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Overrides the link colour and underline that the base span applies in
            // super.updateDrawState.
            ds.setColor(context.getResources().getColor(R.color.color_b7b2ff));
            ds.setUnderlineText(false);
        }
    }
}
