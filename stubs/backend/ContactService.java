// Part of the backend stand-in (see Backend): make-friend records, the blacklist, contact groups and the friend list.
package backend;

import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.ContactProto;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.RoomManageProto;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserReqProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Make-friend records: each user's dates (the anchor who hosted, the other party, the time), newest first, paged by
 * the id of the last record the app holds; a UserRequest deletes them all. The friend list of the share screens:
 * the ids of the users followed (1), the fans (2) or the friends (3, both ways; HomeService's follows), and the
 * profiles of given users. The blacklist: the users the user blocked (ProfileService), a page of them, those whose
 * id or nickname holds the key. Contact groups: a user makes one of friends (the maker owns it, its id is the IM
 * group the members chat in), members invite others, the owner removes members (the group ends when only the
 * owner is left); its members and its information, and that of several groups. The profiles of strangers (their
 * base), and the strangers whose conversation the user took up.
 */
public class ContactService implements Service {
    /** A command on a group that is gone or that the user may not give. */
    public static final int GROUP_REFUSED = 403;

    /** The contact groups by id: name, owner and members (the owner first). */
    public static final class Groups {
        final Map<String, Group> groups = new LinkedHashMap<>();
        private int nextId = 1;

        public synchronized Group get(String groupId) {
            return groups.get(groupId);
        }
    }

    /** The contacts (strangers who greeted) each user took up the conversation with. */
    public static final class Contacts {
        final Map<String, Set<String>> taken = new LinkedHashMap<>();
    }

    public static final class Group {
        public final String id;
        public final String name;
        public final String owner;
        public final Set<String> members = new LinkedHashSet<>();

        Group(String id, String name, String owner) {
            this.id = id;
            this.name = name;
            this.owner = owner;
        }
    }

    /** The make-friend records of each user, oldest first. */
    public static final class Records {
        final Map<String, List<UserInfoProto.MakeFriendRecord>> records = new LinkedHashMap<>();
        private int nextId = 1;

        /** The user dated dateUserId in a room hosted by anchorId. */
        public synchronized void add(State state, String userId, String anchorId, String dateUserId, long time) {
            records.computeIfAbsent(userId, k -> new ArrayList<>()).add(UserInfoProto.MakeFriendRecord.newBuilder()
                    .setId(String.valueOf(nextId++)).setAnchorInfo(base(state, anchorId))
                    .setDateUserInfo(base(state, dateUserId)).setLogTime(time).build());
        }
    }

    @Override
    public void register(Backend backend) {
        backend.on(ReportProtos.FriendRecordRequest.class, (call, request) -> {
            Records records = call.state().of(Records.class, Records::new);
            UserInfoProto.MakeFriendRecordList.Builder page = UserInfoProto.MakeFriendRecordList.newBuilder();
            synchronized (records) {
                List<UserInfoProto.MakeFriendRecord> mine = records.records.getOrDefault(call.userId(), new ArrayList<>());
                boolean started = request.getLastId().isEmpty();
                for (int i = mine.size() - 1; i >= 0 && page.getLogInfoCount() < request.getRow(); i--) {
                    if (started) {
                        page.addLogInfo(mine.get(i));
                    }
                    started |= mine.get(i).getId().equals(request.getLastId());
                }
            }
            return Answer.ok(page.build());
        });
        backend.on(ReportProtos.UserRequest.class, (call, request) -> {
            Records records = call.state().of(Records.class, Records::new);
            synchronized (records) {
                records.records.remove(call.userId());
            }
            return Answer.ok(null);
        });
        backend.on(ReportProtos.FriendListRequest.class, ContactService::friendIds);
        backend.on(ReportProtos.UserInfoRequest.class, ContactService::users);
        backend.on(ChatProto.BlackListRequest.class, ContactService::blacklist);
        backend.on(RoomManageProto.CreateGroupReq.class, (call, request) -> {
            Groups groups = groups(call.state());
            Group group;
            synchronized (groups) {
                group = new Group("G" + (10000 + groups.nextId++), request.getGroupName(), call.userId());
                groups.groups.put(group.id, group);
            }
            List<String> members = new ArrayList<>(request.getMembersList());
            members.add(0, call.userId());
            return join(call, group, members);
        });
        backend.on(RoomManageProto.InviteGroupMembersReq.class, (call, request) -> {
            Group group = groups(call.state()).get(request.getGroupId());
            if (group == null || !members(call, group).contains(call.userId())) {
                return Answer.error(GROUP_REFUSED);
            }
            return join(call, group, request.getMembersList());
        });
        backend.on(RoomManageProto.RemoveGroupMembersReq.class, (call, request) -> {
            Groups groups = groups(call.state());
            Group group = groups.get(request.getGroupId());
            if (group == null || !group.owner.equals(call.userId()) || request.getMembersList().contains(group.owner)) {
                return Answer.error(GROUP_REFUSED);
            }
            ImService.Im im = call.state().of(ImService.Im.class, ImService.Im::new);
            synchronized (groups) {
                group.members.removeAll(request.getMembersList());
                if (group.members.size() <= 1) {
                    groups.groups.remove(group.id);
                }
                synchronized (im) {
                    im.groups.put(group.id, new LinkedHashSet<>(group.members));
                }
            }
            return Answer.ok(ContactProto.GroupMembersResult.newBuilder().setGroupId(group.id).build());
        });
        backend.on(RoomManageProto.GetGroupMembersReq.class, (call, request) -> {
            Group group = groups(call.state()).get(request.getGroupId());
            if (group == null) {
                return Answer.error(GROUP_REFUSED);
            }
            ContactProto.MembersResponse.Builder page = ContactProto.MembersResponse.newBuilder();
            for (String member : members(call, group)) {
                if (page.getMembersCount() < request.getSize()) {
                    page.addMembers(ContactProto.MemberInfo.newBuilder().setInfo(base(call.state(), member)));
                }
            }
            return Answer.ok(page.build());
        });
        backend.on(RoomManageProto.GetGroupInfoReq.class, (call, request) -> {
            Group group = groups(call.state()).get(request.getGroupId());
            return group == null ? Answer.error(GROUP_REFUSED) : Answer.ok(info(call, group));
        });
        backend.on(RoomManageProto.GetGroupInfosReq.class, (call, request) -> {
            ContactProto.GroupInfoList.Builder infos = ContactProto.GroupInfoList.newBuilder();
            for (String groupId : request.getGroupIdsList()) {
                Group group = groups(call.state()).get(groupId);
                if (group != null) {
                    infos.addInfos(info(call, group));
                }
            }
            return Answer.ok(infos.build());
        });
        backend.on(RoomManageProto.JoinGroupReq.class, (call, request) -> {
            Group group = groups(call.state()).get(request.getGroupId());
            if (group == null) {
                return Answer.error(GROUP_REFUSED);
            }
            // the video room's chat group is the IM group named by the room's id
            ImService.Im im = call.state().of(ImService.Im.class, ImService.Im::new);
            synchronized (im) {
                im.groups.computeIfAbsent(request.getRoomId(), k -> new LinkedHashSet<>()).add(call.userId());
            }
            return join(call, group, Collections.singletonList(call.userId()));
        });
        backend.on(RoomManageProto.GroupDetailReq.class, (call, request) -> {
            Group group = groups(call.state()).get(request.getGroupId());
            return group == null ? Answer.error(GROUP_REFUSED) : Answer.ok(ContactProto.GroupDetail.newBuilder()
                    .setInfo(info(call, group)).addAllMembers(members(call, group)).build());
        });
        backend.on(UserReqProto.StrangerBaseListRequest.class, (call, request) -> {
            UserInfoProto.StrangerBaseList.Builder bases = UserInfoProto.StrangerBaseList.newBuilder();
            for (String userId : request.getUserIdsList()) {
                if (call.state().users.containsKey(userId)) {
                    bases.addBase(base(call.state(), userId));
                }
            }
            return Answer.ok(bases.build());
        });
        backend.on(ChatProto.HandleContactRequest.class, (call, request) -> {
            Contacts contacts = call.state().of(Contacts.class, Contacts::new);
            synchronized (contacts) {
                contacts.taken.computeIfAbsent(call.userId(), k -> new LinkedHashSet<>()).add(request.getContactId());
            }
            return Answer.ok(null);
        });
    }

    /** The group as the user sees it: job 1 for the owner, who may remove members. */
    private static ContactProto.GroupInfo info(Call call, Group group) {
        return ContactProto.GroupInfo.newBuilder().setGroupId(group.id).setOwner(group.owner)
                .setGroupName(group.name).setMemberCount(members(call, group).size())
                .setJobId(group.owner.equals(call.userId()) ? 1 : 0).build();
    }

    private static Groups groups(State state) {
        return state.of(Groups.class, Groups::new);
    }

    private static List<String> members(Call call, Group group) {
        synchronized (groups(call.state())) {
            return new ArrayList<>(group.members);
        }
    }

    /** The users join the group and its IM group. */
    private static Answer join(Call call, Group group, List<String> userIds) {
        ImService.Im im = call.state().of(ImService.Im.class, ImService.Im::new);
        synchronized (groups(call.state())) {
            group.members.addAll(userIds);
            synchronized (im) {
                im.groups.put(group.id, new LinkedHashSet<>(group.members));
            }
        }
        return Answer.ok(ContactProto.GroupMembersResult.newBuilder().setGroupId(group.id).build());
    }

    private static Answer friendIds(Call call, ReportProtos.FriendListRequest request) {
        HomeService.Home home = HomeService.home(call.state());
        List<String> ids = request.getType() == 2 ? home.fans(call.userId()) : home.followed(call.userId());
        if (request.getType() == 3) {
            ids.retainAll(home.fans(call.userId()));
        }
        return Answer.ok(UserInfoProto.FriendIdList.newBuilder().addAllUserIds(ids).build());
    }

    private static Answer users(Call call, ReportProtos.UserInfoRequest request) {
        UserInfoProto.RankInfo.Builder users = UserInfoProto.RankInfo.newBuilder();
        for (String userId : request.getUserIdsList()) {
            State.User user = call.state().users.get(userId);
            if (user != null) {
                ProfileService.Profile profile = ProfileService.profiles(call.state()).of(userId);
                users.addList(UserInfoProto.UserInfo.newBuilder().setUserId(userId).setNickName(user.nickname)
                        .setSex(user.sex).setThirdIconurl(user.headIcon).setAge(profile.age)
                        .setPosition(profile.position).setSlogan(profile.slogan));
            }
        }
        return Answer.ok(users.build());
    }

    private static Answer blacklist(Call call, ChatProto.BlackListRequest request) {
        UserProto.BlackListProto.Builder list = UserProto.BlackListProto.newBuilder();
        List<String> blocked = new ArrayList<>(ProfileService.profiles(call.state()).of(call.userId()).blacklist);
        int skip = Math.max(0, request.getPage() - 1) * request.getPageSize();
        for (String userId : blocked) {
            State.User user = call.state().users.get(userId);
            String name = user == null ? "" : user.nickname;
            if (!userId.contains(request.getKey()) && !name.contains(request.getKey())) {
                continue;
            }
            if (skip-- <= 0 && list.getListCount() < request.getPageSize()) {
                list.addList(HomeService.user2(call.state(), userId));
            }
        }
        return Answer.ok(list.build());
    }

    static UserInfoProto.UserBase base(State state, String userId) {
        State.User user = state.users.get(userId);
        return UserInfoProto.UserBase.newBuilder().setUserId(userId)
                .setNickName(user == null ? userId : user.nickname).setSex(user == null ? 0 : user.sex).build();
    }
}
