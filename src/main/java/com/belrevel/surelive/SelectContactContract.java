package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.ContactEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

/**
 * The contact picker: the user's friends (or a group's members) to pick for a new group (action 1), for an
 * invite to the group (2), for removal from it (3), or just listed (4); the activity sends the picked ones.
 */
public class SelectContactContract {

    public interface SelectContactView extends BaseView {

        void onStateChanged(boolean selected, String processor, boolean status);

        /** selectCount contacts picked of memberCount listed. */
        void onCountChanged(int selectCount, int memberCount);

        void onContactsLoaded(List<ContactEntity> list);

        void onLoadComplete();

        /** The group's last members were removed: the group is gone (groupId). */
        void onGroupOpResult(int actionType, boolean result, String groupId, boolean dismissed);

        void onGroupActionResult(int actionType, boolean result, String groupId);

        void openChat(String groupId);
    }

    public interface Model extends BaseModel2 {

        Observable<JsonResultModel<UserInfoProto.UserListResult>> getUserList(List<String> list);

        Observable<JsonResultModel<UserInfoProto.UserBriefListResult>> getUserBriefList(List<String> list);

        Observable<JsonResultModel<UserInfoProto.FriendListResult>> getFriendList(int queryMode);

        ObservableSource<JsonResultModel<ContactProto.MembersResponse>> getGroupMembersFirstPage(String groupId);

        Observable<JsonResultModel<ContactProto.GroupMembersResult>> inviteGroupMembers(String groupId, List<String> list);

        Observable<JsonResultModel<ContactProto.GroupMembersResult>> createGroup(String uidStr, List<String> list);
    }
}
