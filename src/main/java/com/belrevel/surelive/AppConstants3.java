/*
 * Gathers the app's shared static values. These are string keys for session settings, intent
 * extras and bundles; int codes for chat, gift, list and login kinds; server path pieces and page
 * sizes; and a few mutable fields holding the last known location. Nothing here computes anything.
 * Other classes read these keys so that the writer and the reader of one stored or passed value
 * agree on the same string, as ServerConfig2 does when it builds its addresses. Most members are
 * compile-time constants, but the location fields, LIKE_ICON_RES_IDS and the ListMode and
 * LoginState values can change at runtime.
 */
package com.belrevel.surelive;

/**
 * Extends ApiConfig, so static keys inherited through it can be read through this class's name
 * too; ServerConfig2 reads IMAGE_HOST_KEY, API_HOST_KEY and its other host and port keys that way.
 */
public final class AppConstants3 extends ApiConfig {

    /**
     * Shared, unsynchronized location state. The coordinates default to 0.0 and currentCity to
     * null until assigned, and 0.0 is itself a valid coordinate, so locationAvailable is the only
     * sign here that the values were set.
     */
    public static boolean locationAvailable = false;
    public static double currentLatitude;
    public static double currentLongitude;
    public static String currentCity;

    /**
     * All members are static; an instance carries no state of its own.
     */
    public AppConstants3() {
    }

    /**
     * Int codes 1 and 2 for a chat message's kind; any other stored value matches neither
     * constant.
     */
    public static final class ChatType {
        public static final int TYPE_TEXT = 1;

        public static final int TYPE_VOICE = 2;

    }

    public static final String ALIPAY_PID = "YOUR_ALIPAY_PID";

    /** Ids of the rows of static configuration tables that the code asks for. */
    public static final class ConfigType {
        public static final int VISITOR_MODEL = 1;
    }

    /**
     * The home and discover tab values are Strings, "5" and "4", so code matching them must
     * compare text; the ints 5 and 4 would not equal them.
     */
    public static final class HomeTab {
        public static final String TAB_VALUE = "5";

    }

    public static final class DiscoverTab {
        public static final String TAB_VALUE = "4";
    }

    public static final String FACE_SDK_KEY = "FACE_SDK";
    public static final String BIZ_CONTENT_KEY = "biz_content";
    public static final String BIZ_NO_KEY = "biz_no";
    /** The image processing style the random logos are asked for with (kept in the session). */
    public static final String IMAGE_STYLE_KEY = "image_style";
    //用户头像路径
    public static final String USER_PATH = "/user/";

    //用户背景路径
    public static final String USER_BANNER_PATH = "/userBanner/";

    /**
     * Each *_PATH value starts and ends with a slash so it can sit between a host and a file name,
     * as in host + "/sureimg/" + name; the *_DIR values below carry no slashes.
     */
    public static final String SURE_IMG_PATH = "/sureimg/";
    public static final String VOICE_PATH = "/voice/";
    /**
     * Kind strings for user cover, room background, advert, special and start advert. The literal
     * text is what gets stored or sent, so renaming a constant is harmless but changing its text
     * is not.
     */
    public static final String USER_COVER_TYPE = "usercover";
    public static final String VOICE_FRIEND_BANNER_PATH = "/voicefriendbanner/";
    public static final String ROOM_BG_TYPE = "roombg";
    public static final String ADVERT_TYPE = "advert";
    public static final String SPECIAL_TYPE = "special";
    public static final String START_ADVERT_TYPE = "startadvert";
    public static final String USER_ID_KEY = "user_id";
    public static final String ROOM_ID_KEY = "room_id";
    public static final String IS_FROM_FOLLOW_AND_FANS_KEY = "is_from_follow_and_fans";
    public static final String MOMENT_ID_KEY = "moment_id";
    public static final String CURRENT_PLAY_MOMENT_ID_KEY = "current_play_moment_id";
    /**
     * The key's text is "is_plying"; that exact string, not the spelling of the constant name, is
     * what both the writer and the reader of the entry must use.
     */
    public static final String IS_PLAYING_KEY = "is_plying";
    public static final String FABULOUS_KEY = "fabulous";
    public static final String COMMENT_COUNT_KEY = "comment_count";

    public static final String CAN_CASH_MONEY_KEY = "can_cash_money";
    public static final String MAX_CASH_VALUE_KEY = "max_cash_value";
    public static final String RANDOM_MATCHING_TIP_KEY = "random_matching_tip";
    public static final String USER_NAME_KEY = "user_name";
    public static final String USER_HEAD_URL_KEY = "user_head_url";
    public static final String ID_KEY = "id";
    public static final String TYPE_KEY = "type";
    public static final String CONVERT_TYPE_KEY = "convert_type";
    public static final String MODIFY_HEAD_ICON_TIME_KEY = "modify_head_icon_time";
    public static final String STATE_KEY = "state";
    public static final String POSITION_KEY = "position";
    public static final String PHONE_FOCUS_KEY = "phone_focus";
    public static final String MSG_CODE_KEY = "msg_code";
    public static final String AGE_KEY = "age";
    public static final String BIRTHDAY_KEY = "birthday";
    public static final String INVISIBLE_KEY = "invisible";
    public static final String SAY_HELLO_KEY = "say_hello";
    public static final String FOLLOW_KEY = "follow";
    public static final String USER_CERTIFICATION_KEY = "user_certification";

    /**
     * Directory names without slashes, unlike USER_BANNER_PATH, which wraps the same "userBanner"
     * name in slashes.
     */
    public static final String USER_BANNER_DIR = "userBanner";

    public static final String PUBLIC_IMG_DIR = "publicimg";
    public static final String IM_IMG_DIR = "imimg";
    public static final String ROOM_DIR = "room";


    public static final String ENTITY_KEY = "entity";
    /** Session keys of values the app's start-up (AppInit) hands out: image style, share page, price unit. */
    public static final String SHARE_URL_KEY = "share_url";
    public static final String PRICE_UNIT_KEY = "price_unit";
    /** Session key of the version of the static pictures, added to their addresses. */
    public static final String KEY_RES_VERSION = "res_version";

    public static final String TOPIC_ID_KEY = "topic_id";
    public static final String TOPIC_TITLE_KEY = "topic_title";
    public static final String TOPIC_DES_KEY = "topic_des";
    public static final String TOPIC_UPDATE_TIME_KEY = "topic_update_time";


    /**
     * Page numbers start at 1, not 0.
     */
    public static final int DEFAULT_PAGE = 1;       // 默认分页第一页
    public static final String INTENT_IS_BIND_PHONE = "intent_is_bind_phone";

    public static final String BUNDLE_DYNAMIC_TYPE = "bundle_dynamic_type";
    public static final String BUNDLE_DYNAMIC_PAGE = "bundle_dynamic_page";
    public static final String BUNDLE_MUSIC_TYPE = "bundle_music_type";
    public static final String BUNDLE_MESSAGE_TYPE = "bundle_message_type";
    public static final String SEARCH_MUSIC_TYPE = "search_music_type";
    public static final String SEARCH_USER_HISTORY = "search_user_history";
    public static final String TIPS_LOGIN_WAY = "tips_login_way";

    public static final String LOGIN_BY_WECHAT = "login_by_wechat";      // 微信登录
    public static final String LOGIN_BY_QQ = "login_by_qq";              // QQ登录
    public static final String LOGIN_BY_PWD = "login_by_pwd";          // 同手机或邮箱登录
    public static final String LOGIN_BY_VISITOR_MODEL = "login_by_visitor_model";        // 游客模式

    public static final String LOGO_TIME = "logoTime";
    public static final String SAVE_USER_DATA = "save_user_data";

    /**
     * Each gift kind constant equals its own suffix, 1 to 10, so GIFT_TYPE_n and the plain int n
     * are interchangeable.
     */
    public static final class GiftKind{
        public static final int GIFT_TYPE_1 = 1;
        public static final int GIFT_TYPE_2 = 2;
        public static final int GIFT_TYPE_3 = 3;
        public static final int GIFT_TYPE_4 = 4;
        public static final int GIFT_TYPE_5 = 5;
        public static final int GIFT_TYPE_6 = 6;
        public static final int GIFT_TYPE_7 = 7;
        public static final int GIFT_TYPE_8 = 8;
        public static final int GIFT_TYPE_9 = 9;
        public static final int GIFT_TYPE_10 = 10;
    }

    public static final String VOICE_DURATION_KEY = "voice_duration";
    public static final String PICTURE_PATH_KEY = "picture_path";
    public static final String SOURCE_KEY = "source";



    /**
     * Activity request codes must differ from each other within one activity's result handling,
     * which 77, 4 and 199 do.
     */
    public static final int REQUEST_CODE_PICK = 77; // 相册
    public static final int REQUEST_CODE_CROP = 4; // 截图
    public static final int REQUEST_CODE_SCAN = 199; // 扫一扫

    public static final String SEND_IM_MESSAGE_COUNT_KEY = "send_im_message_count";
    public static final String CHANNEL_VERSION_KEY = "channel_version";
    public static final String SEND_LIVE_ROOM_MESSAGE_COUNT_KEY = "send_live_room_message_count";

    //路径
    public static final String AGREEMENT_PATH = "/app/agreement/";
    /**
     * ServerConfig2.getAgreementUrl, getHtmlUrl and getUserHelpUrl write these same path strings
     * as their own literals, so editing a constant here does not change the addresses those
     * methods build.
     */
    public static final String HTML_PATH = "/app/html/";
    public static final String USER_HELP_PATH = "/app/html/userhelp/";
    /**
     * File names are relative, with no leading slash, so they go right after one of the paths
     * above; EXPLAIN_HTML and MINOR_HTML also carry a subfolder.
     */
    public static final String USER_SERVICE_HTML = "user_service.html";
    public static final String USER_SECRET_HTML = "user_secret.html";
    public static final String COMMON_PROBLEMS_HTML = "Common-problems.html";
    public static final String INDEX_HTML = "index.html";
    public static final String COO_PARTNER_HTML = "coo_partner.html";
    public static final String SURELIVE_HTML = "surelive.html";
    public static final String EXPLAIN_HTML = "explain/index.html";
    public static final String MINOR_HTML = "minor/index.html";

    public static final int MAX_PAGE_SIZE = 200;

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    public static final int MAX_RETRY_COUNT = 10;

    public static final String BROADCAST_REMIND_KEY = "broadcast_remind";
    public static final String TRAFFIC_MONITOR_KEY = "traffic_monitor";
    public static final String LIVE_NOTICE_KEY = "live_notice";

    public static final String PROVINCE_CITY_KEY = "province_city";

    public static final String PROVINCE_KEY = "province";

    /**
     * NICKNAME_KEY ("nickname") and NICK_NAME_KEY ("nickName") differ only in case. As keys they
     * are distinct, so a value written under one is not found under the other.
     */
    public static final String NICKNAME_KEY = "nickname";

    public static final String NICK_NAME_KEY = "nickName";

    public static final String SEX_KEY = "sex";
    public static final String PERSONAL_SIGN_KEY = "personal_sign";

    public static final String IS_SET_PWD_KEY = "is_set_pwd";

    public static final String USER_WECHAT_TOKEN_KEY = "user_wechat_token";
    public static final String IS_SHOW_DYNAMIC_NOTIFY_KEY = "is_show_dynamic_notify";
    public static final String START_FROM_KEY = "start_from";
    public static final String USER_LOGON_INIT_DATA_KEY = "user_logon_init_data";
    public static final String USER_LOGON_INFO_KEY = "user_logon_info";
    public static final String USER_LOGON_PHONE_KEY = "user_logon_phone";
    public static final String USER_LOGON_USERNAME_KEY = "user_logon_userName";
    public static final String USER_LOGON_CODE_KEY = "user_logon_code";
    public static final String NEW_LOOK_ME_NUM_KEY = "new_look_me_num";

    public static final String NEW_VERSION_CODE_KEY = "new_version_code";
    public static final String FORCE_UPDATE_KEY = "force_update";
    public static final String SERVER_TIME_KEY = "server_time";

    public static final String SELECTED_TOPIC_ID_KEY = "selected_topic_id";
    public static final String SELECTED_TOPIC_KEY = "selected_topic";
    public static final String WORD_KEY = "word";
    public static final String VOICE_PATH_KEY = "voice_path";

    /**
     * A public, non-final array of six drawable ids at indices 0 to 5. Any code can replace the
     * array or its elements, and every reader then sees the change.
     */
    public static int[] LIKE_ICON_RES_IDS = new int[]{R.mipmap.like_1, R.mipmap.like_2, R.mipmap.like_3,
            R.mipmap.like_4, R.mipmap.like_5, R.mipmap.like_6};

    /** Chat: the say-hello peers handed to SayHelloActivity (a JSON list of user ids). */
    public static final String EXTRA_SAY_HELLO_IDS = "say_hello_ids";
    /** Chat: per-peer counters (key + peer id): messages, interactions and truth questions sent to a stranger. */
    public static final String KEY_CHAT_COUNT = "stranger_chat_count_";
    public static final String KEY_INTERACTION_COUNT = "stranger_interaction_count_";
    public static final String KEY_TRUE_WORDS_COUNT = "stranger_true_words_count_";
    /** Chat: -1 (key + peer id) once the stranger wrote back, which lifts the stranger limits. */
    public static final String STRANGER_FLAG_KEY = "stranger_flag_";

    public static final int PAGE_SIZE = 20;

    public static final int LONG_PAGE_SIZE = 30;

    /**
     * ListMode and LoginState fields are static but not final, so they are not compile-time
     * constants: they cannot be switch case labels, and any code may reassign them for the whole
     * process.
     */
    public static final class ListMode {
        public static int MODE_1 = 1;
        public static int MODE_2 = 2;
        public static int MODE_3 = 3;
        public static int MODE_4 = 4;
        public static int MODE_5 = 5;
        public static int MODE_6 = 6;
    }

    public static final class LoginState {
        public static int STATE_INACTIVE = 0;
        public static int STATE_ACTIVE = 1;
    }
}
