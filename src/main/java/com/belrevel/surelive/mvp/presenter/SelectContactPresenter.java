/*
 * Builds the picker's contact list from the model's friend list, the group's first page of
 * members, or both zipped, then sorts it into lettered sections for the view. submit sends the
 * chosen user ids as a new group, an invite or a removal, and reports the outcome through the view
 * with the group id it concerns. The screen sets groupId and groupVo through init and the
 * selection through setSelectedUserIds before calling submit; loadContacts sets groupId itself,
 * which members() then reads. Requests are composed with RxSchedulers.ioToMain and answers are
 * dropped once the view is null.
 */
package com.belrevel.surelive.mvp.presenter;

import android.text.TextUtils;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.ContactProto;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.SelectContactContract;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.GroupModel;
import com.belrevel.surelive.mvp.model.MessageModel;
import com.belrevel.surelive.mvp.model.SelectContactModel;
import com.belrevel.surelive.mvp.model.entity.ContactEntity;
import com.belrevel.surelive.mvp.model.entity.user.GroupVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The contact picker's presenter, held by both the picker screen (which sends the choice) and its list (which
 * loads the contacts). Action 1 lists the user's friends for a new group; 2 the friends, those already in the group
 * marked as members, for an invite; 3 the group's other members for removal; 4 the group's members.
 */
public class SelectContactPresenter extends BasePresenter<SelectContactContract.Model, SelectContactContract.SelectContactView> {

    private final GroupModel groupModel = new GroupModel();
    private final MessageModel messageModel = new MessageModel();
    private String groupId;
    /**
     * Only action 3 in submit reads it, for the group's member count, so init must have run before
     * a removal is submitted.
     */
    private GroupVo groupVo;
    private List<ContactEntity> selectedContacts = new ArrayList<>();
    /**
     * Replaced, not copied, by setSelectedUserIds; submit copies it before sending.
     */
    private List<String> selectedUserIds = new ArrayList<>();

    public SelectContactPresenter(SelectContactContract.SelectContactView view) {
        super(new SelectContactModel(), view);
    }

    public void init(String groupId, GroupVo groupVo) {
        this.groupId = groupId;
        this.groupVo = groupVo;
    }

    public void updateSelection(List<ContactEntity> contacts) {
        selectedContacts = contacts;
    }

    public void setSelectedContacts(List<ContactEntity> contacts) {
        selectedContacts = contacts;
    }

    public void setSelectedUserIds(List<String> userIds) {
        selectedUserIds = userIds;
    }

    /**
     * Loads the contacts of the action, sorted by the letter of their names (the first of each letter opens its
     * section), and hands them to the view.
     */
    public void loadContacts(int actionType, String groupId) {
        // Stored before members() is built, because members() reads the field rather than a
        // parameter.
        this.groupId = groupId;
        Observable<List<ContactEntity>> contacts;
        if (actionType == 1) {
            contacts = friends();
        } else if (actionType == 2) {
            // zip waits for both lists; a friend is marked a member when the members list contains
            // it, which rests on how ContactEntity defines equality.
            contacts = Observable.zip(friends(), members(), (friends, members) -> {
                for (ContactEntity friend : friends) {
                    friend.setMember(members.contains(friend));
                }
                return friends;
            });
        } else {
            // Actions 3 and 4, and any other number, take the members path; only action 3 drops
            // the current user.
            contacts = members().map(members -> {
                if (actionType == 3) {
                    // Walking backwards keeps removal from skipping entries: removing index i
                    // shifts only later entries down, and those have already been checked.
                    for (int i = members.size() - 1; i >= 0; i--) {
                        if (members.get(i).getUserId().equals(UserSession.getUserId())) {
                            members.remove(i);
                        }
                    }
                }
                return members;
            });
        }
        // Every action's list goes through the same sort and section marking before it reaches the
        // view.
        contacts.map(this::sections)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<List<ContactEntity>>() {
                    @Override
                    public void onResult(List<ContactEntity> list) {
                        if (view != null) {
                            view.onContactsLoaded(list);
                            view.onLoadComplete();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure the view only hears that loading ended, so the list keeps
                        // whatever it showed before.
                        if (view != null) {
                            view.onLoadComplete();
                        }
                    }
                });
    }

    /**
     * Sends the choice: a new group of the chosen friends (named by their ids, as the server takes it), the
     * invite, or the removal; removing every other member ends the group.
     */
    public void submit(int actionType) {
        // Copied so that a later change to the selection cannot alter the ids of a request already
        // built.
        List<String> userIds = new ArrayList<>(selectedUserIds);
        Observable<JsonResultModel<ContactProto.GroupMembersResult>> request;
        if (actionType == 1) {
            // The group is named by its members' ids, so choosing users 7 and 9 gives the name
            // "7,9".
            request = model.createGroup(TextUtils.join(",", userIds), userIds);
        } else if (actionType == 2) {
            request = model.inviteGroupMembers(groupId, userIds);
        } else {
            // Every action other than 1 and 2 sends a removal, through the group model rather than
            // the picker's model.
            request = groupModel.removeGroupMembers(groupId, userIds);
        }
        // the group's members besides the owner, as the member grid knew them
        boolean removesAll = actionType == 3 && userIds.size() == groupVo.getMemberCount() - 1;
        // With a group of 5 members, choosing 4 ids makes removesAll true; it is fixed before the
        // request goes out, from groupVo as given to init.
        request.compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<JsonResultModel<ContactProto.GroupMembersResult>>() {
                    @Override
                    public void onResult(JsonResultModel<ContactProto.GroupMembersResult> result) {
                        if (view == null) {
                            return;
                        }
                        // A new group's id only exists in the reply, so action 1 takes it from
                        // there and falls back to the stored groupId when the reply has no data.
                        String id = actionType == 1 && result.getData() != null ? result.getData().getGroupId() : groupId;
                        // A successful removal of every other member goes to onGroupOpResult with
                        // its last flag set; every other outcome, including a failed full removal,
                        // goes to onGroupActionResult.
                        if (removesAll && result.isSuccess()) {
                            view.onGroupOpResult(actionType, true, id, true);
                        } else {
                            view.onGroupActionResult(actionType, result.isSuccess(), id);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (view != null) {
                            // A failed request reports the stored groupId even for action 1, where
                            // no new group id exists.
                            view.onGroupActionResult(actionType, false, groupId);
                        }
                    }
                });
    }

    private Observable<List<ContactEntity>> friends() {
        // A reply without data gives an empty list rather than an error.
        return model.getFriendList(3).map(result -> {
            List<ContactEntity> friends = new ArrayList<>();
            if (result.getData() != null) {
                for (UserInfoProto.UserInfo user : result.getData().getListList()) {
                    friends.add(contact(user.getUserId(), user.getNickName(), ImageUrls.resolveLogoUrl(user)));
                }
            }
            return friends;
        });
    }

    private Observable<List<ContactEntity>> members() {
        // Only the first page of members is read, so the lists for actions 2 to 4 hold just those
        // members.
        return Observable.wrap(model.getGroupMembersFirstPage(groupId)).map(result -> {
            List<ContactEntity> members = new ArrayList<>();
            if (result.getData() != null) {
                for (ContactProto.MemberInfo member : result.getData().getMembersList()) {
                    UserInfoProto.UserBase user = member.getInfo();
                    ContactEntity contact = contact(user.getUserId(), user.getNickName(), ImageUrls.resolveLogoUrl(user));
                    // Any room status other than 0 counts as being in a room.
                    contact.setOnRoom(member.getRoomStatus() != 0);
                    members.add(contact);
                }
            }
            return members;
        });
    }

    private ContactEntity contact(String userId, String name, String avatarUrl) {
        ContactEntity contact = new ContactEntity();
        contact.setUserId(userId);
        // A null name becomes an empty string, so the header and the sort below always get a
        // string.
        contact.setName(StringUtils.nullToEmpty(name));
        contact.setAvatarUrl(avatarUrl);
        // The title is the section header derived from the name; sections sorts and groups by it.
        contact.setTitle(messageModel.getHeader(contact.getName()));
        return contact;
    }

    private List<ContactEntity> sections(List<ContactEntity> contacts) {
        // Titles are compared as plain strings, so the sections follow String order of the
        // headers.
        Collections.sort(contacts, (a, b) -> a.getTitle().compareTo(b.getTitle()));
        Set<String> titles = new HashSet<>();
        for (ContactEntity contact : contacts) {
            // HashSet.add is true only the first time a title is seen, so titles A, A, B get item
            // types 1, 2, 1: each section's first entry is its heading row.
            contact.setItemType(titles.add(contact.getTitle()) ? 1 : 2);
        }
        return contacts;
    }

    @Override
    public void onDestroy() {
        // The group model is released before the base presenter's own cleanup.
        groupModel.onDestroy();
        super.onDestroy();
    }
}
