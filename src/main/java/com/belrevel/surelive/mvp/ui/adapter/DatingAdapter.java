/*
 * Binds a dating room list with an optional banner header, where each RoomInfoEntity is either a
 * room row or a header row carrying banners. Room rows show the room logo and name, plus a large
 * photo of the mic user or, when there is none, of the room owner. Each room row also has a label
 * image that comes either from a label URL or from an avatar fetched over the network. addRoomList
 * appends only rooms not already present and turns load-more off when a page brings nothing new.
 * The header row runs an auto-playing banner whose clicks either post a room switch event or open
 * a web page.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belrevel.common.base.adapter.BaseMultiItemQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.ApiService;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.BannerImageLoader;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.mvp.model.entity.SquareBanner;
import com.belrevel.surelive.mvp.model.entity.room.MicUserBase;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;
import com.belrevel.surelive.ImageUrls;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class DatingAdapter extends BaseMultiItemQuickAdapter<RoomInfoEntity , BaseViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 2;
    /**
     * Replaced each time a header row is bound; the banner click listener reads this field at
     * click time, not the list it was bound with.
     */
    private List<SquareBanner> banners;

    public DatingAdapter(List<RoomInfoEntity> data) {
        super(data);
        addItemType(TYPE_ITEM , R.layout.item_dating_room);
        addItemType(TYPE_HEADER , R.layout.layout_blind_date_header);
    }

    /**
     * Membership uses List.contains, so duplicates are judged by the entity's equals.
     * loadMoreComplete runs for every page, and load-more is disabled if no room was new,
     * including an empty page; e.g. a page of 10 rooms all already shown ends paging.
     */
    public void addRoomList(List<RoomInfoEntity> roomList) {
        boolean isContain = true;
        for (int i = 0; i < roomList.size(); i++) {
            if (!getData().contains(roomList.get(i))) {
                super.addData(roomList.get(i));
                isContain = false;
            }
        }
        loadMoreComplete();
        if (isContain) {
            setEnableLoadMore(false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomInfoEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_ITEM:
                ImageView itemAvatarView = helper.getView(R.id.item_blind_date_create_avatar);
                String roomAvatarUrl = ImageUrls.roomLogoUrl(item.getLogoTime(), item.getBase(), item.getRoomId());
                GlideManager.loaderCircleSize(mContext,itemAvatarView,roomAvatarUrl,70);
                helper.setText(R.id.item_blind_date_create_name, StringUtils.nullToEmpty(item.getBase().getNickName()));
                helper.setText(R.id.item_blind_date_create_room_name, StringUtils.nullToEmpty(item.getRoomName()));

                ImageView ivHead = helper.getView(R.id.iv_head);
                MicUserBase micUserBase = item.getMicUserBase();
                // A mic user without a user ID counts as absent, so the owner's photo, age,
                // location and name are shown instead.
                if (micUserBase == null || TextUtils.isEmpty(micUserBase.getUserId())) {
                    UserBaseVo base = item.getBase();
                    String avatarUrl = ImageUrls.resolveLogoUrlWithTime(base.getUserId(), base.getLogoTime(), base.getThirdIconurl());
                    GlideManager.loaderSize(mContext , ivHead , avatarUrl , 400);
                    helper.setText(R.id.tv_age_and_location , base.getAge() + "岁 • " + base.getPosition());
                    helper.setText(R.id.tv_nickName, StringUtils.nullToEmpty(base.getNickName()));
                } else {
                    String avatarUrl = ImageUrls.resolveLogoUrlWithTime(micUserBase.getUserId(), micUserBase.getLogoTime(), micUserBase.getThirdIconurl());
                    GlideManager.loaderSize(mContext , ivHead , avatarUrl , 400);
                    helper.setText(R.id.tv_age_and_location , micUserBase.getAge() + "岁 • " + micUserBase.getPosition());
                    helper.setText(R.id.tv_nickName, StringUtils.nullToEmpty(micUserBase.getNickName()));
                }
                ImageView ivLabel = helper.getView(R.id.iv_label);
                // Hidden first so a recycled row does not keep a previous label; it becomes
                // visible again only when a label or avatar is loaded.
                ivLabel.setVisibility(View.GONE);
                if (item.getLableId() > 0) {
                    // Clearing the token tag makes any avatar request still pending for this view
                    // discard its result instead of replacing the label.
                    ivLabel.setTag(R.id.iv_label, null);
                    String url = ServerConfig2.getRoomLabelUrl(item.getLableId(), "");
                    Glide.with(mContext).load(url).into(ivLabel);
                    ivLabel.setVisibility(View.VISIBLE);
                } else {
                    loadAvatar(ivLabel , item.getBase().getUserId());
                }
                break;
            case TYPE_HEADER:
                banners = item.getSquareBanners();
                Banner banner = helper.getView(R.id.header_banner);
                if (banners == null || banners.size() == 0) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    banner.setImageLoader(new BannerImageLoader());
                    banner.setImages(banners);
                    banner.isAutoPlay(true);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {

                            // Guards clicks against a banners field that a later header bind set
                            // to null or to a shorter list.
                            if (banners == null || position > banners.size() - 1) {
                                return;
                            }
                            SquareBanner squareBanner = banners.get(position);
                            // Type 2 carries a room target that is posted as a switch event; any
                            // other type is opened as a web page using the banner's title and
                            // target.
                            if (squareBanner.getType() == 2) {//房间
                                String targetobject = squareBanner.getTargetobject();
                                EventBus.post(new EventMessage("SWITCH_TO_OTHER_ROOM" ,targetobject));
                            } else {
                                H5Entity h5Entity = new H5Entity(squareBanner.getTitle(), squareBanner.getTargetobject());
                                WebViewActivity.start(mContext  , h5Entity);
                            }
                            Analytics.trackBannerClick("5");
                        }
                    });
                    banner.start();
                }

                break;
        }
    }

    /**
     * Tags the view with a fresh token before the request, and the response is applied only if the
     * tag still holds that token. A view rebound in the meantime, or given a label URL, therefore
     * ignores late results. An empty URL hides the view.
     */
    private void loadAvatar(ImageView imageView, String userId) {
        final Object token = new Object();
        imageView.setTag(R.id.iv_label, token);
        ApiService.fetchAvatarUrl(true, userId).compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (imageView == null || imageView.getTag(R.id.iv_label) != token) return;
                        if (!TextUtils.isEmpty(s)) {
                            Glide.with(mContext).load(s).into(imageView);
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
