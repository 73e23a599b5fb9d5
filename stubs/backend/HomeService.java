// Part of the backend stand-in (see Backend): home and room discovery.
package backend;

import com.belrevel.surelive.CenterProto;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.GiftHistoryProto;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.LiveProto;
import com.belrevel.surelive.RankingProto;
import com.belrevel.surelive.RankingReqProto;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RedEnvelopeProto2;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.surelive.RedPacketRecordProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.SensitiveCheckProtos;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserReqProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The rooms the server holds and what the home screen asks of them: room lists (by type, the
 * hottest, the newest, those the user entered last, by keyword), who is in a room, users by id,
 * follows and fans, user search, the charm / rich / popularity boards, the user's red packets and
 * the room of the red packet center. The data is kept in {@link Home} (state().of(Home.class ...)),
 * which the other areas fill: rooms open, enter and leave through it, gifts add to the boards,
 * follows and red packets are kept there. The square's online members: SquareOnlineRequest puts the user on top
 * of them, SquareMembersRequest hands out a page of them (newest first). Red packets are asked by count, by money and
 * count (of a kind: RedEnvelopeInfoRequest), all at once, by page number or by key (RecordPageRequest: a packet's key
 * is its place among the user's packets); MyRankRequest gives a board counted in the user's own room as user rows. The dating feed (CenterProto.RoomListRequest):
 * the open rooms of others, newest first, a page (index from 1) of DATING_PAGE, each with its category in room_type: 1 its owner is
 * followed by the user, 3 its owner follows the user, 2 any other. The gift history (GiftHistoryRequest): who gave
 * each gift the user received, first gift first, a page after last_id (a gift's place among them). The online users
 * (OnlineUserListRequest): those on a long link now, the last to log on first. The personality tests: the users who
 * share the caller's result (SameCharacterRequest) and the tests each user opened (TestRecordRequest).
 */
public class HomeService implements Service {
    public static final int NOT_LOGGED_ON = 3;
    public static final int RED_PACKET_PAGE = 10;
    public static final int DATING_PAGE = 20;
    public static final int GIFT_HISTORY_PAGE = 20;
    /** Board codes: charm 1-3, rich 4-6, popularity 11-13, each day / week / month. */
    public static final int CHARM = 0, RICH = 1, POPULARITY = 2;

    /** The users on the square, the last one to come on it first. */
    public static final class Square {
        public final List<String> members = new ArrayList<>();
    }

    public static Square square(State state) {
        return state.of(Square.class, Square::new);
    }

    public static final class Room {
        public final String roomId;
        public final String ownerId;
        public String name;
        /** The room type (the static table roomtype's id). */
        public int roomType;
        public String password = "";
        public boolean open = true;
        public final long created;
        /** Users in the room now, in the order they entered. */
        public final Set<String> members = java.util.Collections.synchronizedSet(new LinkedHashSet<String>());

        Room(String roomId, String ownerId, String name, int roomType, long created) {
            this.roomId = roomId;
            this.ownerId = ownerId;
            this.name = name;
            this.roomType = roomType;
            this.created = created;
        }
    }

    public static final class RedPacket {
        public final long money;
        public final int type;
        public final long createTime;
        public final long overTime;
        public boolean opened;

        RedPacket(long money, int type, long createTime) {
            this.money = money;
            this.type = type;
            this.createTime = createTime;
            this.overTime = createTime + TimeUnit.DAYS.toMillis(3);
        }
    }

    /** One value added to a board: who got it, when, in which room ("" none), from whose gift. */
    private static final class Score {
        final String userId;
        final int board;
        final long value;
        final long time;
        final String roomId;
        final String fromId;

        Score(String userId, int board, long value, long time, String roomId, String fromId) {
            this.userId = userId;
            this.board = board;
            this.value = value;
            this.time = time;
            this.roomId = roomId;
            this.fromId = fromId;
        }
    }

    /** The area's state. */
    public static final class Home {
        public final Map<String, Room> rooms = java.util.Collections.synchronizedMap(new LinkedHashMap<String, Room>());
        /** user id -> the users they follow, in order. */
        public final Map<String, Set<String>> follows = new java.util.concurrent.ConcurrentHashMap<>();
        /** user id -> the personality tests (subject ids) they opened (TestRecordRequest). */
        public final Map<String, Set<String>> tests = new java.util.concurrent.ConcurrentHashMap<>();
        /** user id -> the rooms they entered, last first. */
        public final Map<String, List<String>> visits = new java.util.concurrent.ConcurrentHashMap<>();
        public final Map<String, List<RedPacket>> redPackets = new java.util.concurrent.ConcurrentHashMap<>();
        /** The kinds of favourite room. */
        static final int LOVER = 1, HALL = 2;
        /** user id -> the rooms they favourited, in order, with their kind. */
        private final Map<String, Map<String, Integer>> favourites = new java.util.concurrent.ConcurrentHashMap<>();
        private final List<Score> scores = java.util.Collections.synchronizedList(new ArrayList<Score>());
        private long clock;

        /** A new open room of the user (its id is the owner's id, as the app enters rooms by user). */
        public synchronized Room openRoom(String ownerId, String name, int roomType) {
            Room room = new Room(ownerId, ownerId, name, roomType, ++clock);
            rooms.put(room.roomId, room);
            return room;
        }

        /** The user is in the room (and in no other). */
        public void enter(String userId, String roomId) {
            for (Room room : rooms.values()) {
                room.members.remove(userId);
            }
            Room room = rooms.get(roomId);
            if (room != null) {
                room.members.add(userId);
                List<String> seen = visits.computeIfAbsent(userId, k -> new ArrayList<String>());
                synchronized (seen) {
                    seen.remove(roomId);
                    seen.add(0, roomId);
                }
            }
        }

        public void leave(String userId, String roomId) {
            Room room = rooms.get(roomId);
            if (room != null) {
                room.members.remove(userId);
            }
        }

        public void follow(String userId, String targetId) {
            follows.computeIfAbsent(userId, k -> java.util.Collections.synchronizedSet(new LinkedHashSet<String>())).add(targetId);
        }

        public void unfollow(String userId, String targetId) {
            Set<String> followed = follows.get(userId);
            if (followed != null) {
                followed.remove(targetId);
            }
        }

        public List<String> followed(String userId) {
            Set<String> followed = follows.get(userId);
            return followed == null ? new ArrayList<String>() : new ArrayList<>(followed);
        }

        public Map<String, Integer> favourites(String userId) {
            return favourites.computeIfAbsent(userId, k -> java.util.Collections.synchronizedMap(new LinkedHashMap<String, Integer>()));
        }

        public List<String> fans(String userId) {
            List<String> fans = new ArrayList<>();
            for (Map.Entry<String, Set<String>> entry : follows.entrySet()) {
                if (entry.getValue().contains(userId)) {
                    fans.add(entry.getKey());
                }
            }
            return fans;
        }

        /** user id -> the gifts they received: gift id -> count, in the order first received. */
        public final Map<String, Map<String, Integer>> received = new java.util.concurrent.ConcurrentHashMap<>();

        /** The user received count of the gift. */
        public void receive(String toId, String giftId, int count) {
            received.computeIfAbsent(toId, k -> java.util.Collections.synchronizedMap(new LinkedHashMap<String, Integer>()))
                    .merge(giftId, count, Integer::sum);
        }

        /** A gift of value from one user to another, in a room ("" none), at a time (ms). */
        public void gift(String fromId, String toId, long value, String roomId, long time) {
            scores.add(new Score(fromId, RICH, value, time, roomId, fromId));
            scores.add(new Score(toId, CHARM, value, time, roomId, fromId));
            Room room = rooms.get(roomId);
            if (room != null) {
                scores.add(new Score(room.ownerId, POPULARITY, value, time, roomId, fromId));
            }
        }

        /** Who gave each gift the user received, the first gift first. */
        public List<String> givers(String userId) {
            List<String> givers = new ArrayList<>();
            synchronized (scores) {
                for (Score score : scores) {
                    if (score.board == CHARM && score.userId.equals(userId)) {
                        givers.add(score.fromId);
                    }
                }
            }
            return givers;
        }

        public RedPacket giveRedPacket(String userId, long money, int type, long time) {
            RedPacket packet = new RedPacket(money, type, time);
            redPackets.computeIfAbsent(userId, k -> java.util.Collections.synchronizedList(new ArrayList<RedPacket>())).add(packet);
            return packet;
        }

        /** The room the user is in, or null. */
        public Room roomOf(String userId) {
            synchronized (rooms) {
                for (Room room : rooms.values()) {
                    if (room.open && room.members.contains(userId)) {
                        return room;
                    }
                }
            }
            return null;
        }

        List<Room> openRooms() {
            List<Room> open = new ArrayList<>();
            synchronized (rooms) {
                for (Room room : rooms.values()) {
                    if (room.open) {
                        open.add(room);
                    }
                }
            }
            return open;
        }

        /** The rooms with their gift sums (the popularity board) in [since, until), highest first. */
        List<Map.Entry<String, Long>> roomBoard(long since, long until) {
            Map<String, Long> sums = new HashMap<>();
            synchronized (scores) {
                for (Score score : scores) {
                    if (score.board == POPULARITY && score.time >= since && score.time < until) {
                        sums.merge(score.roomId, score.value, Long::sum);
                    }
                }
            }
            List<Map.Entry<String, Long>> ranked = new ArrayList<>(sums.entrySet());
            ranked.sort(Map.Entry.<String, Long>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
            return ranked;
        }

        /** The board's users with their sums since a time, highest first. */
        List<Map.Entry<String, Long>> board(int board, long since, String roomId) {
            Map<String, Long> sums = new HashMap<>();
            synchronized (scores) {
                for (Score score : scores) {
                    if (score.board == board && score.time >= since && (roomId.isEmpty() || roomId.equals(score.roomId))) {
                        sums.merge(score.userId, score.value, Long::sum);
                    }
                }
            }
            List<Map.Entry<String, Long>> ranked = new ArrayList<>(sums.entrySet());
            ranked.sort(Map.Entry.<String, Long>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
            return ranked;
        }
    }

    public static Home home(State state) {
        return state.of(Home.class, Home::new);
    }

    /** The gifts the user received, each with its count (GoodsRequest type 1). */
    static Answer receivedGifts(Call call, String userId) {
        GoodsProto.GoodsBag.Builder bag = GoodsProto.GoodsBag.newBuilder();
        Map<String, Integer> gifts = home(call.state()).received.get(userId);
        if (gifts != null) {
            synchronized (gifts) {
                for (Map.Entry<String, Integer> gift : gifts.entrySet()) {
                    bag.addGoods(GoodsProto.GoodsItem.newBuilder().setGoodsId(gift.getKey()).setNum(gift.getValue()));
                }
            }
        }
        return Answer.ok(bag.build());
    }

    @Override
    public void register(Backend backend) {
        backend.on(LiveProto.RoomListRequest.class, this::roomList);
        backend.on(RoomReqProto.FavourRoomListRequest.class, this::favourRooms);
        backend.on(RoomReqProto.FavourHallRequest.class, (call, request) -> favour(call, request.getRoomId(), request.getFlag(), Home.HALL));
        // a lover's room has the lover's id
        backend.on(RoomReqProto.LoverRequest.class, (call, request) -> favour(call, request.getUserId(), request.getFlag(), Home.LOVER));
        backend.on(CenterProto.RoomListRequest.class, this::datingRooms);
        backend.on(RoomReqProto.SquareOnlineRequest.class, (call, request) -> {
            if (call.userId() == null) {
                return Answer.error(NOT_LOGGED_ON);
            }
            Square square = square(call.state());
            synchronized (square) {
                square.members.remove(call.userId());
                square.members.add(0, call.userId());
            }
            return Answer.ok(null);
        });
        backend.on(RoomReqProto.SquareMembersRequest.class, (call, request) -> {
            Square square = square(call.state());
            RoomProto.RoomMemberListResponse.Builder list = RoomProto.RoomMemberListResponse.newBuilder();
            synchronized (square) {
                int start = Math.min(square.members.size(), Math.max(0, request.getPage() - 1) * request.getRow());
                for (String member : square.members.subList(start, Math.min(square.members.size(), start + request.getRow()))) {
                    list.addList(RoomProto.MemberInfoProto.newBuilder().setBase(RoomService.user(call, member)));
                }
            }
            return Answer.ok(list.build());
        });
        backend.on(UserReqProto.OnlineUserListRequest.class, this::onlineUsers);
        backend.on(UserReqProto.SameCharacterRequest.class, this::sameCharacter);
        backend.on(UserReqProto.TestRecordRequest.class, (call, request) -> {
            if (call.userId() == null) {
                return Answer.error(NOT_LOGGED_ON);
            }
            home(call.state()).tests.computeIfAbsent(call.userId(), k -> java.util.Collections.synchronizedSet(
                    new LinkedHashSet<String>())).add(request.getSubjectId());
            return Answer.ok(null);
        });
        backend.on(LiveProto.RoomInfoRequest.class, this::followedInRooms);
        backend.on(ChatProto.RoomUsersRequest.class, this::users);
        backend.on(SensitiveCheckProtos.SearchRequest.class, this::searchUsers);
        backend.on(RankingReqProto.RoomRankingRequest.class, this::ranking);
        backend.on(RedEnvelopeProto2.RedPacketCountRequest.class, this::redPacketCount);
        backend.on(RedEnvelopeProto2.RedPacketInfoRequest.class, this::redPacketInfo);
        backend.on(RedEnvelopeProto2.RedEnvelopeInfoRequest.class, (call, request) -> {
            long[] moneyAndCount = moneyAndCount(packets(home(call.state()), request.getUserId(), request.getRangeKey()));
            return Answer.ok(RedPacketCenterProto.RedEnvelopeInfo.newBuilder().setMoney(moneyAndCount[0])
                    .setCount((int) moneyAndCount[1]).build());
        });
        backend.on(RedEnvelopeProto2.RecordListRequest.class, (call, request) -> {
            List<RedPacket> packets = packets(home(call.state()), request.getUserId(), "");
            Collections.reverse(packets);
            RedPacketRecordProto.RecordList.Builder answer = RedPacketRecordProto.RecordList.newBuilder();
            for (RedPacket packet : packets) {
                answer.addList(data(packet));
            }
            return Answer.ok(answer.build());
        });
        backend.on(RedEnvelopeProto2.RecordPageRequest.class, this::redPacketPage);
        backend.on(CenterProto.MyRankRequest.class, (call, request) -> {
            UserInfoProto.RankInfo.Builder answer = UserInfoProto.RankInfo.newBuilder();
            for (Map.Entry<String, Long> entry : ranked(home(call.state()), (int) request.getRankType(), request.getUserId())) {
                UserProto.UserInfo2 user = user2(call.state(), entry.getKey());
                answer.addList(UserInfoProto.UserInfo.newBuilder().setUserId(user.getUserId()).setNickName(user.getNickName())
                        .setSex(user.getSex()).setThirdIconurl(user.getThirdIconurl()));
            }
            return Answer.ok(answer.build());
        });
        backend.on(RedEnvelopeProto2.RedEnvelopesRequest.class, this::redPackets);
        backend.on(RedEnvelopeProto2.CenterCmdRequest.class, this::centerRoom);
        // the gifts the user received, a page after the one at last_id (a gift's place among them, the first 0)
        backend.on(GiftHistoryProto.GiftHistoryRequest.class, (call, request) -> {
            if (call.userId() == null) {
                return Answer.error(NOT_LOGGED_ON);
            }
            List<String> givers = home(call.state()).givers(call.userId());
            int from = request.getLastId().isEmpty() ? 0 : Integer.parseInt(request.getLastId()) + 1;
            GoodsProto.GiftSendRecordList.Builder page = GoodsProto.GiftSendRecordList.newBuilder();
            for (int i = from; i < Math.min(givers.size(), from + GIFT_HISTORY_PAGE); i++) {
                page.addList(GoodsProto.GiftSendRecord.newBuilder().setSendUserBase(user2(call.state(), givers.get(i))));
            }
            return Answer.ok(page.build());
        });
    }

    private Answer roomList(Call call, LiveProto.RoomListRequest request) {
        Home home = home(call.state());
        List<Room> rooms = home.openRooms();
        if (request.getRoomType() == -1) {
            List<String> seen = home.visits.getOrDefault(request.getUserId(), new ArrayList<String>());
            List<Room> visited = new ArrayList<>();
            synchronized (seen) {
                for (String roomId : seen) {
                    Room room = home.rooms.get(roomId);
                    if (room != null && room.open) {
                        visited.add(room);
                    }
                }
            }
            rooms = visited;
        } else if (request.getRoomType() == -2) {
            rooms.sort(Comparator.comparingLong((Room room) -> room.created).reversed());
        } else {
            if (request.getRoomType() > 0) {
                rooms.removeIf(room -> room.roomType != request.getRoomType());
            }
            rooms.sort(Comparator.comparingInt((Room room) -> room.members.size()).reversed()
                    .thenComparingLong(room -> room.created));
        }
        String keyword = request.getKeyword();
        if (!keyword.isEmpty()) {
            rooms.removeIf(room -> !room.name.contains(keyword) && !room.roomId.contains(keyword));
        }
        RoomResult.RoomList.Builder answer = RoomResult.RoomList.newBuilder();
        int rows = request.hasRows() ? request.getRows() : 10;
        for (int i = Math.max(0, request.getStart()); i < rooms.size() && i < request.getStart() + rows; i++) {
            answer.addList(roomInfo(call.state(), rooms.get(i)));
        }
        return Answer.ok(answer.build());
    }

    private static RoomResult.RoomInfo.Builder roomInfo(State state, Room room) {
        return RoomResult.RoomInfo.newBuilder()
                .setRoomId(room.roomId)
                .setCreateId(room.ownerId)
                .setOnlineNum(room.members.size())
                .setPassword(!room.password.isEmpty())
                .setRoomName(room.name)
                .setRoomType(room.roomType)
                .setBase(owner(state, room.ownerId))
                .setIsLive(room.open && room.members.contains(room.ownerId));
    }

    /** The room as the rank lists carry it (RoomInfo2: the same fields under the same numbers). */
    static RoomProto.RoomInfo2 roomInfo2(State state, Room room) {
        try {
            return RoomProto.RoomInfo2.parseFrom(roomInfo(state, room).build().toByteString());
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RoomResult.RoomOwner owner(State state, String userId) {
        UserProto.UserInfo2 user = user2(state, userId);
        return RoomResult.RoomOwner.newBuilder().setUserId(userId).setNickName(user.getNickName())
                .setThirdIconurl(user.getThirdIconurl()).build();
    }

    /** The caller's favourite rooms that still exist (only the open ones if asked), with their kind. */
    private Answer favourRooms(Call call, RoomReqProto.FavourRoomListRequest request) {
        if (call.userId() == null) {
            return Answer.error(NOT_LOGGED_ON);
        }
        Home home = home(call.state());
        RoomResult.RoomList.Builder answer = RoomResult.RoomList.newBuilder();
        for (Map.Entry<String, Integer> favourite : home.favourites(call.userId()).entrySet()) {
            Room room = home.rooms.get(favourite.getKey());
            if (room != null && (room.open || !request.getOnlyLive())) {
                answer.addList(roomInfo(call.state(), room).setFavourType(favourite.getValue()));
            }
        }
        return Answer.ok(answer.build());
    }

    private Answer favour(Call call, String roomId, boolean flag, int type) {
        if (call.userId() == null) {
            return Answer.error(NOT_LOGGED_ON);
        }
        Home home = home(call.state());
        if (!home.rooms.containsKey(roomId)) {
            return Answer.error(RoomService.NO_SUCH_ROOM);
        }
        Map<String, Integer> favourites = home.favourites(call.userId());
        if (flag) {
            favourites.put(roomId, type);
        } else {
            favourites.remove(roomId);
        }
        return Answer.ok(null);
    }

    private Answer datingRooms(Call call, CenterProto.RoomListRequest request) {
        Home home = home(call.state());
        String userId = request.getUserId();
        List<Room> rooms = new ArrayList<>();
        for (Room room : home.openRooms()) {
            if (!room.ownerId.equals(userId)) {
                rooms.add(room);
            }
        }
        Collections.reverse(rooms);
        int rows = request.getGetTopOne() ? 1 : DATING_PAGE;
        int start = Math.max(0, request.getIndex() - 1) * rows;
        RoomResult.RoomList.Builder answer = RoomResult.RoomList.newBuilder();
        for (Room room : rooms.subList(Math.min(start, rooms.size()), Math.min(start + rows, rooms.size()))) {
            int category = home.followed(userId).contains(room.ownerId) ? 1
                    : home.followed(room.ownerId).contains(userId) ? 3 : 2;
            answer.addList(roomInfo(call.state(), room).setRoomType(category));
        }
        return Answer.ok(answer.build());
    }

    /** The users the caller follows who are in an open room now. */
    private Answer followedInRooms(Call call, LiveProto.RoomInfoRequest request) {
        if (call.userId() == null) {
            return Answer.error(NOT_LOGGED_ON);
        }
        Home home = home(call.state());
        RoomProto.RoomUserIdsResponse.Builder answer = RoomProto.RoomUserIdsResponse.newBuilder();
        for (String userId : home.followed(call.userId())) {
            if (home.roomOf(userId) != null) {
                answer.addUserIds(userId);
            }
        }
        return Answer.ok(answer.build());
    }

    private Answer users(Call call, ChatProto.RoomUsersRequest request) {
        UserProto.UserListResponse.Builder answer = UserProto.UserListResponse.newBuilder();
        for (String userId : request.getUserIdsList()) {
            State.User user = call.state().users.get(userId);
            if (user != null) {
                answer.addList(user3(call.state(), user, call.userId()));
            }
        }
        return Answer.ok(answer.build());
    }

    /** 1 the users followed, 2 the fans, 3 the friends (both ways); ChatService hands these types on. */
    static Answer friendIds(Call call, ChatProto.MessageRequest request) {
        if (call.userId() == null) {
            return Answer.error(NOT_LOGGED_ON);
        }
        Home home = home(call.state());
        List<String> ids;
        switch (request.getType()) {
            case 1:
                ids = home.followed(call.userId());
                break;
            case 2:
                ids = home.fans(call.userId());
                break;
            default:
                ids = home.followed(call.userId());
                ids.retainAll(home.fans(call.userId()));
                break;
        }
        return Answer.ok(UserProto.FriendIdsResponse.newBuilder().addAllUserIds(ids).build());
    }

    /**
     * The users on a long link now but the caller, the last to log on first: of the sex asked (0 any; not the one
     * overlooked), rows of those who logged on before login_time (0: from the newest), with where they are.
     */
    private Answer onlineUsers(Call call, UserReqProto.OnlineUserListRequest request) {
        List<Map.Entry<String, Long>> online = new ArrayList<>(call.backend().loggedOn().entrySet());
        online.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        UserProto.OnlineUserListResponse.Builder answer = UserProto.OnlineUserListResponse.newBuilder();
        for (Map.Entry<String, Long> entry : online) {
            State.User user = call.state().users.get(entry.getKey());
            if (user == null || user.userId.equals(call.userId()) || user.userId.equals(request.getOverLookUserId())
                    || (request.getSex() != 0 && user.sex != request.getSex())
                    || (request.getLoginTime() > 0 && entry.getValue() >= request.getLoginTime())
                    || answer.getListCount() >= request.getRows()) {
                continue;
            }
            ProfileService.Profile profile = ProfileService.profiles(call.state()).of(user.userId);
            Room room = home(call.state()).roomOf(user.userId);
            answer.addList(UserProto.OnlineUserProto.newBuilder()
                    .setBase(user2(call.state(), user.userId))
                    .setLoginTime(entry.getValue())
                    .setPosition(profile.position)
                    .setSlogan(profile.slogan)
                    .setConstellation(profile.constellation)
                    .setRoomId(room == null ? "" : room.roomId)
                    .setRoomStatus(roomStatus(room)));
        }
        return Answer.ok(answer.build());
    }

    /** The other users whose personality test result (the value they keep under "character") is the caller's. */
    private Answer sameCharacter(Call call, UserReqProto.SameCharacterRequest request) {
        UserProto.CharacterListResponse.Builder answer = UserProto.CharacterListResponse.newBuilder();
        ChatService.Data data = call.state().of(ChatService.Data.class, ChatService.Data::new);
        UserInfoProto.UserData mine = data.get(call.userId(), "character");
        if (mine == null) {
            return Answer.ok(answer.build());
        }
        synchronized (data) {
            for (Map.Entry<String, LinkedHashMap<String, UserInfoProto.UserData>> user : data.values.entrySet()) {
                UserInfoProto.UserData character = user.getValue().get("character");
                if (!user.getKey().equals(call.userId()) && character != null && character.getValue().equals(mine.getValue())) {
                    answer.addList(user2(call.state(), user.getKey()));
                }
            }
        }
        return Answer.ok(answer.build());
    }

    /** Users whose id or nickname holds the keyword, ranks start to end (0-based, end excluded). */
    private Answer searchUsers(Call call, SensitiveCheckProtos.SearchRequest request) {
        UserProto.SearchUserResponse.Builder answer = UserProto.SearchUserResponse.newBuilder();
        String keyword = request.getKeyword().trim();
        if (keyword.isEmpty()) {
            return Answer.ok(answer.build());
        }
        List<State.User> found = new ArrayList<>();
        for (State.User user : call.state().users.values()) {
            if (user.userId.contains(keyword) || user.nickname.contains(keyword)) {
                found.add(user);
            }
        }
        found.sort(Comparator.comparing(user -> user.userId));
        int end = request.getEnd() > 0 ? request.getEnd() : found.size();
        for (int i = request.getStart(); i < found.size() && i < end; i++) {
            State.User user = found.get(i);
            Room room = home(call.state()).roomOf(user.userId);
            answer.addList(UserProto.OnlineUserProto.newBuilder()
                    .setBase(user2(call.state(), user.userId))
                    .setRoomId(room == null ? "" : room.roomId)
                    .setRoomStatus(roomStatus(room)));
        }
        return Answer.ok(answer.build());
    }

    /** A board (rank_type) of the whole site or of one room, ranks start to end (from 1). */
    private Answer ranking(Call call, RankingReqProto.RoomRankingRequest request) {
        Home home = home(call.state());
        List<Map.Entry<String, Long>> ranked = ranked(home, request.getRankType(), request.getRoomId());
        RankingProto.RankingResponse.Builder answer = RankingProto.RankingResponse.newBuilder();
        int start = Math.max(1, request.getStart());
        int end = request.getEnd() > 0 ? request.getEnd() : ranked.size();
        for (int rank = start; rank <= end && rank <= ranked.size(); rank++) {
            Map.Entry<String, Long> entry = ranked.get(rank - 1);
            Room own = home.rooms.get(entry.getKey());
            answer.addList(RankingProto.RankingItem.newBuilder()
                    .setUserId(entry.getKey())
                    .setRank(rank)
                    .setRankScore(entry.getValue())
                    .setIsLive(own != null && own.open && own.members.contains(own.ownerId)));
        }
        return Answer.ok(answer.build());
    }

    /** The users of a board code with their sums, highest first, counted in a room ("": the site). */
    private static List<Map.Entry<String, Long>> ranked(Home home, int code, String roomId) {
        // a room's own boards (21-26) are the site's (1-6) counted in that room
        code = code > 20 ? code - 20 : code;
        int board = code <= 3 ? CHARM : code <= 6 ? RICH : POPULARITY;
        int period = code <= 6 ? (code - 1) % 3 : code - 11;
        long now = System.currentTimeMillis();
        long since = period == 0 ? now - TimeUnit.DAYS.toMillis(1) : period == 1 ? now - TimeUnit.DAYS.toMillis(7) : now - TimeUnit.DAYS.toMillis(30);
        return home.board(board, since, roomId);
    }

    private List<RedPacket> packets(Home home, String userId, String type) {
        List<RedPacket> packets = new ArrayList<>();
        List<RedPacket> all = home.redPackets.getOrDefault(userId, new ArrayList<RedPacket>());
        synchronized (all) {
            for (RedPacket packet : all) {
                if (type.isEmpty() || String.valueOf(packet.type).equals(type)) {
                    packets.add(packet);
                }
            }
        }
        return packets;
    }

    private Answer redPacketCount(Call call, RedEnvelopeProto2.RedPacketCountRequest request) {
        int count = 0;
        for (RedPacket packet : packets(home(call.state()), request.getUserId(), request.getType())) {
            count += packet.opened ? 0 : 1;
        }
        return Answer.ok(RedEnvelopeProto.PullBlackResponse.newBuilder().setData(count).build());
    }

    /** The money of the opened packets and the count of the others. */
    private static long[] moneyAndCount(List<RedPacket> packets) {
        long[] moneyAndCount = new long[2];
        for (RedPacket packet : packets) {
            if (packet.opened) {
                moneyAndCount[0] += packet.money;
            } else {
                moneyAndCount[1]++;
            }
        }
        return moneyAndCount;
    }

    private Answer redPacketInfo(Call call, RedEnvelopeProto2.RedPacketInfoRequest request) {
        long[] moneyAndCount = moneyAndCount(packets(home(call.state()), request.getUserId(), ""));
        return Answer.ok(RedEnvelopeProto2.RedPacketInfoResponse.newBuilder().setMoney(moneyAndCount[0])
                .setCount((int) moneyAndCount[1]).build());
    }

    /** A page of RED_PACKET_PAGE packets of a kind, newest first; a packet's key is its place among the user's packets. */
    private Answer redPacketPage(Call call, RedEnvelopeProto2.RecordPageRequest request) {
        List<RedPacket> all = home(call.state()).redPackets.getOrDefault(request.getUserId(), new ArrayList<RedPacket>());
        RedPacketRecordProto.RecordPage.Builder answer = RedPacketRecordProto.RecordPage.newBuilder();
        synchronized (all) {
            int i = request.getLastKey().isEmpty() ? all.size() - 1 : Integer.parseInt(request.getLastKey()) - 1;
            for (; i >= 0 && answer.getListCount() < RED_PACKET_PAGE; i--) {
                RedPacket packet = all.get(i);
                if (request.getRangeKey().isEmpty() || String.valueOf(packet.type).equals(request.getRangeKey())) {
                    answer.addList(data(packet)).setLastKey(String.valueOf(i));
                }
            }
            if (i < 0) {
                answer.setLastKey("");
            }
        }
        return Answer.ok(answer.build());
    }

    private static RedEnvelopeProto2.RedPacketData data(RedPacket packet) {
        return RedEnvelopeProto2.RedPacketData.newBuilder()
                .setMoney(packet.money)
                .setType(packet.type)
                .setCreateTime(packet.createTime)
                .setOverTime(packet.overTime)
                .build();
    }

    private Answer redPackets(Call call, RedEnvelopeProto2.RedEnvelopesRequest request) {
        List<RedPacket> packets = packets(home(call.state()), request.getUserId(), request.getType());
        Collections.reverse(packets);
        RedEnvelopeProto2.RedEnvelopesResponse.Builder answer = RedEnvelopeProto2.RedEnvelopesResponse.newBuilder();
        int from = (Math.max(1, request.getPage()) - 1) * RED_PACKET_PAGE;
        for (int i = from; i < packets.size() && i < from + RED_PACKET_PAGE; i++) {
            answer.addRedEnvelopes(data(packets.get(i)));
        }
        return Answer.ok(answer.build());
    }

    /** The red packet center is the open room with the most users ("" when none is open). */
    private Answer centerRoom(Call call, RedEnvelopeProto2.CenterCmdRequest request) {
        Room center = null;
        for (Room room : home(call.state()).openRooms()) {
            if (center == null || room.members.size() > center.members.size()) {
                center = room;
            }
        }
        return Answer.ok(RedEnvelopeProto.CenterCmdResultProto.newBuilder().setData(center == null ? "" : center.roomId).build());
    }

    /** 1 in an open room, 2 in a locked one, 0 in none. */
    private static int roomStatus(Room room) {
        return room == null ? 0 : room.password.isEmpty() ? 1 : 2;
    }

    static UserProto.UserInfo2 user2(State state, String userId) {
        State.User user = state.users.get(userId);
        UserProto.UserInfo2.Builder info = UserProto.UserInfo2.newBuilder().setUserId(userId);
        if (user != null) {
            info.setNickName(user.nickname).setSex(user.sex).setThirdIconurl(user.headIcon);
        }
        return info.build();
    }

    static UserProto.UserInfo3 user3(State state, State.User user, String viewerId) {
        return ProfileService.user3(state, user, viewerId);
    }
}
