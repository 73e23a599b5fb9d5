// Part of the backend stand-in (see Backend): accounts, login and logon.
package backend;

import com.belrevel.surelive.AccountProto;
import com.belrevel.surelive.UserProto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Login by parameters (AccountProto.ParamMap; "loginType" visitor, mobile (the account's
 * id or phone number and password) or mobileSms) hands out a tick
 * token; the tick logon (AccountProto.LoginInfo) checks it and binds the long link to the user.
 * Both answer what the start-up popups take the user for (State.User authType, youngType); the logon
 * also the room the user is invited to and the start's flags (initData), and pushes the user's diamonds.
 * States: 2 refused login or token (the app logs in again), 3 not logged on.
 */
public class AccountService implements Service {
    public static final int REFUSED = 2;

    @Override
    public void register(Backend backend) {
        backend.on(AccountProto.ParamMap.class, this::login);
        backend.on(AccountProto.LoginInfo.class, this::logon);
    }

    private Answer login(Call call, AccountProto.ParamMap request) {
        Map<String, String> params = params(request.getParamKeyList(), request.getParamValueList());
        String type = String.valueOf(params.get("loginType"));
        State state = call.state();
        State.User user;
        boolean registered = false;
        if (type.equals("visitor")) {
            String deviceId = String.valueOf(params.get("deviceId"));
            String sign = AppInitService.md5(deviceId.toUpperCase() + params.get("time") + AppInitService.APP_KEY);
            if (!sign.equalsIgnoreCase(String.valueOf(params.get("sign")))) {
                return Answer.error(REFUSED);
            }
            user = state.findUser(u -> u.visitor && u.deviceId.equals(deviceId));
            if (user == null) {
                user = state.newUser();
                user.visitor = true;
                user.deviceId = deviceId;
                registered = true;
            }
        } else if (type.equals("mobile")) {
            String phone = params.get("phoneNumber");
            String password = params.get("password");
            user = state.findUser(u -> (u.phoneNumber.equals(phone) || u.userId.equals(phone)) && !u.password.isEmpty()
                    && u.password.equalsIgnoreCase(password));
            if (user == null) {
                return Answer.error(REFUSED);
            }
        } else if (type.equals("mobileSms")) {
            String phone = String.valueOf(params.get("phoneNumber"));
            if (!LoginService.takeCode(state, phone, params.get("msgCode"))) {
                return Answer.error(LoginService.WRONG_CODE);
            }
            user = state.findUser(u -> u.phoneNumber.equals(phone));
            if (user == null) {
                user = state.newUser();
                user.phoneNumber = phone;
                registered = true;
            }
        } else {
            return Answer.error(REFUSED);
        }
        String token = UUID.randomUUID().toString();
        state.tokens.put(token, user.userId);
        return Answer.ok(UserProto.LoginResponse.newBuilder()
                .setUserId(user.userId)
                .setTickToken(token)
                .setPhoneNumber(user.phoneNumber)
                .setAuthType(user.authType)
                .setYoungType(user.youngType)
                .setIsRegister(registered)
                .build());
    }

    private Answer logon(Call call, AccountProto.LoginInfo request) throws java.io.IOException {
        State.User user = call.state().users.get(request.getUserId());
        if (user == null || !user.userId.equals(call.state().tokens.get(request.getTickToken()))) {
            return Answer.error(REFUSED);
        }
        call.logon(user.userId);
        // the user hears the balance at logon as after a change (attribute 103)
        RoomService.diamondsChanged(call, user.userId, 0);
        UserProto.LoginResponse2.Builder answer = UserProto.LoginResponse2.newBuilder()
                .setInitData(initData(call.state(), user))
                .setTlsSig(AppInitService.md5(user.userId + AppInitService.APP_KEY))
                .setAuthType(user.authType)
                .setYoungType(user.youngType)
                .setChannelRoom(user.channelRoom)
                .setChannelRoomTips(user.channelRoomTips)
                .setSetpassword(!user.password.isEmpty())
                .setNeedSetPersonData(user.sex == 0);
        for (Map.Entry<String, Integer> table : call.backend().dataVersions.entrySet()) {
            answer.addDataVersions(UserProto.DataVersion.newBuilder().setTableName(table.getKey()).setVersion(table.getValue()));
        }
        return Answer.ok(answer.build());
    }

    /**
     * The user's start: the new-user packet until the user has taken a room's red packet, a red packet
     * waiting to be opened, the love ring's toast, notifications waiting.
     */
    private static UserProto.InitData initData(State state, State.User user) {
        boolean roomPacketTaken = false;
        boolean packetWaiting = false;
        List<HomeService.RedPacket> packets = HomeService.home(state).redPackets.get(user.userId);
        if (packets != null) {
            synchronized (packets) {
                for (HomeService.RedPacket packet : packets) {
                    roomPacketTaken |= packet.type == RoomFxService.ROOM_PACKET;
                    packetWaiting |= !packet.opened && packet.overTime > System.currentTimeMillis();
                }
            }
        }
        MomentService.Moments moments = MomentService.moments(state);
        boolean noticesWaiting;
        synchronized (moments) {
            noticesWaiting = !moments.notices.getOrDefault(user.userId, new java.util.ArrayList<>()).isEmpty();
        }
        return UserProto.InitData.newBuilder()
                .setNewPkgGift(!roomPacketTaken)
                .setNewRedPkg(packetWaiting)
                .setLoveRingToast(user.loveRingToast)
                .setNewNote(noticesWaiting)
                .build();
    }

    private static Map<String, String> params(List<String> keys, List<String> values) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keys.size() && i < values.size(); i++) {
            params.put(keys.get(i), values.get(i));
        }
        return params;
    }
}
