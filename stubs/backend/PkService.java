// Part of the backend stand-in (see Backend): the cross-room PK lists and the egg rank.
package backend;

import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.RankResult;
import com.belrevel.surelive.RankingReqProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.UserResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the cross-room PKs left (each room's PK records, newest first; each user's MVP and assist counts) and the
 * latest egg smash wins, newest first. No command of the stand-in records them (the egg game is a web page), so
 * they stay empty unless the state is given them; the lists answer from them: records PAGE at a time after a
 * record id, the rooms by their PK stars (RoomFxService.CrossRoom), the users by MVPs then assists, each list
 * with the asker's own place (rank 0: not ranked).
 */
public class PkService implements Service {
    public static final int PAGE = 20;
    public static final int RANKED = 50;

    /** The area's state. */
    public static final class Pk {
        public final Map<String, List<RoomResult.CrossRoomPkLog>> logs = new ConcurrentHashMap<>();
        /** user id -> {mvp, assists}. */
        public final Map<String, int[]> mvps = new ConcurrentHashMap<>();
        public final List<GoodsProto.SmashEggItem> eggWins = new CopyOnWriteArrayList<>();

        public List<RoomResult.CrossRoomPkLog> logsOf(String roomId) {
            return logs.computeIfAbsent(roomId, id -> new CopyOnWriteArrayList<>());
        }
    }

    public static Pk pk(State state) {
        return state.of(Pk.class, Pk::new);
    }

    @Override
    public void register(Backend backend) {
        backend.on(RoomReqProto.CrossRoomPkLogRequest.class, this::pkLog);
        backend.on(RankingReqProto.CrossRoomRankRequest.class, this::roomRank);
        backend.on(RankingReqProto.CrossRoomMvpRequest.class, this::mvpRank);
        backend.on(GoodsProto.SmashEggListRequest.class, this::eggWins);
    }

    private Answer pkLog(Call call, RoomReqProto.CrossRoomPkLogRequest request) {
        List<RoomResult.CrossRoomPkLog> logs = pk(call.state()).logsOf(request.getRoomId());
        int from = 0;
        for (int i = 0; i < logs.size() && !request.getLastId().isEmpty(); i++) {
            if (logs.get(i).getId().equals(request.getLastId())) {
                from = i + 1;
            }
        }
        return Answer.ok(RoomResult.CrossRoomPkLogList.newBuilder()
                .addAllList(logs.subList(Math.min(from, logs.size()), Math.min(from + PAGE, logs.size()))).build());
    }

    private Answer roomRank(Call call, RankingReqProto.CrossRoomRankRequest request) {
        HomeService.Home home = HomeService.home(call.state());
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(RoomFxService.crossRoom(call.state()).stars.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        RankResult.CrossRoomRanks.Builder answer = RankResult.CrossRoomRanks.newBuilder();
        for (int i = 0; i < ranked.size(); i++) {
            HomeService.Room room = home.rooms.get(ranked.get(i).getKey());
            if (room == null) {
                continue;
            }
            RankResult.PkRankItem item = RankResult.PkRankItem.newBuilder().setRoom(HomeService.roomInfo2(call.state(), room))
                    .setRank(i + 1).setStar(ranked.get(i).getValue()).build();
            if (i < RANKED) {
                answer.addRanks(item);
            }
            if (room.roomId.equals(request.getRoomId())) {
                answer.setMyRank(item);
            }
        }
        HomeService.Room own = home.rooms.get(request.getRoomId());
        if (!answer.hasMyRank() && own != null) {
            answer.setMyRank(RankResult.PkRankItem.newBuilder().setRoom(HomeService.roomInfo2(call.state(), own)));
        }
        return Answer.ok(answer.build());
    }

    private Answer mvpRank(Call call, RankingReqProto.CrossRoomMvpRequest request) {
        List<Map.Entry<String, int[]>> ranked = new ArrayList<>(pk(call.state()).mvps.entrySet());
        ranked.sort((a, b) -> a.getValue()[0] != b.getValue()[0] ? b.getValue()[0] - a.getValue()[0] : b.getValue()[1] - a.getValue()[1]);
        RankResult.CrossRoomMvpRanks.Builder answer = RankResult.CrossRoomMvpRanks.newBuilder();
        for (int i = 0; i < ranked.size(); i++) {
            RankResult.CrossRoomMvp item = mvp(call.state(), ranked.get(i).getKey(), i + 1, ranked.get(i).getValue());
            if (i < RANKED) {
                answer.addRanks(item);
            }
            if (item.getUser().getUserId().equals(call.userId())) {
                answer.setMyRank(item);
            }
        }
        if (!answer.hasMyRank() && call.userId() != null) {
            answer.setMyRank(mvp(call.state(), call.userId(), 0, new int[2]));
        }
        return Answer.ok(answer.build());
    }

    private static RankResult.CrossRoomMvp mvp(State state, String userId, int rank, int[] counts) {
        State.User user = state.users.get(userId);
        UserResult.UserBase.Builder base = UserResult.UserBase.newBuilder().setUserId(userId);
        if (user != null) {
            base.setNickName(user.nickname).setThirdIconurl(user.headIcon);
        }
        return RankResult.CrossRoomMvp.newBuilder().setUser(base).setRank(rank).setMvp(counts[0]).setAss(counts[1]).build();
    }

    private Answer eggWins(Call call, GoodsProto.SmashEggListRequest request) {
        return Answer.ok(GoodsProto.SmashEggList.newBuilder().addAllList(pk(call.state()).eggWins).build());
    }
}
