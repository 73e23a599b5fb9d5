// Stand-in for Tencent Mars STN (com.tencent.mars.stn): a TCP long link of its own to the host and
// ports set by setLonglinkSvrAddr. Frames (both ways): int length of what follows, int task id
// (0 for a push), int cmd id, then the body. A task's body is what ICallBack.req2Buf writes; an
// answer's or a push's body is laid out as CustomMessageData reads it (short cmd id, short state,
// payload). Answers go to buf2Resp then onTaskEnd(0, 0); pushes to onPush; the link state to
// reportConnectInfo (3 connecting, 4 connected, 2 lost or refused; reset() reports a connected
// link's 4 again). Tasks sent on a link that is lost end with onTaskEnd(ERR_LOCAL, -1).
package com.tencent.mars.stn;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StnLogic {
    public static final int ECHECK_NEVER = 1;

    public static final int CONNECTING = 3;
    public static final int CONNECTED = 4;
    public static final int LOST = 2;
    /** Error type of a task that ended because the link went away. */
    public static final int ERR_LOCAL = 9;

    private static final int CONNECT_TIMEOUT_MS = 3000;
    private static final int RETRY_MS = 1000;

    private static ICallBack callBack;
    private static String host;
    private static int[] ports;
    private static Link link;

    private static final AtomicInteger nextTaskId = new AtomicInteger(1);
    /** Started tasks that have not ended; sent ones carry sent = true. */
    private static final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
    /**
     * Tasks that ended since the last startTask: they still count for hasTask, which the caller of
     * startTask asks right after it (an answer on this machine can come back before that).
     */
    private static final Set<Integer> ended = ConcurrentHashMap.newKeySet();
    private static final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "stn-send");
        thread.setDaemon(true);
        return thread;
    });

    public static class Task {
        public final int taskID = nextTaskId.getAndIncrement();
        public final int channelSelect;
        public final int cmdID;
        public boolean limitFlow = true;
        public boolean limitFrequency = true;
        volatile boolean sent;

        public Task(int channelSelect, int cmdID, String cgi, ArrayList<String> shortLinkHostList) {
            this.channelSelect = channelSelect;
            this.cmdID = cmdID;
        }
    }

    public interface ICallBack {
        boolean makesureAuthed();

        String[] onNewDns(String host);

        void onPush(int cmdid, byte[] data);

        boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode, int channelSelect);

        int buf2Resp(int taskID, Object userContext, byte[] respBuffer, int[] errCode, int channelSelect);

        int onTaskEnd(int taskID, Object userContext, int errType, int errCode);

        void trafficData(int send, int recv);

        void reportConnectInfo(int status, int longlinkstatus);

        int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream hashCodeBuffer, int[] reqRespCmdID);

        boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hashCode);

        void requestDoSync();

        String[] requestNetCheckShortLinkHosts();

        boolean isLogoned();

        void reportTaskProfile(String taskString);
    }

    public static void setCallBack(ICallBack callBack) {
        StnLogic.callBack = callBack;
    }

    public static synchronized void setLonglinkSvrAddr(String host, int[] ports) {
        StnLogic.host = host;
        StnLogic.ports = ports;
    }

    public static void setClientVersion(int clientVersion) {
    }

    public static void setBackupIPs(String host, String[] ips) {
    }

    /** Starts the link when none runs; a running link reconnects by itself. */
    public static synchronized void makesureLongLinkConnected() {
        if (host != null && (link == null || !link.running)) {
            link = new Link(host, ports);
            link.start();
        }
    }

    /** Reports the state of a connected link again (a link not connected is still trying). */
    public static synchronized void reset() {
        if (link != null && link.out != null) {
            sender.execute(() -> report(CONNECTED));
        }
    }

    /** Ends the link; started tasks are forgotten. */
    public static synchronized void destroy() {
        if (link != null) {
            link.running = false;
            link.close();
            link = null;
        }
        tasks.clear();
    }

    public static void startTask(Task task) {
        ended.clear();
        tasks.put(task.taskID, task);
        sender.execute(StnLogic::sendWaiting);
    }

    public static void stopTask(int taskID) {
        tasks.remove(taskID);
        ended.remove(taskID);
    }

    public static boolean hasTask(int taskID) {
        return tasks.containsKey(taskID) || ended.contains(taskID);
    }

    private static Task end(int taskID) {
        Task task = tasks.remove(taskID);
        if (task != null) {
            ended.add(taskID);
        }
        return task;
    }

    /** Sends every started task not sent yet, if the link is up (runs on the send thread). */
    private static void sendWaiting() {
        Link current = link;
        if (current == null || current.out == null) {
            return;
        }
        for (Task task : tasks.values()) {
            if (task.sent) {
                continue;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            int[] errCode = new int[1];
            if (!callBack.req2Buf(task.taskID, null, body, errCode, task.channelSelect)) {
                end(task.taskID);
                callBack.onTaskEnd(task.taskID, null, 7, errCode[0]);
                continue;
            }
            try {
                current.write(task.taskID, task.cmdID, body.toByteArray());
                task.sent = true;
            } catch (IOException e) {
                current.close();
                return;
            }
        }
    }

    /** One frame of the long link; the backend stand-in reads and writes the same. */
    public static final class Frame {
        public final int taskId;
        public final int cmdId;
        public final byte[] body;

        private Frame(int taskId, int cmdId, byte[] body) {
            this.taskId = taskId;
            this.cmdId = cmdId;
            this.body = body;
        }

        public static Frame read(DataInputStream in) throws IOException {
            int length = in.readInt();
            int taskId = in.readInt();
            int cmdId = in.readInt();
            byte[] body = new byte[length - 8];
            in.readFully(body);
            return new Frame(taskId, cmdId, body);
        }

        public static void write(DataOutputStream out, int taskId, int cmdId, byte[] body) throws IOException {
            out.writeInt(8 + body.length);
            out.writeInt(taskId);
            out.writeInt(cmdId);
            out.write(body);
            out.flush();
        }
    }

    private static void report(int state) {
        if (callBack != null) {
            callBack.reportConnectInfo(state, state);
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /** One long link: connects, reads frames until the connection ends, then connects again. */
    private static class Link extends Thread {
        private final String host;
        private final int[] ports;
        volatile boolean running = true;
        private volatile Socket socket;
        volatile DataOutputStream out;

        Link(String host, int[] ports) {
            super("stn-longlink");
            setDaemon(true);
            this.host = host;
            this.ports = ports;
        }

        /** Reports the state, unless this link was ended meanwhile. */
        private void report(int state) {
            if (running) {
                StnLogic.report(state);
            }
        }

        @Override
        public void run() {
            while (running) {
                report(CONNECTING);
                Socket connected = connect();
                if (connected != null && !running) {
                    closeQuietly(connected);
                    break;
                }
                if (connected == null) {
                    report(LOST);
                    sleepQuietly();
                    continue;
                }
                try {
                    socket = connected;
                    DataInputStream in = new DataInputStream(connected.getInputStream());
                    out = new DataOutputStream(connected.getOutputStream());
                    report(CONNECTED);
                    sender.execute(StnLogic::sendWaiting);
                    while (running) {
                        readFrame(in);
                    }
                } catch (IOException e) {
                    // the connection ended
                } finally {
                    out = null;
                    close();
                }
                if (running) {
                    failSentTasks();
                }
                report(LOST);
            }
        }

        private Socket connect() {
            for (int port : ports) {
                Socket candidate = new Socket();
                try {
                    candidate.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
                    candidate.setTcpNoDelay(true);
                    return candidate;
                } catch (IOException e) {
                    closeQuietly(candidate);
                }
            }
            return null;
        }

        private void readFrame(DataInputStream in) throws IOException {
            Frame frame = Frame.read(in);
            if (frame.taskId == 0) {
                callBack.onPush(frame.cmdId, frame.body);
                return;
            }
            Task task = end(frame.taskId);
            if (task != null) {
                callBack.buf2Resp(frame.taskId, null, frame.body, new int[1], task.channelSelect);
                callBack.onTaskEnd(frame.taskId, null, 0, 0);
            }
        }

        synchronized void write(int taskId, int cmdId, byte[] body) throws IOException {
            DataOutputStream stream = out;
            if (stream == null) {
                throw new IOException("long link closed");
            }
            Frame.write(stream, taskId, cmdId, body);
        }

        private void failSentTasks() {
            for (Task task : tasks.values()) {
                if (task.sent && end(task.taskID) != null) {
                    callBack.onTaskEnd(task.taskID, null, ERR_LOCAL, -1);
                }
            }
        }

        void close() {
            Socket current = socket;
            if (current != null) {
                closeQuietly(current);
            }
        }

        private void sleepQuietly() {
            try {
                Thread.sleep(RETRY_MS);
            } catch (InterruptedException e) {
                running = false;
            }
        }
    }
}
