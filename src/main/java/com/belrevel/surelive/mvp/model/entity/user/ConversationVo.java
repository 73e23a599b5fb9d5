package com.belrevel.surelive.mvp.model.entity.user;

/**
 * One entry of a conversation list, a user (StrangerBaseVo) or a group (GroupVo), as
 * ConversationModel hands them out keyed by id.
 */
public interface ConversationVo {
    String getId();

    String getName();

    String getLastMessageNickName();

    int getMemberCount();

    String getHeaderUrl();

    int getType();

    long getCharm();

    long getContribute();

    int getCount();

    String getHeadFrameId();
}
