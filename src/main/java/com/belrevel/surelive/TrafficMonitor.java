package com.belrevel.surelive;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/**
 * 流量检测: while started, logs every few seconds how many bytes the app received and sent since
 * the last report.
 */
public class TrafficMonitor {
    private static final long PERIOD_MS = 5000;
    private static final TrafficMonitor INSTANCE = new TrafficMonitor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastRx;
    private long lastTx;
    private boolean running;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            long rx = TrafficStats.getUidRxBytes(Process.myUid());
            long tx = TrafficStats.getUidTxBytes(Process.myUid());
            Logger.d("traffic: received " + (rx - lastRx) + " bytes, sent " + (tx - lastTx) + " bytes");
            lastRx = rx;
            lastTx = tx;
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    public static TrafficMonitor getInstance() {
        return INSTANCE;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        lastRx = TrafficStats.getUidRxBytes(Process.myUid());
        lastTx = TrafficStats.getUidTxBytes(Process.myUid());
        handler.postDelayed(report, PERIOD_MS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(report);
    }
}
