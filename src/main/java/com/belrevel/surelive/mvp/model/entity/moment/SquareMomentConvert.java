/*
 * Static converters that turn moment and comment messages, received as protobuf objects, into the
 * app's entity classes. momentResult2SquareMomentEntity is the entry point for one square item. It
 * hands the poster to UserConvert, the moment body to momentVO2MomentEntity and the viewer state
 * to changeData2ChangeDataEntity. That last method maps each comment mixture item and, through
 * recursion, each nested comment. Every method builds new entities and no method keeps state, so
 * they can be called in any order.
 */
package com.belrevel.surelive.mvp.model.entity.moment;

import com.belrevel.surelive.CommentProto;
import com.belrevel.surelive.MomentProto2;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;

import java.util.ArrayList;
import java.util.List;

public class SquareMomentConvert {

    public static SquareMomentEntity momentResult2SquareMomentEntity(MomentProto2.MomentChange momentChange) {
        SquareMomentEntity squareMomentEntity = new SquareMomentEntity();
        squareMomentEntity.setUserBaseVo(UserConvert.userBase2UserBaseVo(momentChange.getUserBase()));
        squareMomentEntity.setMomentVO(momentVO2MomentEntity(momentChange.getMoments()));
        squareMomentEntity.setChanges(changeData2ChangeDataEntity(momentChange.getChanges()));
        squareMomentEntity.setIndex(momentChange.getIndex());
        return squareMomentEntity;
    }


    public static MomentChangeDataEntity changeData2ChangeDataEntity(MomentProto2.ChangeSet changes) {
        MomentChangeDataEntity entity = new MomentChangeDataEntity();
        entity.setLike(changes.getIsLike());
        entity.setComment(changes.getIsComment());
        entity.setRoomId(changes.getRoomId());
        entity.setRoomStatus(changes.getRoomStatus());
        // The list is created before the check, so an absent or empty comment list still leaves
        // the entity with an empty list rather than null. Items keep the message's order.
        List<CommentMixtureEntity> commentVOList = new ArrayList<>();
        if (changes.getCommentMixtureVOList() != null && changes.getCommentMixtureVOList().size() != 0) {
            for (int i = 0; i < changes.getCommentMixtureVOList().size(); i++) {
                commentVOList.add(mixtureVO2mixtureEntity(changes.getCommentMixtureVOList().get(i)));
            }
        }
        entity.setCommentMixtureVO(commentVOList);
        return entity;
    }


    /**
     * Both user fields go through UserConvert. The comment itself goes through
     * mixtureVO2CommentEntity, which also descends into its replies.
     */
    public static CommentMixtureEntity mixtureVO2mixtureEntity(CommentProto.CommentMixtureItem item) {
        CommentMixtureEntity entity = new CommentMixtureEntity();
        entity.setBeReplyUserInfo(UserConvert.userBase2UserBaseVo(item.getBeReplyUserInfo()));
        entity.setCommentVO(mixtureVO2CommentEntity(item.getCommentVO()));
        entity.setUserInfo(UserConvert.userBase2UserBaseVo(item.getUserInfo()));
        return entity;
    }

    /**
     * Copies one comment, then calls itself for each child in commentVOList, so a reply tree of
     * any depth is copied depth first. For example, a comment with two replies, one of which has a
     * reply of its own, yields four CommentEntity objects. Unlike the mixture list above,
     * commentVO is set only when children exist, so a leaf comment keeps whatever CommentEntity
     * holds by default.
     */
    private static CommentEntity mixtureVO2CommentEntity(CommentProto.CommentVO item) {
        CommentEntity entity = new CommentEntity();
        entity.setId(item.getId());
        entity.setUserId(item.getUserId());
        entity.setWord(item.getWord());
        entity.setVoice(item.getVoice());
        entity.setPics(item.getPicsList());
        entity.setLikes(item.getLikes());
        entity.setComments(item.getComments());
        entity.setLike(item.getIsLike());
        entity.setIssueTime(item.getIssueTime());
        entity.setVersion(item.getVersion());
        if (item.getCommentVOList() != null && item.getCommentVOList().size() != 0) {
            List<CommentEntity> entities = new ArrayList<>();
            for(int i = 0; i < item.getCommentVOList().size();i++){
                entities.add(mixtureVO2CommentEntity(item.getCommentVOList().get(i)));
            }
            entity.setCommentVO(entities);
        }
        return entity;
    }


    /**
     * Flat field-by-field copy of a moment. No list is built here: pics is handed the list
     * returned by the message's getPicsList.
     */
    public static MomentEntity momentVO2MomentEntity(MomentProto2.Moment item) {
        MomentEntity entity = new MomentEntity();
        entity.setId(item.getId());
        entity.setUserId(item.getUserId());
        entity.setWord(item.getWord());
        entity.setVoice(item.getVoice());
        entity.setVoiceDuration(item.getVoiceDuration());
        entity.setPics(item.getPicsList());
        entity.setLocation(item.getLocation());
        entity.setTopic(item.getTopic());
        entity.setWatches(item.getWatches());
        entity.setLikes(item.getLikes());
        entity.setComments(item.getComments());
        entity.setShares(item.getShares());
        entity.setIssueTime(item.getIssueTime());
        entity.setVersion(item.getVersion());
        entity.setVideo(item.getVideo());
        entity.setVideoPic(item.getVideoPic());
        entity.setContType(item.getContType());
        entity.setDeleted(item.getIsDeleted());
        entity.setOnceComments(item.getOnceComments());
        entity.setHot(item.getIsHot());
        entity.setLng(item.getLng());
        entity.setLat(item.getLat());
        entity.setCityCode(item.getCityCode());
        return entity;
    }
}
