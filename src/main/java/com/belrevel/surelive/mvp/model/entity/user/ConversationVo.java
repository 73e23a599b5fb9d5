package com.belrevel.surelive.mvp.model.entity.user;

/**
<<<<<<< HEAD
 * One entry of a conversation list, a user (StrangerBaseVo) or a group (GroupVo), as
 * ConversationModel hands them out keyed by id.
 */
public interface ConversationVo {
=======
 * What a conversation row shows of its peer, a stranger (StrangerBaseVo) or a group (GroupVo).
 */
public interface ConversationVo {

>>>>>>> main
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
