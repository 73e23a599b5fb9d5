/*
 * Holds one room's state: owner and creator identity, mic slots and mic queue, ranking heads,
 * guard and mute values, and nested friend-room, CP-room and PK entities. Nearly every member is a
 * plain getter or setter over a field. The list getters return the stored list itself, so a
 * caller's edits change this entity. Beyond storage, getMicOpEntiry presents the creator as a mic
 * occupant with a negative position, which isMainMicPosition classifies as a main position, and
 * clearCreater empties the creator fields that view reads.
 */
package com.belrevel.surelive.mvp.model.entity.room;

import com.belrevel.surelive.mvp.model.entity.AbstractEntity;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import java.util.List;

public class RoomDataEntity extends AbstractEntity {
    private boolean needPassword;//是否需密
    private String headIcon;//顶部头像
    private String nickName;//顶部名字
    private int charm;//魅力值
    private String hatId;//房间主头像框
    private String anchorHatId;//主持头像框
    private int FreeGiftRemainTime;//房间免费礼物赠送剩余时间
    private String createId;//创建人id
    private String bg;//背景
    private int jobId;//热度值ID
    private int type;//房间类型
    private String roomId;
    private String roomOwnerId;
    private long contribute;
    private String notic;//公告
    /**
     * Mic slot list. Only setInfos writes it in this class, and getInfos returns this same
     * reference rather than a copy, as getMicQues and getDragonBalls do for their lists.
     */
    private List<MicInfoEntity> infos;//麦位
    private String roomName;//房间名
    private List<UserBaseVo> micQues;//上麦队列
    private boolean createOnline;//人在线
    private int onlineNum;//在线人数
    private long myForbid;//禁言剩余时间
    private boolean myForbidMic;//上麦禁言
    private long myForbidTime;//上麦禁麦时间
    private int roomMode;//房间模式
    private List<Integer> dragonBalls;//龙珠
    private int sex;
    private boolean isGuardian;//守护
    private String guardName;//守护主播名
    private int guardMemberCount;//守护成员数
    private int roomType;
    private boolean createOpenMic;//是否开麦
    /**
     * Only setFriendRoomData writes this field here, and the getter adds no default, so it stays
     * null unless set.
     */
    private FriendRoomDataEntity friendRoomData;
    private String worldContribute; //周榜栏目的名称
    private UserBaseVo roomContribute; //总榜
    private String worldCharm; //周榜栏目的名称
    private UserBaseVo roomCharm; //周榜用户信息
    private int guardianLv;//守护属性
    private CpRoomDataEntity cpRoomData;
    private int logoTime;
    private int contributeLv;
    private boolean favourHall;//当前用户是否已收藏本厅
    private String roomGroupId;//房间群聊id
    private boolean inRoomGroup;//是否已在群聊
    private boolean createOpenVideo;//创建人是否开视频


    public String getHatId() {
        return hatId;
    }

    public void setHatId(String hatId) {
        this.hatId = hatId;
    }

    public String getAnchorHatId() {
        return anchorHatId;
    }

    public void setAnchorHatId(String anchorHatId) {
        this.anchorHatId = anchorHatId;
    }

    public long getContribute() {
        return contribute;
    }

    public void setContribute(long contribute) {
        this.contribute = contribute;
    }

    /**
     * Builds a new anonymous IMicOpEntiry on each call. It is an inner-class view, not a snapshot:
     * each getter reads this entity's current createId, nickName, jobId and sex. A later
     * clearCreater or setter call is therefore visible through a view obtained earlier.
     */
    public IMicOpEntiry getMicOpEntiry() {
        return new IMicOpEntiry() {
            @Override
            public String getUserId() {
                // Reads the raw createId field rather than getCreateId, so this can return null
                // where getCreateId would give an empty string.
                return createId;
            }

            @Override
            public String getNickName() {
                return nickName;
            }

            @Override
            public int getJobId() {
                return RoomDataEntity.this.jobId;
            }

            @Override
            public int getSex() {
                return sex;
            }

            @Override
            public int getPosition() {
                // Fixed at -2 for every creator view, and because it is below zero,
                // isMainMicPosition(-2) returns true.
                return -2;
            }

            @Override
            public boolean isForbidMic() {
                // Constant false; this view does not consult myForbidMic or myForbidTime.
                return false;
            }

            @Override
            public boolean isLock() {
                // Constant false as well, so the creator view never reports a locked slot.
                return false;
            }
        };
    }

    public String getRoomOwnerId() {
        return roomOwnerId;
    }

    public void setRoomOwnerId(String roomOwnerId) {
        this.roomOwnerId = roomOwnerId;
    }

    /**
     * Empties the creator's id, nickname and avatar and marks the creator offline, leaving
     * roomOwnerId, sex, jobId, hatId and every other field as it was. It stores empty strings
     * rather than null, so getCreateId and any view from getMicOpEntiry both report an empty id
     * afterwards.
     */
    public void clearCreater() {
        createId = "";
        nickName = "";
        headIcon = "";
        createOnline = false;
    }

    /**
     * Any negative position counts as main: -2 (the creator view) and -1 give true, while 0 and
     * above give false.
     */
    public static boolean isMainMicPosition(int position) {
        return position < 0;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public List<Integer> getDragonBalls() {
        return dragonBalls;
    }

    public void setDragonBalls(List<Integer> dragonBalls) {
        this.dragonBalls = dragonBalls;
    }

    public List<UserBaseVo> getMicQues() {
        return micQues;
    }

    public void setMicQues(List<UserBaseVo> micQues) {
        this.micQues = micQues;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Maps a null createId to an empty string so callers can compare or concatenate without a null
     * check; any other value, an empty string included, is returned unchanged.
     */
    public String getCreateId() {
        if (createId == null) {
            return "";
        }
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getNotic() {
        return notic;
    }

    public void setNotic(String notic) {
        this.notic = notic;
    }

    public List<MicInfoEntity> getInfos() {
        return infos;
    }

    public void setInfos(List<MicInfoEntity> infos) {
        this.infos = infos;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public long getMyForbid() {
        return myForbid;
    }

    public void setMyForbid(long myForbid) {
        this.myForbid = myForbid;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public boolean isNeedPassword() {
        return needPassword;
    }

    public void setNeedPassword(boolean needPassword) {
        this.needPassword = needPassword;
    }

    public boolean isCreateOnline() {
        return createOnline;
    }

    public void setCreateOnline(boolean createOnline) {
        this.createOnline = createOnline;
    }

    public boolean isMyForbidMic() {
        return myForbidMic;
    }

    public void setMyForbidMic(boolean myForbidMic) {
        this.myForbidMic = myForbidMic;
    }

    public long getMyForbidTime() {
        return myForbidTime;
    }

    public void setMyForbidTime(long myForbidTime) {
        this.myForbidTime = myForbidTime;
    }

    public int getCharm() {
        return charm;
    }

    public void setCharm(int charm) {
        this.charm = charm;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public boolean isCreateOpenMic() {
        return createOpenMic;
    }

    public void setCreateOpenMic(boolean createOpenMic) {
        this.createOpenMic = createOpenMic;
    }

    public FriendRoomDataEntity getFriendRoomData() {
        return friendRoomData;
    }

    public void setFriendRoomData(FriendRoomDataEntity friendRoomData) {
        this.friendRoomData = friendRoomData;
    }

    public String getWorldContribute() {
        return worldContribute;
    }

    public void setWorldContribute(String worldContribute) {
        this.worldContribute = worldContribute;
    }

    public UserBaseVo getRoomContribute() {
        return roomContribute;
    }

    public void setRoomContribute(UserBaseVo roomContribute) {
        this.roomContribute = roomContribute;
    }

    public String getWorldCharm() {
        return worldCharm;
    }

    public void setWorldCharm(String worldCharm) {
        this.worldCharm = worldCharm;
    }

    public UserBaseVo getRoomCharm() {
        return roomCharm;
    }

    public void setRoomCharm(UserBaseVo roomCharm) {
        this.roomCharm = roomCharm;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public int getRoomMode() {
        return roomMode;
    }

    public void setRoomMode(int roomMode) {
        this.roomMode = roomMode;
    }

    public int getFreeGiftRemainTime() {
        return FreeGiftRemainTime;
    }

    public void setFreeGiftRemainTime(int freeGiftTime) {
        this.FreeGiftRemainTime = freeGiftTime;
    }

    public int getGuardMemberCount() {
        return guardMemberCount;
    }

    public void setGuardMemberCount(int guardMemberCount) {
        this.guardMemberCount = guardMemberCount;
    }

    public String getGuardName() {
        return guardName;
    }

    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }

    /**
     * The boolean isGuardian is reached through getIsGuardian and setIsGuardian, not an
     * is-prefixed getter like the other boolean fields here.
     */
    public boolean getIsGuardian() {
        return isGuardian;
    }

    public void setIsGuardian(boolean guardian) {
        this.isGuardian = guardian;
    }

    public int getGuardianLv() {
        return guardianLv;
    }

    public void setGuardianLv(int guardianLv) {
        this.guardianLv = guardianLv;
    }

    public CpRoomDataEntity getCpRoomData() {
        return cpRoomData;
    }

    public void setCpRoomData(CpRoomDataEntity cpRoomData) {
        this.cpRoomData = cpRoomData;
    }

    public int getLogoTime() {
        return logoTime;
    }

    public void setLogoTime(int logoTime) {
        this.logoTime = logoTime;
    }

    public int getContributeLv() {
        return contributeLv;
    }

    public void setContributeLv(int contributeLv) {
        this.contributeLv = contributeLv;
    }

    public String getRoomGroupId() {
        return roomGroupId;
    }

    public void setRoomGroupId(String roomGroupId) {
        this.roomGroupId = roomGroupId;
    }

    public boolean isInRoomGroup() {
        return inRoomGroup;
    }

    public void setInRoomGroup(boolean inRoomGroup) {
        this.inRoomGroup = inRoomGroup;
    }

    public void setCreateOpenVideo(boolean createOpenVideo) {
        this.createOpenVideo = createOpenVideo;
    }

    public boolean isFavourHall() {
        return favourHall;
    }

    public void setFavourHall(boolean favourHall) {
        this.favourHall = favourHall;
    }

    /**
     * The fields from here on are declared after the earlier accessors. Of them, pk, offlineMode,
     * anchorCardType and roomH5 have getters but no setters, so no method in this class assigns
     * them.
     */
    private int pk;//进房时的跨房PK状态: 1 PK中
    private RoomPkEntity roomPkEntity;//当前跨房PK
    private boolean filter;//上一场PK结果被过滤
    private long createHeartValue;//房主心动值
    private boolean offlineMode;//离线模式
    private UserBaseVo roomCreateBase;//房主(显示用)
    private int anchorCardType;//房主卡片类型
    private int roomH5;//房间扭蛋机H5入口（>0 时进房后打开）

    public int getPk() {
        return pk;
    }

    public RoomPkEntity getRoomPkEntity() {
        return roomPkEntity;
    }

    public void setRoomPkEntity(RoomPkEntity roomPkEntity) {
        this.roomPkEntity = roomPkEntity;
    }

    public boolean isFilter() {
        return filter;
    }

    public void setFilter(boolean filter) {
        this.filter = filter;
    }

    public long getCreateHeartValue() {
        return createHeartValue;
    }

    public void setCreateHeartValue(long createHeartValue) {
        this.createHeartValue = createHeartValue;
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    public UserBaseVo getRoomCreateBase() {
        return roomCreateBase;
    }

    public void setRoomCreateBase(UserBaseVo roomCreateBase) {
        this.roomCreateBase = roomCreateBase;
    }

    public int getAnchorCardType() {
        return anchorCardType;
    }

    /**
     * Returns the stored value with no check; this getter does not apply the >0 test itself.
     */
    public int getRoomH5() {
        return roomH5;
    }
}
