// Part of the backend stand-in (see Backend): wallet, recharge orders, anchors and going live.
package backend;

import com.belrevel.surelive.AnchorCenterProto;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.CertificationProto;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.IdCardProto;
import com.belrevel.surelive.PasswordEncryptor;
import com.belrevel.surelive.IncomeDetailProto;
import com.belrevel.surelive.RechargeHistoryProto;
import com.belrevel.surelive.RechargeHistoryProto2;
import com.belrevel.surelive.RechargeQueryProto;
import com.belrevel.surelive.RecordResponseProto;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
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
 * biz number that binding certifies), the anchor's guild status (state 59: none) and income, income
 * converted into diamonds with the pay password, a month's recharge records and income details, users'
 * names by id, and
 * going live: the user's room (its id is the user's) opened with the chosen name and type.
 */
public class WalletService implements Service {
    public static final int NO_GUILD = 59;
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

    /** The area's state. */
    public static final class Wallet {
        public final List<Order> orders = java.util.Collections.synchronizedList(new ArrayList<Order>());
        /** user id -> certification status (absent: 1, none). */
        public final Map<String, Integer> certification = new ConcurrentHashMap<>();
        final Map<String, String> bizNos = new ConcurrentHashMap<>();
        /** user id -> the anchor's income (fen), which converts into diamonds (10 a yuan). */
        public final Map<String, Long> income = new ConcurrentHashMap<>();
        public final List<IncomeEntry> incomeLog = java.util.Collections.synchronizedList(new ArrayList<IncomeEntry>());
        /** user id -> the pay password. */
        public final Map<String, String> payPasswords = new ConcurrentHashMap<>();
        /** user id -> the guild the anchor signed with. */
        public final Map<String, String> guilds = new ConcurrentHashMap<>();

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
            return guild == null ? Answer.error(NO_GUILD) : Answer.ok(AnchorProto.AnchorStatusProto.newBuilder().setFamilyId(guild).build());
        });
        backend.on(CertificationProto.CmdRequestProto.class, (call, request) -> Answer.ok(AnchorProto.AnchorIncomeProto.newBuilder()
                .setIncome(wallet(call.state()).income.getOrDefault(call.userId(), 0L)).build()));
        backend.on(WalletResultProto.GetBalanceReq.class, (call, request) -> Answer.ok(GiftMessageProto.EarningsInfo.newBuilder()
                .setBalance(wallet(call.state()).income.getOrDefault(call.userId(), 0L)).build()));
        backend.on(WalletProto.WalletTransferToRechargeRequest.class, this::convert);
        backend.on(UserReqProto.UserInfoListRequest.class, (call, request) -> {
            UserInfoProto.UserInfoList.Builder list = UserInfoProto.UserInfoList.newBuilder();
            for (String id : request.getUserIdsList()) {
                State.User user = call.state().users.get(id);
                if (user != null) {
                    list.addList(UserInfoProto.UserInfo.newBuilder().setUserId(id).setNickName(user.nickname));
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
     * Income into diamonds: refused (state 22) without the right pay password, and (state 23) when the
     * income does not cover the price; else the income pays it and the target gets 10 diamonds a yuan.
     */
    private Answer convert(Call call, WalletProto.WalletTransferToRechargeRequest request) {
        Wallet wallet = wallet(call.state());
        String password = wallet.payPasswords.get(call.userId());
        if (password == null || !PasswordEncryptor.encrypt(password).equals(request.getPassword())) {
            return Answer.error(RoomService.NOT_ALLOWED);
        }
        synchronized (wallet) {
            long income = wallet.income.getOrDefault(call.userId(), 0L);
            if (income < request.getMoney()) {
                return Answer.error(RoomService.BALANCE_TOO_LOW);
            }
            wallet.income.put(call.userId(), income - request.getMoney());
            wallet.incomeLog.add(new IncomeEntry(call.userId(), "收益兑换", -request.getMoney()));
        }
        RoomService.RoomState rooms = call.state().of(RoomService.RoomState.class, RoomService.RoomState::new);
        synchronized (rooms) {
            rooms.diamonds.put(request.getTargetId(), rooms.diamonds(request.getTargetId()) + request.getMoney() / 10);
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
