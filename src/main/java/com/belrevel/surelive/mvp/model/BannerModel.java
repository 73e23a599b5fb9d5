/*
 * Fetches banner lists from ApiService and filters each list on the client before returning it.
 * There are three lists: common by module, live room, and square. Every banner passes through the
 * same checks. It is dropped if its version-hide or channel-hide value is "all" or lists the
 * current app version or channel. It must also have state 1, pass both time checks, and have a
 * platform value other than 2. Only the room list is re-sorted afterwards.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.RoomBannerWeightComparator;
import com.belrevel.surelive.ApiService;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.SquareBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.CommonBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomBanner;
import com.belrevel.surelive.AppVersionUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BannerModel extends BaseModel {

    /**
     * 获取指定模块的轮播图
     * @param type 模块类型
     */
    Observable<List<CommonBanner>> getCommonBanners(int type){
        // The filter runs inside map, so it runs once per emitted list. The result is a new list,
        // and the server's list is not changed.
        return ApiService.getCommonBannerList()
                .map(new Function<List<CommonBanner>, List<CommonBanner>>() {
                    @Override
                    public List<CommonBanner> apply(List<CommonBanner> data) throws Exception {
                        List<CommonBanner> bannerList = new ArrayList<CommonBanner>();
                        int size = data.size();
                        for (int i = 0; i < size; i++) {
                            CommonBanner banner = data.get(i);
                            // Null entries are skipped, as are banners whose module type differs
                            // from the requested type.
                            if(banner == null || type != banner.getModuletype()){
                                continue;
                            }
                            // Channel and version are read again on every pass through the loop,
                            // once for each banner kept past the first check.
                            String channel = AppUtils.getChannel();
                            String version = AppVersionUtils.getVersion();
                            String[] version_hide = new String[]{};
                            // The hide fields are comma-separated lists, split without trimming. A
                            // field of "1.2.0,1.3.0" hides version 1.3.0, but "1.2.0, 1.3.0" does
                            // not, because the second entry is " 1.3.0".
                            if (StringUtils.isNotEmpty(banner.getVersionhide())) {
                                version_hide = banner.getVersionhide().split(",");
                            }
                            String[] channel_hide = new String[]{};
                            if (StringUtils.isNotEmpty(banner.getChannelhide())) {
                                channel_hide = banner.getChannelhide().split(",");
                            }
                            // "all" in either field hides the banner for every version or channel.
                            // This is checked apart from the list match.
                            boolean version_all_hide = "all".equals(banner.getVersionhide());
                            boolean channel_all_hide = "all".equals(banner.getChannelhide());
                            boolean hideVersion = Arrays.asList(version_hide).contains(version);
                            boolean hideChanel = Arrays.asList(channel_hide).contains(channel);
                            // Any one of the four conditions hides the banner. For example,
                            // channelhide "all" with an empty versionhide still hides it.
                            boolean hideAllChannel = version_all_hide || channel_all_hide || hideVersion || hideChanel;
                            // Only banners with state 1 are considered. After that, both time
                            // checks must pass, the start time with flag true and the end time
                            // with flag false.
                            if (!hideAllChannel && banner.getState()==1) {
                                if (AppUtils.checkTime(banner.getStarttime(),true) && AppUtils.checkTime(banner.getEndtime(),false)) {
                                    // A platform value of 2 excludes the banner even when every
                                    // other check passes.
                                    if(banner.getPlatform() != 2){
                                        bannerList.add(banner);
                                    }
                                }
                            }
                        }
                        // This can be empty when nothing matches. The kept banners stay in server
                        // order.
                        return bannerList;
                    }
                });
    }

    /**
     * 获取直播间轮播图
     */
    public Observable<List<RoomBanner>> getRoomBanners(){
        return ApiService.getRoomBannerList()
                .map(new Function<List<RoomBanner>, List<RoomBanner>>() {
                    @Override
                    public List<RoomBanner> apply(List<RoomBanner> data) throws Exception {
                        // Same filter as getCommonBanners but with no module type. After
                        // filtering, the list is sorted by weight (RoomBannerWeightComparator), so its order does not
                        // follow the server order.
                        List<RoomBanner> bannerList = new ArrayList();
                        // Unlike the common list, there is no module filter; only null entries are
                        // skipped before the hide checks.
                        for(int i=0; i<data.size(); i++){
                            RoomBanner banner = data.get(i);
                            if(banner == null){
                                continue;
                            }
                            String channel = AppUtils.getChannel();
                            String version = AppVersionUtils.getVersion();
                            String[] version_hide = new String[]{};
                            if(StringUtils.isNotEmpty(banner.getVersionhide())){
                                version_hide = banner.getVersionhide().split(",");
                            }
                            String[] channel_hide = new String[]{};
                            if(StringUtils.isNotEmpty(banner.getChannelhide())){
                                channel_hide = banner.getChannelhide().split(",");
                            }
                            boolean version_all_hide = "all".equals(banner.getVersionhide());
                            boolean channel_all_hide = "all".equals(banner.getChannelhide());
                            boolean hideVersion = Arrays.asList(version_hide).contains(version);
                            boolean hideChanel = Arrays.asList(channel_hide).contains(channel);
                            boolean hideAllChannel = version_all_hide || channel_all_hide || hideVersion || hideChanel;
                            // The state, time and platform values are re-read through data.get(i),
                            // which is the same object as banner.
                            if(!hideAllChannel && (data.get(i).getState() == 1)){
                                // Room banners use the start/end datetime fields, not the
                                // starttime/endtime fields of the other banner types.
                                if(AppUtils.checkTime(data.get(i).getStartdatetime(),true) && AppUtils.checkTime(data.get(i).getEnddatetime(),false)){
                                    // Room banners carry the platform flag in getIsplatfrom, and a
                                    // value of 2 excludes them as in the other lists.
                                    if(data.get(i).getIsplatfrom() != 2){
                                        bannerList.add(banner);
                                    }
                                }
                            }
                        }
                        // 排序
                        Collections.sort(bannerList, new RoomBannerWeightComparator());
                        // The returned list is the sorted copy, and it may be empty.
                        return bannerList;
                    }
                });
    }

    /**
     * 获取广场轮播图
     */
    public Observable<List<SquareBanner>> getSquareBanners(){
        // This uses the same hide, state, time and platform filter as the common banners, with no
        // module type check.
        return ApiService.getSquareBannerList()
                .map(new Function<List<SquareBanner>, List<SquareBanner>>() {
                    @Override
                    public List<SquareBanner> apply(List<SquareBanner> data) throws Exception {
                        List<SquareBanner> bannerList = new ArrayList<SquareBanner>();
                        int size = data.size();
                        for (int i = 0; i < size; i++) {
                            SquareBanner banner = data.get(i);
                            if(banner == null){
                                continue;
                            }
                            String channel = AppUtils.getChannel();
                            String version = AppVersionUtils.getVersion();
                            String[] version_hide = new String[]{};
                            if (StringUtils.isNotEmpty(banner.getVersionhide())) {
                                version_hide = banner.getVersionhide().split(",");
                            }
                            String[] channel_hide = new String[]{};
                            if (StringUtils.isNotEmpty(banner.getChannelhide())) {
                                channel_hide = banner.getChannelhide().split(",");
                            }
                            boolean version_all_hide = "all".equals(banner.getVersionhide());
                            boolean channel_all_hide = "all".equals(banner.getChannelhide());
                            boolean hideVersion = Arrays.asList(version_hide).contains(version);
                            boolean hideChanel = Arrays.asList(channel_hide).contains(channel);
                            boolean hideAllChannel = version_all_hide || channel_all_hide || hideVersion || hideChanel;
                            // The time fields and platform value are the same ones used for common
                            // banners.
                            if (!hideAllChannel && banner.getState()==1) {
                                if (AppUtils.checkTime(banner.getStarttime(),true) && AppUtils.checkTime(banner.getEndtime(),false)) {
                                    if(banner.getPlatform() != 2){
                                        bannerList.add(banner);
                                    }
                                }
                            }
                        }
                        // Kept square banners stay in server order, with no sort.
                        return bannerList;
                    }
                });
    }
}
