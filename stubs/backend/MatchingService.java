// Part of the backend stand-in (see Backend): random matching.
package backend;

import com.belrevel.surelive.MatchingProto;
import com.belrevel.surelive.MatchingRequests;
import com.belrevel.surelive.UserReqProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Random matching: CancelMatchRequest says the user entered (enter) or left the matching screen; RandomMatchRequest
 * answers up to size other users who are not visitors, those on the matching screen now first, the rest shuffled.
 * The love ring: LoveRingActionRequest 5 comes to it, 6 leaves it.
 * Before logon: {@link Answer#NOT_LOGGED_ON}.
 */
public class MatchingService implements Service {

    /** The users on the matching screen; the users at the love ring. */
    static final class Matching {
        final Set<String> entered = ConcurrentHashMap.newKeySet();
        final Set<String> ringing = ConcurrentHashMap.newKeySet();
    }

    /** The love ring: 5 comes to it, 6 leaves it; the answer is the action and how many are there. */
    private Answer loveRing(Call call, UserReqProto.LoveRingActionRequest request) {
        if (call.userId() == null) {
            return Answer.error(Answer.NOT_LOGGED_ON);
        }
        Set<String> ringing = call.state().of(Matching.class, Matching::new).ringing;
        if (request.getAction() == 5) {
            ringing.add(call.userId());
        } else if (request.getAction() == 6) {
            ringing.remove(call.userId());
        }
        return Answer.ok(UserReqProto.LoveRingActionResult.newBuilder().setAccept(request.getAction())
                .setOnlineNum(ringing.size()).build());
    }

    @Override
    public void register(Backend backend) {
        backend.on(MatchingRequests.CancelMatchRequest.class, (call, request) -> {
            if (call.userId() == null) {
                return Answer.error(Answer.NOT_LOGGED_ON);
            }
            Matching matching = call.state().of(Matching.class, Matching::new);
            if (request.getEnter()) {
                matching.entered.add(call.userId());
            } else {
                matching.entered.remove(call.userId());
            }
            return Answer.ok(null);
        });
        backend.on(MatchingRequests.RandomMatchRequest.class, this::match);
        backend.on(UserReqProto.LoveRingActionRequest.class, this::loveRing);
    }

    private Answer match(Call call, MatchingRequests.RandomMatchRequest request) {
        if (call.userId() == null) {
            return Answer.error(Answer.NOT_LOGGED_ON);
        }
        Set<String> entered = call.state().of(Matching.class, Matching::new).entered;
        List<State.User> others = new ArrayList<>();
        for (State.User user : call.state().users.values()) {
            if (!user.visitor && !user.userId.equals(call.userId())) {
                others.add(user);
            }
        }
        Collections.shuffle(others);
        others.sort((a, b) -> Boolean.compare(entered.contains(b.userId), entered.contains(a.userId)));
        MatchingProto.MatchListResponse.Builder list = MatchingProto.MatchListResponse.newBuilder();
        for (State.User user : others.subList(0, Math.min(request.getSize(), others.size()))) {
            list.addList(MatchingProto.MatchedUser.newBuilder().setUserId(user.userId).setNickName(user.nickname)
                    .setSex(user.sex).setAge(ProfileService.profiles(call.state()).of(user.userId).age)
                    .setThirdIconurl(user.headIcon).setLoginTime(System.currentTimeMillis()));
        }
        return Answer.ok(list.build());
    }
}
