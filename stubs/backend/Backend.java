// Stand-in for the app's own server (which cannot be had): in memory, listening on 127.0.0.1.
package backend;

import com.belrevel.surelive.BroadcastType;
import com.google.gson.Gson;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mars.stn.StnLogic;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * The backend stand-in. It serves, on 127.0.0.1 and ports of its own:
 * <ul>
 * <li>HTTP: the endpoints the code calls (each registered by a service, e.g. /Api/AppInit.do,
 * which hands back the addresses of the other servers: its own) and the short link, POST /App
 * (body: int version, int seq, int cmd id, int length, payload, as ShortLinkRequest writes it;
 * answer: short cmd id, short state, payload, as CustomMessageData reads it);</li>
 * <li>the Mars long link (frames of {@link StnLogic.Frame}; a task's answer carries the task id,
 * a push task id 0).</li>
 * </ul>
 * Each command is answered from the request and {@link #state()}; a command without a handler
 * answers state 404, a handler that throws answers state 500. Command ids are those of
 * BroadcastType: a request's id names its message, an answer takes the result id of its message.
 *
 * <p>Adding commands: write {@code stubs/backend/<Area>Service.java} implementing {@link Service}
 * and add one line {@code new <Area>Service(),} to {@link #SERVICES} below. Its register method
 * calls {@link #on} for each request message (long or short link) and {@link #http} for each HTTP
 * path (one ending in '/' takes every path under it that has no command of its own). Data of its
 * own goes in {@code state().of(AreaState.class, AreaState::new)};
 * {@link #push} sends a push to a logged-on user. Orders and payments answer unpaid.
 *
 * <p>Start: {@link #start()} (once per JVM, later calls return the same server) also points the
 * JVM's HTTP proxy at it, so the code's own host names (api.service.example ...) reach it as
 * written; {@link #reset()} forgets all state and drops the long links (tests call it first).
 */
public final class Backend {
    /** The services; each part adds its own here with one line. */
    private static final Service[] SERVICES = {
            new AppInitService(),
            new AccountService(),
            new UserService(),
            new StaticDataService(),
            new LoginService(),
            new HomeService(),
            new RoomService(),
            new ProfileService(),
            new RoomFxService(),
            new PkService(),
            new ImService(),
            new ChatService(),
            new MomentService(),
            new WebService(),
            new WalletService(),
            new TaskService(),
            new MatchingService(),
            new ContactService(),
    };

    public static final String HOST = "127.0.0.1";
    /** State of an answer to a command nobody handles, and of a handler that failed. */
    public static final int STATE_UNKNOWN_COMMAND = 404;
    public static final int STATE_FAILED = 500;

    private static final Logger LOG = Logger.getLogger("backend");
    private static Backend instance;

    /** Versions of the static data tables that the logon hands out; services fill it. */
    public final Map<String, Integer> dataVersions = new java.util.LinkedHashMap<>();
    private final Map<Class<?>, Command<Message>> commands = new HashMap<>();
    private final Map<String, HttpCommand> httpCommands = new HashMap<>();
    private final Map<Integer, Message> requestTypes = new HashMap<>();
    private final Map<Class<?>, Integer> resultIds = new HashMap<>();
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private volatile State state = new State();
    private HttpServer http;
    private ServerSocket longLink;
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "backend");
        thread.setDaemon(true);
        return thread;
    });

    /** A command of the long or short link. */
    public interface Command<Q extends Message> {
        Answer answer(Call call, Q request) throws Exception;
    }

    /**
     * An HTTP endpoint: answers a String (text), byte[] (binary), HttpCall.status(code) (a bare
     * status) or any other object (as JSON).
     */
    public interface HttpCommand {
        Object answer(HttpCall call) throws Exception;
    }

    public static synchronized Backend start() {
        if (instance == null) {
            Backend backend = new Backend();
            try {
                backend.listen();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in cannot listen", e);
            }
            instance = backend;
        }
        System.setProperty("http.proxyHost", HOST);
        System.setProperty("http.proxyPort", String.valueOf(instance.httpPort()));
        return instance;
    }

    public static Backend get() {
        return instance;
    }

    private Backend() {
        for (BroadcastType type : BroadcastType.getAll()) {
            Message message = type.getMessage();
            if (message == null) {
                continue;
            }
            if (type.getId() < 2001) {
                requestTypes.put(type.getId(), message);
            } else if (!resultIds.containsKey(message.getClass())) {
                resultIds.put(message.getClass(), type.getId());
            }
        }
        for (Service service : SERVICES) {
            service.register(this);
        }
    }

    @SuppressWarnings("unchecked")
    public <Q extends Message> void on(Class<Q> request, Command<Q> command) {
        commands.put(request, (Command<Message>) command);
    }

    public void http(String path, HttpCommand command) {
        httpCommands.put(path, command);
    }

    public State state() {
        return state;
    }

    /** Forgets every account, session and area state, and drops the long links. */
    public void reset() {
        state = new State();
        for (Connection connection : connections) {
            connection.close();
        }
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int longLinkPort() {
        return longLink.getLocalPort();
    }

    /** The address of the HTTP servers that AppInit hands back. */
    public String baseUrl() {
        return "http://" + HOST + ":" + httpPort();
    }

    /** Sends a push (state 0) to every long link the user logged on with; false if none. */
    public boolean push(String userId, int cmdId, Message message) {
        boolean sent = false;
        for (Connection connection : connections) {
            if (userId != null && userId.equals(connection.userId)) {
                sent |= connection.send(0, cmdId, frameBody(cmdId, 0, message));
            }
        }
        return sent;
    }

    /** The users logged on over a long link now, each with the time (ms) of its latest logon. */
    public Map<String, Long> loggedOn() {
        Map<String, Long> users = new HashMap<>();
        for (Connection connection : connections) {
            if (connection.userId != null) {
                users.merge(connection.userId, connection.logonTime, Math::max);
            }
        }
        return users;
    }

    /** The result id of an answer's message (0 when BroadcastType has none). */
    public int resultId(Message message) {
        Integer id = message == null ? null : resultIds.get(message.getClass());
        return id == null ? 0 : id;
    }

    private void listen() throws IOException {
        InetAddress loopback = InetAddress.getByName(HOST);
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::serveHttp);
        http.setExecutor(threads);
        http.start();
        longLink = new ServerSocket(0, 50, loopback);
        threads.execute(this::acceptLongLinks);
    }

    /** Runs one command of either link; the answer body as CustomMessageData reads it. */
    private byte[] dispatch(Call call, int cmdId, byte[] payload) {
        Message type = requestTypes.get(cmdId);
        Command<Message> command = type == null ? null : commands.get(type.getClass());
        if (command == null) {
            LOG.warning("no command for id " + cmdId + (type == null ? "" : " (" + type.getClass().getName() + ")"));
            return frameBody(0, STATE_UNKNOWN_COMMAND, null);
        }
        try {
            Answer answer = command.answer(call, type.getParserForType().parseFrom(payload));
            return frameBody(resultId(answer.body), answer.state, answer.body);
        } catch (Exception e) {
            LOG.log(java.util.logging.Level.WARNING, "command " + type.getClass().getName() + " failed", e);
            return frameBody(0, STATE_FAILED, null);
        }
    }

    private static byte[] frameBody(int cmdId, int state, Message body) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeShort(cmdId);
            out.writeShort(state);
            if (body != null) {
                body.writeTo(out);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private void serveHttp(HttpExchange exchange) throws IOException {
        try {
            byte[] request = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            byte[] answer;
            String contentType;
            if ("/App".equals(path)) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(request));
                in.readInt(); // client version
                in.readInt(); // seq
                int cmdId = in.readInt();
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                answer = dispatch(new Call(this, null), cmdId, payload);
                contentType = "application/octet-stream";
            } else {
                HttpCommand command = httpCommands.get(path);
                // a path registered with a trailing '/' serves the files under it (the longest such folder)
                for (int slash = path.lastIndexOf('/'); command == null && slash > 0;
                        slash = path.lastIndexOf('/', slash - 1)) {
                    command = httpCommands.get(path.substring(0, slash + 1));
                }
                if (command == null) {
                    LOG.warning("no HTTP endpoint " + path);
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                Object result = command.answer(new HttpCall(this, exchange, request));
                if (result instanceof HttpCall.Status) {
                    exchange.sendResponseHeaders(((HttpCall.Status) result).code, -1);
                    return;
                } else if (result instanceof byte[]) {
                    answer = (byte[]) result;
                    contentType = "application/octet-stream";
                } else if (result instanceof String) {
                    answer = ((String) result).getBytes(StandardCharsets.UTF_8);
                    contentType = ((String) result).startsWith("<!DOCTYPE html>") ? "text/html; charset=utf-8"
                            : "text/plain; charset=utf-8";
                } else {
                    answer = new Gson().toJson(result).getBytes(StandardCharsets.UTF_8);
                    contentType = "application/json; charset=utf-8";
                }
            }
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } catch (Exception e) {
            LOG.log(java.util.logging.Level.WARNING, "HTTP " + exchange.getRequestURI() + " failed", e);
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private void acceptLongLinks() {
        while (true) {
            try {
                Connection connection = new Connection(longLink.accept());
                connections.add(connection);
                threads.execute(connection);
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One long link of a client; userId is set once the client logs on. */
    final class Connection implements Runnable {
        private final Socket socket;
        private final DataOutputStream out;
        volatile String userId;
        volatile long logonTime;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    StnLogic.Frame frame = StnLogic.Frame.read(in);
                    byte[] answer = dispatch(new Call(Backend.this, this), frame.cmdId, frame.body);
                    send(frame.taskId, frame.cmdId, answer);
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                close();
            }
        }

        synchronized boolean send(int taskId, int cmdId, byte[] body) {
            try {
                StnLogic.Frame.write(out, taskId, cmdId, body);
                return true;
            } catch (IOException e) {
                close();
                return false;
            }
        }

        void close() {
            connections.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
