// Part of the backend stand-in (see Backend): SMS codes, signing in by SMS code, binding and
// changing the phone number, the profile a new user completes, and the account and pay passwords.
package backend;

import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.PhoneCodeProto;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.ServiceProto;
import com.belrevel.surelive.WalletProto;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A code asked for a phone number (ServiceProto.SmsCodeRequest) is "texted" by keeping it here
 * ({@link #codeFor}); each code is good for one use (a check alone does not use it). State
 * {@link #WRONG_CODE} answers a wrong or used code, {@link #PHONE_TAKEN} a number that another
 * account has, {@link #NOT_LOGGED_ON} a binding sent before logon, {@link #WRONG_PASSWORD} a wrong
 * old password. Passwords arrive as md5.
 */
public class LoginService implements Service {
    public static final int NOT_LOGGED_ON = 3;
    public static final int WRONG_CODE = 6;
    public static final int PHONE_TAKEN = 7;
    public static final int WRONG_PASSWORD = 2;

    /** The codes texted and not used yet, by phone number. */
    static final class Codes {
        final Map<String, String> byPhone = new ConcurrentHashMap<>();
        /** Pay passwords (md5) by user id. */
        final Map<String, String> payPasswords = new ConcurrentHashMap<>();
    }

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Backend backend) {
        backend.on(ServiceProto.SmsCodeRequest.class, (call, request) -> {
            String code = String.format("%06d", random.nextInt(1000000));
            codes(call.state()).byPhone.put(request.getPhoneNumber(), code);
            return Answer.ok(null);
        });
        backend.on(PhoneCodeProto.PhoneCodeRequestProto.class, (call, request) -> {
            if (request.getCode().isEmpty()) {
                return phoneOwner(call.state(), request.getPhoneNumber(), call.userId()) ? Answer.error(PHONE_TAKEN) : Answer.ok(null);
            }
            // the change's first step: the code stays good for the change itself, which sends it again
            return request.getCode().equals(codeFor(call.state(), request.getPhoneNumber())) ? Answer.ok(null) : Answer.error(WRONG_CODE);
        });
        backend.on(ChatProto.SmsRequestProto.class, (call, request) -> bind(call, request.getMobile(), request.getMsgCode(), null));
        backend.on(ChatProto.BindPhoneRequestProto.class, (call, request) ->
                bind(call, request.getNewPhoneNum(), request.getNewMsgCode(), request.getMsgCode()));
        backend.on(ReportProtos.UpdatePasswordRequest.class, (call, request) -> {
            State.User user = call.userId() == null ? null : call.state().users.get(call.userId());
            if (user == null) {
                return Answer.error(NOT_LOGGED_ON);
            }
            if (!user.password.equalsIgnoreCase(request.getOldPassword())) {
                return Answer.error(WRONG_PASSWORD);
            }
            user.password = request.getNewPassword();
            return Answer.ok(null);
        });
        backend.on(ReportProtos.ResetPasswordRequest.class, (call, request) -> {
            State.User user = call.userId() == null ? null : call.state().users.get(call.userId());
            if (user == null) {
                return Answer.error(NOT_LOGGED_ON);
            }
            if (!takeCode(call.state(), user.phoneNumber, request.getCode())) {
                return Answer.error(WRONG_CODE);
            }
            user.password = request.getNewPassword();
            return Answer.ok(null);
        });
        backend.on(WalletProto.WalletSetPayPasswordRequest.class, (call, request) -> {
            State.User user = call.userId() == null ? null : call.state().users.get(call.userId());
            if (user == null) {
                return Answer.error(NOT_LOGGED_ON);
            }
            Map<String, String> payPasswords = codes(call.state()).payPasswords;
            // a first pay password needs no code; a reset needs the code texted to the user's phone
            if (payPasswords.containsKey(user.userId) && !takeCode(call.state(), user.phoneNumber, request.getCode())) {
                return Answer.error(WRONG_CODE);
            }
            payPasswords.put(user.userId, request.getPassword());
            return Answer.ok(null);
        });
        backend.http("/base/user/updataUserInfo", call -> {
            State.User user = call.state().users.get(String.valueOf(call.param("userId")));
            if (user == null) {
                return result(NOT_LOGGED_ON);
            }
            user.nickname = call.param("nickName");
            user.sex = call.param("sex") == null ? user.sex : Integer.parseInt(call.param("sex"));
            ProfileService.edit(call.backend(), user, call.params());
            return result(Answer.OK);
        });
    }

    /**
     * Binds the number to the logged-on user; a change (oldCode given) then checks the code
     * texted to the user's current number, which its first step checked without using it.
     */
    private Answer bind(Call call, String phone, String code, String oldCode) {
        State.User user = call.userId() == null ? null : call.state().users.get(call.userId());
        if (user == null) {
            return Answer.error(NOT_LOGGED_ON);
        }
        if (phoneOwner(call.state(), phone, user.userId)) {
            return Answer.error(PHONE_TAKEN);
        }
        if (!takeCode(call.state(), phone, code)) {
            return Answer.error(WRONG_CODE);
        }
        if (oldCode != null && !takeCode(call.state(), user.phoneNumber, oldCode)) {
            return Answer.error(WRONG_CODE);
        }
        user.phoneNumber = phone;
        if (user.youngType == (oldCode == null ? 3 : 1)) {
            // the phone the server asked for is bound (3) or changed (1)
            user.youngType = 0;
        }
        return Answer.ok(null);
    }

    private static boolean phoneOwner(State state, String phone, String exceptUserId) {
        return state.findUser(u -> u.phoneNumber.equals(phone) && !u.userId.equals(exceptUserId)) != null;
    }

    private static Map<String, Object> result(int state) {
        Map<String, Object> result = new java.util.HashMap<>();
        result.put("state", state);
        return result;
    }

    private static Codes codes(State state) {
        return state.of(Codes.class, Codes::new);
    }

    /** The code last texted to the phone and not used yet, or null. */
    public static String codeFor(State state, String phone) {
        return codes(state).byPhone.get(phone);
    }

    /** Whether the code is the one texted to the phone; a matching code is used up. */
    static boolean takeCode(State state, String phone, String code) {
        return phone != null && code != null && codes(state).byPhone.remove(phone, code);
    }

    /** The user's pay password (md5), or null when none was set. */
    public static String payPassword(State state, String userId) {
        return codes(state).payPasswords.get(userId);
    }
}
