// Part of the backend stand-in (see Backend): a user's information.
package backend;

import com.belrevel.surelive.AccountProto;
import com.belrevel.surelive.CenterProto;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.surelive.UserProto;

/**
 * User information: ChatProto.UserInfoRequest (long link; an empty user id is the logged-on user)
 * and the center's CenterProto.UserProfileRequest (short link; the request names the user); the
 * push token the logged-on user's device reports (AccountProto.UserSession), kept per user in
 * {@link Sessions}.
 * States: 3 not logged on, 4 no such user.
 */
public class UserService implements Service {
    public static final int NO_SUCH_USER = 4;

    /** user id -> the push token that reaches the user's device, the last one reported. */
    public static final class Sessions {
        public final java.util.Map<String, String> pushTokens = new java.util.concurrent.ConcurrentHashMap<>();
    }

    @Override
    public void register(Backend backend) {
        backend.on(ChatProto.UserInfoRequest.class, this::userInfo);
        backend.on(CenterProto.UserProfileRequest.class, this::profile);
        backend.on(AccountProto.UserSession.class, (call, request) -> {
            if (call.userId() == null) {
                return Answer.error(Answer.NOT_LOGGED_ON);
            }
            call.state().of(Sessions.class, Sessions::new).pushTokens.put(call.userId(), request.getTickToken());
            return Answer.ok(null);
        });
    }

    private Answer userInfo(Call call, ChatProto.UserInfoRequest request) {
        if (call.userId() == null) {
            return Answer.error(Answer.NOT_LOGGED_ON);
        }
        String userId = request.getUserId().isEmpty() ? call.userId() : request.getUserId();
        State.User user = call.state().users.get(userId);
        if (user == null) {
            return Answer.error(NO_SUCH_USER);
        }
        return Answer.ok(UserProto.UserInfoResponse.newBuilder().setInfo(info(user)).build());
    }

    private Answer profile(Call call, CenterProto.UserProfileRequest request) {
        if (!call.state().users.containsKey(request.getUserId())) {
            return Answer.error(NO_SUCH_USER);
        }
        return Answer.ok(RedPacketCenterProto.UserProfileResult.getDefaultInstance());
    }

    /** A user as the user info answers carry it. */
    public static UserProto.UserInfo info(State.User user) {
        return UserProto.UserInfo.newBuilder()
                .setUserId(user.userId)
                .setNickName(user.nickname)
                .setSex(user.sex)
                .build();
    }
}
