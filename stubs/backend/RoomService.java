// Part of the backend stand-in (see Backend): the live rooms.
package backend;

import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.LiveProto;
import com.belrevel.surelive.MusicProto;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RoomActionProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.UserProto;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Inside the rooms: seats, mic queue, managers, settings, and gifts sent there. The rooms themselves, their
 * owners, passwords and who is in them are HomeService's (Home); a user's room has the user's id and opens when
 * its owner enters it. Entering, leaving, seat actions and gifts are pushed to the room's other members as the
 * app's room broadcasts (a gift to the giver too, with the gift table's showarea as its broadcast type; type 2 reaches
 * every user outside the room too; the free gift of public config 39 costs nothing, once in FREE_GIFT_WAIT (refused, 22, within it; the room info tells the viewer's wait left); the giver hears its new balance and a contribution level passed, see diamondsChanged); a manager's seat invitation (action 15) is pushed to the invitee alone (RoomInviteNotify). A make-friends room's round (actions 21/22, heart choices 23/24) is
 * pushed as FriendRoomStageBroadcast, with the pairs who chose each other at the reveal; its stages move only when told. The
 * hat grab (actions 32-35: started or timed anew for some minutes, its countdown ended, ended) keeps its stage and end time
 * in the same place and is told to the room as the action; when its time is up the server ends it (35, with a param). A
 * manager invites a member into a lovers room for some minutes (action 27, the minutes as position); the invitee agrees
 * (28: a new room of template 2, owned by the inviter, opens) or refuses (29), from the room or from the main screen
 * (RoomAction); each step is told to the room's
 * members as a CpInviteNotify (status 0, 1 with the new room's id, 2). Jobs: 1 the owner, 3 a manager, 4 anyone else. States: 15 wrong or missing password, 20 not in the room, 21 seat taken or locked,
 * 22 not allowed, 23 balance too low, 24 no such room, 46 invited already (the square invites a user to the caller's room once;
 * EnterRoomRequest's invite_join refuses a pending one: the inviter is told (BreakInviteNotify), the answer is -19). A room's
 * state (RoomStateRequest): open, its first seat held by
 * its owner or a manager, a password set. The user's place in the room the user is in (RoomUserInfoRequest): the
 * job and the seat (mic_position from 0, -1 none); is_live false when in no room. UserEnterRoomRequest enters as
 * EnterRoomRequest with no password and answers the room's id and its user count.
 */
public class RoomService implements Service {
    public static final int WRONG_PASSWORD = 15;
    public static final int NOT_IN_ROOM = 20;
    public static final int SEAT_UNAVAILABLE = 21;
    public static final int NOT_ALLOWED = 22;
    public static final int BALANCE_TOO_LOW = 23;
    public static final int NO_SUCH_ROOM = 24;
    public static final int INVITED_ALREADY = 46;
    /** The answer to a refused invitation (the app lets it be). */
    public static final int INVITE_REFUSED = -19;
    /** BreakInviteNotify's reason for a refused invitation (3 is no answer). */
    static final int REFUSED_INVITE = 1;
    public static final int SEATS = 8;
    /** A new account's diamonds. */
    public static final long START_DIAMONDS = 1000;
    /** How long a stage of a make-friends round lasts (ms). */
    public static final long STAGE_MILLIS = 3 * 60 * 1000;
    /** The wait between a user's free gifts (s), as the app's gift panel counts it down. */
    public static final int FREE_GIFT_WAIT = 180;

    /** One seat; position counts from 1. */
    static final class Seat {
        String userId = "";
        boolean lock;
        boolean forbidMic;
        boolean openMic = true;
        /** When the user on it sat down. */
        long since;
    }

    /** A room of Home with what happens inside it. */
    static final class Room {
        final HomeService.Room home;
        final String roomId;
        final String createId;
        final Set<String> members;
        int type = 1;
        int template;
        String notice = "";
        String bg = "";
        /** The divide rule its owner chose (the static table roomdividedratemode's id), "" none. */
        String dividedId = "";
        /** The video room's chat group ("" none), its members told on a change (ModifyGroupBroadcast). */
        String groupId = "";
        int roomMode;
        final Seat[] seats = new Seat[SEATS];
        final List<String> queue = new ArrayList<>();
        final Set<String> managers = new LinkedHashSet<>();
        final Set<String> forbidChat = new LinkedHashSet<>();
        /** Users a manager invited to take a seat who have not answered yet. */
        final Set<String> micInvites = new LinkedHashSet<>();
        /** The lovers-room invitation (action 27) not answered yet: inviter and invitee, or null; its minutes. */
        String[] cpInvite;
        int cpMinutes;
        long contribute;
        /** The make-friends round: 0 not started, 1 prepare, 2 heart choice, 3 reveal; when the stage ends (ms). */
        int stage;
        long stageEnd;
        /** The hat grab's end time while it counts down (ms), 0 none: then the server ends it (endGrabs). */
        long grabEnd;
        /** In the round, the seated user each seated user chose (its heart choice). */
        final Map<String, String> choices = new LinkedHashMap<>();

        Room(HomeService.Room home) {
            this.home = home;
            this.roomId = home.roomId;
            this.createId = home.ownerId;
            this.members = home.members;
            for (int i = 0; i < SEATS; i++) {
                seats[i] = new Seat();
            }
        }

        int seatOf(String userId) {
            for (int i = 0; i < SEATS; i++) {
                if (seats[i].userId.equals(userId)) {
                    return i + 1;
                }
            }
            return 0;
        }

        boolean manages(String userId) {
            return createId.equals(userId) || managers.contains(userId);
        }

        /** The user's job in the room: 1 its owner, 3 a manager, 4 anyone else. */
        int jobOf(String userId) {
            return createId.equals(userId) ? 1 : managers.contains(userId) ? 3 : 4;
        }
    }

    /** What happens inside the rooms, and every user's diamonds. */
    public static final class RoomState {
        final Map<String, Room> rooms = new LinkedHashMap<>();
        final Map<String, Long> diamonds = new LinkedHashMap<>();
        /** "inviter>invitee": the square's invitations to the inviter's room. */
        final Set<String> invites = new LinkedHashSet<>();
        /** When each user last gave the free gift (ms). */
        final Map<String, Long> freeGifts = new LinkedHashMap<>();

        /** The seconds the user still waits for the next free gift, 0 none. */
        int freeGiftWait(String userId) {
            Long last = freeGifts.get(userId);
            return last == null ? 0 : (int) Math.max(0, (last + FREE_GIFT_WAIT * 1000L - System.currentTimeMillis() + 999) / 1000);
        }

        public long diamonds(String userId) {
            Long value = diamonds.get(userId);
            return value == null ? START_DIAMONDS : value;
        }

        /** The open room's template (RoomInfo.room_type: 0 ordinary, 1 make-friends, 6 video), as its owner set it up. */
        public synchronized void setTemplate(String roomId, int template) {
            rooms.get(roomId).template = template;
        }

        /** The room's hat grab reaches its end time now, as when its minutes have passed. */
        public synchronized void grabTimeUp(String roomId) {
            Room room = rooms.get(roomId);
            if (room.grabEnd > 0) {
                room.stageEnd = room.grabEnd = System.currentTimeMillis();
            }
        }
    }

    private final Map<String, Integer> giftPrices = new LinkedHashMap<>();
    /** The gift table's show areas (showarea): the broadcast_type of a gift's broadcast. */
    private final Map<String, Integer> giftAreas = new LinkedHashMap<>();
    /** The room's free gift (public config 39), which costs nothing. */
    private String freeGift = "";


    /** The gift table's prices, read once from the static data the backend serves. */
    synchronized Integer price(Call call, String giftId) throws java.io.IOException {
        if (giftPrices.isEmpty()) {
            readPrices(call.backend().baseUrl() + StaticDataService.PATH + "gift");
            for (Map<String, String> row : readTable(call.backend().baseUrl() + StaticDataService.PATH + "publicconfig")) {
                if ("39".equals(row.get("id"))) {
                    freeGift = row.get("value");
                }
            }
        }
        return giftPrices.get(giftId);
    }

    private void readPrices(String url) throws java.io.IOException {
        for (Map<String, String> row : readTable(url)) {
            giftPrices.put(row.get("giftid"), Integer.parseInt(row.get("price")));
            giftAreas.put(row.get("giftid"), Integer.parseInt(row.get("showarea")));
        }
    }

    /**
     * The user's diamonds changed; given: the diamonds the user gave away in gifts (0 for none), which
     * the user's contribution grows by. The user hears the new balance (attribute 103) and, when the
     * contribution passed a level of the richlv table, the new contribution level (109).
     */
    static void diamondsChanged(Call call, String userId, long given) throws java.io.IOException {
        UserProto.AttributeUpdate.Builder update = UserProto.AttributeUpdate.newBuilder()
                .addAttrIds(103).addAttrValues(rooms(call).diamonds(userId));
        ProfileService.Profile profile = ProfileService.profiles(call.state()).of(userId);
        if (given > 0) {
            int level;
            synchronized (profile) {
                level = profile.contributeLv;
                profile.contribute += given;
                for (Map<String, String> row : readTable(call.backend().baseUrl() + StaticDataService.PATH + "richlv")) {
                    if (Long.parseLong(row.get("exp")) <= profile.contribute) {
                        profile.contributeLv = Math.max(profile.contributeLv, Integer.parseInt(row.get("level")));
                    }
                }
            }
            if (profile.contributeLv > level) {
                update.addAttrIds(109).addAttrValues(profile.contributeLv);
            }
        }
        call.backend().push(userId, BroadcastType.UserResultUpdateAttributes.getId(), update.build());
    }

    /** The rows of a static table the backend serves, each as column name to value. */
    private static List<Map<String, String>> readTable(String url) throws java.io.IOException {
        JsonObject table;
        try (java.io.Reader in = new java.io.InputStreamReader(new java.net.URL(url).openStream(),
                java.nio.charset.StandardCharsets.UTF_8)) {
            table = new Gson().fromJson(in, JsonObject.class);
        }
        JsonArray keys = table.getAsJsonArray("keys");
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = 0; i < table.getAsJsonArray("values").size(); i++) {
            JsonArray values = table.getAsJsonArray("values").get(i).getAsJsonArray();
            Map<String, String> row = new LinkedHashMap<>();
            for (int k = 0; k < keys.size(); k++) {
                row.put(keys.get(k).getAsString(), values.get(k).getAsString());
            }
            rows.add(row);
        }
        return rows;
    }

    /** The music library: the ids of the musiclist table's tracks whose names hold the asked text. */
    private Answer music(Call call, MusicProto.MusicListRequest request) throws java.io.IOException {
        MusicProto.MusicListResponse.Builder list = MusicProto.MusicListResponse.newBuilder();
        for (Map<String, String> row : readTable(call.backend().baseUrl() + StaticDataService.PATH + "musiclist")) {
            if (row.get("musicName").contains(request.getMusicMhName())) {
                list.addList(row.get("id"));
            }
        }
        return Answer.ok(list.build());
    }

    /**
     * A room game (the recreationconfig table's row) played by its owner or a user on a seat: one result, a number
     * from 1 to the row's value, pushed to everyone in the room (the player too) as RecreationMessage.
     */
    private Answer recreation(Call call, RoomReqProto.RecreationRequest request) throws java.io.IOException {
        Room room = room(call, request.getRoomId());
        if (room == null || !room.members.contains(call.userId())) {
            return Answer.error(NOT_IN_ROOM);
        }
        if (!room.createId.equals(call.userId()) && room.seatOf(call.userId()) == 0) {
            return Answer.error(NOT_ALLOWED);
        }
        for (Map<String, String> row : readTable(call.backend().baseUrl() + StaticDataService.PATH + "recreationconfig")) {
            if (row.get("id").equals(request.getRecreationId())) {
                int result = 1 + new java.util.Random().nextInt(Integer.parseInt(row.get("value")));
                toOthers(call, room, null, BroadcastType.RoomResultRecreationBroadcast, RoomProto.RecreationMessage.newBuilder()
                        .setRecreationId(Integer.parseInt(row.get("id"))).setUserId(call.userId())
                        .addResults(String.valueOf(result)).build());
                return Answer.ok(null);
            }
        }
        return Answer.error(NOT_ALLOWED);
    }

    /** The divide rules (the static table roomdividedratemode), the room's own one selected. */
    private Answer divisions(Call call, RoomReqProto.DivisionsRequest request) throws java.io.IOException {
        Room room = room(call, request.getRoomId());
        if (room == null) {
            return Answer.error(NO_SUCH_ROOM);
        }
        RoomProto.RoomListResponse.Builder list = RoomProto.RoomListResponse.newBuilder();
        for (Map<String, String> row : readTable(call.backend().baseUrl() + StaticDataService.PATH + "roomdividedratemode")) {
            list.addList(RoomProto.RoomDivision.newBuilder().setDividedId(row.get("id")).setIsSelected(row.get("id").equals(room.dividedId)));
        }
        return Answer.ok(list.build());
    }

    @Override
    public void register(Backend backend) {
        backend.on(RoomReqProto.EnterRoomRequest.class, this::enter);
        backend.on(RoomReqProto.UserEnterRoomRequest.class, (call, request) -> {
            Answer entered = enter(call, RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(request.getRoomId()).build());
            return entered.state != Answer.OK ? entered : Answer.ok(RoomResult.EnterRoomResult.newBuilder()
                    .setRoomId(request.getRoomId()).setOnlineNum(room(call, request.getRoomId()).members.size()).build());
        });
        backend.on(RoomReqProto.RoomUserInfoRequest.class, (call, request) -> {
            HomeService.Room homeRoom = home(call).roomOf(call.userId());
            Room room = homeRoom == null || call.userId() == null ? null : room(call, homeRoom.roomId);
            if (room == null) {
                return Answer.ok(RoomResult.RoomUserInfo.newBuilder().setIsLive(false).setMicPosition(-1).build());
            }
            return Answer.ok(RoomResult.RoomUserInfo.newBuilder().setIsLive(true).setJobId(room.jobOf(call.userId()))
                    .setMicPosition(room.seatOf(call.userId()) - 1).build());
        });
        backend.on(RoomReqProto.RoomStateRequest.class, (call, request) -> {
            HomeService.Room homeRoom = home(call).rooms.get(request.getRoomId());
            RoomResult.RoomStatus.Builder status = RoomResult.RoomStatus.newBuilder().setRoomId(request.getRoomId());
            if (homeRoom != null) {
                RoomState state = rooms(call);
                Room room;
                synchronized (state) {
                    room = state.rooms.get(request.getRoomId());
                }
                String firstMic = room == null || room.home != homeRoom ? "" : room.seats[0].userId;
                status.setIsLive(homeRoom.open).setHasPwd(!homeRoom.password.isEmpty())
                        .setFmicIsMananger(!firstMic.isEmpty() && room.manages(firstMic));
            }
            return Answer.ok(RoomResult.RoomStatusList.newBuilder().addList(status).build());
        });
        backend.on(RoomReqProto.ExitRoomRequest.class, this::exit);
        backend.on(RoomActionProto.GetRoomInfoReq.class, this::info);
        backend.on(RoomReqProto.RoomMembersRequest.class, this::members);
        backend.on(RoomReqProto.MicActionRequest.class, this::micAction);
        backend.on(RoomReqProto.SendGiftRequest.class, this::sendGift);
        backend.on(RoomReqProto.UpdateRoomRequest.class, this::update);
        backend.on(RoomReqProto.RoomPingRequest.class, this::ping);
        backend.on(RoomReqProto.RelationRequest.class, this::relation);
        backend.on(RoomReqProto.ManagersRequest.class, this::managers);
        backend.on(MusicProto.MusicListRequest.class, this::music);
        backend.on(RoomReqProto.RecreationRequest.class, this::recreation);
        backend.on(RoomReqProto.DivisionsRequest.class, this::divisions);
        // the main screen's answer to a lovers-room invitation (MainModel.reportAction): the room's mic action
        backend.on(RoomProto.RoomAction.class, (call, request) -> micAction(call, RoomReqProto.MicActionRequest.newBuilder()
                .setRoomId(request.getRoomId()).setType(request.getActType()).setUserId(request.getTargetId())
                .setPosition(request.getPosition()).build()));
        backend.on(RoomReqProto.SquareInviteRequest.class, this::squareInvite);
        backend.on(RoomActionProto.InviteRequest.class, this::answerInvite);
        // the room the logon invites a user to (State.User channelRoom): its name and owner
        backend.on(LiveProto.RoomRequest.class, (call, request) -> {
            HomeService.Room room = home(call).rooms.get(request.getRoomId());
            return room == null ? Answer.error(NO_SUCH_ROOM) : Answer.ok(RoomProto.RoomInfo.newBuilder().setRoomId(room.roomId)
                    .setRoomName(room.name).setCreateId(room.ownerId).setAnchorData(user(call, room.ownerId)).build());
        });
        // the server's clock for the hat grabs: each second it ends those whose time is up
        java.util.concurrent.Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task, "hat grab clock");
            thread.setDaemon(true);
            return thread;
        }).scheduleWithFixedDelay(() -> endGrabs(new Call(backend, null)), 1, 1, java.util.concurrent.TimeUnit.SECONDS);
    }

    static RoomState rooms(Call call) {
        return call.state().of(RoomState.class, RoomState::new);
    }

    static HomeService.Home home(Call call) {
        return call.state().of(HomeService.Home.class, HomeService.Home::new);
    }

    /** The open room the user is in, or null. */
    private static Room roomOf(Call call, String userId) {
        RoomState state = rooms(call);
        synchronized (state) {
            for (Room room : state.rooms.values()) {
                if (room.home.open && room.members.contains(userId)) {
                    return room;
                }
            }
        }
        return null;
    }

    /** The open room (a user's own room opens when its owner comes), or null. */
    private static Room room(Call call, String roomId) {
        HomeService.Home home = home(call);
        HomeService.Room homeRoom = home.rooms.get(roomId);
        if ((homeRoom == null || !homeRoom.open) && roomId.equals(call.userId())) {
            State.User owner = call.state().users.get(roomId);
            homeRoom = home.openRoom(roomId, (owner == null ? roomId : owner.nickname) + "的房间", 1);
        }
        if (homeRoom == null || !homeRoom.open) {
            return null;
        }
        RoomState state = rooms(call);
        synchronized (state) {
            Room room = state.rooms.get(roomId);
            if (room == null || room.home != homeRoom) {
                room = new Room(homeRoom);
                state.rooms.put(roomId, room);
            }
            return room;
        }
    }

    static UserProto.UserInfo2 user(Call call, String userId) {
        State.User user = call.state().users.get(userId);
        UserProto.UserInfo2.Builder info = UserProto.UserInfo2.newBuilder().setUserId(userId);
        if (user != null) {
            info.setNickName(user.nickname).setSex(user.sex).setThirdIconurl(user.headIcon);
        }
        return info.build();
    }

    private static RoomProto.RoomInfo info(Call call, Room room, String viewer) {
        RoomProto.RoomInfo.Builder info = RoomProto.RoomInfo.newBuilder()
                .setRoomId(room.roomId)
                .setType(room.type)
                .setRoomType(room.template)
                .setCreateId(room.createId)
                .setRoomOwnerId(room.createId)
                .setRoomName(room.home.name)
                .setNotic(room.notice)
                .setBg(room.bg)
                .setRoomMode(room.roomMode)
                .setNeedPassword(!room.home.password.isEmpty())
                .setOnlineNum(room.members.size())
                .setCreateOnline(room.members.contains(room.createId))
                .setJobId(room.jobOf(viewer))
                .setContribute(room.contribute)
                .setFreeGiftRemainTime(rooms(call).freeGiftWait(viewer))
                .setFriendRoomData(friendRoomData(room));
        for (int i = 0; i < SEATS; i++) {
            Seat seat = room.seats[i];
            RoomProto.MicInfo.Builder mic = RoomProto.MicInfo.newBuilder()
                    .setPosition(i + 1)
                    .setLock(seat.lock)
                    .setForbidMic(seat.forbidMic)
                    .setOpenMic(seat.openMic)
                    .setChooseId(room.choices.getOrDefault(seat.userId, ""))
                    .setJobId(seat.userId.isEmpty() ? 0 : room.jobOf(seat.userId))
                    .setBase(seat.userId.isEmpty() ? UserProto.UserInfo2.newBuilder().setUserId("").build()
                            : user(call, seat.userId));
            info.addInfos(mic);
        }
        for (String queued : room.queue) {
            info.addMicQues(user(call, queued));
        }
        return info.build();
    }

    private static RoomProto.FriendRoomData friendRoomData(Room room) {
        return RoomProto.FriendRoomData.newBuilder().setStage(room.stage)
                .setStageLeftTime(Math.max(0, room.stageEnd - System.currentTimeMillis())).build();
    }

    private void toOthers(Call call, Room room, String except, BroadcastType type, Message message) {
        for (String member : new ArrayList<>(room.members)) {
            if (!member.equals(except)) {
                call.backend().push(member, type.getId(), message);
            }
        }
    }

    private void action(Call call, Room room, String userId, String targetId, int position, int actType, String param) {
        RoomProto.RoomActionBroadcast broadcast = RoomProto.RoomActionBroadcast.newBuilder()
                .setRoomId(room.roomId).setUserId(userId).setTargetId(targetId == null ? "" : targetId)
                .setPosition(position).setActType(actType).setParam(param == null ? "" : param).build();
        toOthers(call, room, null, BroadcastType.RoomResultRoomActionBroadcast, broadcast);
    }

    private Answer enter(Call call, RoomReqProto.EnterRoomRequest request) {
        String userId = call.userId();
        if (request.getInviteJoin() && refuseInvite(call, request.getRoomId())) {
            return Answer.error(INVITE_REFUSED);
        }
        Room room = room(call, request.getRoomId());
        if (room == null) {
            return Answer.error(NO_SUCH_ROOM);
        }
        String password = room.home.password;
        if (!password.isEmpty() && !room.createId.equals(userId) && !password.equals(request.getPassword())) {
            return Answer.error(WRONG_PASSWORD);
        }
        if (userId != null && !room.members.contains(userId)) {
            home(call).enter(userId, room.roomId);
            toOthers(call, room, userId, BroadcastType.RoomResultEnterRoomBroadcast, RoomProto.EnterRoomMessage.newBuilder()
                    .setBase(user(call, userId)).setOnlineNum(room.members.size()).build());
        }
        return Answer.ok(info(call, room, userId));
    }

    private Answer exit(Call call, RoomReqProto.ExitRoomRequest request) {
        String userId = call.userId();
        Room room = room(call, request.getRoomId());
        if (room == null || userId == null || !room.members.contains(userId)) {
            return Answer.error(NOT_IN_ROOM);
        }
        home(call).leave(userId, room.roomId);
        int seat = room.seatOf(userId);
        if (seat > 0) {
            room.seats[seat - 1].userId = "";
            action(call, room, userId, userId, seat, 2, null);
        }
        room.queue.remove(userId);
        toOthers(call, room, userId, BroadcastType.RoomResultLeaveRoomBroadcast, RoomProto.LeaveRoomMessage.newBuilder()
                .setUserId(userId).setOnlineNum(room.members.size()).build());
        return Answer.ok(null);
    }

    private Answer info(Call call, RoomActionProto.GetRoomInfoReq request) {
        Room room = room(call, request.getRoomId());
        return room == null ? Answer.error(NO_SUCH_ROOM) : Answer.ok(info(call, room, call.userId()));
    }

    private Answer members(Call call, RoomReqProto.RoomMembersRequest request) {
        Room room = room(call, request.getRoomId());
        if (room == null) {
            return Answer.error(NO_SUCH_ROOM);
        }
        RoomProto.RoomMemberListResponse.Builder list = RoomProto.RoomMemberListResponse.newBuilder();
        // the caller is not listed: the app shows its own row
        List<String> members = new ArrayList<>(room.members);
        members.remove(call.userId());
        int start = Math.max(0, request.getStart() - 1);
        int end = Math.min(members.size(), Math.max(start, request.getEnd() - 1));
        for (String member : members.subList(Math.min(start, members.size()), end)) {
            list.addList(RoomProto.MemberInfoProto.newBuilder().setBase(user(call, member))
                    .setJobId(room.jobOf(member))
                    .setOnMic(room.seatOf(member) > 0));
        }
        return Answer.ok(list.build());
    }

    /** How long (seconds) the user has sat on a seat so far, 0 when on none (the broker's on-mic tasks). */
    static long seatSeconds(State state, String userId) {
        RoomState rooms = state.of(RoomState.class, RoomState::new);
        synchronized (rooms) {
            for (Room room : rooms.rooms.values()) {
                int seat = room.seatOf(userId);
                if (seat > 0) {
                    return (System.currentTimeMillis() - room.seats[seat - 1].since) / 1000;
                }
            }
        }
        return 0;
    }

    /** Invites a user to the caller's room (a user's room has the user's id); once each (46 after that). */
    private Answer squareInvite(Call call, RoomReqProto.SquareInviteRequest request) {
        String userId = call.userId();
        if (userId == null) {
            return Answer.error(Answer.NOT_LOGGED_ON);
        }
        RoomState state = rooms(call);
        synchronized (state) {
            if (!state.invites.add(userId + ">" + request.getUserId())) {
                return Answer.error(INVITED_ALREADY);
            }
        }
        call.backend().push(request.getUserId(), BroadcastType.RoomResultRoomInvite.getId(),
                RoomProto.RoomInviteNotify.newBuilder().setInviter(user(call, userId)).setRoomId(userId).build());
        return Answer.ok(null);
    }

    /**
     * The invitee refuses the pending invitation to the room of its owner (hostId): the owner is told
     * (BreakInviteNotify, REFUSED_INVITE) and may invite again. False when the owner invited the user to nothing.
     */
    private boolean refuseInvite(Call call, String hostId) {
        RoomState state = rooms(call);
        boolean invited;
        synchronized (state) {
            invited = state.invites.remove(hostId + ">" + call.userId());
        }
        if (invited) {
            call.backend().push(hostId, BroadcastType.RoomResultBreakInvite.getId(), RoomProto.BreakInviteNotify.newBuilder()
                    .setTargetId(call.userId()).setReason(REFUSED_INVITE).build());
        }
        return invited;
    }

    /** The invitee's answer to a seat invitation (micAction 15); accepting, the invitee then takes a seat (1). */
    private Answer answerInvite(Call call, RoomActionProto.InviteRequest request) {
        Room room = room(call, request.getRoomId());
        if (room == null || call.userId() == null || !room.micInvites.remove(call.userId())) {
            return Answer.error(NOT_ALLOWED);
        }
        return Answer.ok(null);
    }

    private Answer micAction(Call call, RoomReqProto.MicActionRequest request) {
        String userId = call.userId();
        Room room = room(call, request.getRoomId());
        if (room == null || userId == null || !room.members.contains(userId)) {
            return Answer.error(NOT_IN_ROOM);
        }
        String target = request.getUserId().isEmpty() ? userId : request.getUserId();
        int position = request.getPosition();
        boolean self = target.equals(userId);
        switch (request.getType()) {
            case 1:
            case 19: {
                if (!self && !room.manages(userId)) {
                    return Answer.error(NOT_ALLOWED);
                }
                if (position < 1 || position > SEATS) {
                    position = 0;
                    for (int i = 0; i < SEATS; i++) {
                        if (!room.seats[i].lock && room.seats[i].userId.isEmpty()) {
                            position = i + 1;
                            break;
                        }
                    }
                }
                if (position == 0 && request.getType() == 1 && self && room.roomMode == 1 && !room.manages(userId)) {
                    if (!room.queue.contains(target)) {
                        room.queue.add(target);
                        action(call, room, userId, target, 0, 20, null);
                    }
                    return Answer.ok(null);
                }
                Seat seat = position == 0 ? null : room.seats[position - 1];
                if (seat == null || seat.lock || !seat.userId.isEmpty()) {
                    return Answer.error(SEAT_UNAVAILABLE);
                }
                int old = room.seatOf(target);
                if (old > 0) {
                    room.seats[old - 1].userId = "";
                }
                seat.userId = target;
                seat.since = System.currentTimeMillis();
                seat.openMic = true;
                room.queue.remove(target);
                action(call, room, userId, target, position, 1, null);
                return Answer.ok(null);
            }
            case 2: {
                if (!self && !room.manages(userId)) {
                    return Answer.error(NOT_ALLOWED);
                }
                int seat = room.seatOf(target);
                if (seat == 0) {
                    return Answer.error(NOT_IN_ROOM);
                }
                room.seats[seat - 1].userId = "";
                action(call, room, userId, target, seat, 2, null);
                return Answer.ok(null);
            }
            case 11:
            case 12: {
                int seat = room.seatOf(target);
                if (seat == 0 || (!self && !room.manages(userId))) {
                    return Answer.error(NOT_ALLOWED);
                }
                room.seats[seat - 1].openMic = request.getType() == 12;
                action(call, room, userId, target, seat, request.getType(), null);
                return Answer.ok(null);
            }
            case 6:
            case 7:
            case 8:
            case 9: {
                if (!room.manages(userId) || position < 1 || position > SEATS) {
                    return Answer.error(NOT_ALLOWED);
                }
                Seat seat = room.seats[position - 1];
                if (request.getType() <= 7) {
                    seat.forbidMic = request.getType() == 6;
                } else {
                    seat.lock = request.getType() == 8;
                }
                action(call, room, userId, seat.userId, position, request.getType(), null);
                return Answer.ok(null);
            }
            case 13:
            case 14:
                if (!room.manages(userId)) {
                    return Answer.error(NOT_ALLOWED);
                }
                if (request.getType() == 13) {
                    room.forbidChat.add(target);
                } else {
                    room.forbidChat.remove(target);
                }
                action(call, room, userId, target, 0, request.getType(), null);
                return Answer.ok(null);
            case 10: {
                if (!room.manages(userId) || room.createId.equals(target)) {
                    return Answer.error(NOT_ALLOWED);
                }
                action(call, room, userId, target, room.seatOf(target), 10, null);
                int seat = room.seatOf(target);
                if (seat > 0) {
                    room.seats[seat - 1].userId = "";
                }
                room.members.remove(target);
                room.queue.remove(target);
                return Answer.ok(null);
            }
            case 59:
            case 60:
                if (!room.createId.equals(userId) || self) {
                    return Answer.error(NOT_ALLOWED);
                }
                if (request.getType() == 59) {
                    room.managers.add(target);
                } else {
                    room.managers.remove(target);
                }
                action(call, room, userId, target, 0, request.getType(), null);
                return Answer.ok(null);
            case 15:
                if (!room.manages(userId) || self || !room.members.contains(target) || room.seatOf(target) > 0) {
                    return Answer.error(NOT_ALLOWED);
                }
                room.micInvites.add(target);
                call.backend().push(target, BroadcastType.RoomResultRoomInvite.getId(),
                        RoomProto.RoomInviteNotify.newBuilder().setInviter(user(call, userId)).setRoomId(room.roomId).build());
                return Answer.ok(null);
            case 63:
            case 64: {
                // the video room: a seated user (or the room's creator) closes (63) or opens (64) the camera
                int seat = room.seatOf(target);
                if (!self || (seat == 0 && !room.createId.equals(userId))) {
                    return Answer.error(NOT_ALLOWED);
                }
                action(call, room, userId, target, seat, request.getType(), null);
                return Answer.ok(null);
            }
            case 21:
            case 22: {
                // the make-friends round: the owner or a manager moves it on a stage (21; after the reveal it ends)
                // or ends it (22); at the reveal the seated pairs who chose each other are told
                if (!room.manages(userId)) {
                    return Answer.error(NOT_ALLOWED);
                }
                room.stage = request.getType() == 22 || room.stage >= 3 ? 0 : room.stage + 1;
                room.stageEnd = room.stage == 0 ? 0 : System.currentTimeMillis() + STAGE_MILLIS;
                RoomProto.FriendRoomStageBroadcast.Builder stage = RoomProto.FriendRoomStageBroadcast.newBuilder()
                        .setFriendRoomData(friendRoomData(room));
                for (int i = 0; room.stage == 3 && i < SEATS; i++) {
                    for (int j = i + 1; j < SEATS; j++) {
                        String one = room.seats[i].userId;
                        String two = room.seats[j].userId;
                        if (!one.isEmpty() && two.equals(room.choices.get(one)) && one.equals(room.choices.get(two))) {
                            stage.addMatchDatas(RoomProto.MatchData.newBuilder().setBase1(user(call, one)).setBase2(user(call, two)));
                        }
                    }
                }
                if (room.stage == 0) {
                    room.choices.clear();
                }
                action(call, room, userId, target, 0, request.getType(), null);
                toOthers(call, room, null, BroadcastType.RoomResultFriendRoomStageBroadcast, stage.build());
                return Answer.ok(null);
            }
            case 32:
            case 33:
            case 34:
            case 35:
                // the hat grab: the owner or a manager starts it (32) or sets its time anew (33) for the minutes given as
                // position, ends its countdown (34: it waits, stage 2) or ends it (35); its stage is the room's
                if (!room.manages(userId) || (request.getType() <= 33 && position <= 0)) {
                    return Answer.error(NOT_ALLOWED);
                }
                room.stage = request.getType() <= 33 ? 1 : request.getType() == 34 ? 2 : 0;
                room.stageEnd = room.stage == 1 ? System.currentTimeMillis() + position * 60 * 1000L : 0;
                room.grabEnd = room.stageEnd;
                action(call, room, userId, "", room.stage == 1 ? position : 0, request.getType(), null);
                return Answer.ok(null);
            case 23:
            case 24:
                // a seated user's heart choice of another seated user (23), or its cancel (24), in the choice stage
                if (room.stage != 2 || room.seatOf(userId) == 0 || self || (request.getType() == 23 && room.seatOf(target) == 0)) {
                    return Answer.error(NOT_ALLOWED);
                }
                if (request.getType() == 23) {
                    room.choices.put(userId, target);
                } else {
                    room.choices.remove(userId);
                }
                action(call, room, userId, target, room.seatOf(userId), request.getType(), null);
                return Answer.ok(null);
            case 27:
                if (!room.manages(userId) || self || !room.members.contains(target) || position <= 0) {
                    return Answer.error(NOT_ALLOWED);
                }
                room.cpInvite = new String[]{userId, target};
                room.cpMinutes = position;
                cp(call, room, userId, target, 0, "");
                return Answer.ok(null);
            case 28:
            case 29: {
                String[] pair = room.cpInvite;
                if (pair == null || !pair[1].equals(userId)) {
                    return Answer.error(NOT_ALLOWED);
                }
                room.cpInvite = null;
                String cpRoomId = "";
                if (request.getType() == 28) {
                    HomeService.Room home = new HomeService.Room("cp" + pair[0] + "-" + pair[1], pair[0],
                            user(call, pair[0]).getNickName() + "的情侣房", room.home.roomType, System.currentTimeMillis());
                    home(call).rooms.put(home.roomId, home);
                    cpRoomId = home.roomId;
                    room(call, cpRoomId).template = 2;
                }
                cp(call, room, pair[0], pair[1], request.getType() == 28 ? 1 : 2, cpRoomId);
                return Answer.ok(null);
            }
            case 20:
                if (!room.queue.contains(target)) {
                    room.queue.add(target);
                    action(call, room, userId, target, 0, 20, null);
                }
                return Answer.ok(null);
            default:
                return Answer.error(NOT_ALLOWED);
        }
    }

    /** Hat grabs whose end time has passed in stage 1 end (stage 0), told to the room as 35 with a param. */
    private void endGrabs(Call call) {
        List<Room> ended = new ArrayList<>();
        RoomState state = rooms(call);
        synchronized (state) {
            for (Room room : state.rooms.values()) {
                if (room.grabEnd > 0 && room.grabEnd <= System.currentTimeMillis() && room.stage == 1) {
                    room.stage = 0;
                    room.stageEnd = room.grabEnd = 0;
                    ended.add(room);
                }
            }
        }
        for (Room room : ended) {
            action(call, room, "", "", 0, 35, "timeout");
        }
    }

    /** A lovers-room notice (status 0 invited, 1 agreed with the new room, 2 refused) to the room's members. */
    private void cp(Call call, Room room, String inviter, String invitee, int status, String cpRoomId) {
        toOthers(call, room, null, BroadcastType.RoomResultCPRoomBroadcast, RoomProto.CpInviteNotify.newBuilder()
                .setUser1(user(call, inviter)).setUser2(user(call, invitee)).setInviter(user(call, inviter))
                .setStatus(status).setDuration(room.cpMinutes).setCpRoomId(cpRoomId).build());
    }

    private Answer sendGift(Call call, RoomReqProto.SendGiftRequest request) throws java.io.IOException {
        String userId = call.userId();
        Room room = room(call, request.getRoomId());
        if (room == null || userId == null || !room.members.contains(userId)) {
            return Answer.error(NOT_IN_ROOM);
        }
        Integer price;
        try {
            price = price(call, request.getGiftId());
        } catch (java.io.IOException e) {
            return Answer.error(Backend.STATE_FAILED);
        }
        if (price == null || request.getToUserIdsCount() == 0) {
            return Answer.error(NOT_ALLOWED);
        }
        long count = (long) Math.max(1, request.getGiftNum()) * Math.max(1, request.getGroupNum());
        boolean free = request.getGiftId().equals(freeGift);
        long cost = free ? 0 : price * count * request.getToUserIdsCount();
        RoomState state = rooms(call);
        long balance = state.diamonds(userId);
        if (cost > balance) {
            return Answer.error(BALANCE_TOO_LOW);
        }
        if (free && state.freeGiftWait(userId) > 0) {
            return Answer.error(NOT_ALLOWED);
        }
        if (free) {
            state.freeGifts.put(userId, System.currentTimeMillis());
        }
        state.diamonds.put(userId, balance - cost);
        diamondsChanged(call, userId, cost);
        room.contribute += cost;
        for (String to : request.getToUserIdsList()) {
            home(call).gift(userId, to, cost / request.getToUserIdsCount(), room.roomId, System.currentTimeMillis());
            home(call).receive(to, request.getGiftId(), (int) count);
        }
        AnchorProto.SendGiftsBroadcast.Builder broadcast = AnchorProto.SendGiftsBroadcast.newBuilder()
                .setGiftId(request.getGiftId())
                .setGiftNum(Math.max(1, request.getGiftNum()))
                .setGroupNum(Math.max(1, request.getGroupNum()))
                .setFromUserBase(user(call, userId))
                .setRoomId(room.roomId)
                .setRoomName(room.home.name)
                .setRoomAll(request.getToUserIdsCount() > 1)
                .setNewContribute(room.contribute)
                .setBroadcastType(giftAreas.get(request.getGiftId()));
        for (String to : request.getToUserIdsList()) {
            broadcast.addReceiverInfos(AnchorProto.ReceiverInfo.newBuilder().setToUserId(to).setToNickName(user(call, to).getNickName()));
        }
        toOthers(call, room, null, BroadcastType.LiveResultLiveRoomSendGiftsBroadcast, broadcast.build());
        // a gift shown in the whole app (broadcast type 2) reaches every user outside the room too
        if (broadcast.getBroadcastType() == 2) {
            for (String other : call.state().users.keySet()) {
                if (!room.members.contains(other)) {
                    call.backend().push(other, BroadcastType.LiveResultLiveRoomSendGiftsBroadcast.getId(), broadcast.build());
                }
            }
        }
        return Answer.ok(null);
    }

    private Answer update(Call call, RoomReqProto.UpdateRoomRequest request) {
        String userId = call.userId();
        Room room = room(call, request.getRoomId());
        if (room == null || userId == null) {
            return Answer.error(NOT_IN_ROOM);
        }
        if (!room.manages(userId)) {
            return Answer.error(NOT_ALLOWED);
        }
        String value = request.getValue();
        switch (request.getKey()) {
            case "notic":
                room.notice = value;
                action(call, room, userId, "", 0, 52, value);
                break;
            case "password":
                room.home.password = value;
                break;
            case "roomMode":
                room.roomMode = Integer.parseInt(value);
                break;
            case "bg":
                room.bg = value;
                action(call, room, userId, "", 0, 53, value);
                break;
            case "roomName":
                room.home.name = value;
                break;
            case "dividedId":
                room.dividedId = value;
                action(call, room, userId, "", 0, 56, value);
                break;
            case "groupId":
                room.groupId = value;
                toOthers(call, room, null, BroadcastType.RoomResultmodifyGroupBroadcast, RoomResult.ModifyGroupBroadcast
                        .newBuilder().setGroupId(value).setRoomId(room.roomId).build());
                break;
            default:
                return Answer.error(NOT_ALLOWED);
        }
        return Answer.ok(null);
    }

    /** A ping without a room is for the room the user is in. */
    private Answer ping(Call call, RoomReqProto.RoomPingRequest request) {
        Room room = request.getRoomId().isEmpty() ? roomOf(call, call.userId()) : room(call, request.getRoomId());
        return room != null && room.members.contains(call.userId()) ? Answer.ok(null) : Answer.error(NOT_IN_ROOM);
    }

    /** The target's chat ban in the user's room: data 1 while banned, 0 otherwise. */
    private Answer relation(Call call, RoomReqProto.RelationRequest request) {
        Room room = roomOf(call, call.userId());
        if (room == null) {
            return Answer.error(NOT_IN_ROOM);
        }
        return Answer.ok(RedEnvelopeProto.RelationInfo.newBuilder()
                .setData(room.forbidChat.contains(request.getTargetId()) ? 1 : 0).build());
    }

    private Answer managers(Call call, RoomReqProto.ManagersRequest request) {
        Room room = room(call, request.getRoomId());
        if (room == null) {
            return Answer.error(NO_SUCH_ROOM);
        }
        RoomProto.RoomManagerListResponse.Builder list = RoomProto.RoomManagerListResponse.newBuilder();
        for (String manager : room.managers) {
            UserProto.UserInfo2 user = user(call, manager);
            list.addList(RoomProto.RoomManagerItem.newBuilder().setJobId(3).setBase(UserProto.UserInfo3.newBuilder()
                    .setUserId(manager).setNickName(user.getNickName()).setSex(user.getSex())
                    .setThirdIconurl(user.getThirdIconurl())));
        }
        return Answer.ok(list.build());
    }
}
