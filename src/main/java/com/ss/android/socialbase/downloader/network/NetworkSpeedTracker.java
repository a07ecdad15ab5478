/*
 * Turns byte counts over time intervals into a speed in kilobits per second, feeds a moving
 * average, and maps that average to a NetworkQuality level. The reported level changes only with
 * hysteresis: a differing estimate first becomes a pending level, and it is adopted only after
 * several samples agree and the average has left the current level's band by a margin. record and
 * estimateLevel are synchronized on the tracker; level changes go to listeners through
 * notifyListeners.
 */
package com.ss.android.socialbase.downloader.network;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class NetworkSpeedTracker {
    private static final String TAG = "z";
    private AtomicReference<NetworkQuality> pendingLevel;
    private int sampleCount;
    private final MovingAverage estimator = new MovingAverage(0.05d);
    /**
     * True while a pending level is waiting to be confirmed; sampleCount counts the samples seen
     * during that wait.
     */
    private volatile boolean switching = false;
    private final AtomicReference<NetworkQuality> currentLevel = new AtomicReference<>(NetworkQuality.UNKNOWN);
    private final ArrayList<Listener> listeners = new ArrayList<>();

    public static class Holder {
        public static final NetworkSpeedTracker INSTANCE = new NetworkSpeedTracker();
    }

    // Only switches once the average leaves the current level's band by a margin.
    private boolean shouldSwitch() {
        if (this.estimator == null) {
            return false;
        }
        try {
            NetworkQuality level = this.currentLevel.get();
            double upperBound = 2000.0d;
            double lowerBound = 550.0d;
            switch (level) {
                case GOOD:
                    break;
                case MODERATE:
                    lowerBound = 150.0d;
                    upperBound = 550.0d;
                    break;
                case POOR:
                    lowerBound = 0.0d;
                    upperBound = 150.0d;
                    break;
                case EXCELLENT:
                    upperBound = Float.MAX_VALUE;
                    lowerBound = 2000.0d;
                    break;
                default:
                    return true;
            }
            double average = this.estimator.getAverage();
            if (average > upperBound) {
                // Example for MODERATE (150 to 550): a switch up needs an average above 550 * 1.25
                // = 687.5, a switch down needs one below 150 * 0.8 = 120; values in between keep
                // the level.
                return average > upperBound * 1.25d;
            }
            return average < lowerBound * 0.8d;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    public static NetworkSpeedTracker getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Passes the current level, not the pending one; an exception from a listener ends the loop
     * and is printed.
     */
    private void notifyListeners() {
        try {
            int size = this.listeners.size();
            for (int i = 0; i < size; i++) {
                this.listeners.get(i).onLevelChanged(this.currentLevel.get());
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public synchronized NetworkQuality estimateLevel() {
        NetworkQuality level;
        MovingAverage average = this.estimator;
        level = NetworkQuality.UNKNOWN;
        if (average == null) {
            return level;
        }
        try {
            return classify(average.getAverage());
        } catch (Throwable t) {
            t.printStackTrace();
            return level;
        }
    }

    public interface Listener {
        void onLevelChanged(NetworkQuality level);
    }

    private NetworkSpeedTracker() {
    }

    /**
     * bytes / ms * 8 gives kilobits per second: 125000 bytes in 1000 ms is 125 * 8 = 1000 kbps,
     * classified GOOD. The division is in double, so a zero duration yields Infinity or NaN rather
     * than throwing, and the check below then drops it.
     */
    public synchronized void record(long bytes, long durationMs) {
        double bytesPerMs = (bytes * 1.0d) / durationMs;
        double speed = bytesPerMs * 8.0d;
        // Zero durations and speeds under 3 kbps, including negative byte deltas, never reach the
        // average.
        if (durationMs != 0 && speed >= 3.0d) {
            try {
                this.estimator.addMeasurement(speed);
                NetworkQuality estimateLevel = estimateLevel();
                if (this.switching) {
                    this.sampleCount++;
                    // An estimate that disagrees with the pending level ends the wait and restarts
                    // the count at 1.
                    if (estimateLevel != this.pendingLevel.get()) {
                        this.switching = false;
                        this.sampleCount = 1;
                    }
                    // A level is adopted only when at least five samples have been counted and
                    // shouldSwitch confirms the average is clearly outside the current band.
                    if (this.sampleCount >= 5.0d && shouldSwitch()) {
                        this.switching = false;
                        this.sampleCount = 1;
                        this.currentLevel.set(this.pendingLevel.get());
                        notifyListeners();
                    }
                } else if (this.currentLevel.get() != estimateLevel) {
                    this.switching = true;
                    this.pendingLevel = new AtomicReference<>(estimateLevel);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Thresholds in kbps: negative is UNKNOWN, below 150 POOR, below 550 MODERATE, below 2000
     * GOOD, anything higher EXCELLENT.
     */
    private NetworkQuality classify(double speedKbps) {
        return speedKbps < 0.0d ? NetworkQuality.UNKNOWN : speedKbps < 150.0d ? NetworkQuality.POOR : speedKbps < 550.0d ? NetworkQuality.MODERATE : speedKbps < 2000.0d ? NetworkQuality.GOOD : NetworkQuality.EXCELLENT;
    }
}
