// Part of the backend stand-in (see Backend): make-friend records, the blacklist, contact groups and the friend list.
package backend;

import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserProto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Make-friend records: each user's dates (the anchor who hosted, the other party, the time), newest first, paged by
 * the id of the last record the app holds; a UserRequest deletes them all. The friend list of the share screens:
 * the ids of the users followed (1), the fans (2) or the friends (3, both ways; HomeService's follows), and the
 * profiles of given users. The blacklist: the users the user blocked (ProfileService), a page of them, those whose
 * id or nickname holds the key.
 */
public class ContactService implements Service {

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
