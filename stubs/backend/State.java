// Part of the backend stand-in (see Backend): everything the server remembers, in memory.
package backend;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

/**
 * The server's memory: devices, users and their logon tokens. An area keeps data of its own in
 * of(AreaState.class, AreaState::new) (per user: a map keyed by user id in it); reset() forgets
 * all of it.
 */
public final class State {
    /** Device ids that called AppInit. */
    public final Set<String> devices = ConcurrentHashMap.newKeySet();
    /** Users by user id. */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Logon (tick) tokens to the user ids they were handed to. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The server's visitor switch: whether AppInit lets devices sign in as visitors. */
    public volatile boolean visitorLogin;
    private final AtomicLong nextUserId = new AtomicLong(100001);
    private final Map<Class<?>, Object> areas = new ConcurrentHashMap<>();

    public static final class User {
        public final String userId;
        public String nickname;
        /** 1 male, 2 female, 0 unknown. */
        public int sex;
        public String headIcon = "";
        public String phoneNumber = "";
        /** md5 of the password, as the app sends it; empty when none was set. */
        public String password = "";
        public String deviceId = "";
        public boolean visitor;
        /** What the start-up popups take the user for (login and logon answer it): 1 under age, 2 blocked, 0 neither. */
        public int authType;
        /** What the user is asked to do: 1 change the phone, 2 certify the real name, 3 bind a phone first; 0 none. */
        public int youngType;
        /** Whether the logon tells the user of the love ring. */
        public boolean loveRingToast;
        /** The room the logon invites the user to ("" none) and the invitation's words. */
        public String channelRoom = "";
        public String channelRoomTips = "";

        User(String userId) {
            this.userId = userId;
            this.nickname = "用户" + userId;
        }
    }

    public User newUser() {
        User user = new User(String.valueOf(nextUserId.getAndIncrement()));
        users.put(user.userId, user);
        return user;
    }

    /** The server's own account under its fixed id (the patrol manager's ...), made on first ask. */
    public User staff(String userId) {
        return users.computeIfAbsent(userId, User::new);
    }

    public User findUser(java.util.function.Predicate<User> test) {
        for (User user : users.values()) {
            if (test.test(user)) {
                return user;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T> T of(Class<T> type, Supplier<T> create) {
        return (T) areas.computeIfAbsent(type, k -> create.get());
    }
}
