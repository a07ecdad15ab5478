/*
 * Times each message a looper dispatches by receiving the lines the loop prints before and after
 * every dispatch. A line with the start prefix records the wall-clock and thread-CPU start times
 * and keeps the line itself. The next line with the end prefix computes both durations. If the
 * wall time exceeds thresholdMs, it hands the saved start line and both times to every registered
 * listener. The start line must arrive first, because the end branch only runs while inMessage is
 * set.
 */
package com.efs.sdk.pa.timing;

import android.os.SystemClock;
import android.util.Printer;

import com.common.decrypt_string;

import java.util.Vector;

public final class LooperMonitor implements Printer {
    private boolean inMessage = false;
    private long startRealTime = -1; // SystemClock.elapsedRealtime()
    private long startThreadTime = -1; // SystemClock.currentThreadTimeMillis()
    private long thresholdMs;
    public Vector<TimingListener> listeners = new Vector<TimingListener>();

    private String currentMessage = null; // Println Message

    @Override
    public final void println(String message) {
        if (message.startsWith(decrypt_string.decrypt(new int[]{40924, 226}))) {
            startRealTime = SystemClock.elapsedRealtime();
            startThreadTime = SystemClock.currentThreadTimeMillis();

            currentMessage = message;
            inMessage = true;
            // listeners are not notified when a dispatch starts
            for (TimingListener timingListener : this.listeners) {
            }
            return;
        }

        if (inMessage && message.startsWith(decrypt_string.decrypt(new int[]{29046, 74}))) {
            inMessage = false;
            // Now we know time cost of dispatching message.
            long realTime = SystemClock.elapsedRealtime() - startRealTime;
            // For example, a start at 1000 ms and an end at 1250 ms give 250. With thresholdMs at
            // 100, the listeners are called; with thresholdMs at its default of 0, any dispatch
            // longer than 0 ms is reported.
            if (realTime > thresholdMs) {
                long threadTime = SystemClock.currentThreadTimeMillis() - startThreadTime;
                for (TimingListener timingListener : listeners) {
                  timingListener.onSlowMessage(currentMessage, realTime, threadTime);  
                }
            }
          }
    }
}
