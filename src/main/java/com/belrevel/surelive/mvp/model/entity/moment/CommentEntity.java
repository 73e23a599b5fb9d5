/*
 * A mutable comment bean whose commentVO field holds more CommentEntity objects. One comment can
 * carry its replies, and each reply can carry its own. Getters and setters read and write fields
 * as is. The two lists are stored and returned by reference, so changing a returned list changes
 * this comment.
 */
package com.belrevel.surelive.mvp.model.entity.moment;

import java.util.List;

/**
 * A comment on a moment, with its replies (commentVO).
 */
public class CommentEntity {

    private String id;
    private String userId;
    private String word;
    private String voice;
    /**
     * Null until set, like commentVO.
     */
    private List<String> pics;
    /**
     * The counts likes and comments are stored apart from the boolean like. setLike doesn't change
     * likes, so flipping one leaves the other as it was.
     */
    private int likes;
    private int comments;
    private boolean like;
    /**
     * A String here, while MomentEntity keeps its issueTime as a long, so the two can't be
     * compared without converting one.
     */
    private String issueTime;
    private int version;
    /**
     * Null or a list. The field of the same name in CommentMixtureEntity is a single
     * CommentEntity, not a list.
     */
    private List<CommentEntity> commentVO;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<CommentEntity> getCommentVO() {
        return commentVO;
    }

    public void setCommentVO(List<CommentEntity> commentVO) {
        this.commentVO = commentVO;
    }

}
