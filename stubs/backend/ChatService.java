// Part of the backend stand-in (see Backend): the one-to-one chat's commands.
package backend;

import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.GiftHistoryProto;
import com.belrevel.surelive.GiftSendProto;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserReqProto;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the chat asks of the server besides the IM server (ImService): the stranger count toward a
 * peer (-1 once the peer wrote to the user, else the messages the user sent the peer; sending
 * stops at STRANGER_LIMIT), gifts sent to the peer outside rooms (paid from the diamonds rooms
 * keep, RoomService.RoomState; state 23 when they don't cover it; the giver hears the new balance),
 * the coin balance (those diamonds) and the goods bag, who looked at the user's page (Seen, filled
 * by look()), the secretary's welcome message (sent as "10003" through the IM server) and the
 * values a user keeps under keys (Data: the secretary's WeChat binding ...). Following the peer is
 * ProfileService's.
 */
public class ChatService implements Service {
    public static final int STRANGER_LIMIT = 5;
    public static final String SECRETARY = "10003";
    static final int WELCOME = 1004;

    /** The visits to each user's page: visitor ids with the time of their last look, newest last. */
    public static final class Seen {
        final Map<String, LinkedHashMap<String, Long>> visits = new LinkedHashMap<>();
        final Map<String, Long> lastRead = new LinkedHashMap<>();

        /** The viewer looked at the owner's page. */
        public synchronized void look(String viewerId, String ownerId, long time) {
            LinkedHashMap<String, Long> visitors = visits.computeIfAbsent(ownerId, k -> new LinkedHashMap<>());
            visitors.remove(viewerId);
            visitors.put(viewerId, time);
        }
    }

    /** The values each user saved (SaveDataRequest), by key. */
    public static final class Data {
        final Map<String, LinkedHashMap<String, UserInfoProto.UserData>> values = new LinkedHashMap<>();

        public synchronized UserInfoProto.UserData get(String userId, String key) {
            return values.getOrDefault(userId, new LinkedHashMap<>()).get(key);
        }
    }

    private final RoomService prices = new RoomService();

    @Override
    public void register(Backend backend) {
        backend.on(ReportProtos.StrangerRequest.class, (call, request) -> {
            ImService.Im im = call.state().of(ImService.Im.class, ImService.Im::new);
            String userId = call.userId();
            int count = im.sent(request.getStrangerId(), userId) > 0 ? -1 : im.sent(userId, request.getStrangerId());
            return Answer.ok(UserProto.StrangerCountResponse.newBuilder()
                    .setStrangerCount(count).setCanSendMsg(count < STRANGER_LIMIT).build());
        });
        backend.on(GiftSendProto.SendGiftRequest.class, this::sendGift);
        // the diamonds: the mine tab reads them as gold_shell, the chat's gift view and the wallet screen as rabbit_coin
        backend.on(GiftHistoryProto.UserInfoRequest.class, (call, request) -> Answer.ok(GoodsProto.CoinBalance.newBuilder()
                .setRabbitCoin(diamonds(call).diamonds(call.userId())).setGoldShell(diamonds(call).diamonds(call.userId())).build()));
        backend.on(GiftHistoryProto.GoodsRequest.class, (call, request) -> request.getType() >= 3
                ? ProfileService.dressBag(call, request.getType()) : request.getType() == 1
                ? HomeService.receivedGifts(call, request.getTargetUserId()) : Answer.ok(GoodsProto.GoodsBag.getDefaultInstance()));
        backend.on(ChatProto.Request.class, (call, request) -> {
            Seen seen = call.state().of(Seen.class, Seen::new);
            UserProto.SeenInfo.Builder info = UserProto.SeenInfo.newBuilder();
            synchronized (seen) {
                LinkedHashMap<String, Long> visitors = seen.visits.get(call.userId());
                long read = seen.lastRead.getOrDefault(call.userId(), 0L);
                if (visitors != null) {
                    for (Map.Entry<String, Long> visit : visitors.entrySet()) {
                        if (visit.getValue() > read) {
                            info.setNewLookNum(info.getNewLookNum() + 1);
                        }
                        info.setLogTime(visit.getValue());
                        State.User viewer = call.state().users.get(visit.getKey());
                        info.setLastLookName(viewer == null ? visit.getKey() : viewer.nickname);
                    }
                }
            }
            return Answer.ok(info.build());
        });
        backend.on(ChatProto.SeenListRequest.class, (call, request) -> {
            Seen seen = call.state().of(Seen.class, Seen::new);
            UserProto.SeenListResponse.Builder list = UserProto.SeenListResponse.newBuilder();
            synchronized (seen) {
                seen.lastRead.put(call.userId(), System.currentTimeMillis());
                java.util.List<Map.Entry<String, Long>> visits = new java.util.ArrayList<>(
                        seen.visits.getOrDefault(call.userId(), new LinkedHashMap<>()).entrySet());
                java.util.Collections.reverse(visits);
                for (int i = Math.max(0, request.getStart()); i < Math.min(visits.size(), request.getEnd()); i++) {
                    State.User viewer = call.state().users.get(visits.get(i).getKey());
                    list.addList(UserProto.SeenUser.newBuilder().setLogTime(visits.get(i).getValue())
                            .setBase(UserProto.UserInfo2.newBuilder().setUserId(visits.get(i).getKey())
                                    .setNickName(viewer == null ? visits.get(i).getKey() : viewer.nickname)));
                }
            }
            return Answer.ok(list.build());
        });
        backend.on(ChatProto.DeleteSeenRequest.class, (call, request) -> {
            Seen seen = call.state().of(Seen.class, Seen::new);
            synchronized (seen) {
                LinkedHashMap<String, Long> visitors = seen.visits.get(call.userId());
                if (visitors != null) {
                    visitors.remove(request.getDelUserId());
                }
            }
            return Answer.ok(null);
        });
        backend.on(UserReqProto.SaveDataRequest.class, (call, request) -> {
            Data data = call.state().of(Data.class, Data::new);
            synchronized (data) {
                data.values.computeIfAbsent(call.userId(), k -> new LinkedHashMap<>()).put(request.getKey(), UserInfoProto.UserData
                        .newBuilder().setKey(request.getKey()).setType(request.getType()).setValue(request.getValue()).build());
            }
            return Answer.ok(null);
        });
        backend.on(UserReqProto.QueryDataRequest.class, (call, request) -> {
            Data data = call.state().of(Data.class, Data::new);
            synchronized (data) {
                return Answer.ok(UserInfoProto.UserDataList.newBuilder()
                        .addAllList(data.values.getOrDefault(request.getUserId(), new LinkedHashMap<>()).values()).build());
            }
        });
        backend.on(ChatProto.MessageRequest.class, (call, request) -> {
            // the type is the ask: the secretary's welcome (WELCOME), or else the friend ids of that type
            if (request.getType() != WELCOME) {
                return HomeService.friendIds(call, request);
            }
            ImService.Im im = call.state().of(ImService.Im.class, ImService.Im::new);
            im.system(SECRETARY, call.userId(), "欢迎来到这里，有任何问题都可以找小秘书。");
            return Answer.ok(null);
        });
    }

    private Answer sendGift(Call call, GiftSendProto.SendGiftRequest request) throws java.io.IOException {
        String userId = call.userId();
        Integer price = prices.price(call, request.getGiftId());
        if (userId == null || price == null || request.getUserIdCount() == 0) {
            return Answer.error(RoomService.NOT_ALLOWED);
        }
        long cost = (long) price * Math.max(1, request.getGiftNum()) * Math.max(1, request.getGroupNum()) * request.getUserIdCount();
        RoomService.RoomState state = diamonds(call);
        synchronized (state) {
            long balance = state.diamonds(userId);
            if (cost > balance) {
                return Answer.error(RoomService.BALANCE_TOO_LOW);
            }
            state.diamonds.put(userId, balance - cost);
        }
        RoomService.diamondsChanged(call, userId, cost);
        HomeService.Home home = call.state().of(HomeService.Home.class, HomeService.Home::new);
        for (String to : request.getUserIdList()) {
            home.gift(userId, to, cost / request.getUserIdCount(), "", System.currentTimeMillis());
            home.receive(to, request.getGiftId(), Math.max(1, request.getGiftNum()) * Math.max(1, request.getGroupNum()));
        }
        return Answer.ok(null);
    }

    private static RoomService.RoomState diamonds(Call call) {
        return call.state().of(RoomService.RoomState.class, RoomService.RoomState::new);
    }
}
