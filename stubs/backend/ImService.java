// Part of the backend stand-in (see Backend): the IM server that the Tencent IM SDK stand-in
// (com.tencent.imsdk, ImLink) signs in to and sends through.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The IM server: POST /im/login (user, sig: the signature the logon handed out, client: the SDK
 * that signs in) answers a session and the messages kept for the user while offline; a sign-in of
 * the user from the client the user's session is on keeps that session (its poll brings the
 * messages), one from another client ends it (KICKED); /im/send (user, session, message: the JSON
 * the SDK writes) stamps sender and time and keeps the message for its user (C2C) or for the
 * group's other members (Group); /im/poll waits up to POLL_MS for the user's messages;
 * /im/group/join and /im/group/quit; /im/logout. Each answers JSON with "code" (0 success,
 * NOT_LOGGED_IN, SIG_REFUSED, KICKED when the user signed in again elsewhere). The system
 * group SYSTEM_GROUP's messages are kept for every other signed-in user, member or not.
 */
public class ImService implements Service {
    public static final int NOT_LOGGED_IN = 6014, SIG_REFUSED = 70001, KICKED = 6208;
    /** The system group (the report notices). */
    public static final String SYSTEM_GROUP = "SYS10001";
    static final long POLL_MS = 20000;

    /** The area's state: sessions, the messages waiting for each user, the groups' members. */
    public static final class Im {
        final Map<String, String> sessions = new HashMap<>();
        /** The client each user's session is on. */
        final Map<String, String> clients = new HashMap<>();
        final Map<String, List<JsonObject>> waiting = new HashMap<>();
        final Map<String, Set<String>> groups = new HashMap<>();
        /** "from>to": the one-to-one messages sent. */
        final Map<String, Integer> sent = new HashMap<>();

        /** How many one-to-one messages from sent to. */
        public synchronized int sent(String from, String to) {
            return sent.getOrDefault(from + ">" + to, 0);
        }

        /** A text the server itself sends from one user (the secretary ...) to another. */
        public void system(String from, String to, String text) {
            system(from, to, "C2C", to, text);
        }

        /** A text the server itself sends in one of its groups (the report notices "SYS10001" ...) to a user. */
        public void system(String from, String groupId, String to, String text) {
            system(from, groupId, "Group", to, text);
        }

        private void system(String from, String target, String type, String to, String text) {
            JsonObject message = new JsonObject();
            message.addProperty("id", UUID.randomUUID().toString());
            message.addProperty("from", from);
            message.addProperty("to", target);
            message.addProperty("type", type);
            message.addProperty("time", System.currentTimeMillis() / 1000);
            JsonObject elem = new JsonObject();
            elem.addProperty("type", "Text");
            elem.addProperty("text", text);
            JsonArray elems = new JsonArray();
            elems.add(elem);
            message.add("elems", elems);
            deliver(to, message);
        }

        synchronized void deliver(String userId, JsonObject message) {
            waiting.computeIfAbsent(userId, k -> new ArrayList<>()).add(message);
            notifyAll();
        }

        synchronized JsonArray take(String userId) {
            JsonArray messages = new JsonArray();
            List<JsonObject> kept = waiting.remove(userId);
            if (kept != null) {
                kept.forEach(messages::add);
            }
            return messages;
        }

        /** The users signed in now. */
        synchronized List<String> signedIn() {
            return new ArrayList<>(sessions.keySet());
        }

        /** Users of the group, in the order they joined. */
        public synchronized List<String> members(String groupId) {
            Set<String> members = groups.get(groupId);
            return members == null ? new ArrayList<>() : new ArrayList<>(members);
        }
    }

    @Override
    public void register(Backend backend) {
        backend.http("/im/login", call -> {
            String userId = call.param("user");
            if (userId == null || userId.isEmpty()
                    || !AppInitService.md5(userId + AppInitService.APP_KEY).equals(call.param("sig"))) {
                return answer(SIG_REFUSED, "signature refused");
            }
            Im im = im(call);
            String client = call.param("client");
            String session;
            boolean kept;
            synchronized (im) {
                session = im.sessions.get(userId);
                kept = session != null && client != null && client.equals(im.clients.get(userId));
                if (!kept) {
                    session = UUID.randomUUID().toString();
                    im.sessions.put(userId, session);
                    im.clients.put(userId, client);
                    im.notifyAll();
                }
            }
            JsonObject answer = answer(0, "");
            answer.addProperty("session", session);
            answer.add("messages", kept ? new JsonArray() : im.take(userId));
            return answer;
        });
        backend.http("/im/logout", call -> {
            Im im = im(call);
            synchronized (im) {
                if (signedIn(call, im)) {
                    im.sessions.remove(call.param("user"));
                    im.notifyAll();
                }
            }
            return answer(0, "");
        });
        backend.http("/im/send", call -> {
            Im im = im(call);
            if (!signedIn(call, im)) {
                return answer(NOT_LOGGED_IN, "not signed in");
            }
            String from = call.param("user");
            JsonObject message = JsonParser.parseString(call.param("message")).getAsJsonObject();
            long time = System.currentTimeMillis() / 1000;
            message.addProperty("from", from);
            message.addProperty("time", time);
            String to = message.get("to").getAsString();
            if ("Group".equals(message.get("type").getAsString())) {
                for (String member : SYSTEM_GROUP.equals(to) ? im.signedIn() : im.members(to)) {
                    if (!member.equals(from)) {
                        im.deliver(member, message);
                    }
                }
            } else {
                synchronized (im) {
                    im.sent.merge(from + ">" + to, 1, Integer::sum);
                }
                im.deliver(to, message);
            }
            JsonObject answer = answer(0, "");
            answer.addProperty("time", time);
            return answer;
        });
        backend.http("/im/poll", call -> {
            Im im = im(call);
            String userId = call.param("user");
            long until = System.currentTimeMillis() + POLL_MS;
            synchronized (im) {
                while (signedIn(call, im) && !im.waiting.containsKey(userId) && System.currentTimeMillis() < until) {
                    im.wait(Math.max(1, until - System.currentTimeMillis()));
                }
                if (!signedIn(call, im)) {
                    return im.sessions.containsKey(userId) ? answer(KICKED, "signed in elsewhere")
                            : answer(NOT_LOGGED_IN, "not signed in");
                }
                JsonObject answer = answer(0, "");
                answer.add("messages", im.take(userId));
                return answer;
            }
        });
        backend.http("/im/group/join", call -> group(call, true));
        backend.http("/im/group/quit", call -> group(call, false));
    }

    private static Object group(HttpCall call, boolean join) {
        Im im = im(call);
        if (!signedIn(call, im)) {
            return answer(NOT_LOGGED_IN, "not signed in");
        }
        synchronized (im) {
            Set<String> members = im.groups.computeIfAbsent(call.param("group"), k -> new LinkedHashSet<>());
            if (join) {
                members.add(call.param("user"));
            } else {
                members.remove(call.param("user"));
            }
        }
        return answer(0, "");
    }

    private static Im im(HttpCall call) {
        return call.state().of(Im.class, Im::new);
    }

    private static boolean signedIn(HttpCall call, Im im) {
        synchronized (im) {
            String session = im.sessions.get(call.param("user"));
            return session != null && session.equals(call.param("session"));
        }
    }

    private static JsonObject answer(int code, String desc) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("desc", desc);
        return answer;
    }
}
