package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RichLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;

import java.util.List;

/**
 * A user's profile: the profile screen's view (UserInfoView), and the view of its pages and the
 * other profile screens (View2), whose callbacks each page fills in as it needs them.
 */
public class UserInfoContract {

    public interface UserInfoView extends BaseView {
        boolean isImmersive();

        void showUserInfo(UserProto.UserInfoResponse response);

        void onCuteNumberLoaded(CuteNumberEntity entity);

        /**
         * @param blockState 0: the user cannot be blocked (the viewer's own profile); 6 or 8: the
         *                   viewer has blocked the user; any other value: not blocked
         */
        void showMoreMenu(int blockState);

        void onNeedBindPhone();

        /** Whether the viewer may ban users (a patrol manager). */
        void setBanned(boolean isBanned);

        /** The follow state changed as asked. */
        void onFollowToggled();

        void onCommentMixtureLoaded(CommentProto.CommentMixtureItem item);

        void onCommentItemAdded(String momentId, int position);

        void onCommentItemUpdated(String momentId, int position);

        void onReportSuccess(Object o);

        /** The room is locked: ask for its password. */
        void showInputDialog(String roomId);

        void onRoomInfoLoaded(RoomProto.RoomInfo roomInfo);

        void onRichLevelLoaded(RichLv level);

        /** The viewer's own profile. */
        void onUserListLoaded(UserProto.UserListResponse response);

        void onMomentsLoaded(List<SquareMomentEntity> list);

        void onTopicsLoaded(List<TopicConfig> list);

        void onGiftsLoaded(List<GiftListEntity> list);
    }

    public interface View2 extends BaseView {
        default void setLoading(boolean loading) {
        }

        default void showError(String error, int code) {
        }

        default void showStatus(MatchingProto.ResponseStatus status) {
        }

        default void showStatus(String state) {
        }

        default void showResponseStatus(MatchingProto.ResponseStatus status) {
        }

        default void showUserInfo(MatchingProto.UserInfoResponse response) {
        }

        default void showUserInfo(MatchingProto.UserResponse response) {
        }

        default void showUserInfo(UserInfoProto.UserDetailInfo user) {
        }

        default void showResult(CommentProtos.ResultMessage result) {
        }

        default void showResultMessage(CommentProtos.ResultMessage result) {
        }

        default void showDynamicList(List<SquareMomentEntity> moments) {
        }

        default void showMoments(List<SquareMomentEntity> moments) {
        }

        default void showMessage(String message, int state) {
        }

        default void showData(Object data) {
        }

        default void onDataLoaded(Object data) {
        }

        default void showCount(int count) {
        }

        default void updateState(int state) {
        }

        default void showTopics(List<TopicConfig> topics) {
        }

        default void showCuteNumber(CuteNumberEntity cuteNumberEntity) {
        }

        default void showGifts(List<GiftListEntity> gifts) {
        }

        default void showGiftList(List<GiftListEntity> gifts) {
        }

        default void showGiftInfo(EnterRoomProto.GiftInfo response) {
        }

        default void setFollowing(boolean isFollow) {
        }

        default void onLoadFinished() {
        }

        default void showFollowState(String userId, int followState) {
        }

        default void showSortResult(String userId, int sortType) {
        }
    }
}
