// Part of the backend stand-in (see Backend): make-friend records, the blacklist, contact groups and the friend list.
package backend;

import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.UserInfoProto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Make-friend records: each user's dates (the anchor who hosted, the other party, the time), newest first, paged by
 * the id of the last record the app holds; a UserRequest deletes them all.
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
    }

    static UserInfoProto.UserBase base(State state, String userId) {
        State.User user = state.users.get(userId);
        return UserInfoProto.UserBase.newBuilder().setUserId(userId)
                .setNickName(user == null ? userId : user.nickname).setSex(user == null ? 0 : user.sex).build();
    }
}
