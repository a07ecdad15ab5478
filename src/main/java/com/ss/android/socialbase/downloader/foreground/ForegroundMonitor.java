/*
 * Tracks whether the app has a started activity by following Application activity lifecycle
 * callbacks, and tells registered ForegroundListener objects when the app moves into the
 * foreground or background. The lifecycle callbacks store the hash code of the most recently
 * started or resumed activity in activityCount, with zero meaning that no activity is tracked. A
 * start or resume from zero fires onForeground, and stopping the tracked activity fires
 * onBackground. Nothing is observed until init receives the Application. mainProcessState is
 * shared by the lazy process check in isMainProcess and the two notify methods, which overwrite it
 * with 1 or 0.
 */
package com.ss.android.socialbase.downloader.foreground;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ForegroundMonitor {
    /**
     * Guarded by its own monitor; registration, removal and snapshots all synchronize on it.
     */
    private final List<ForegroundListener> listeners = new ArrayList<>();

    /**
     * Holds -1 until first computed, then 1 or 0, set either by the process-name check or by the
     * last foreground or background notification.
     */
    private volatile int mainProcessState = -1;
    /**
     * True between an activity pause and the next resume, start or stop.
     */
    private volatile boolean paused = false;
    private WeakReference<Activity> currentActivity;
    private ForegroundCallback callback;

    private Application application;
    /**
     * Holds an activity hash code rather than a count; zero means no activity is tracked.
     */
    private int activityCount;

    /**
     * True only when the current process name equals the package name; false when init has not yet
     * supplied the Application or when the lookup throws.
     */
    private boolean checkMainProcess() {

        Context app = application;

        if (app == null) {
            return false;
        }

        String service = decrypt_string.decrypt(new int[] { 46744, 249, 251, 236, 241, 238, 241, 236, 225 });

        try {
            ActivityManager am = (ActivityManager) app.getSystemService(service);
            String mainPackage = app.getPackageName();
            String foregroundPackage = DownloadUtils.getCurProcessName(app);

            return TextUtils.equals(mainPackage,
                foregroundPackage);
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    /**
     * Copies under the lock so listener callbacks run without holding it and may register or
     * unregister listeners; returns null when empty so callers skip the loop.
     */
    private Object[] snapshotListeners() {
        synchronized (listeners) {
            return listeners.size() > 0 ?
                listeners.toArray() : null;
        }
    }

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Read before the update so the transition from no tracked activity can be detected.
            int prev = activityCount;

            setPaused(ForegroundMonitor.this, false);
            setActivityCount(ForegroundMonitor.this, activity != null ?
                    activity.hashCode() : prev);

            if (prev == 0) { // No activity was tracked before, so the app is back in the foreground
                handleResumed(ForegroundMonitor.this);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

            // Kept weakly so the monitor does not keep the activity reachable after it is gone.
            setCurrentActivity(ForegroundMonitor.this, new WeakReference<>(activity));

            int prev = activityCount;

            setActivityCount(ForegroundMonitor.this, activity != null
                    ? activity.hashCode() : prev);

            setPaused(ForegroundMonitor.this, false);

            // Example: A starts (A tracked, foreground fired), B starts (B tracked, no event), A
            // stops (not tracked, no event), B stops (background fired).
            if (prev == 0) {

                handleResumed(ForegroundMonitor.this);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

            setPaused(ForegroundMonitor.this, true);

            // Tracks the paused activity only if none is tracked, so a later stop of this activity
            // can still fire a background event.
            if (activityCount == 0
            && activity != null
            ) {
                setActivityCount(ForegroundMonitor.this, activity.hashCode());
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

            // Only the stop of the tracked activity counts; stops of earlier activities that a
            // newer start replaced are ignored.
            if (activity != null && activity.hashCode() == activityCount) {
                setActivityCount(ForegroundMonitor.this, 0); // the tracked activity has been stopped
                handleStopped(ForegroundMonitor.this);
            }

            // Cleared on every stop, so after a background event isForeground depends on
            // mainProcessState alone.
            setPaused(ForegroundMonitor.this, false);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

    };

    public static void handleResumed(ForegroundMonitor monitor) {

        // Called when a move into the foreground is detected

        monitor.notifyForeground();
    }

    public static void handleStopped(ForegroundMonitor monitor) {

        monitor.notifyBackground();
    }

    private void notifyForeground() {

        // Overwrites the cached process check, so isMainProcess returns true after this.
        mainProcessState = 1;

        Object[] listeners = snapshotListeners();

        if (listeners != null) {
            for (Object listener : listeners) {
                ((ForegroundListener) listener).onForeground();
            }
        }
    }


    private void notifyBackground() {

        // After this, isMainProcess and isForeground return false until the next foreground
        // notification.
        mainProcessState = 0;

        Object[] listeners = snapshotListeners();

        if (listeners != null) {
            for (Object listener : listeners) {
                ((ForegroundListener)listener).onBackground();
            }
        }
    }

    private ForegroundMonitor() {
    }

    public boolean isForeground() {
        return isMainProcess() && !paused;
    }

    /**
     * Runs the process-name check only while the state is -1; later calls use the cached or
     * notified value.
     */
    public boolean isMainProcess() {
        int state = mainProcessState;
        if (state == -1) {
            state = (checkMainProcess() ? 1 : 0);
            mainProcessState = state;
        }
        return state == 1;
    }

    public static ForegroundMonitor getInstance() {
        return InstanceHolder.getInstance();
    }

    public void unregisterListener(ForegroundListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Non-Application contexts are ignored, so callers must pass the application context for any
     * events to arrive; the re-check inside the lock keeps the callbacks from being registered
     * twice.
     */
    public void init(Context context) {
        if (application == null) {
            if (context instanceof Application) {
                // Double-checked so the callbacks are registered only once
                synchronized (this) {
                    if (application == null) {
                        application = (Application) context;
                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                    }
                }
            }
        }
    }

    public void setCallback(ForegroundCallback callback) {
        this.callback = callback;
    }

    /**
     * Null listeners and listeners already registered (compared with equals) are ignored.
     */
    public void registerListener(ForegroundListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * The instance is created when this holder class is first initialized, which the JVM does once
     * under its class-initialization lock.
     */
    public static class InstanceHolder {
        private static final ForegroundMonitor instance = new ForegroundMonitor();

        public static ForegroundMonitor getInstance() {
            return instance;
        }
    }

    public interface ForegroundListener {

        @MainThread
        void onForeground();

        @MainThread
        void onBackground();

    }

    public interface ForegroundCallback {

    }

    /**
     * These static accessors write the private fields for the anonymous lifecycle callbacks and
     * return the assigned value.
     */
    public static int setActivityCount(ForegroundMonitor monitor, int activityCount) {
        monitor.activityCount = activityCount;
        return activityCount;
    }

    public static boolean setPaused(ForegroundMonitor monitor, boolean paused) {
        monitor.paused = paused;
        return paused;
    }

    public static WeakReference setCurrentActivity(ForegroundMonitor monitor, WeakReference currentActivity) {
        monitor.currentActivity = currentActivity;
        return currentActivity;
    }

    public static int getActivityCount(ForegroundMonitor monitor) {
        return monitor.activityCount;
    }

}
