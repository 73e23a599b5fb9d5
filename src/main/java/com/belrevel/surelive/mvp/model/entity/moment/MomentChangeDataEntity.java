/*
 * Holds the per-viewer state attached to a square moment: whether the viewer liked or commented on
 * it, the live room tied to it and that room's status, and the comment entries shown with it. Of
 * the code shown, only SquareMomentConvert.changeData2ChangeDataEntity fills it, copying each
 * field from a ChangeSet message.
 */
package com.belrevel.surelive.mvp.model.entity.moment;

import com.belrevel.surelive.mvp.model.entity.AbstractEntity;

import java.util.List;

public class MomentChangeDataEntity extends AbstractEntity {

    private boolean isLike;
    private boolean isComment;

    private String roomId;
    private int roomStatus;

    /**
     * changeData2ChangeDataEntity always sets this to a new list. The list is empty when the
     * ChangeSet carries no comments, so after that conversion it is never null.
     */
    private List<CommentMixtureEntity> commentMixtureVO;

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public List<CommentMixtureEntity> getCommentMixtureVO() {
        return commentMixtureVO;
    }

    public void setCommentMixtureVO(List<CommentMixtureEntity> commentMixtureVO) {
        this.commentMixtureVO = commentMixtureVO;
    }

    @Override
    public String toString() {
        return "MomentChangeDataEntity{" +
                "isLike=" + isLike +
                ", isComment=" + isComment +
                ", roomId='" + roomId + '\'' +
                ", roomStatus=" + roomStatus +
                ", commentMixtureVO=" + commentMixtureVO +
                '}';
    }
}
