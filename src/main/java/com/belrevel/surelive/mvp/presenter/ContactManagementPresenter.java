/*
 * Loads a group's members, attaches each member's cute number, and keeps two lists for the view.
 * allContacts holds the deduplicated members from the last successful load. contacts is what the
 * view shows: those members, or a filtered subset, followed by one or two entries that carry no
 * user data. loadContacts zips the first member page with the cute-number list, merges them off
 * the main thread, then rebuilds both lists on the main thread. filterContacts later rebuilds
 * contacts from allContacts. groupInfo is read only when results arrive, so owner ordering and the
 * item-type-4 entry depend on setGroup having been called by then.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.ApiService;
import com.belrevel.surelive.ChatLimitMessages;
import com.belrevel.surelive.ContactManagementContract;
import com.belrevel.surelive.ContactProto;
import com.belrevel.surelive.CuteNumberApi;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.mvp.model.GroupModel;
import com.belrevel.surelive.mvp.model.entity.ContactEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.CuteNumberManager;
import com.belrevel.surelive.mvp.model.entity.user.GroupVo;
import com.belrevel.surelive.ImageUrls;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人管理的Presenter
 */
public class ContactManagementPresenter
        extends BasePresenter<ContactManagementContract.Model, ContactManagementContract.ContactManagementView> {

    /**
     * Owned by this presenter: created in the constructor, released and set to null in onDestroy.
     */
    private GroupModel groupModel;
    /**
     * Set only through setGroup. While it is null, no owner is moved to the front and isGroupAdmin
     * returns false.
     */
    private GroupVo groupInfo;

    /**
     * Same list object handed to the view and returned by getContacts; rebuilt in place, never
     * reassigned. After a successful load or any filter it ends with the item-type-5 entry.
     */
    private List<ContactEntity> contacts = new ArrayList<>();

    /**
     * Members only, with no extra entries; this is the list filterContacts searches. It is cleared
     * when a load fails.
     */
    private List<ContactEntity> allContacts = new ArrayList<>();

    /**
     * No model is passed to the base class; member data comes from groupModel instead.
     */
    public ContactManagementPresenter(ContactManagementContract.ContactManagementView view) {
        super(view);
        groupModel = new GroupModel();
    }

    public void loadContacts(String groupId) {
        // zip emits only once both sources have answered. If either fails, onError runs and both
        // lists end up empty.
        Observable.zip(fetchMembers(groupId), ApiService.getCuteNumbers(),
                new BiFunction<List<ContactEntity>, List<CuteNumberManager>, List<ContactEntity>>() {
                    @Override
                    public List<ContactEntity> apply(List<ContactEntity> contacts, List<CuteNumberManager> numberManagers) throws Exception {
                        return mergeCuteNumbers(contacts, numberManagers);
                    }

                    private List<ContactEntity> mergeCuteNumbers(List<ContactEntity> contacts, List<CuteNumberManager> numberManagers) throws Exception {
                        // Maps user ID to cute number, skipping managers that
                        // CuteNumberApi.isValid rejects. A later manager with the same user ID
                        // overwrites an earlier one.
                        Map<String, String> idToCute = new HashMap<>();
                        for (CuteNumberManager cuteManager : numberManagers) {
                            if (!CuteNumberApi.isValid(cuteManager)) {
                                continue;
                            }
                            idToCute.put(cuteManager.getSociatynumber(),
                                    cuteManager.getCutenumber());
                        }
                        // Entities are changed in place. A member with no mapped number, or an
                        // empty one, keeps its cute ID unchanged.
                        for (int i = 0, size = contacts.size(); i < size; i++) {
                            ContactEntity entity = contacts.get(i);
                            String cuteId = idToCute.get(entity.getUserId());
                            if (StringUtils.isEmpty(cuteId)) {
                                continue;
                            }
                            entity.setCuteUserId(cuteId);
                        }
                        return contacts;
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<List<ContactEntity>>() {
                    @Override
                    public void onSuccess(List<ContactEntity> contacts) {
                        // Duplicates are detected with contains, so which entries count as the
                        // same depends on ContactEntity.equals.
                        ContactManagementPresenter.this.contacts.clear();

                        for (int i = 0, size = contacts.size(); i < size; i++) {
                            ContactEntity contact = contacts.get(i);
                            if (contact != null && !ContactManagementPresenter.this.contacts.contains(contact)) {
                                // 群主排在第一位
                                if (groupInfo != null && groupInfo.getOwner().equals(contact.getUserId())) {
                                    // Inserting at index 0 puts the owner first wherever it
                                    // appears in the response. Example: members [A, B, C] with
                                    // owner C give [C, A, B].
                                    ContactManagementPresenter.this.contacts.add(0, contact);
                                } else {
                                    ContactManagementPresenter.this.contacts.add(contact);
                                }
                            }
                        }

                        // The snapshot is taken before the extra entries are appended, so
                        // filtering can never match them.
                        allContacts.clear();
                        allContacts.addAll(ContactManagementPresenter.this.contacts);

                        // Job IDs 1 and 2 add the item-type-4 entry; the item-type-5 entry is
                        // always appended last.
                        if (isGroupAdmin()) {
                            ContactManagementPresenter.this.contacts.add(createInviteEntry());
                        }
                        ContactManagementPresenter.this.contacts.add(createManageEntry());

                        if (view != null) {
                            view.showContacts(ContactManagementPresenter.this.contacts);
                        }
                    }

                    // On failure the view gets an empty list with no extra entries. A later
                    // filterContacts call would still append them.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ContactManagementPresenter.this.contacts.clear();
                        if (view != null) {
                            view.showContacts(ContactManagementPresenter.this.contacts);
                        }
                        allContacts.clear();
                    }
                });
    }

    /**
     * Converts the first page of members into entities. A non-success result becomes a
     * ServerException, which ends the zip with an error.
     */
    private Observable<List<ContactEntity>> fetchMembers(String groupId) {
        return groupModel.getGroupMembersFirstPage(groupId)
                .flatMap(new Function<JsonResultModel<ContactProto.MembersResponse>, ObservableSource<List<ContactEntity>>>() {
                    @Override
                    public ObservableSource<List<ContactEntity>> apply(JsonResultModel<ContactProto.MembersResponse> jsonResultModel) throws Exception {
                        return mapToContacts(jsonResultModel);
                    }

                    private ObservableSource<List<ContactEntity>> mapToContacts(JsonResultModel<ContactProto.MembersResponse> jsonResultModel) throws Exception {
                        if (!jsonResultModel.isSuccess()) {
                            throw new ServerException(jsonResultModel.getState());
                        }
                        List<ContactEntity> contacts = new ArrayList<>();
                        ContactProto.MembersResponse response = jsonResultModel.getData();
                        // A null payload or member list yields an empty list rather than an error.
                        // Null members and members without user info are skipped.
                        if (response != null) {
                            List<ContactProto.MemberInfo> members = response.getMembersList();
                            if (members != null) {
                                ContactEntity contactEntity;
                                ContactProto.MemberInfo member;
                                for (int i = 0, size = members.size(); i < size; i++) {
                                    member = members.get(i);
                                    if (member == null) {
                                        continue;
                                    }
                                    UserInfoProto.UserBase userInfo = member.getInfo();
                                    if (userInfo == null) {
                                        continue;
                                    }
                                    contactEntity = new ContactEntity();
                                    contactEntity.setAvatarUrl(ImageUrls.resolveLogoUrl(userInfo));
                                    contactEntity.setUserId(userInfo.getUserId());
                                    contactEntity.setName(StringUtils.nullToEmpty(userInfo.getNickName()));
                                    // 房间状态
                                    contactEntity.setOnRoom(member.getRoomStatus() != 0);
                                    contactEntity.setRoomType(member.getRoomType());
                                    // Item type 3 marks a real member row, as opposed to the type
                                    // 4 and 5 entries appended later.
                                    contactEntity.setItemType(3);
                                    contacts.add(contactEntity);
                                }
                            }
                        }
                        return Observable.just(contacts);
                    }
                });
    }

    /**
     * Carries only item type 4; it is added only when isGroupAdmin returns true.
     */
    private ContactEntity createInviteEntry() {
        ContactEntity entity = new ContactEntity();
        entity.setItemType(4);
        return entity;
    }

    /**
     * Carries only item type 5; appended after every successful load and every filter.
     */
    private ContactEntity createManageEntry() {
        ContactEntity entity = new ContactEntity();
        entity.setItemType(5);
        return entity;
    }

    /**
     * Rebuilds contacts from allContacts. A filter accepted by ChatLimitMessages.isDigits matches
     * by substring against the user ID or the cute ID; any other filter matches by case-sensitive
     * substring against the name. Example: "12" keeps user ID 3120 or cute ID 912; "Li" keeps
     * "Lin" but not "lin".
     */
    public void filterContacts(String filter) {
        contacts.clear();
        // An empty filter restores every member.
        if (StringUtils.isEmpty(filter)) {
            contacts.addAll(allContacts);
        } else {
            boolean isDigits = ChatLimitMessages.isDigits(filter);
            ContactEntity contact;
            for (int i = 0, size = allContacts.size(); i < size; i++) {
                contact = allContacts.get(i);
                if (isDigits) {
                    String userId = contact.getUserId();
                    String userBelrevelId = contact.getCuteUserId();
                    boolean idOne = StringUtils.isNotEmpty(userId) && userId.contains(filter);
                    boolean idTwo = StringUtils.isNotEmpty(userBelrevelId) && userBelrevelId.contains(filter);
                    if (idOne || idTwo) {
                        contacts.add(contact);
                    }
                } else {
                    String name = contact.getName();
                    if (StringUtils.isNotEmpty(name) && name.contains(filter)) {
                        contacts.add(contact);
                    }
                }
            }
        }
        if (isGroupAdmin()) {
            contacts.add(createInviteEntry());
        }
        contacts.add(createManageEntry());
        // Only the filter text is passed. The filtered entries live in the shared list the view
        // received from showContacts, which is also returned by getContacts.
        if (view != null) {
            view.showFilterResult(filter);
        }
    }

    /**
     * Only job IDs 1 and 2 qualify.
     */
    private boolean isGroupAdmin() {
        if (groupInfo == null) {
            return false;
        }
        int jobId = groupInfo.getJobId();
        return jobId == 1 || jobId == 2;
    }

    public void setGroup(GroupVo groupInfo) {
        this.groupInfo = groupInfo;
    }

    /**
     * Returns the live list, not a copy, so later loads and filters change what the caller holds.
     */
    public List<ContactEntity> getContacts() {
        return contacts;
    }

    @Override
    public void onDestroy() {
        // The null check makes a repeated onDestroy skip the release.
        if (groupModel != null) {
            groupModel.release();
            groupModel = null;
        }
        super.onDestroy();
    }
}
