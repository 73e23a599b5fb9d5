/*
 * Builds the image, animation and page URLs the app loads, all from one host that ServerConfig2
 * supplies. Each URL joins a fixed path under that host with a key and, for some kinds, a time,
 * version, size or resize suffix. The user-logo resolvers choose between an uploaded avatar, a
 * third-party URL and a random default image. resolveLogoUrl and resolveLogoUrlOrEmpty first
 * unwrap several user types into an id, a logo time and a third-party icon field. The only state
 * is the static base strings, fixed when the class is first loaded.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.widget.ImageView;

import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.mvp.model.entity.user.OnLineUserInfoVo;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

public class ImageUrls {
    /**
     * Read once at class load, so a later change to the host in ServerConfig2 does not reach any
     * of these strings.
     */
    private static final String baseUrl = ServerConfig2.getUserBannerHost();
    /**
     * Most paths below hang off this logo root, so changing it moves avatars, gifts, cars, rooms
     * and the rest at once.
     */
    private static final String logoBaseUrl = baseUrl + "/app/logo/";
    private static final String sureImageBaseUrl = baseUrl + "/app/sureimg/";
    private static final String publicImageBaseUrl = baseUrl + "/app/publicimg/";
    private static final String adviseBaseUrl = baseUrl + "/app/advise/";
    /**
     * Nested under the logo root rather than directly under the host, as is treasureBoxBaseUrl.
     */
    private static final String gifVoiceBaseUrl = logoBaseUrl + "gifvoice/";
    private static final String treasureBoxBaseUrl = logoBaseUrl + "treasureBox/";
    private static final String publicFlashBaseUrl = baseUrl + "/app/publicFlash/";
    private static final String greenHtmlBaseUrl = baseUrl + "/app/html/green/";;

    /**
     * Builds logo root + user/<id>, followed by a suffix that UrlSuffixUtils derives from
     * updateTime.
     */
    public static String userAvatarUrl(String logoUrl, long updateTime) {
        return logoBaseUrl + "user/" + logoUrl + UrlSuffixUtils.getTimeSuffix(updateTime);
    }

    /**
     * With seo set, appends the resize suffix UrlSuffixUtils builds from the arguments 30, 300,
     * 300, 0; otherwise returns the bare path.
     */
    public static String publicImageUrl(String logoUrl, boolean seo) {
        return seo ? publicImageBaseUrl + logoUrl + UrlSuffixUtils.getResizeSuffix(30, 300, 300, 0) :
                publicImageBaseUrl + logoUrl;
    }

    /**
     * The suffix is joined after a literal question mark, so it should not begin with one itself.
     */
    public static String topicUrl(String logoUrl,String suffix) {
        return logoBaseUrl + "topic/" + logoUrl + "?" + suffix;
    }

    public static String recreationUrl(String logoUrl) {
        return logoBaseUrl + "recreation/" + logoUrl;
    }

    public static String sureImageUrl(String logoUrl) {
        return sureImageBaseUrl + logoUrl;
    }

    /**
     * Example: sexType x gives logo root + randomlogo/x.jpg, then the version suffix, a slash and
     * the session's image style parameter.
     */
    public static String randomLogoUrl(String sexType) {
        return logoBaseUrl + "randomlogo/" + sexType + ".jpg" + UrlSuffixUtils.getVersionSuffix() + "/" + UserSession.getParam(AppConstants3.IMAGE_STYLE_KEY);
    }

    /**
     * Resolves the logo through resolveLogoUrl, then has GlideManager load it as a circle. An
     * unsupported type resolves to an empty string.
     */
    public static void loadCircleLogo(Context context, ImageView imageView, Object value) {
        GlideManager.loaderCircle(context, imageView, resolveLogoUrl(value));
    }

    /**
     * Each of the four user types passes its id, logo time and third-party icon field to
     * resolveLogoUrlWithTime, and a String passes through as a ready URL. Null or any other type
     * fails every instanceof test and yields an empty string.
     */
    public static String resolveLogoUrl(Object value) {
        String logoUrl = "";

        if (value instanceof UserProto.UserInfo2) {
            UserProto.UserInfo2 user = (UserProto.UserInfo2) value;
            logoUrl = ImageUrls.resolveLogoUrlWithTime(user.getUserId(), user.getLogoTime(), user.getThirdIconurl());
        } else if (value instanceof UserProto.UserInfo3) {
            UserProto.UserInfo3 user = (UserProto.UserInfo3) value;
            logoUrl = ImageUrls.resolveLogoUrlWithTime(user.getUserId(), user.getLogoTime(), user.getThirdIconurl());
        } else if (value instanceof UserBaseVo) {
            UserBaseVo user = (UserBaseVo) value;
            logoUrl = ImageUrls.resolveLogoUrlWithTime(user.getUserId(), user.getLogoTime(), user.getThirdIconurl());
        } else if (value instanceof OnLineUserInfoVo) {
            OnLineUserInfoVo user = (OnLineUserInfoVo) value;
            logoUrl = ImageUrls.resolveLogoUrlWithTime(user.getUserId(), user.getLogoTime(), user.getThirdIconurl());
        } else if (value instanceof String) {
            logoUrl = (String) value;
        }
        return logoUrl;
    }

    public static String resolveLogoUrlWithTime(String userId, long logoTime, String thirdIconUrl) {
        // Chooses the avatar source in this order. An uploaded avatar wins when logoTime is
        // positive or the id equals the icon field. Otherwise an icon field starting with http is
        // returned as is, and any other non-empty icon names a random default image. userId must
        // not be null. Example: time 0 with icon m gives randomLogoUrl("m").
        if (logoTime > 0 || userId.equals(thirdIconUrl)) {
            return userAvatarUrl(userId, logoTime);
        } else {
            if (StringUtils.isNotEmpty(thirdIconUrl)) {
                if (thirdIconUrl.startsWith("http")) {
                    return thirdIconUrl;
                }
                return randomLogoUrl(thirdIconUrl);
            }
            // Reached only when logoTime is zero or below and the icon field is empty, so the
            // avatar path still gets a suffix built from that time.
            return userAvatarUrl(userId, logoTime);
        }
    }

    /**
     * Uses the same unwrapping as resolveLogoUrl, except that OnLineUserInfoVo is not accepted and
     * yields an empty string, and the URLs come from resolveUserLogoUrl.
     */
    public static String resolveLogoUrlOrEmpty(Object value) {
        String logoUrl = "";

        if (value instanceof UserProto.UserInfo2) {
            UserProto.UserInfo2 user = (UserProto.UserInfo2) value;
            logoUrl = ImageUrls.resolveUserLogoUrl(user.getUserId(), user.getLogoTime(), user.getThirdIconurl());
        } else if (value instanceof UserProto.UserInfo3) {
            UserProto.UserInfo3 user = (UserProto.UserInfo3) value;
            logoUrl = ImageUrls.resolveUserLogoUrl(user.getUserId(), user.getLogoTime(), user.getThirdIconurl());
        } else if (value instanceof UserBaseVo) {
            UserBaseVo user = (UserBaseVo) value;
            logoUrl = ImageUrls.resolveUserLogoUrl(user.getUserId(), user.getLogoTime(), user.getThirdIconurl());
        } else if (value instanceof String) {
            logoUrl = (String) value;
        }
        return logoUrl;
    }

    /**
     * Uses the same precedence as resolveLogoUrlWithTime, but with no positive time and an empty
     * icon field it returns an empty string rather than the avatar path. Example: id u with time 5
     * gives logo root + user/u?5/imageView2/auto-orient/format/jpg.
     */
    private static String resolveUserLogoUrl(String userId, long logoTime, String thirdIconUrl) {
        String url = "";
        if (logoTime > 0 || userId.equals(thirdIconUrl)) {
            url = logoBaseUrl + "user/" + userId + "?" + logoTime + "/imageView2/auto-orient/format/jpg";
        } else if (StringUtils.isNotEmpty(thirdIconUrl)) {
            if (thirdIconUrl.startsWith("http")) {
                url = thirdIconUrl;
            } else {
                url = logoBaseUrl + "randomlogo/" + thirdIconUrl + ".jpg?imageView2/auto-orient/format/jpg/" + UserSession.getParam(AppConstants3.IMAGE_STYLE_KEY);
            }
        }
        return url;
    }

    /**
     * Like resolveUserLogoUrl, but it checks userId for null before comparing, and the avatar
     * takes the size suffix UrlSuffixUtils builds from 70 and the logo time.
     */
    public static String resolveUserLogoUrlSized(String userId, long logoTime, String thirdIconUrl) {
        String url = "";
        if (logoTime > 0 || (userId != null && userId.equals(thirdIconUrl))) {
            url = logoBaseUrl + "user/" + userId + UrlSuffixUtils.getSizeSuffix(70, logoTime);
        } else if (StringUtils.isNotEmpty(thirdIconUrl)) {
            if (thirdIconUrl.startsWith("http")) {
                url = thirdIconUrl;
            } else {
                url = logoBaseUrl + "randomlogo/" + thirdIconUrl + ".jpg?imageView2/auto-orient/format/jpg/" + UserSession.getParam(AppConstants3.IMAGE_STYLE_KEY);
            }
        }
        return url;
    }

    public static String giftUrl(String giftKey, String updateTime) {
        // Strips dashes, colons and spaces from the timestamp, so 12-34 5:6 becomes 123456. A null
        // or empty value gives an empty updateTime parameter.
        updateTime = StringUtils.isNotEmpty(updateTime) ? updateTime.replace("-", "").replace(":", "").replace(" ", "") : "";
        return logoBaseUrl + "gift/" + giftKey + "?updateTime=" + updateTime;
    }

    public static String giftImageUrl(String giftKey) {
        return logoBaseUrl + "gift/" + giftKey;
    }

    /**
     * isSmall selects the thumbnail directory with a jpg format query; otherwise the animation
     * directory is used with no query.
     */
    public static String voiceRoomBackgroundUrl(String backgroundKey, boolean isSmall) {
        if (isSmall) {
            return logoBaseUrl + "voiceroombackgroundthumbnail/" + backgroundKey + "?imageView2/auto-orient/format/jpg";
        } else {
            return logoBaseUrl + "voiceroombackgroundanimation/" + backgroundKey;
        }
    }

    /**
     * Adds no subdirectory, so giftKey must carry its own path under the logo root; a quality
     * suffix built from 90 follows.
     */
    public static String giftAnimationThumbUrl(String giftKey) {
        return logoBaseUrl + giftKey + UrlSuffixUtils.getQualitySuffix(90);
    }

    public static String userBannerUrl(String userId, String timeStamp) {
        return logoBaseUrl + "userBanner/" + userId + "/" + timeStamp;
    }

    public static String avatarBoxUrl(String avatarId, String updateTime) {
        updateTime = StringUtils.isNotEmpty(updateTime) ? updateTime.replace("-", "").replace(":", "").replace(" ", "") : "";
        return logoBaseUrl + "avatarbox/" + avatarId + "?updateTime=" + updateTime;

    }

    /**
     * Unlike giftUrl, passes updateTime through unchanged, so separators reach the URL as they are
     * and null becomes the text null.
     */
    public static String medalUrl(String avatarId, String updateTime) {
        return logoBaseUrl + "medal/" + avatarId + "?updateTime=" + updateTime;

    }

    /**
     * Applies the same timestamp normalisation as giftUrl, as carAnimationUrl does too.
     */
    public static String carUrl(String avatarId, String updateTime) {
        updateTime = StringUtils.isNotEmpty(updateTime) ? updateTime.replace("-", "").replace(":", "").replace(" ", "") : "";
        return logoBaseUrl + "car/" + avatarId + "?updateTime=" + updateTime;
    }

    public static String carAnimationUrl(String avatarId, String updateTime) {
        updateTime = StringUtils.isNotEmpty(updateTime) ? updateTime.replace("-", "").replace(":", "").replace(" ", "") : "";
        return logoBaseUrl + "caranimation/" + avatarId + "?updateTime=" + updateTime;
    }

    public static String giftAnimationUrl(String avatarId) {
        return logoBaseUrl + "giftanimation/" + avatarId;
    }

    /**
     * The ?2 query is fixed and does not vary with missionId.
     */
    public static String testLoveZipUrl(String missionId) {
        return logoBaseUrl + "test_love/" +
                missionId + ".zip?2";
    }

    /**
     * Builds logo root + /publicWebpAnim/<key>.webp with no query; webpAnimUrlWithVersion adds
     * ?v=<version>.
     */
    public static String webpAnimUrl(String animKey) {
        return logoBaseUrl + "/publicWebpAnim/" +
                animKey + ".webp";
    }

    public static String webpAnimUrlWithVersion(String animKey, int version) {
        return logoBaseUrl + "/publicWebpAnim/" +
                animKey + ".webp?v=" + version;
    }

    /**
     * Builds the same directory as publicFlashBaseUrl, written out inline here, and appends the
     * version as a v query.
     */
    public static String publicFlashUrl(String filename, int version) {
        return baseUrl + "/app/publicFlash/" +
                filename + "?v=" + version;
    }

    /**
     * The URL carries a fixed imageView2 query and is logged on every call before it is returned.
     */
    public static String hatUrl(String hatKey, int updateTime) {
        String url = logoBaseUrl + "hat/" + hatKey + "?imageView2/1/w/100/h/100/rq/30/v/4";
        Logger.log("-------------hatUrl->" + url);
        return url;
    }

    /**
     * familyLogoUrl goes after the question mark as the query, not into the path.
     */
    public static String familyLogoUrl(String familyLogoKey, String familyLogoUrl) {
        return logoBaseUrl + "familyLogo/" + familyLogoKey + "?" + familyLogoUrl;
    }

    /**
     * A positive room logo time selects the room's own logo with that time as the query. Otherwise
     * the owner's avatar from resolveUserLogoUrlSized stands in, and userBase must then be
     * non-null.
     */
    public static String roomLogoUrl(int logoTime, UserBaseVo userBase, String logoKey) {
        return logoTime > 0 ? logoBaseUrl + "room/" + logoKey + "?" + logoTime : ImageUrls.resolveUserLogoUrlSized(userBase.getUserId(), userBase.getLogoTime(), userBase.getThirdIconurl());
    }

    /** The same for a room whose owner comes as a UserInfo2. */
    public static String roomLogoUrl(int logoTime, UserProto.UserInfo2 userBase, String logoKey) {
        return logoTime > 0 ? logoBaseUrl + "room/" + logoKey + "?" + logoTime : ImageUrls.resolveUserLogoUrlSized(userBase.getUserId(), userBase.getLogoTime(), userBase.getThirdIconurl());
    }

    /**
     * Has no fallback: without a positive logo time the result is an empty string.
     */
    public static String roomLogoUrlById(long logotime, String logokey) {
        return logotime > 0 ? logoBaseUrl + "room/" + logokey + "?" + logotime : "";
    }

    public static String adviseUrl(String key) {
        return adviseBaseUrl + key;
    }

    /**
     * Joins the key directly under the host root, outside /app/.
     */
    public static String hostUrl(String key) {
        return baseUrl + "/" + key;
    }

    public static String gifVoiceUrl(String key) {
        // Appends the current time in milliseconds, so calls made a millisecond or more apart
        // never share a URL.
        return gifVoiceBaseUrl + key + "?" + System.currentTimeMillis();
    }

    /**
     * Applies the same timestamp normalisation as giftUrl; treasureBoxPlainUrl gives the path
     * alone.
     */
    public static String treasureBoxUrl(String key, String updateTime) {
        updateTime = StringUtils.isNotEmpty(updateTime) ? updateTime.replace("-", "").replace(":", "").replace(" ", "") : "";
        return treasureBoxBaseUrl + key + "?updateTime=" + updateTime;
    }

    public static String treasureBoxPlainUrl(String key)
    {
        return treasureBoxBaseUrl + key;
    }

    /**
     * The .zip?4 ending is the same for every filename.
     */
    public static String publicFlashZipUrl(String filename) {
        return publicFlashBaseUrl +
                filename + ".zip?4";
    }

    /**
     * Takes no key, because the page name is fixed.
     */
    public static String greenHtmlUrl() {
        return greenHtmlBaseUrl + "green.html";
    }
}
