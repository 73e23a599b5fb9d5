package com.belrevel.surelive;

import android.content.Context;
import android.widget.ImageView;

import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendBanner;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the pictures of a room's activity banners. A banner's picture is its share icon when that is an address,
 * else the banner picture the server keeps under the banner's id; after setRefresh(true) the pictures are fetched
 * again instead of taken from the cache.
 */
public class RoomBannerAdapter extends ImageLoader {
    private final String createId;
    private boolean refresh;
    private long refreshTime;

    public RoomBannerAdapter(String createId) {
        this.createId = createId;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
        if (refresh) {
            refreshTime = System.currentTimeMillis();
        }
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object model = path;
        if (path instanceof RoomFriendBanner) {
            RoomFriendBanner banner = (RoomFriendBanner) path;
            String icon = banner.getSharediconurl();
            model = icon != null && icon.startsWith("http") ? icon
                    : ImageUrls.sureImageUrl("roombanner/" + banner.getId() + ".png?room=" + createId);
        }
        if (refresh && model instanceof String) {
            model = model + (((String) model).contains("?") ? "&" : "?") + "t=" + refreshTime;
        }
        GlideManager.loader(context, imageView, model);
    }
}
