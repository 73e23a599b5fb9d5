/*
 * Every value lives in UserSession under a key made of the shared prefix and a short name. Setters
 * accept any Object and hand it to UserSession.put unchanged. Getters read it back with the typed
 * accessors getString, getInt, getLong or getBoolean, so the type a caller stores must match the
 * accessor that reads it. Many setters and getters share one key, so writing through one name
 * changes what all the others return. Guardian data is the only part keyed per pair of users: the
 * room owner's id and the user's id are part of the key.
 */
package com.belrevel.surelive;

/**
 * What the app knows about the signed-in user and its own state between screens (profile, levels,
 * balances, flags the server sends, pending work), kept with the session so that it survives a
 * restart. Several names read or write one value: each getter reads what the setters beside it wrote.
 */
public final class AppSettings {
    /**
     * Prefix of every key here: "nick_name" is stored as "settings_nick_name". Changing the prefix
     * leaves values stored before the change unreachable under the new keys.
     */
    private static final String K = "settings_";

    /**
     * Only static members exist; no instance is ever created.
     */
    private AppSettings() {
    }

    /**
     * getNickName, getNickname and getUserName all read this key.
     */
    public static void setNickName(Object value) {
        UserSession.put(K + "nick_name", value);
    }

    /**
     * getAvatarUrl, getHeadUrl and getThirdIconUrl all read this key.
     */
    public static void setLogoUrl(Object value) {
        UserSession.put(K + "logo_url", value);
    }

    /**
     * getHeadFrameId and getAvatarFrame read this key back as a string.
     */
    public static void setHeadFrameId(Object value) {
        UserSession.put(K + "head_frame_id", value);
    }

    public static void setCharmLevel(Object value) {
        UserSession.put(K + "charm_lv", value);
    }

    public static void setContributeLevel(Object value) {
        UserSession.put(K + "contribute_lv", value);
    }

    /**
     * Writes "grow_lv", which getGrowLv reads as an int.
     */
    public static void setLevel(Object value) {
        UserSession.put(K + "grow_lv", value);
    }

    public static void setSex(Object value) {
        UserSession.put(K + "sex", value);
    }

    public static void setAge(Object value) {
        UserSession.put(K + "age", value);
    }

    public static void setCarId(Object value) {
        UserSession.put(K + "car_id", value);
    }

    public static void setPosition(Object value) {
        UserSession.put(K + "position", value);
    }

    public static void setLogoTime(Object value) {
        UserSession.put(K + "logo_time", value);
    }

    public static void setFamilyId(Object value) {
        UserSession.put(K + "family_id", value);
    }

    public static void setUseMedals(Object value) {
        UserSession.put(K + "use_medals", value);
    }

    /**
     * setDiamonds and setWallet write the same "diamonds" entry, so the later call wins.
     * getDiamonds and getBalance read it as a long.
     */
    public static void setDiamonds(Object value) {
        UserSession.put(K + "diamonds", value);
    }

    public static void setWallet(Object value) {
        UserSession.put(K + "diamonds", value);
    }

    public static void setRabbitCoin(Object value) {
        UserSession.put(K + "rabbit_coin", value);
    }

    public static void saveAttr103(Object value) {
        UserSession.put(K + "attr_103", value);
    }

    public static void saveAttr110(Object value) {
        UserSession.put(K + "attr_110", value);
    }

    /**
     * setGuardCount and setGuardians share "guard_count", which getGuardCount reads as an int.
     */
    public static void setGuardCount(Object value) {
        UserSession.put(K + "guard_count", value);
    }

    public static void setGuardians(Object value) {
        UserSession.put(K + "guard_count", value);
    }

    /**
     * setFriends and setFriendsCount share "friends_count", which getFansCount reads.
     */
    public static void setFriends(Object value) {
        UserSession.put(K + "friends_count", value);
    }

    public static void setFriendsCount(Object value) {
        UserSession.put(K + "friends_count", value);
    }

    /**
     * setFollowCount, setMyLoves and setLoveCount all write "follow_count". getFollowCount,
     * getFocusCount and getLoveCount all read it.
     */
    public static void setFollowCount(Object value) {
        UserSession.put(K + "follow_count", value);
    }

    public static void setMyLoves(Object value) {
        UserSession.put(K + "follow_count", value);
    }

    public static void setLoveCount(Object value) {
        UserSession.put(K + "follow_count", value);
    }

    public static void setLoveBellOpen(Object value) {
        UserSession.put(K + "love_bell_open", value);
    }

    public static void setRedPacketActivityOpen(Object value) {
        UserSession.put(K + "red_packet_activity_open", value);
    }

    public static void setLoveRingOpen(Object value) {
        UserSession.put(K + "love_ring_open", value);
    }

    public static void setLoveRingToast(Object value) {
        UserSession.put(K + "love_ring_toast", value);
    }

    /**
     * Writes "visitor_enabled", which both isLogin and isVisitorLoginEnabled read.
     */
    public static void setVisitor(Object value) {
        UserSession.put(K + "visitor_enabled", value);
    }

    /**
     * Writes "new_device", which isUserLoaded reads.
     */
    public static void setNew(Object value) {
        UserSession.put(K + "new_device", value);
    }

    public static void setNewLookMe(Object value) {
        UserSession.put(K + "new_look_me", value);
    }

    /**
     * Writes "new_user", which isNewUser reads; setNew uses a different key.
     */
    public static void setIsNew(Object value) {
        UserSession.put(K + "new_user", value);
    }

    public static void setRegister(Object value) {
        UserSession.put(K + "register", value);
    }

    /**
     * setVisitorLoginDone and setAutoLogin share "visitor_logged_in". Six getters read that key:
     * isVisitorLoginDone, isAutoLogin, isVisitorModel, isVisitorMode, isCountingSends and
     * isCountingMessages.
     */
    public static void setVisitorLoginDone(Object value) {
        UserSession.put(K + "visitor_logged_in", value);
    }

    public static void setAutoLogin(Object value) {
        UserSession.put(K + "visitor_logged_in", value);
    }

    /**
     * Writes "logged_in", which only isLoggedIn reads; it is a different key from the one isLogin
     * reads.
     */
    public static void setLoggedIn(Object value) {
        UserSession.put(K + "logged_in", value);
    }

    /**
     * Writes "new_pkg_gift", which isRedPacketEnabled reads.
     */
    public static void setNewPkgGift(Object value) {
        UserSession.put(K + "new_pkg_gift", value);
    }

    /**
     * setLoginGift and setRedPacketPending share "red_packet_pending". isPendingRedPacket and
     * isRedPacketPending both read it.
     */
    public static void setLoginGift(Object value) {
        UserSession.put(K + "red_packet_pending", value);
    }

    public static void setRedPacketPending(Object value) {
        UserSession.put(K + "red_packet_pending", value);
    }

    public static void setShowCharacterTest(Object value) {
        UserSession.put(K + "show_character_test", value);
    }

    /**
     * getRoomChannelTips and getInviteTip both read this key.
     */
    public static void setChannelRoomTips(Object value) {
        UserSession.put(K + "channel_room_tips", value);
    }

    /**
     * Writes "channel_room", which getInviteRoomId reads.
     */
    public static void setChannelRoom(Object value) {
        UserSession.put(K + "channel_room", value);
    }

    /**
     * The pending tab, web address, room id and chat id are stored separately; each has its own
     * getter below.
     */
    public static void setPendingTab(Object value) {
        UserSession.put(K + "pending_tab", value);
    }

    public static void setPendingWebUrl(Object value) {
        UserSession.put(K + "pending_web_url", value);
    }

    public static void setPendingRoomId(Object value) {
        UserSession.put(K + "pending_room_id", value);
    }

    public static void setPendingChatId(Object value) {
        UserSession.put(K + "pending_chat_id", value);
    }

    /**
     * setIssueRedPoint and setIssueRedPointRead share "issue_red_point", which hasIssueRedPoint
     * reads as a boolean.
     */
    public static void setIssueRedPoint(Object value) {
        UserSession.put(K + "issue_red_point", value);
    }

    public static void setIssueRedPointRead(Object value) {
        UserSession.put(K + "issue_red_point", value);
    }

    /**
     * Writes "new_medal", which hasNewMedal reads.
     */
    public static void setNewMedalRedPoint(Object value) {
        UserSession.put(K + "new_medal", value);
    }

    public static void setRedPoint1(Object value) {
        UserSession.put(K + "red_point_1", value);
    }

    public static void setRedPoint2(Object value) {
        UserSession.put(K + "red_point_2", value);
    }

    public static void setRedPoint3(Object value) {
        UserSession.put(K + "red_point_3", value);
    }

    public static void setNewUserGiftCount(Object value) {
        UserSession.put(K + "new_user_gift_count", value);
    }

    public static void setLocalGiftCount(Object value) {
        UserSession.put(K + "local_gift_count", value);
    }

    /**
     * Writes "send_count", which getSendCount and getVisitorCount both read.
     */
    public static void setSendCount(Object value) {
        UserSession.put(K + "send_count", value);
    }

    public static void setMessageCount(Object value) {
        UserSession.put(K + "message_count", value);
    }

    public static void setWelcomeMessagePending(Object value) {
        UserSession.put(K + "welcome_pending", value);
    }

    public static void saveBackgroundUrl(Object value) {
        UserSession.put(K + "background_url", value);
    }

    public static void setHeadIconIndex(Object value) {
        UserSession.put(K + "head_icon_index", value);
    }

    public static void setFlag(Object value) {
        UserSession.put(K + "flag", value);
    }

    /**
     * Writes "push_user_id"; it is a separate entry from the profile keys above.
     */
    public static void saveUserId(Object value) {
        UserSession.put(K + "push_user_id", value);
    }

    public static String getNickName() {
        return UserSession.getString(K + "nick_name");
    }

    public static String getNickname() {
        return UserSession.getString(K + "nick_name");
    }

    public static String getUserName() {
        return UserSession.getString(K + "nick_name");
    }

    public static String getAvatarUrl() {
        return UserSession.getString(K + "logo_url");
    }

    public static String getHeadUrl() {
        return UserSession.getString(K + "logo_url");
    }

    public static String getThirdIconUrl() {
        return UserSession.getString(K + "logo_url");
    }

    public static String getHeadFrameId() {
        return UserSession.getString(K + "head_frame_id");
    }

    public static String getAvatarFrame() {
        return UserSession.getString(K + "head_frame_id");
    }

    /**
     * 0 is passed to getInt as the fallback for this level and the other int reads below.
     */
    public static int getCharmLv() {
        return UserSession.getInt(K + "charm_lv", 0);
    }

    public static int getContributeLv() {
        return UserSession.getInt(K + "contribute_lv", 0);
    }

    public static int getGrowLv() {
        return UserSession.getInt(K + "grow_lv", 0);
    }

    public static int getVipLv() {
        return UserSession.getInt(K + "vip_lv", 0);
    }

    public static int getSex() {
        return UserSession.getInt(K + "sex", 0);
    }

    public static int getAge() {
        return UserSession.getInt(K + "age", 0);
    }

    public static String getCarId() {
        return UserSession.getString(K + "car_id");
    }

    /**
     * Read with getLong, so the value stored through setDiamonds or setWallet must be readable as
     * a long.
     */
    public static long getDiamonds() {
        return UserSession.getLong(K + "diamonds");
    }

    public static long getBalance() {
        return UserSession.getLong(K + "diamonds");
    }

    public static long getRabbitCoin() {
        return UserSession.getLong(K + "rabbit_coin");
    }

    public static int getGuardCount() {
        return UserSession.getInt(K + "guard_count", 0);
    }

    public static int getFansCount() {
        return UserSession.getInt(K + "friends_count", 0);
    }

    public static int getFollowCount() {
        return UserSession.getInt(K + "follow_count", 0);
    }

    public static int getFocusCount() {
        return UserSession.getInt(K + "follow_count", 0);
    }

    public static int getLoveCount() {
        return UserSession.getInt(K + "follow_count", 0);
    }

    public static boolean isLoveRingToast() {
        return UserSession.getBoolean(K + "love_ring_toast");
    }

    public static boolean isLogin() {
        return UserSession.getBoolean(K + "visitor_enabled");
    }

    public static boolean isVisitorLoginEnabled() {
        return UserSession.getBoolean(K + "visitor_enabled");
    }

    public static boolean isUserLoaded() {
        return UserSession.getBoolean(K + "new_device");
    }

    public static boolean isNewUser() {
        return UserSession.getBoolean(K + "new_user");
    }

    public static boolean isVisitorLoginDone() {
        return UserSession.getBoolean(K + "visitor_logged_in");
    }

    public static boolean isAutoLogin() {
        return UserSession.getBoolean(K + "visitor_logged_in");
    }

    public static boolean isVisitorModel() {
        return UserSession.getBoolean(K + "visitor_logged_in");
    }

    public static boolean isVisitorMode() {
        return UserSession.getBoolean(K + "visitor_logged_in");
    }

    public static boolean isCountingSends() {
        return UserSession.getBoolean(K + "visitor_logged_in");
    }

    public static boolean isCountingMessages() {
        return UserSession.getBoolean(K + "visitor_logged_in");
    }

    public static boolean isLoggedIn() {
        return UserSession.getBoolean(K + "logged_in");
    }

    public static boolean isRedPacketEnabled() {
        return UserSession.getBoolean(K + "new_pkg_gift");
    }

    public static boolean isPendingRedPacket() {
        return UserSession.getBoolean(K + "red_packet_pending");
    }

    public static boolean isRedPacketPending() {
        return UserSession.getBoolean(K + "red_packet_pending");
    }

    public static boolean isRedPacketShown() {
        return UserSession.getBoolean(K + "red_packet_shown");
    }

    public static boolean isRedPacketActivityOpen() {
        return UserSession.getBoolean(K + "red_packet_activity_open");
    }

    public static boolean isRedPacketInMain() {
        return UserSession.getBoolean(K + "red_packet_in_main");
    }

    public static String getRoomChannelTips() {
        return UserSession.getString(K + "channel_room_tips");
    }

    public static int getPendingTab() {
        return UserSession.getInt(K + "pending_tab", 0);
    }

    public static String getPendingWebUrl() {
        return UserSession.getString(K + "pending_web_url");
    }

    public static String getPendingRoomId() {
        return UserSession.getString(K + "pending_room_id");
    }

    public static String getPendingChatId() {
        return UserSession.getString(K + "pending_chat_id");
    }

    public static boolean hasIssueRedPoint() {
        return UserSession.getBoolean(K + "issue_red_point");
    }

    public static boolean hasNewMedal() {
        return UserSession.getBoolean(K + "new_medal");
    }

    public static int getNewUserGiftCount() {
        return UserSession.getInt(K + "new_user_gift_count", 0);
    }

    public static int getLocalGiftCount() {
        return UserSession.getInt(K + "local_gift_count", 0);
    }

    public static int getSendCount() {
        return UserSession.getInt(K + "send_count", 0);
    }

    public static int getVisitorCount() {
        return UserSession.getInt(K + "send_count", 0);
    }

    public static int getMessageCount() {
        return UserSession.getInt(K + "message_count", 0);
    }

    public static boolean isWelcomeMessagePending() {
        return UserSession.getBoolean(K + "welcome_pending");
    }

    public static String getBackgroundUrl() {
        return UserSession.getString(K + "background_url");
    }

    public static String getLocation() {
        return UserSession.getString(K + "location");
    }

    public static int getRoomType() {
        return UserSession.getInt(K + "room_type", 0);
    }

    public static String getSpeakHint() {
        return UserSession.getString(K + "speak_hint");
    }

    public static String getInviteTip() {
        return UserSession.getString(K + "channel_room_tips");
    }

    public static String getInviteRoomId() {
        return UserSession.getString(K + "channel_room");
    }

    public static boolean isAnnouncementEnabled() {
        return UserSession.getBoolean(K + "announcement_enabled");
    }

    public static boolean isBindPhoneEnabled() {
        return UserSession.getBoolean(K + "bind_phone_enabled");
    }

    /**
     * Whether the user guards the room owner, and at which level, kept per owner and user.
     */
    public static void setGuardian(String roomUserId, String userId, Object guardian) {
        // Example: owner "12" and user "34" give the key "settings_guardian_12_34".
        UserSession.put(K + "guardian_" + roomUserId + "_" + userId, guardian);
    }

    public static boolean getGuardian(String roomUserId, String userId) {
        // The value is read as text, whatever type was stored.
        String value = UserSession.getString(K + "guardian_" + roomUserId + "_" + userId);
        // Only the texts "true" and "1" count as a guardian. Any other text, such as "0" or
        // "false", gives false. The constant-first equals also gives false for null.
        return "true".equals(value) || "1".equals(value);
    }

    /**
     * An alias of getGuardian with the same arguments and result.
     */
    public static boolean isGuardian(String roomUserId, String userId) {
        return getGuardian(roomUserId, userId);
    }

    public static void setGuardianLv(String roomUserId, String userId, Object level) {
        // The level uses its own key: owner "12" and user "34" give "settings_guardian_lv_12_34",
        // apart from the flag set by setGuardian.
        UserSession.put(K + "guardian_lv_" + roomUserId + "_" + userId, level);
    }

    public static int getGuardianLv(String roomUserId, String userId) {
        // 0 is passed to getInt as the fallback, as for the other int reads in this class.
        return UserSession.getInt(K + "guardian_lv_" + roomUserId + "_" + userId, 0);
    }

    /**
     * An alias of getGuardianLv with the same arguments and result.
     */
    public static int getGuardianLevel(String roomUserId, String userId) {
        return getGuardianLv(roomUserId, userId);
    }
}
