/*
 * Mutable per-comment state holder with no logic of its own. It keeps list flags (expanded,
 * selected), reply builders and positions, plus a second group of fields (moment id, row position,
 * refresh and success flags) that lets the same object travel as an event.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.moment.CommentMixtureEntity;

import java.util.List;

/**
 * 记录评论项的展开、选中、位置等状态
 */
public class CommentItemState {

    private boolean expanded;
    /**
     * Holds protobuf builders, so each reply stays editable. setReplies stores the given list
     * itself and getReplies returns it, so changes made through either are shared with the caller.
     */
    private List<MomentProto.CommentItem.Builder> replies;
    /**
     * Starts at -1, as toPosition does, while sentPosition starts at 0.
     */
    private int replyPosition = -1;
    private CommentMixtureEntity mixture;
    private String content;
    private String userName;
    private int sentPosition;
    private int toPosition = -1;

    /**
     * A plain stored count that is not derived from the replies list.
     */
    private int childCount;

    private String commentId;
    private boolean selected;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<MomentProto.CommentItem.Builder> getReplies() {
        return replies;
    }

    public void setReplies(List<MomentProto.CommentItem.Builder> replies) {
        this.replies = replies;
    }

    public CommentMixtureEntity getMixture() {
        return mixture;
    }

    public void setMixture(CommentMixtureEntity mixture) {
        this.mixture = mixture;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSentPosition() {
        return sentPosition;
    }

    public void setSentPosition(int sentPosition) {
        this.sentPosition = sentPosition;
    }

    public int getToPosition() {
        return toPosition;
    }

    public void setToPosition(int toPosition) {
        this.toPosition = toPosition;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getReplyPosition() {
        return replyPosition;
    }

    public void setReplyPosition(int replyPosition) {
        this.replyPosition = replyPosition;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    /**
     * As a sticky event: the moment whose comments changed, its row, and whether the list must
     * redraw it.
     */
    private String momentId;
    /**
     * Defaults to false, so whoever reads this event sees no redraw request unless
     * setRefresh(true) was called.
     */
    private boolean refresh;
    /**
     * Separate from sentPosition and toPosition; only setPosition and getPosition touch it.
     */
    private int position;
    private boolean success;

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMomentId() {
        return momentId;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public int getPosition() {
        return position;
    }
}
