// Part of the backend stand-in (see Backend): wallet, recharge orders, anchors and going live.
package backend;

import com.belrevel.surelive.AnchorCenterProto;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.MyCardProto;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.VipCardProto;
import com.belrevel.surelive.CertificationProto;
import com.belrevel.surelive.CommonProto;
import com.belrevel.surelive.FamilyReqProto;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.IdCardProto;
import com.belrevel.surelive.ProfileProto;
import com.belrevel.surelive.RedPacketProto;
import com.belrevel.surelive.IncomeDetailProto;
import com.belrevel.surelive.RechargeHistoryProto;
import com.belrevel.surelive.RechargeHistoryProto2;
import com.belrevel.surelive.RechargeQueryProto;
import com.belrevel.surelive.RecordResponseProto;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.WalletProto;
import com.belrevel.surelive.WalletResultProto;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Recharge orders (/Api/PayOrder.do: the order is kept unpaid; Alipay and WeChat Pay, stand-ins
 * too, never pay it, so no balance changes), the recharge channels on offer, the anchor's real-name
 * certification (status 1 none, 0 under review, 2 certified; the Alipay face check answers with a
 * biz number that binding certifies), the anchor's guild status (state 59: none, 57: its request to sign waits; the guild's name and
 * members, guilds found by id or name, requests to sign with one, to leave it or leaving at once) and income, income
 * converted into diamonds with the pay password (LoginService's; the target hears its new balance), withdrawn with an SMS code, listed by month, its flow, a month's recharge records and income details, users'
 * names by id, and
 * going live: the user's room (its id is the user's) opened with the chosen name and type.
 */
public class WalletService implements Service {
    public static final int NO_GUILD = 59;
    /** The anchor's request to sign with a guild waits for the owner. */
    public static final int SIGN_PENDING = 57;
    /** The anchor's request to leave the guild waits for the owner. */
    public static final int QUIT_PENDING = 69;
    /** The texts of the income's withdrawals and conversions. */
    public static final String WITHDRAWAL = "提现";
    public static final String CONVERSION = "收益兑换";
    /** The recharge channels on offer: Alipay and WeChat Pay. */
    public static final int[] CHANNELS = {1, 2};

    /** One recharge order (never paid: the pay channels are stand-ins). */
    public static final class Order {
        public final String orderId;
        public final String userId;
        public final String productId;
        public final int money;
        public final int payType;
        public final long time = System.currentTimeMillis();

        Order(String orderId, String userId, String productId, int money, int payType) {
            this.orderId = orderId;
            this.userId = userId;
            this.productId = productId;
            this.money = money;
            this.payType = payType;
        }
    }

    /** One change of an anchor's income (fen; spent is negative). */
    public static final class IncomeEntry {
        public final String userId;
        public final String desc;
        public final long money;
        public final long time = System.currentTimeMillis();

        public IncomeEntry(String userId, String desc, long money) {
            this.userId = userId;
            this.desc = desc;
            this.money = money;
        }
    }

    /** A VIP card a user holds for a room. */
    public static final class Card {
        public final int type;
        public final String roomId;
        public long totalContribute;
        public long keepContribute;
        public int remainDays;

        public Card(int type, String roomId, long totalContribute, long keepContribute, int remainDays) {
            this.type = type;
            this.roomId = roomId;
            this.totalContribute = totalContribute;
            this.keepContribute = keepContribute;
            this.remainDays = remainDays;
        }
    }

    /** A guild and the anchors' requests to sign with it. */
    public static final class Guild {
        public final String name;
        public final List<SignRequest> requests = java.util.Collections.synchronizedList(new ArrayList<SignRequest>());

        public Guild(String name) {
            this.name = name;
        }
    }

    /**
     * An anchor's request to sign with a guild; status 0 waiting, 1 agreed, 2 refused, 3 asked to
     * leave (waiting), 6 left by force.
     */
    public static final class SignRequest {
        public final String anchorId;
        public final String contacts;
        public final String idCard;
        public final int years;
        /** 1 public, 2 private signing. */
        public final int type;
        public final String qq;
        public final String date;
        public int status;

        public SignRequest(String anchorId, String contacts, String idCard, int years, int type, String qq, String date) {
            this.anchorId = anchorId;
            this.contacts = contacts;
            this.idCard = idCard;
            this.years = years;
            this.type = type;
            this.qq = qq;
            this.date = date;
        }
    }

    /** The area's state. */
    public static final class Wallet {
        public final List<Order> orders = java.util.Collections.synchronizedList(new ArrayList<Order>());
        /** user id -> certification status (absent: 1, none). */
        public final Map<String, Integer> certification = new ConcurrentHashMap<>();
        final Map<String, String> bizNos = new ConcurrentHashMap<>();
        /** user id -> the anchor's income (fen), which converts into diamonds (10 a yuan). */
        public final Map<String, Long> income = new ConcurrentHashMap<>();
        public final List<IncomeEntry> incomeLog = java.util.Collections.synchronizedList(new ArrayList<IncomeEntry>());
        /** user id -> the guild the anchor signed with. */
        public final Map<String, String> guilds = new ConcurrentHashMap<>();

        /** user id -> the VIP cards the user holds. */
        public final Map<String, List<Card>> cards = new ConcurrentHashMap<>();
        /** owner's user id -> the guild the user created. */
        public final Map<String, Guild> ownGuilds = new ConcurrentHashMap<>();
        /** user id -> the state of the user's broker (matchmaker) application (absent: 1, none). */
        public final Map<String, Integer> brokerStatus = new ConcurrentHashMap<>();

        public int certification(String userId) {
            return certification.getOrDefault(userId, 1);
        }
    }

    public static Wallet wallet(State state) {
        return state.of(Wallet.class, Wallet::new);
    }

    @Override
    public void register(Backend backend) {
        backend.http("/Api/PayOrder.do", this::payOrder);
        backend.on(RecordResponseProto.RecordRequest.class, (call, request) -> {
            RecordResponseProto.RecordCountResponse.Builder counts = RecordResponseProto.RecordCountResponse.newBuilder();
            for (int channel : CHANNELS) {
                counts.addCounts(channel);
            }
            return Answer.ok(counts.build());
        });
        backend.on(ProfileProto.CertificationQueryRequest.class, (call, request) -> Answer.ok(
                RedPacketProto.CertificationResult.newBuilder().setStatus(wallet(call.state()).certification(call.userId())).build()));
        backend.on(CertificationProto.AnchorInfoRequestProto.class, (call, request) -> Answer.ok(
                AnchorCenterProto.AnchorInfoProto.newBuilder().setStatus(wallet(call.state()).certification(call.userId())).build()));
        backend.on(CertificationProto.CertificationRequestProto.class, (call, request) -> {
            String bizNo = "BIZ" + call.userId() + System.nanoTime();
            wallet(call.state()).bizNos.put(call.userId(), bizNo);
            String content = URLEncoder.encode("{\"biz_no\":\"" + bizNo + "\"}", StandardCharsets.UTF_8.name());
            return Answer.ok(RedEnvelopeProto.CertificationInfoProto.newBuilder()
                    .addDatas("https://openapi.alipay.com/gateway.do?biz_content=" + content).build());
        });
        backend.on(CertificationProto.BizNoRequestProto.class, (call, request) -> {
            Wallet wallet = wallet(call.state());
            if (!request.getBizNo().equals(wallet.bizNos.get(call.userId()))) {
                return Answer.error(RoomService.NOT_ALLOWED);
            }
            wallet.certification.put(call.userId(), 2);
            return Answer.ok(null);
        });
        backend.on(IdCardProto.IdCard.class, (call, request) -> {
            wallet(call.state()).certification.put(call.userId(), 0);
            return Answer.ok(AnchorCenterProto.AnchorInfoProto.newBuilder().setStatus(0).build());
        });
        backend.on(CertificationProto.AnchorRequestProto.class, (call, request) -> {
            String guild = wallet(call.state()).guilds.get(call.userId());
            if (guild == null) {
                return Answer.error(signing(wallet(call.state()), call.userId()) ? SIGN_PENDING : NO_GUILD);
            }
            return Answer.ok(AnchorProto.AnchorStatusProto.newBuilder().setFamilyId(guild).build());
        });
        backend.on(CertificationProto.CmdRequestProto.class, (call, request) -> Answer.ok(AnchorProto.AnchorIncomeProto.newBuilder()
                .setIncome(wallet(call.state()).income.getOrDefault(call.userId(), 0L)).build()));
        backend.on(WalletResultProto.GetBalanceReq.class, (call, request) -> Answer.ok(GiftMessageProto.EarningsInfo.newBuilder()
                .setBalance(wallet(call.state()).income.getOrDefault(call.userId(), 0L)).build()));
        backend.on(WalletProto.WalletTransferToRechargeRequest.class, this::convert);
        backend.on(CertificationProto.WithdrawRequestProto.class, (call, request) -> withdraw(call, request.getSmsCode(), request.getAmount(),
                AnchorProto.CashResultProto.getDefaultInstance()));
        // the server's time (seconds), by which the record screens pick this month; the app takes
        // it from an answer of state 1 (ServerHelper.syncServerTime)
        backend.on(CommonProto.EmptyReply.class, (call, request) -> Answer.of(1, RedEnvelopeProto.PullBlackResponse.newBuilder()
                .setData((int) (System.currentTimeMillis() / 1000)).build()));
        backend.on(WalletResultProto.GetMonthlyRecordsReq.class, this::monthlyRecords);
        backend.on(CertificationProto.FlowRecordRequest.class, (call, request) -> {
            AnchorProto.FlowRecordResponse.Builder flow = AnchorProto.FlowRecordResponse.newBuilder();
            long[] days = range(request.getStartDate(), request.getEndDate());
            long total = 0;
            for (IncomeEntry entry : new ArrayList<>(wallet(call.state()).incomeLog)) {
                if (entry.userId.equals(request.getUserId()) && entry.money > 0 && entry.time >= days[0] && entry.time <= days[1]) {
                    flow.addRecords(AnchorProto.FlowRecord.newBuilder().setDesc(entry.desc).setMoney(entry.money).setTime(entry.time));
                    total += entry.money;
                }
            }
            return Answer.ok(flow.setTotal(total).build());
        });
        backend.on(RoomReqProto.HallListRequest.class, (call, request) -> {
            RoomResult.HallListResponse.Builder halls = RoomResult.HallListResponse.newBuilder();
            for (Map.Entry<String, String> member : wallet(call.state()).guilds.entrySet()) {
                if (member.getValue().equals(call.userId()) && HomeService.home(call.state()).rooms.containsKey(member.getKey())) {
                    halls.addHalls(RoomResult.HallItem.newBuilder().setRoomId(member.getKey()));
                }
            }
            return Answer.ok(halls.build());
        });
        backend.on(WalletResultProto.WithdrawReq.class, (call, request) -> withdraw(call, request.getSmsCode(), request.getAmount(), null));
        backend.on(UserReqProto.UserInfoListRequest.class, (call, request) -> {
            UserInfoProto.UserInfoList.Builder list = UserInfoProto.UserInfoList.newBuilder();
            for (String id : request.getUserIdsList()) {
                State.User user = call.state().users.get(id);
                if (user != null) {
                    // as the viewer sees the user (whether it follows it, its fans, the medals it wears)
                    UserProto.UserInfo info = ProfileService.userInfo(call.state(), user, call.userId());
                    list.addList(UserInfoProto.UserInfo.newBuilder().setUserId(id).setNickName(user.nickname)
                            .setSex(info.getSex()).setAge(info.getAge()).setPosition(info.getPosition())
                            .setSlogan(info.getSlogan()).setRoomId(info.getRoomId()).setRoomStatus(info.getRoomStatus())
                            .setFriendStatus(info.getFriendStatus()).setFriends(info.getFriends())
                            .addAllUseMedals(info.getUseMedalsList()));
                }
            }
            return Answer.ok(list.build());
        });
        backend.on(RechargeQueryProto.RechargeRecordsRequest.class, (call, request) -> {
            RechargeHistoryProto2.RechargeHistoryResponse.Builder page = RechargeHistoryProto2.RechargeHistoryResponse.newBuilder();
            List<Order> orders = new ArrayList<>(wallet(call.state()).orders);
            int from = after(orders, o -> o.orderId, request.getLastId());
            long[] month = range(request.getStartDate(), request.getEndDate());
            for (Order order : orders.subList(from, orders.size())) {
                if (order.userId != null && order.userId.equals(call.userId()) && order.time >= month[0] && order.time <= month[1]
                        && page.getListCount() < request.getRow()) {
                    page.addList(RecordResponseProto.RechargeRecord.newBuilder().setId(order.orderId).setMoney(order.money)
                            .setState(0).setLogTime(order.time).setPayType(order.payType));
                }
            }
            return Answer.ok(page.build());
        });
        backend.on(RechargeHistoryProto.RechargeHistoryRequest.class, (call, request) -> {
            IncomeDetailProto.IncomeDetailResponse.Builder page = IncomeDetailProto.IncomeDetailResponse.newBuilder();
            List<IncomeEntry> entries = new ArrayList<>(wallet(call.state()).incomeLog);
            int from = request.getLastId().isEmpty() ? 0 : Integer.parseInt(request.getLastId()) + 1;
            long[] month = range(request.getStartDate(), request.getEndDate());
            for (int i = from; i < entries.size(); i++) {
                IncomeEntry entry = entries.get(i);
                if (entry.userId.equals(call.userId()) && entry.time >= month[0] && entry.time <= month[1]
                        && page.getListCount() < request.getRow()) {
                    page.addList(IncomeDetailProto.IncomeDetailItem.newBuilder().setId(String.valueOf(i)).setDesc(entry.desc)
                            .setMoney(entry.money).setLogTime(entry.time));
                }
            }
            return Answer.ok(page.build());
        });
        backend.on(MyCardProto.CardListRequest.class, (call, request) -> Answer.ok(cards(call.state(), request.getUserId())));
        backend.on(MyCardProto.UserCardsRequest.class, (call, request) -> Answer.ok(cards(call.state(), request.getUserId())));
        backend.on(MyCardProto.RoomCardsRequest.class, (call, request) -> {
            VipCardProto.RoomCardsResponse.Builder board = VipCardProto.RoomCardsResponse.newBuilder();
            for (Map.Entry<String, Card> holder : holders(call.state(), request.getRoomId())) {
                board.addList(roomCard(call, holder.getKey(), holder.getValue(), request.getRoomId()));
            }
            return Answer.ok(board.build());
        });
        backend.on(MyCardProto.UserRoomCardRequest.class, (call, request) -> {
            Card mine = null;
            for (Card card : wallet(call.state()).cards.getOrDefault(request.getUserId(), new ArrayList<Card>())) {
                mine = card.roomId.equals(request.getRoomId()) ? card : mine;
            }
            return Answer.ok(VipCardProto.UserRoomCardResult.newBuilder().setCard(roomCard(call, request.getUserId(),
                    mine == null ? new Card(0, request.getRoomId(), 0, 0, 0) : mine, request.getRoomId())).build());
        });
        backend.on(WalletResultProto.GetRoomSettingsReq.class, (call, request) -> {
            Wallet wallet = wallet(call.state());
            GiftMessageProto.GuildSignInfo.Builder info = GiftMessageProto.GuildSignInfo.newBuilder()
                    .setBalance(wallet.income.getOrDefault(call.userId(), 0L));
            String owner = wallet.ownGuilds.containsKey(call.userId()) ? call.userId() : wallet.guilds.get(call.userId());
            if (owner != null && wallet.ownGuilds.containsKey(owner)) {
                info.setFamily(GiftMessageProto.GuildInfo.newBuilder().setFamilyName(wallet.ownGuilds.get(owner).name)
                        .setCreateId(owner).setFamilyLogo(""));
                info.setAnchorType(owner.equals(call.userId()) ? 0 : 1);
            }
            return Answer.ok(info.build());
        });
        backend.on(WalletResultProto.GetRechargeListReq.class, (call, request) -> {
            Guild guild = wallet(call.state()).ownGuilds.get(call.userId());
            GiftMessageProto.AnchorListInfo.Builder page = GiftMessageProto.AnchorListInfo.newBuilder();
            List<SignRequest> requests = guild == null ? new ArrayList<SignRequest>() : new ArrayList<>(guild.requests);
            for (int i = request.getStart(); i < Math.min(requests.size(), request.getStart() + 10); i++) {
                SignRequest sign = requests.get(i);
                State.User anchor = call.state().users.get(sign.anchorId);
                page.addAnchor(GiftMessageProto.GuildSignItem.newBuilder()
                        .setAnchor(UserProto.UserInfo2.newBuilder().setUserId(sign.anchorId).setNickName(anchor == null ? "" : anchor.nickname))
                        .setContacts(sign.contacts).setIdCard(sign.idCard).setSignYears(sign.years).setAnchorType(sign.type)
                        .setApplyDate(sign.date).setQq(sign.qq).setStatus(sign.status));
            }
            return Answer.ok(page.build());
        });
        backend.on(WalletResultProto.SetUserStatusReq.class, this::sign);
        backend.on(FamilyReqProto.FamilyInfoRequest.class, (call, request) -> {
            String owner = wallet(call.state()).guilds.get(call.userId());
            return owner == null ? Answer.error(NO_GUILD)
                    : Answer.ok(AnchorProto.MyGuildResponse.newBuilder().setGuild(guildInfo(call.state(), owner)).build());
        });
        backend.on(FamilyReqProto.FamilySearchRequest.class, this::searchGuilds);
        backend.on(FamilyReqProto.FamilyApplyRequest.class, this::applyToGuild);
        backend.on(FamilyReqProto.FamilyRequest.class, (call, request) -> leaveGuild(call, request.getFamilyId(), false));
        backend.on(FamilyReqProto.FamilyCommand.class, (call, request) -> leaveGuild(call, request.getFamilyId(), true));
        backend.on(WalletResultProto.GetPayRecordsReq.class, (call, request) -> {
            Wallet wallet = wallet(call.state());
            boolean signing = signing(wallet, call.userId());
            State.User user = call.state().users.get(call.userId());
            return Answer.ok(GiftMessageProto.BrokerStatusInfo.newBuilder()
                    .setMatchmakerStatus(wallet.brokerStatus.getOrDefault(call.userId(), 1)).setAnchorStatus(signing ? 0 : 1)
                    .setIsCertification(wallet.certification(call.userId()) == 2).setCertificationSex(user == null ? 0 : user.sex).build());
        });
        backend.on(WalletResultProto.GetAccountDetailReq.class, (call, request) -> Answer.ok(GiftMessageProto.OnMicInfo.getDefaultInstance()));
        backend.on(WalletResultProto.ApplyBrokerReq.class, (call, request) -> {
            Wallet wallet = wallet(call.state());
            if (wallet.certification(call.userId()) != 2 || wallet.brokerStatus.getOrDefault(call.userId(), 1) == 0) {
                return Answer.error(RoomService.NOT_ALLOWED);
            }
            wallet.brokerStatus.put(call.userId(), 0);
            return Answer.ok(RedPacketCenterProto.ApplyResult.getDefaultInstance());
        });
        backend.on(RoomReqProto.RoomDetailRequest.class, (call, request) -> {
            HomeService.Room room = HomeService.home(call.state()).rooms.get(call.userId());
            return Answer.ok(RoomProto.RoomDetail.newBuilder().setRoomName(room == null ? "" : room.name).build());
        });
        backend.on(RoomReqProto.CreateRoomRequest.class, (call, request) -> {
            HomeService.Home home = HomeService.home(call.state());
            HomeService.Room room = home.rooms.get(call.userId());
            if (room == null) {
                home.openRoom(call.userId(), request.getRoomName(), request.getType());
            } else {
                room.name = request.getRoomName();
                room.roomType = request.getType();
                room.open = true;
            }
            return Answer.ok(RedEnvelopeProto.CenterCmdResultProto.newBuilder().setData(call.userId()).build());
        });
    }

    /**
     * Income into diamonds: refused (state 22) without the pay password set with LoginService, and (state 23)
     * when the income does not cover the price; else the income pays it and the target gets 10 diamonds a
     * yuan (and hears its new balance).
     */
    private Answer convert(Call call, WalletProto.WalletTransferToRechargeRequest request) throws java.io.IOException {
        Wallet wallet = wallet(call.state());
        String password = LoginService.payPassword(call.state(), call.userId());
        if (password == null || !password.equals(request.getPassword())) {
            return Answer.error(RoomService.NOT_ALLOWED);
        }
        synchronized (wallet) {
            long income = wallet.income.getOrDefault(call.userId(), 0L);
            if (income < request.getMoney()) {
                return Answer.error(RoomService.BALANCE_TOO_LOW);
            }
            wallet.income.put(call.userId(), income - request.getMoney());
            wallet.incomeLog.add(new IncomeEntry(call.userId(), CONVERSION, -request.getMoney()));
        }
        RoomService.RoomState rooms = call.state().of(RoomService.RoomState.class, RoomService.RoomState::new);
        synchronized (rooms) {
            rooms.diamonds.put(request.getTargetId(), rooms.diamonds(request.getTargetId()) + request.getMoney() / 10);
        }
        RoomService.diamondsChanged(call, request.getTargetId(), 0);
        return Answer.ok(null);
    }

    /**
     * A withdrawal of the income (fen) to the payee: refused (state 6) without the SMS code texted to
     * the user's phone, and (state 23) when the amount is not above 0 or above the income.
     */
    private Answer withdraw(Call call, String smsCode, long amount, com.google.protobuf.Message answer) {
        State.User user = call.state().users.get(call.userId());
        if (user == null || !LoginService.takeCode(call.state(), user.phoneNumber, smsCode)) {
            return Answer.error(LoginService.WRONG_CODE);
        }
        Wallet wallet = wallet(call.state());
        synchronized (wallet) {
            long income = wallet.income.getOrDefault(call.userId(), 0L);
            if (amount <= 0 || amount > income) {
                return Answer.error(RoomService.BALANCE_TOO_LOW);
            }
            wallet.income.put(call.userId(), income - amount);
            wallet.incomeLog.add(new IncomeEntry(call.userId(), WITHDRAWAL, -amount));
        }
        return Answer.ok(answer);
    }

    /**
     * A month's records (ym "yyyy-MM") of one kind, a page after last_id, with the month's total: kind
     * 2 (收益) is the income's changes, 4 its withdrawals, 5 its conversions; no other kind (1 流水,
     * 3 工资基金, a room's flow) is kept here.
     */
    private Answer monthlyRecords(Call call, WalletResultProto.GetMonthlyRecordsReq request) {
        GiftMessageProto.RecordListResponse.Builder page = GiftMessageProto.RecordListResponse.newBuilder();
        String kind = request.getType() == 4 ? WITHDRAWAL : request.getType() == 5 ? CONVERSION : null;
        List<IncomeEntry> entries = request.getType() == 2 || kind != null ? new ArrayList<>(wallet(call.state()).incomeLog) : new ArrayList<IncomeEntry>();
        java.text.SimpleDateFormat month = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.CHINA);
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA);
        int from = request.getLastId().isEmpty() ? 0 : Integer.parseInt(request.getLastId()) + 1;
        long total = 0;
        for (int i = 0; i < entries.size(); i++) {
            IncomeEntry entry = entries.get(i);
            if (entry.userId.equals(call.userId()) && month.format(new java.util.Date(entry.time)).equals(request.getYm())
                    && (kind == null || kind.equals(entry.desc))) {
                total += entry.money;
                if (i >= from && page.getListCount() < request.getRow()) {
                    page.addList(GiftMessageProto.RecordItem.newBuilder().setId(String.valueOf(i))
                            .setRecordDate(day.format(new java.util.Date(entry.time))).setMoney(entry.money));
                }
            }
        }
        return Answer.ok(page.setTotal(total).build());
    }

    /** The room's card holders (user id, card), the highest card first, then the highest contribution. */
    private static List<Map.Entry<String, Card>> holders(State state, String roomId) {
        List<Map.Entry<String, Card>> holders = new ArrayList<>();
        for (Map.Entry<String, List<Card>> cards : wallet(state).cards.entrySet()) {
            for (Card card : cards.getValue()) {
                if (card.roomId.equals(roomId)) {
                    holders.add(new java.util.AbstractMap.SimpleEntry<>(cards.getKey(), card));
                }
            }
        }
        holders.sort((a, b) -> a.getValue().type != b.getValue().type ? b.getValue().type - a.getValue().type
                : Long.compare(b.getValue().totalContribute, a.getValue().totalContribute));
        return holders;
    }

    /**
     * A holder's card on the room's board: the holder, the gifts given in the room in the last 7 days, and the
     * next card up (none above the star card): what the holder still needs to pass the lowest holder of that
     * card (1 when nobody holds it).
     */
    private static VipCardProto.CardItem roomCard(Call call, String userId, Card card, String roomId) {
        long week = 0;
        for (Map.Entry<String, Long> giver : HomeService.home(call.state()).board(HomeService.RICH,
                System.currentTimeMillis() - 7 * 24 * 3600 * 1000L, roomId)) {
            week = giver.getKey().equals(userId) ? giver.getValue() : week;
        }
        VipCardProto.CardItem.Builder item = VipCardProto.CardItem.newBuilder().setType(card.type).setRoomId(roomId)
                .setTotalContribute(card.totalContribute).setKeepContribute(card.keepContribute)
                .setRemainDays(card.remainDays).setUserBase(RoomService.user(call, userId)).setWeekContribute(week);
        if (card.type < 3) {
            long lowest = -1;
            for (Map.Entry<String, Card> holder : holders(call.state(), roomId)) {
                lowest = holder.getValue().type == card.type + 1 ? holder.getValue().totalContribute : lowest;
            }
            item.setUpType(card.type + 1).setUpContribute(Math.max(1, lowest + 1 - card.totalContribute));
        }
        return item.build();
    }

    /** The user's VIP cards, each with its room's name and whether it is live. */
    private static VipCardProto.CardListResponse cards(State state, String userId) {
        VipCardProto.CardListResponse.Builder list = VipCardProto.CardListResponse.newBuilder();
        for (Card card : wallet(state).cards.getOrDefault(userId, new ArrayList<Card>())) {
            HomeService.Room room = HomeService.home(state).rooms.get(card.roomId);
            list.addList(VipCardProto.CardItem.newBuilder().setType(card.type).setRoomId(card.roomId)
                    .setRoomName(room == null ? "" : room.name).setIsLive(room != null && room.open)
                    .setTotalContribute(card.totalContribute).setKeepContribute(card.keepContribute).setRemainDays(card.remainDays));
        }
        return list.build();
    }

    /**
     * The guild's owner agrees to (1) or refuses (2) an anchor's waiting request; an agreed anchor
     * belongs to the guild. Refused (state 22) without such a request.
     */
    private Answer sign(Call call, WalletResultProto.SetUserStatusReq request) {
        Wallet wallet = wallet(call.state());
        Guild guild = wallet.ownGuilds.get(call.userId());
        for (SignRequest sign : guild == null ? new ArrayList<SignRequest>() : new ArrayList<>(guild.requests)) {
            if (sign.anchorId.equals(request.getUserId()) && sign.status == 0 && (request.getStatus() == 1 || request.getStatus() == 2)) {
                sign.status = request.getStatus();
                if (sign.status == 1) {
                    wallet.guilds.put(sign.anchorId, call.userId());
                }
                return Answer.ok(null);
            }
        }
        return Answer.error(RoomService.NOT_ALLOWED);
    }

    /** Whether the anchor's request to sign with a guild waits for its owner. */
    private static boolean signing(Wallet wallet, String userId) {
        for (Guild guild : wallet.ownGuilds.values()) {
            for (SignRequest sign : new ArrayList<>(guild.requests)) {
                if (sign.anchorId.equals(userId) && sign.status == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A guild (its id is its owner's) with its name and how many anchors belong to it. */
    private static AnchorProto.GuildInfo guildInfo(State state, String owner) {
        Wallet wallet = wallet(state);
        int members = 0;
        for (String guild : wallet.guilds.values()) {
            members += guild.equals(owner) ? 1 : 0;
        }
        Guild guild = wallet.ownGuilds.get(owner);
        return AnchorProto.GuildInfo.newBuilder().setFamilyId(owner).setFamilyName(guild == null ? "" : guild.name)
                .setMemberCount(members).build();
    }

    /** The guilds whose id is the key or whose name holds it, from start to end. */
    private Answer searchGuilds(Call call, FamilyReqProto.FamilySearchRequest request) {
        List<AnchorProto.GuildInfo> found = new ArrayList<>();
        for (Map.Entry<String, Guild> guild : wallet(call.state()).ownGuilds.entrySet()) {
            if (!request.getKey().isEmpty() && (guild.getKey().equals(request.getKey()) || guild.getValue().name.contains(request.getKey()))) {
                found.add(guildInfo(call.state(), guild.getKey()));
            }
        }
        return Answer.ok(AnchorProto.GuildInfoResponse.newBuilder().addAllGuilds(
                found.subList(Math.min(request.getStart(), found.size()), Math.min(Math.max(request.getStart(), request.getEnd()), found.size()))).build());
    }

    /**
     * An anchor's request to sign with the guild, which its owner then finds waiting; refused (state
     * 22) for no such guild, an anchor already in a guild or one whose request there still waits.
     */
    private Answer applyToGuild(Call call, FamilyReqProto.FamilyApplyRequest request) {
        Wallet wallet = wallet(call.state());
        Guild guild = wallet.ownGuilds.get(request.getFamilyId());
        if (guild == null || wallet.guilds.containsKey(call.userId())) {
            return Answer.error(RoomService.NOT_ALLOWED);
        }
        synchronized (guild.requests) {
            for (SignRequest sign : guild.requests) {
                if (sign.anchorId.equals(call.userId()) && sign.status == 0) {
                    return Answer.error(RoomService.NOT_ALLOWED);
                }
            }
            String date = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
            guild.requests.add(new SignRequest(call.userId(), "", "", request.getSignYears(), request.getAnchorType(), request.getQq(), date));
        }
        return Answer.ok(null);
    }

    /**
     * The anchor asks the guild's owner to leave (its agreed request turns 3, which the owner's list
     * shows) or leaves at once (6, and it no longer belongs to the guild). Refused (state 22) outside
     * the guild, and (69) while its request to leave waits.
     */
    private Answer leaveGuild(Call call, String guildId, boolean force) {
        Wallet wallet = wallet(call.state());
        Guild guild = wallet.ownGuilds.get(guildId);
        if (guild == null || !guildId.equals(wallet.guilds.get(call.userId()))) {
            return Answer.error(RoomService.NOT_ALLOWED);
        }
        SignRequest agreed = null;
        for (SignRequest sign : new ArrayList<>(guild.requests)) {
            if (sign.anchorId.equals(call.userId()) && sign.status == 3) {
                return Answer.error(QUIT_PENDING);
            }
            agreed = sign.anchorId.equals(call.userId()) && sign.status == 1 ? sign : agreed;
        }
        if (force) {
            wallet.guilds.remove(call.userId());
        } else if (agreed == null) {
            return Answer.error(RoomService.NOT_ALLOWED);
        }
        if (agreed != null) {
            agreed.status = force ? 6 : 3;
        }
        return Answer.ok(null);
    }

    /** The index after the record with the id (0 for none). */
    private static <T> int after(List<T> records, java.util.function.Function<T, String> id, String lastId) {
        for (int i = 0; i < records.size(); i++) {
            if (id.apply(records.get(i)).equals(lastId)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** A month's first and last moment, from the dates the app sends ("yyyy-MM-dd HH:mm:ss"). */
    private static long[] range(String start, String end) throws java.text.ParseException {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);
        return new long[]{format.parse(start).getTime(), format.parse(end).getTime()};
    }

    /** Keeps the order unpaid and answers what the pay channel needs to take the payment. */
    private Object payOrder(HttpCall call) {
        Wallet wallet = wallet(call.state());
        int payType = Integer.parseInt(call.param("payType"));
        Order order = new Order("O" + (wallet.orders.size() + 1), call.param("userId"), call.param("productId"),
                Integer.parseInt(call.param("money")), payType);
        wallet.orders.add(order);
        Map<String, Object> channel = new LinkedHashMap<>();
        if (payType == 1) {
            channel.put("orderString", "out_trade_no=" + order.orderId + "&total_amount=" + order.money / 100.0);
        } else if (payType == 2) {
            Map<String, String> payInfo = new LinkedHashMap<>();
            payInfo.put("appid", "wx-stand-in");
            payInfo.put("partnerid", "stand-in");
            payInfo.put("prepayid", order.orderId);
            payInfo.put("noncestr", Long.toHexString(System.nanoTime()));
            payInfo.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            payInfo.put("sign", Integer.toHexString(order.orderId.hashCode()));
            channel.put("payInfo", payInfo);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("state", 0);
        answer.put("payChannelData", channel);
        return answer;
    }
}
