package com.belrevel.surelive.mvp.model.entity.user;

/**
 * What a conversation row shows of its peer, a stranger (StrangerBaseVo) or a group (GroupVo).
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
