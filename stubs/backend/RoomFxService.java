// Part of the backend stand-in (see Backend): the room's features (red packets, the rooms' hour rank, ...).
package backend;

import com.belrevel.surelive.CenterProto;
import com.belrevel.surelive.RankResult;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RedEnvelopeProto2;
import com.belrevel.surelive.RoomActionProto;
import com.belrevel.surelive.RoomResult;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The room's features beside its seats and gifts (RoomService): the red packet a listener earns by staying
 * in a room (one each LISTEN_SECONDS, at most PACKETS_A_DAY a day, LISTEN_PACKET_MONEY fen each, added to the
 * user's red packets of HomeService as opened) and the opening of a user's red packet. States: 30 nothing
 * to take or open. The rooms' hour rank (rank type 31): the gifts given in each room this hour (or the hour
 * before), highest first.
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
