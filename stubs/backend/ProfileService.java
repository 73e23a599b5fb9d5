// Part of the backend stand-in (see Backend): profiles and what the mine tab and the profile
// screens ask of them.
package backend;

import com.belrevel.surelive.BlackBroadcastProto;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.FeedbackProto;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.GuardianProtos;
import com.belrevel.surelive.GuardianReqProto;
import com.belrevel.surelive.ProfileProto;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RedPacketRecordProto;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserReqProto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Each user's profile beyond the account (signature, city, age, levels, medals, settings,
 * teenager mode, blacklist, feedback, dress-up goods, the inviter) and the guards users keep of each other, kept in
 * {@link Profiles}. It answers the profile as a viewer sees it (follow state and counts from the
 * follows HomeService keeps: friends are the fans, my_loves those followed), follows and unfollows
 * (the followed user hears the new fan count), the profile edit, medals (at most {@link #MEDAL_LIMIT}
 * worn, an expired one refused), levels, guard teams and names, settings, teenager mode (off only
 * with the password it was turned on with), blocks, reports (told to the patrol managers in the report group
 * ImService.SYSTEM_GROUP), patrol managers' bans and feedback.
 * State {@link #REFUSED} answers a request the rules refuse, {@link #WRONG_PASSWORD} a wrong
 * teenager password, {@link HomeService#NOT_LOGGED_ON} a request before logon.
 */
public class ProfileService implements Service {
    public static final int REFUSED = 1;
    public static final int WRONG_PASSWORD = 2;
    public static final int MEDAL_LIMIT = 3;
    public static final int GUARD_NAME_LENGTH = 3;
    /** BlackStateRequest's answers. */
    public static final int BLOCK_SELF = 0, NOT_BLOCKED = 5, BLOCKED = 6;
    /** friend_status: both follow, the viewer follows, the user follows the viewer, neither. */
    public static final int MUTUAL = 1, FOLLOWING = 2, FOLLOWER = 3, NONE = 4;

    public static final class Profile {
        public String slogan = "";
        public String position = "";
        public String constellation = "";
        public int age;
        public int level;
        public long exp;
        public int charmLv;
        public long charm;
        public int contributeLv;
        public long contribute;
        /** Owned medals: id to the time (ms) it runs out. */
        public final Map<String, Long> medals = new LinkedHashMap<>();
        /** Medals shown in the medal screen already. */
        public final Set<String> seenMedals = new LinkedHashSet<>();
        public final List<String> usedMedals = new ArrayList<>();
        public boolean teenager;
        /** md5 of the teenager password, as the app sends it. */
        public String teenagerPassword = "";
        public boolean messageNotify = true;
        public boolean soundNotify = true;
        public boolean invisible;
        public final Set<String> blacklist = new LinkedHashSet<>();
        /** Banned until (ms); Long.MAX_VALUE for ever. */
        public long bannedUntil;
        public String guardName = "";
        public String guardNameDate = "";
        public final List<Feedback> feedbacks = new ArrayList<>();
        /** Owned dress-up goods (cars, avatar frames): id to the time (ms) it runs out. */
        public final Map<String, Long> goods = new LinkedHashMap<>();
        public String useCarId = "";
        public String useHeadFrameId = "";
        /** The user whose invite code (user id) this user entered. */
        public String invitedBy = "";
    }

    /** One user guarding another: the guard's intimacy, level and when it runs out (ms). */
    public static final class Guard {
        public final String guardianId;
        public final String targetId;
        public int intimacy;
        public int level = 1;
        public long until;
        public final long since;

        Guard(String guardianId, String targetId, long since, long until) {
            this.guardianId = guardianId;
            this.targetId = targetId;
            this.since = since;
            this.until = until;
        }

        boolean running(long now) {
            return until > now;
        }
    }

    public static final class Feedback {
        public final String id;
        public final String content;
        public final List<String> replies = new ArrayList<>();
        /** A reply not read yet. */
        public boolean unread;

        Feedback(String id, String content) {
            this.id = id;
            this.content = content;
        }
    }

    /** The area's state. */
    public static final class Profiles {
        public final Map<String, Profile> byUser = new ConcurrentHashMap<>();
        public final List<Guard> guards = Collections.synchronizedList(new ArrayList<Guard>());
        /** Reports: reporter id, reported id, entrance and reason. */
        public final List<String[]> reports = Collections.synchronizedList(new ArrayList<String[]>());

        public Profile of(String userId) {
            return byUser.computeIfAbsent(userId, k -> new Profile());
        }

        /** Gives the user a medal that runs out after the given time (ms, 0 or less: run out). */
        public void giveMedal(String userId, String medalId, long validFor) {
            of(userId).medals.put(medalId, System.currentTimeMillis() + validFor);
        }

        /** The guardian starts guarding the target for the given days. */
        public Guard guard(String guardianId, String targetId, int days, int intimacy) {
            long now = System.currentTimeMillis();
            Guard guard = new Guard(guardianId, targetId, now, now + TimeUnit.DAYS.toMillis(days));
            guard.intimacy = intimacy;
            guards.add(guard);
            return guard;
        }

        /** The running guards of the target, the closest first. */
        List<Guard> guardsOf(String targetId) {
            long now = System.currentTimeMillis();
            List<Guard> found = new ArrayList<>();
            synchronized (guards) {
                for (Guard guard : guards) {
                    if (guard.targetId.equals(targetId) && guard.running(now)) {
                        found.add(guard);
                    }
                }
            }
            found.sort((a, b) -> Integer.compare(b.intimacy, a.intimacy));
            return found;
        }

        /** The guards the user keeps, those running first. */
        List<Guard> guardsBy(String guardianId) {
            long now = System.currentTimeMillis();
            List<Guard> found = new ArrayList<>();
            synchronized (guards) {
                for (Guard guard : guards) {
                    if (guard.guardianId.equals(guardianId)) {
                        found.add(guard);
                    }
                }
            }
            found.sort((a, b) -> Boolean.compare(b.running(now), a.running(now)));
            return found;
        }
    }

    public static Profiles profiles(State state) {
        return state.of(Profiles.class, Profiles::new);
    }

    @Override
    public void register(Backend backend) {
        backend.on(UserReqProto.UserProfileRequest.class, (call, request) -> {
            State.User user = call.state().users.get(request.getUserId());
            return user == null ? Answer.error(REFUSED)
                    : Answer.ok(UserProto.UserInfoResponse.newBuilder().setInfo(userInfo(call.state(), user, call.userId())).build());
        });
        backend.on(ChatProto.FriendFlagMessage.class, this::follow);
        backend.on(UserReqProto.CharacterListRequest.class, (call, request) -> {
            UserProto.CharacterListResponse.Builder answer = UserProto.CharacterListResponse.newBuilder();
            for (String userId : request.getUserIdsList()) {
                if (call.state().users.containsKey(userId)) {
                    answer.addList(HomeService.user2(call.state(), userId));
                }
            }
            return Answer.ok(answer.build());
        });
        backend.on(UserReqProto.UserDetailInfoRequest.class, (call, request) -> {
            Profile profile = profiles(call.state()).of(request.getUserId());
            return Answer.ok(UserInfoProto.UserDetailInfo.newBuilder().setUserId(request.getUserId()).setLocation(profile.position).build());
        });
        backend.on(ChatProto.UserInfoRequest.class, (call, request) -> {
            Profile profile = profiles(call.state()).of(request.getUserId());
            return Answer.ok(UserProto.LevelInfo.newBuilder().setContributeLv(profile.contributeLv).setContribute(profile.contribute)
                    .setCharmLv(profile.charmLv).setCharm(profile.charm).setLevel(profile.level).setExp(profile.exp).build());
        });
        backend.on(ProfileProto.MedalListRequest.class, (call, request) -> mine(call, this::medals));
        backend.on(ProfileProto.UseMedalRequest.class, (call, request) -> mine(call, profile -> useMedals(profile, request.getMedalIdsList())));
        backend.on(UserReqProto.BindInviteCodeRequest.class, (call, request) -> mine(call, profile -> {
            String inviter = request.getInviteCode();
            if (!call.state().users.containsKey(inviter) || inviter.equals(call.userId()) || !profile.invitedBy.isEmpty()) {
                return Answer.error(REFUSED);
            }
            profile.invitedBy = inviter;
            return Answer.ok(null);
        }));
        backend.on(UserReqProto.InviteInfoRequest.class, (call, request) -> mine(call, profile -> {
            RedPacketRecordProto.InviteInfo.Builder answer = RedPacketRecordProto.InviteInfo.newBuilder();
            for (Map.Entry<String, Profile> invited : profiles(call.state()).byUser.entrySet()) {
                State.User user = call.state().users.get(invited.getKey());
                if (user != null && invited.getValue().invitedBy.equals(call.userId())) {
                    // 2: registered, its red packet not paid yet
                    answer.addBase(UserInfoProto.UserBase.newBuilder().setUserId(user.userId)
                            .setNickName(user.nickname).setSex(user.sex)).addStatus(2);
                }
            }
            return Answer.ok(answer.build());
        }));
        backend.on(UserReqProto.DressUpRequest.class, (call, request) -> mine(call, profile -> dressUp(profile, request)));
        backend.on(UserReqProto.TeenagerModeRequest.class, (call, request) -> mine(call, profile -> teenager(profile, request)));
        backend.on(ChatProto.MessageNotifyRequest.class, (call, request) -> mine(call, profile -> {
            profile.messageNotify = request.getType();
            return Answer.ok(null);
        }));
        backend.on(ChatProto.SoundNotifyRequest.class, (call, request) -> mine(call, profile -> {
            profile.soundNotify = request.getType();
            return Answer.ok(null);
        }));
        backend.on(ChatProto.InvisibleRequest.class, (call, request) -> mine(call, profile -> {
            profile.invisible = request.getInvisible();
            return Answer.ok(null);
        }));
        backend.on(UserReqProto.BlackStateRequest.class, (call, request) -> mine(call, profile -> Answer.ok(RedEnvelopeProto.PullBlackResponse.newBuilder()
                .setData(request.getUserId().equals(call.userId()) ? BLOCK_SELF : profile.blacklist.contains(request.getUserId()) ? BLOCKED : NOT_BLOCKED).build())));
        backend.on(UserReqProto.PullBlackRequest.class, (call, request) -> mine(call, profile -> {
            if (request.getUserId().equals(call.userId())) {
                return Answer.error(REFUSED);
            }
            if (request.getBlack()) {
                profile.blacklist.add(request.getUserId());
                HomeService.home(call.state()).unfollow(call.userId(), request.getUserId());
            } else {
                profile.blacklist.remove(request.getUserId());
            }
            return Answer.ok(null);
        }));
        backend.on(ReportProtos.ReportRequest.class, (call, request) -> mine(call, profile -> {
            profiles(call.state()).reports.add(new String[]{call.userId(), request.getIllegalId(),
                    String.valueOf(request.getEntrance()), String.valueOf(request.getReason())});
            // the patrol managers hear of it in the report group, from the reporter: reported|reporter|entrance|reason|time
            String notice = request.getIllegalId() + "|" + call.userId() + "|" + request.getEntrance() + "|"
                    + request.getReason() + "|" + System.currentTimeMillis() / 1000;
            for (String patrol : StaticDataService.PATROL_MANAGERS) {
                call.state().of(ImService.Im.class, ImService.Im::new).system(call.userId(), ImService.SYSTEM_GROUP, patrol, notice);
            }
            return Answer.ok(null);
        }));
        backend.on(UserReqProto.BanUserRequest.class, (call, request) -> patrol(call, () -> profiles(call.state()).of(request.getUserId()).bannedUntil =
                request.getForever() ? Long.MAX_VALUE : System.currentTimeMillis() + TimeUnit.HOURS.toMillis(24)));
        backend.on(UserReqProto.DeleteAvatarRequest.class, (call, request) -> patrol(call, () -> {
            State.User user = call.state().users.get(request.getUserId());
            if (user != null) {
                user.headIcon = "";
            }
        }));
        registerGuards(backend);
        registerFeedback(backend);
    }

    private interface ProfileCommand {
        Answer answer(Profile profile) throws Exception;
    }

    /** A command on the caller's own profile; refused before logon. */
    private static Answer mine(Call call, ProfileCommand command) throws Exception {
        if (call.userId() == null) {
            return Answer.error(HomeService.NOT_LOGGED_ON);
        }
        return command.answer(profiles(call.state()).of(call.userId()));
    }

    /** An action only a patrol manager (the static table patrolmanager) may take. */
    private static Answer patrol(Call call, Runnable action) {
        if (!StaticDataService.PATROL_MANAGERS.contains(call.userId())) {
            return Answer.error(REFUSED);
        }
        action.run();
        return Answer.ok(null);
    }

    // ---- profiles and follows

    /** 1 both follow, 2 the viewer follows, 3 the user follows the viewer, 4 neither. */
    static int friendStatus(HomeService.Home home, String viewerId, String userId) {
        boolean follows = viewerId != null && home.followed(viewerId).contains(userId);
        boolean followed = viewerId != null && home.followed(userId).contains(viewerId);
        return follows && followed ? MUTUAL : follows ? FOLLOWING : followed ? FOLLOWER : NONE;
    }

    static UserProto.UserInfo userInfo(State state, State.User user, String viewerId) {
        HomeService.Home home = HomeService.home(state);
        Profile profile = profiles(state).of(user.userId);
        HomeService.Room room = home.roomOf(user.userId);
        return UserProto.UserInfo.newBuilder()
                .setUserId(user.userId)
                .setNickName(user.nickname)
                .setSex(user.sex)
                .setAge(profile.age)
                .setPosition(profile.position)
                .setConstellation(profile.constellation)
                .setSlogan(profile.slogan)
                .setLevel(profile.level)
                .setCharmLv(profile.charmLv)
                .setContributeLv(profile.contributeLv)
                .setCharm(profile.charm)
                .setContribute(profile.contribute)
                .setFriends(home.fans(user.userId).size())
                .setMyLoves(home.followed(user.userId).size())
                .setGuardians(profiles(state).guardsOf(user.userId).size())
                .setFriendStatus(friendStatus(home, viewerId, user.userId))
                .setRoomId(room == null ? "" : room.roomId)
                .setRoomStatus(room == null ? 0 : room.password.isEmpty() ? 1 : 2)
                .addAllUseMedals(profile.usedMedals)
                .build();
    }

    /** The user as lists of users carry it (UserProto.UserListResponse), as the viewer sees it. */
    static UserProto.UserInfo3 user3(State state, State.User user, String viewerId) {
        HomeService.Home home = HomeService.home(state);
        Profile profile = profiles(state).of(user.userId);
        HomeService.Room room = home.roomOf(user.userId);
        return UserProto.UserInfo3.newBuilder()
                .setUserId(user.userId)
                .setNickName(user.nickname)
                .setSex(user.sex)
                .setThirdIconurl(user.headIcon)
                .setAge(profile.age)
                .setPosition(profile.position)
                .setSlogan(profile.slogan)
                .setLevel(profile.level)
                .setCharmLv(profile.charmLv)
                .setContributeLv(profile.contributeLv)
                .setCharm(profile.charm)
                .setContribute(profile.contribute)
                .setFriendStatus(friendStatus(home, viewerId, user.userId))
                .setRoomId(room == null ? "" : room.roomId)
                .setRoomStatus(room == null ? 0 : room.password.isEmpty() ? 1 : 2)
                .setFriends(home.fans(user.userId).size())
                .setMyLoves(home.followed(user.userId).size())
                .setGuardians(profiles(state).guardsOf(user.userId).size())
                .addAllUseMedals(profile.usedMedals)
                .setPhoneNum(user.phoneNumber)
                .build();
    }

    /** A follow (flag) or unfollow; the followed user hears its new fan count. */
    private Answer follow(Call call, ChatProto.FriendFlagMessage request) {
        String userId = call.userId();
        if (userId == null) {
            return Answer.error(HomeService.NOT_LOGGED_ON);
        }
        String targetId = request.getFriendId();
        if (targetId.equals(userId) || !call.state().users.containsKey(targetId)
                || (request.getFlag() && profiles(call.state()).of(targetId).blacklist.contains(userId))) {
            return Answer.error(REFUSED);
        }
        HomeService.Home home = HomeService.home(call.state());
        if (request.getFlag()) {
            home.follow(userId, targetId);
        } else {
            home.unfollow(userId, targetId);
        }
        call.backend().push(targetId, BroadcastType.BroadcastResultUpdateFriends.getId(),
                BlackBroadcastProto.FriendsUpdate.newBuilder().setFriendsCount(home.fans(targetId).size()).build());
        return Answer.ok(null);
    }

    /**
     * The profile edit (/base/user/updataUserInfo): the fields sent change; the user hears a new
     * nickname.
     */
    static void edit(Backend backend, State.User user, Map<String, String> params) {
        Profile profile = profiles(backend.state()).of(user.userId);
        if (params.get("slogan") != null) {
            profile.slogan = params.get("slogan");
        }
        if (params.get("position") != null) {
            profile.position = params.get("position");
        }
        if (params.get("age") != null && params.get("age").matches("\\d{1,3}")) {
            profile.age = Integer.parseInt(params.get("age"));
        }
        backend.push(user.userId, BroadcastType.BroadcastResultUpdateUserInfo.getId(), BlackBroadcastProto.UserInfoUpdate.newBuilder()
                .setUserId(user.userId).setDataType("nickName").setValue(user.nickname).build());
    }

    // ---- medals and teenager mode

    private Answer medals(Profile profile) {
        long now = System.currentTimeMillis();
        ProfileProto.MedalListResponse.Builder answer = ProfileProto.MedalListResponse.newBuilder();
        for (Map.Entry<String, Long> medal : profile.medals.entrySet()) {
            answer.addList(ProfileProto.MedalItem.newBuilder()
                    .setMedalId(medal.getKey())
                    .setRemainTime(Math.max(0, medal.getValue() - now))
                    .setOverTime(medal.getValue())
                    .setIsNew(!profile.seenMedals.contains(medal.getKey()))
                    .setUse(profile.usedMedals.contains(medal.getKey())));
        }
        profile.seenMedals.addAll(profile.medals.keySet());
        return Answer.ok(answer.build());
    }

    /** At most three owned medals, none expired, replace those worn. */
    private static Answer useMedals(Profile profile, List<String> medalIds) {
        long now = System.currentTimeMillis();
        Set<String> chosen = new LinkedHashSet<>(medalIds);
        if (chosen.size() > MEDAL_LIMIT) {
            return Answer.error(REFUSED);
        }
        for (String medalId : chosen) {
            Long until = profile.medals.get(medalId);
            if (until == null || until <= now) {
                return Answer.error(REFUSED);
            }
        }
        profile.usedMedals.clear();
        profile.usedMedals.addAll(chosen);
        return Answer.ok(null);
    }

    /** All owned goods (the seconds each has left) with the car and the avatar frame worn; each tab picks its own. */
    static Answer dressBag(Call call, int type) throws Exception {
        return mine(call, profile -> {
            long now = System.currentTimeMillis();
            GoodsProto.GoodsBag.Builder bag = GoodsProto.GoodsBag.newBuilder()
                    .setUseCarId(profile.useCarId).setUseHeadFrameId(profile.useHeadFrameId);
            for (Map.Entry<String, Long> item : profile.goods.entrySet()) {
                bag.addGoods(GoodsProto.GoodsItem.newBuilder().setGoodsId(item.getKey())
                        .setNum(1).setRemainTime(Math.max(0, (item.getValue() - now) / 1000)));
            }
            return Answer.ok(bag.build());
        });
    }

    /** Puts on an owned, running car (type 3) or avatar frame (type 4), or takes it off. */
    private static Answer dressUp(Profile profile, UserReqProto.DressUpRequest request) {
        if (request.getType() != 3 && request.getType() != 4) {
            return Answer.error(REFUSED);
        }
        String id = request.getGoodsId();
        if (request.getUse()) {
            Long until = profile.goods.get(id);
            if (until == null || until <= System.currentTimeMillis()) {
                return Answer.error(REFUSED);
            }
        } else {
            id = "";
        }
        if (request.getType() == 3) {
            profile.useCarId = id;
        } else {
            profile.useHeadFrameId = id;
        }
        return Answer.ok(null);
    }

    private static Answer teenager(Profile profile, UserReqProto.TeenagerModeRequest request) {
        if (request.getPassword().isEmpty()) {
            return Answer.error(REFUSED);
        }
        if (request.getOpen()) {
            profile.teenager = true;
            profile.teenagerPassword = request.getPassword();
            return Answer.ok(null);
        }
        if (!profile.teenager || !profile.teenagerPassword.equals(request.getPassword())) {
            return Answer.error(WRONG_PASSWORD);
        }
        profile.teenager = false;
        profile.teenagerPassword = "";
        return Answer.ok(null);
    }

    // ---- guards

    private void registerGuards(Backend backend) {
        backend.on(GuardianReqProto.TargetGuardianListRequest.class, (call, request) -> {
            Profiles profiles = profiles(call.state());
            List<Guard> team = profiles.guardsOf(request.getTargetId());
            GuardianProto.GuardianListResponse.Builder answer = GuardianProto.GuardianListResponse.newBuilder()
                    .setMemberCount(team.size())
                    .setGuardianName(profiles.of(request.getTargetId()).guardName);
            for (int i = Math.max(0, request.getStart()); i < team.size() && i < request.getEnd(); i++) {
                answer.addList(rankingItem(call.state(), team.get(i), team.get(i).guardianId));
            }
            return Answer.ok(answer.build());
        });
        backend.on(GuardianReqProto.GuardianInfoRequest.class, (call, request) -> mine(call, profile -> Answer.ok(GuardianProto.GuardianInfoResponse.newBuilder()
                .setGuardianName(profile.guardName).setLastUpdateNameDate(profile.guardNameDate).build())));
        backend.on(GuardianReqProto.NameRequest.class, (call, request) -> mine(call, profile -> {
            if (request.getName().length() != GUARD_NAME_LENGTH) {
                return Answer.error(REFUSED);
            }
            profile.guardName = request.getName();
            profile.guardNameDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            return Answer.ok(RedEnvelopeProto.PullBlackResponse.newBuilder().setData(0).build());
        }));
        backend.on(GuardianReqProto.UserGuardianRequest.class, (call, request) -> mine(call, profile -> {
            Profiles profiles = profiles(call.state());
            GuardianProto.GuardianInfo.Builder info = GuardianProto.GuardianInfo.newBuilder()
                    .setTargetId(request.getTargetId())
                    .setGuardName(profiles.of(request.getTargetId()).guardName)
                    .setMemberCount(profiles.guardsOf(request.getTargetId()).size());
            for (Guard guard : profiles.guardsOf(request.getTargetId())) {
                if (guard.guardianId.equals(call.userId())) {
                    info.setIsGuardian(true).setLevel(guard.level).setInfo(rankingItem(call.state(), guard, guard.guardianId))
                            .setGuardedDays(days(System.currentTimeMillis() - guard.since))
                            .setExpireDays(days(guard.until - System.currentTimeMillis()));
                }
            }
            return Answer.ok(info.build());
        }));
        backend.on(GuardianReqProto.GuardianListRequest.class, (call, request) -> mine(call, profile ->
                Answer.ok(GuardianProto.GuardianListResponse.newBuilder().addAllRecords(records(call)).build())));
        backend.on(GuardianReqProto.MyGuardianListRequest.class, (call, request) -> mine(call, profile ->
                Answer.ok(GuardianProtos.GuardianList.newBuilder().addAllList(records(call)).build())));
    }

    private static int days(long millis) {
        return (int) Math.max(0, TimeUnit.MILLISECONDS.toDays(millis));
    }

    /** The guard's entry in a ranking: the user named (guardian or target) with the guard's values. */
    private static GuardianProto.GuardRankingItem rankingItem(State state, Guard guard, String userId) {
        return GuardianProto.GuardRankingItem.newBuilder()
                .setBase(HomeService.user2(state, userId))
                .setIntimacy(guard.intimacy)
                .setLevel(guard.level)
                .build();
    }

    private static List<GuardianProto.GuardRecord> records(Call call) {
        long now = System.currentTimeMillis();
        Profiles profiles = profiles(call.state());
        HomeService.Home home = HomeService.home(call.state());
        List<GuardianProto.GuardRecord> records = new ArrayList<>();
        for (Guard guard : profiles.guardsBy(call.userId())) {
            HomeService.Room room = home.roomOf(guard.targetId);
            records.add(GuardianProto.GuardRecord.newBuilder()
                    .setInfo(rankingItem(call.state(), guard, guard.targetId))
                    .setIsOverTime(guard.running(now) ? 0 : 1)
                    .setRoomStatus(room == null ? 0 : room.password.isEmpty() ? 1 : 2)
                    .setGuardTime(days(now - guard.since))
                    .setGuardName(profiles.of(guard.targetId).guardName)
                    .build());
        }
        return records;
    }

    // ---- feedback

    private void registerFeedback(Backend backend) {
        backend.on(FeedbackProto.FeedbackSubmitRequest.class, (call, request) -> mine(call, profile -> {
            if (request.getContent().trim().isEmpty()) {
                return Answer.error(REFUSED);
            }
            profile.feedbacks.add(new Feedback(call.userId() + "-" + (profile.feedbacks.size() + 1), request.getContent()));
            return Answer.ok(FeedbackProto.FeedbackSubmitResponse.getDefaultInstance());
        }));
        backend.on(FeedbackProto.FeedbackListRequest.class, (call, request) -> mine(call, profile -> {
            FeedbackProto.FeedbackListResponse.Builder answer = FeedbackProto.FeedbackListResponse.newBuilder();
            for (int i = Math.max(0, request.getStart()); i < profile.feedbacks.size() && i < request.getStart() + request.getSize(); i++) {
                answer.addList(item(profile.feedbacks.get(i)));
            }
            return Answer.ok(answer.build());
        }));
        backend.on(FeedbackProto.FeedbackDetailRequest.class, (call, request) -> mine(call, profile -> {
            Feedback feedback = feedback(profile, request.getFeedbackId());
            return feedback == null ? Answer.error(REFUSED)
                    : Answer.ok(FeedbackProto.FeedbackDetailResponse.newBuilder().setItem(item(feedback)).addAllReplies(feedback.replies).build());
        }));
        backend.on(FeedbackProto.FeedbackReadRequest.class, (call, request) -> mine(call, profile -> {
            Feedback feedback = feedback(profile, request.getFeedbackId());
            if (feedback == null) {
                return Answer.error(REFUSED);
            }
            feedback.unread = false;
            return Answer.ok(null);
        }));
    }

    private static Feedback feedback(Profile profile, String id) {
        for (Feedback feedback : profile.feedbacks) {
            if (feedback.id.equals(id)) {
                return feedback;
            }
        }
        return null;
    }

    private static FeedbackProto.FeedbackItem item(Feedback feedback) {
        return FeedbackProto.FeedbackItem.newBuilder().setStatus(feedback.unread ? 1 : 0)
                .setId(feedback.id).setContent(feedback.content).build();
    }
}
