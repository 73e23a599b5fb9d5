/*
 * Carries a connection status change from the native layer. When run, it maps the long-link status
 * to a listener callback, logs both codes and posts a MARS_CONNECT_STATUS event. Creating one
 * bumps the global socket generation. Any SendTask made before it therefore sees a different
 * generation and fails instead of sending. The listener registry is one static instance shared by
 * every ChangeTask.
 */
package com.belrevel.common.http.mars.net.task;

import com.belrevel.common.http.mars.IConnectInfoListener;
import com.belrevel.common.http.mars.MarsConnectInfo;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class ChangeTask extends ITask {

    /**
     * One registry for the whole process. Its private constructor keeps this field the only
     * instance.
     */
    private static final ConnectInfoListenerIml connectInfoListeners = new ConnectInfoListenerIml();

    private final int status;
    private final int longlinkstatus;

    public ChangeTask(int status, int longlinkstatus) {
        // Pre-increment: if g_socketId was 5, this task and all later tasks carry 6. A SendTask
        // built with 5 then fails its generation check.
        super(++g_socketId);
        this.status = status;
        this.longlinkstatus = longlinkstatus;
    }

    @Override
    public void run() {
        // Statuses -1 to 2 all count as errors, 3 as connecting and 4 as connected. Any other
        // value fires no callback but is still logged and posted.
        switch (longlinkstatus) {
            case -1:
            case 0:
            case 1:
            case 2:
                connectInfoListeners.onError();
                break;
            case 3:
                connectInfoListeners.onConnecting();
                break;
            case 4:
                connectInfoListeners.onConnected();
                break;
        }

        Logger.info(TAG, "ChangeTask status:%d, longlinkstatus:%d", status, longlinkstatus);

        // The event is posted for every status, including ones that fired no listener callback.
        EventBus.post(new EventMessage("MARS_CONNECT_STATUS", new MarsConnectInfo(status, longlinkstatus)));
    }

    @Override
    public int getType() {
        return TYPE_CHANGE;
    }

    static class ConnectInfoListenerIml implements IConnectInfoListener {
        /**
         * A plain list: the same listener can be added twice, and remove drops only the first
         * match.
         */
        private List<IConnectInfoListener> listeners = new ArrayList<>();

        private ConnectInfoListenerIml() {
        }

        public void add(IConnectInfoListener listener) {
            listeners.add(listener);
        }

        public void remove(IConnectInfoListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void onError() {
            // Iterates over an array copy, so a listener can add or remove listeners during the
            // callback without disturbing this loop. Null entries are skipped.
            for (Object listener : listeners.toArray()) {
                if (listener != null) {
                    ((IConnectInfoListener) listener).onError();
                }
            }
        }

        @Override
        public void onConnected() {
            for (Object listener : listeners.toArray()) {
                if (listener != null) {
                    ((IConnectInfoListener) listener).onConnected();
                }
            }
        }

        @Override
        public void onConnecting() {
            for (Object listener : listeners.toArray()) {
                if (listener != null) {
                    ((IConnectInfoListener) listener).onConnecting();
                }
            }
        }
    }

}
