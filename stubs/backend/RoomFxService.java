// Part of the backend stand-in (see Backend): the room's features (red packets, the rooms' hour rank, ...).
package backend;

import com.belrevel.surelive.CenterProto;
import com.belrevel.surelive.RankResult;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RedEnvelopeProto2;
import com.belrevel.surelive.RoomActionProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.SensitiveCheckProtos;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserReqProto;

import java.util.ArrayList;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The room's features beside its seats and gifts (RoomService): the red packet a listener earns by staying
 * in a room (one each LISTEN_SECONDS, at most PACKETS_A_DAY a day, LISTEN_PACKET_MONEY fen each, added to the
 * user's red packets of HomeService as opened) and the opening of a user's red packet. States: 30 nothing
 * to take or open. The rooms' hour rank (rank type 31): the gifts given in each room this hour (or the hour
 * before), highest first. The cross-room PK: its settings by id (empty: the PK is off), the rooms' stars,
 * the rooms looking for an opponent and the PKs running (each room's side: its opponent, score, end); a PK
 * level is that of the stars (LEVEL_NAMES, five stars a level). The older video room's beckonings and its
 * stream's security results (recorded), a room as the room lists show it, users' bases.
 */
public class RoomFxService implements Service {
    public static final int NOTHING = 30;
    public static final int LISTEN_SECONDS = 180;
    public static final int PACKETS_A_DAY = 5;
    public static final long LISTEN_PACKET_MONEY = 100;
    /** The type of a room red packet among the user's packets. */
    public static final int ROOM_PACKET = 2;

    /** The area's state. */
    public static final class RoomFx {
        /** user id -> since when (ms) the user has listened towards the next room packet, and where. */
        public final Map<String, Long> listenSince = new ConcurrentHashMap<>();
        final Map<String, String> listenRoom = new ConcurrentHashMap<>();
    }

    /** The cross-room PK's area state. */
    public static final class CrossRoom {
        /** The settings by id: 1 on ("1"), 2 the rooms left out, 3 and 4 the plans, 5 the off hours. */
        public final Map<String, String> configs = new ConcurrentHashMap<>();
        public final Map<String, Integer> stars = new ConcurrentHashMap<>();
        public final List<String> matching = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** room id -> its side of a running PK. */
        public final Map<String, Side> pks = new ConcurrentHashMap<>();
        /** user id -> the users the user beckoned. */
        final Map<String, List<String>> beckonings = new ConcurrentHashMap<>();
        /** picture url -> the device's security result. */
        final Map<String, Integer> securityResults = new ConcurrentHashMap<>();
    }

    public static final class Side {
        public final String opponent;
        public final long start;
        public final long end;
        public long baseScore;
        public long addScore;
        public double addRatio = 1;

        public Side(String opponent, long start, long end) {
            this.opponent = opponent;
            this.start = start;
            this.end = end;
        }
    }

    static final String[] LEVEL_NAMES = {"青铜", "白银", "黄金", "铂金", "钻石", "王者"};

    public static CrossRoom crossRoom(State state) {
        return state.of(CrossRoom.class, CrossRoom::new);
    }

    public static RoomFx roomFx(State state) {
        return state.of(RoomFx.class, RoomFx::new);
    }

    @Override
    public void register(Backend backend) {
        backend.on(RedEnvelopeProto2.LiveRedPacketTimeRequest.class, this::redPacketTime);
        backend.on(RedEnvelopeProto2.LiveRedPacketRequest.class, this::takeRedPacket);
        backend.on(RedEnvelopeProto2.OpenRedPacketRequest.class, this::openRedPacket);
        backend.on(CenterProto.RoomRankAroundRequest.class, this::roomRankAround);
        backend.on(RoomActionProto.RoomListByIdsRequest.class, this::roomsByIds);
        backend.on(RoomReqProto.CrossRoomConfigRequest.class, (call, request) -> {
            RoomResult.CrossRoomConfigList.Builder answer = RoomResult.CrossRoomConfigList.newBuilder();
            for (Map.Entry<String, String> config : crossRoom(call.state()).configs.entrySet()) {
                answer.addConfigs(RoomResult.CrossRoomConfig.newBuilder().setId(config.getKey()).setValue(config.getValue()));
            }
            return Answer.ok(answer.build());
        });
        backend.on(RoomReqProto.PkLevelRequest.class, (call, request) -> Answer.ok(pkLevel(request.getStar())));
        backend.on(RoomReqProto.CrossRoomPkRequest.class, this::crossRoomPk);
        backend.on(RoomReqProto.RoomModelInfoRequest.class, (call, request) -> {
            HomeService.Room room = HomeService.home(call.state()).rooms.get(request.getRoomId());
            if (room == null) {
                return Answer.error(NOTHING);
            }
            // the list row has RoomInfo2's field numbers
            return Answer.ok(RoomResult.RoomInfo.parseFrom(HomeService.roomInfo2(call.state(), room).toByteArray()));
        });
        backend.on(UserReqProto.BeckoningRequest.class, (call, request) -> {
            if (call.userId() == null || !call.state().users.containsKey(request.getTargetId())) {
                return Answer.error(UserService.NO_SUCH_USER);
            }
            crossRoom(call.state()).beckonings.computeIfAbsent(call.userId(), k -> new java.util.concurrent.CopyOnWriteArrayList<>())
                    .add(request.getTargetId());
            return Answer.ok(null);
        });
        backend.on(SensitiveCheckProtos.SecurityResultRequest.class, (call, request) -> {
            crossRoom(call.state()).securityResults.put(request.getUrl(), request.getResult());
            return Answer.ok(null);
        });
        backend.on(UserReqProto.UserBaseListRequest.class, (call, request) -> {
            UserInfoProto.UserBaseList.Builder answer = UserInfoProto.UserBaseList.newBuilder();
            for (String userId : request.getUserIdsList()) {
                if (call.state().users.containsKey(userId)) {
                    answer.addList(HomeService.user2(call.state(), userId));
                }
            }
            return Answer.ok(answer.build());
        });
    }

    /** Five stars a level, each level named in LEVEL_NAMES; reaching a new level is announced. */
    static RoomResult.PkLevel pkLevel(int star) {
        int level = Math.min(Math.max(0, star) / 5, LEVEL_NAMES.length - 1);
        int slevel = Math.max(0, star) - level * 5;
        return RoomResult.PkLevel.newBuilder().setExp(Math.max(0, star)).setLevel(level + 1).setSlevel(slevel)
                .setStarCount(5).setDesc(LEVEL_NAMES[level] + slevel + "星")
                .setIsSendMsg(star > 0 && slevel == 0 ? 1 : 0).build();
    }

    /** The room's PK: -2 none (or the PK is off), 0 looking for an opponent, 1 running. */
    private Answer crossRoomPk(Call call, RoomReqProto.CrossRoomPkRequest request) {
        CrossRoom crossRoom = crossRoom(call.state());
        RoomResult.Data.Builder answer = RoomResult.Data.newBuilder().setPk(-2);
        Side side = crossRoom.pks.get(request.getRoomId());
        long now = System.currentTimeMillis();
        if (!"1".equals(crossRoom.configs.get("1"))) {
            return Answer.ok(answer.build());
        }
        if (side != null && side.end > now) {
            Side other = crossRoom.pks.get(side.opponent);
            answer.setPk(1).setRemainTime((side.end - now) / 1000).setStartTime(side.start).setEndTime(side.end)
                    .setInfo(pkSide(call, request.getRoomId(), side))
                    .setPkInfo(pkSide(call, side.opponent, other));
        } else if (crossRoom.matching.contains(request.getRoomId())) {
            answer.setPk(0);
        }
        return Answer.ok(answer.build());
    }

    private static RoomResult.PkSide pkSide(Call call, String roomId, Side side) {
        RoomResult.PkSide.Builder answer = RoomResult.PkSide.newBuilder()
                .setStar(crossRoom(call.state()).stars.getOrDefault(roomId, 0));
        HomeService.Room room = HomeService.home(call.state()).rooms.get(roomId);
        answer.setRoom(room != null ? HomeService.roomInfo2(call.state(), room)
                : com.belrevel.surelive.RoomProto.RoomInfo2.newBuilder().setRoomId(roomId).build());
        if (side != null) {
            answer.setBaseScore(side.baseScore).setAddScore(side.addScore).setAddRatio(side.addRatio)
                    .setTotalScore(side.baseScore + side.addScore);
        }
        return answer.build();
    }

    /** The hour rank's rooms from start to end (1 the first), and the asked room's own rank (0 none) and score. */
    private Answer roomRankAround(Call call, CenterProto.RoomRankAroundRequest request) {
        long hour = TimeUnit.HOURS.toMillis(1);
        long thisHour = System.currentTimeMillis() / hour * hour;
        long since = request.getPre() ? thisHour - hour : thisHour;
        List<Map.Entry<String, Long>> ranked = HomeService.home(call.state()).roomBoard(since, since + hour);
        RankResult.RankRoomResult.Builder answer = RankResult.RankRoomResult.newBuilder();
        for (int rank = Math.max(1, request.getStart()); rank <= request.getEnd() && rank <= ranked.size(); rank++) {
            Map.Entry<String, Long> entry = ranked.get(rank - 1);
            answer.addList(RankResult.RankRoomItem.newBuilder().setRoomId(entry.getKey()).setRank(rank).setScore(entry.getValue()));
        }
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).getKey().equals(request.getRoomId())) {
                answer.setRank(i + 1).setScore(ranked.get(i).getValue());
            }
        }
        return Answer.ok(answer.build());
    }

    private Answer roomsByIds(Call call, RoomActionProto.RoomListByIdsRequest request) {
        HomeService.Home home = HomeService.home(call.state());
        RoomResult.RoomInfosResult.Builder answer = RoomResult.RoomInfosResult.newBuilder();
        for (String roomId : request.getRoomIdsList()) {
            HomeService.Room room = home.rooms.get(roomId);
            if (room != null) {
                answer.addInfos(HomeService.roomInfo2(call.state(), room));
            }
        }
        return Answer.ok(answer.build());
    }

    /** The seconds the user still waits in the room for the next packet; 0 it waits, -1 none now. */
    private long remainSeconds(State state, String userId) {
        HomeService.Room room = HomeService.home(state).roomOf(userId);
        RoomFx fx = roomFx(state);
        if (room == null || takenToday(state, userId) >= PACKETS_A_DAY) {
            return -1;
        }
        long now = System.currentTimeMillis();
        if (!room.roomId.equals(fx.listenRoom.get(userId)) || !fx.listenSince.containsKey(userId)) {
            fx.listenRoom.put(userId, room.roomId);
            fx.listenSince.put(userId, now);
        }
        long waited = TimeUnit.MILLISECONDS.toSeconds(now - fx.listenSince.get(userId));
        return Math.max(0, LISTEN_SECONDS - waited);
    }

    private int takenToday(State state, String userId) {
        long dayAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
        int taken = 0;
        List<HomeService.RedPacket> packets = HomeService.home(state).redPackets.get(userId);
        if (packets != null) {
            synchronized (packets) {
                for (HomeService.RedPacket packet : packets) {
                    taken += packet.type == ROOM_PACKET && packet.createTime > dayAgo ? 1 : 0;
                }
            }
        }
        return taken;
    }

    private Answer redPacketTime(Call call, RedEnvelopeProto2.LiveRedPacketTimeRequest request) {
        long remain = remainSeconds(call.state(), request.getUserId());
        return Answer.ok(RedEnvelopeProto.PullBlackResponse.newBuilder().setData((int) remain).build());
    }

    private Answer takeRedPacket(Call call, RedEnvelopeProto2.LiveRedPacketRequest request) {
        String userId = request.getUserId();
        if (remainSeconds(call.state(), userId) != 0) {
            return Answer.error(NOTHING);
        }
        long now = System.currentTimeMillis();
        HomeService.RedPacket packet = HomeService.home(call.state()).giveRedPacket(userId, LISTEN_PACKET_MONEY, ROOM_PACKET, now);
        packet.opened = true;
        roomFx(call.state()).listenSince.put(userId, now);
        return Answer.ok(data(packet));
    }

    private Answer openRedPacket(Call call, RedEnvelopeProto2.OpenRedPacketRequest request) {
        List<HomeService.RedPacket> packets = HomeService.home(call.state()).redPackets.get(request.getUserId());
        if (packets != null) {
            synchronized (packets) {
                for (HomeService.RedPacket packet : packets) {
                    if (!packet.opened && packet.overTime > System.currentTimeMillis()) {
                        packet.opened = true;
                        return Answer.ok(data(packet));
                    }
                }
            }
        }
        return Answer.error(NOTHING);
    }

    private static RedEnvelopeProto2.RedPacketData data(HomeService.RedPacket packet) {
        return RedEnvelopeProto2.RedPacketData.newBuilder()
                .setMoney(packet.money)
                .setType(packet.type)
                .setCreateTime(packet.createTime)
                .setOverTime(packet.overTime)
                .build();
    }
}
