/*
 * Bundles a CommentEntity with the UserBaseVo of its author and of the user it answers, so one
 * object gives a row both the comment and the people in it. Each field is read and written as is.
 */
package com.belrevel.surelive.mvp.model.entity.moment;

import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

/**
 * A comment with its author and, for a reply, the user it answers.
 */
public class CommentMixtureEntity {

    private UserBaseVo userInfo;
    /**
     * Nothing here requires it; it stays null unless setBeReplyUserInfo is called.
     */
    private UserBaseVo beReplyUserInfo;
    private CommentEntity commentVO;

    public UserBaseVo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBaseVo userInfo) {
        this.userInfo = userInfo;
    }

    public UserBaseVo getBeReplyUserInfo() {
        return beReplyUserInfo;
    }

    public void setBeReplyUserInfo(UserBaseVo beReplyUserInfo) {
        this.beReplyUserInfo = beReplyUserInfo;
    }

    public CommentEntity getCommentVO() {
        return commentVO;
    }

    public void setCommentVO(CommentEntity commentVO) {
        this.commentVO = commentVO;
    }

}
