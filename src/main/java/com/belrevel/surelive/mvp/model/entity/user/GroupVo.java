/*
 * Holds one chat group's data and presents it through ConversationVo, so group conversations can
 * be handled alongside the user-based StrangerBaseVo. Plain setters fill the group-specific
 * fields. The ConversationVo overrides map those fields onto the shared view: getId returns
 * groupId, and the header URL is derived from logoTime and groupId. The per-user figures, charm,
 * contribute and head frame, are fixed at zero or null.
 */
package com.belrevel.surelive.mvp.model.entity.user;

import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.entity.AbstractEntity;
import com.belrevel.surelive.ImageUrls;

import java.io.Serializable;

public class GroupVo extends AbstractEntity implements ConversationVo, Serializable {

    private String groupId;//群id
    private String groupName;
    private String owner;
    private String notice;//群公告
    private int memberCount;//群成员数
    private boolean noticeRedPoint;
    private int jobId;
    /**
     * Feeds getHeaderUrl, so a new value yields a different logo URL for the same group.
     */
    private long logoTime;//头像logoUrl时间戳

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    @Override
    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public boolean isNoticeRedPoint() {
        return noticeRedPoint;
    }

    public void setNoticeRedPoint(boolean noticeRedPoint) {
        this.noticeRedPoint = noticeRedPoint;
    }

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    @Override
    public String getId() {
        // Uses groupId as the conversation id, the same value getGroupId returns.
        return groupId;
    }

    @Override
    public String getName() {
        // Unlike getGroupName, which returns the raw field, this passes it through
        // StringUtils.nonNull first.
        return StringUtils.nonNull(groupName);
    }

    @Override
    public long getCharm() {
        // Groups carry no charm or contribution figures, so both of these overrides return zero.
        return 0;
    }

    @Override
    public long getContribute() {
        return 0;
    }

    @Override
    public String getHeadFrameId() {
        return null;
    }

    @Override
    public String getLastMessageNickName() {
        return null;
    }

    public long getLogoTime() {
        return logoTime;
    }

    @Override
    public String getHeaderUrl() {
        // Built on every call from the current logoTime and groupId rather than stored.
        return ImageUrls.roomLogoUrlById(logoTime, groupId);
    }

    public void setLogoTime(long logoTime) {
        this.logoTime = logoTime;
    }

    @Override
    public int getType() {
        // Fixed at 2 for every group, while StrangerBaseVo returns 1 here, so the value separates
        // the two implementations.
        return 2;
    }

    @Override
    public String toString() {
        return "GroupVo{" +
                "groupId='" + groupId + '\'' +
                ", owner='" + owner + '\'' +
                ", groupName='" + groupName + '\'' +
                ", notice='" + notice + '\'' +
                ", memberCount=" + memberCount +
                ", noticeRedPoint=" + noticeRedPoint +
                ", jobId=" + jobId +
                ", logoTime=" + logoTime +
                '}';
    }

    @Override
    public int getCount() {
        // Always -1 for groups, whereas StrangerBaseVo returns its stored count.
        return -1;
    }
}
