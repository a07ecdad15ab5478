/*
 * Tracks Android activity lifecycle events to work out whether the app is in the foreground or
 * background, and passes those transitions on to listeners and reporters. Started activities are
 * kept by their toString in startedActivities. When a stop empties that list, flag turns true and
 * background listeners fire; the next start while flag is set fires foreground listeners before
 * the list refills. Resumed activities are tracked by hash code, the latest resumed one is held
 * weakly, and on destroy the registered ad views are released and any tasks queued for that
 * activity run once.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.pangle.annotations.ForbidWrapParam;
import com.bytedance.sdk.component.adexpress.AdExpressView;
import com.bytedance.sdk.component.monitor.SyncManager;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.storage.Storage;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppSdk;
import com.bytedance.sdk.openadsdk.core.EventDispatcher;
import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.bytedance.sdk.openadsdk.core.launch.LaunchReporter;
import com.bytedance.sdk.openadsdk.core.log.AdLogHelper;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.bytedance.sdk.openadsdk.report.lifecycle.AdLifecycleReporter;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Wall-clock millis of the last move to background, set inside the task submitted by
     * reportForegroundTime.
     */
    public static long lastStopTime = 0;

    /**
     * Start of the current foreground session in millis; this and firstResumed are reset by each
     * background report, so the next resume opens a new session.
     */
    public static long firstResumeTime; // 第一次resume 时间
    public static boolean firstResumed = false; // 是否已记录第一次resume 时间

    /**
     * Optional hook that mirrors the lifecycle callbacks below without the activity argument; set
     * by setCallback and dropped by clearCallback.
     */
    public interface ActivityCallback {
        void onCreated();

        void onDestroyed();

        void onPaused();

        void onResumed();

        void onStarted();

        void onStopped();
    }

    /**
     * Receives app-level foreground and background transitions from notifyForegroundChanged, not
     * per-activity events.
     */
    public interface ForegroundListener {
        void onBackground();

        void onForeground();
    }

    /**
     * Runs on every activity start as a pooled task that reads a stored start timestamp and
     * reports the elapsed millis along with two stored strings. Nothing is sent when the timestamp
     * is missing or not positive, when the gap falls outside (0, one day), or when either string
     * is empty.
     */
    private void reportLaunchDuration() {
        if (AdConfigManager.getInstance().isTrackingDisabled()) return;
        ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{20540, 73, 76, 80, 83, 93, 88, 99, 88, 76, 80})) {
            @Override
            public void run() {
                Storage storage = AppSdk.getStorage();

                long at = storage.getLong(decrypt_string.decrypt(new int[]{37786, 233, 251, 236, 255, 197, 254, 234, 246, 197, 233, 239, 249, 249, 255, 233, 233, 197, 238, 243, 247, 255}), 0L);

                // A 0 default means no timestamp was saved.
                if (at <= 0L) return;

                // For example, a stored 1,000 with now at 4,500 gives 3,500 ms.
                long l = System.currentTimeMillis() - at;

                // 如果启动耗时大于一天，或者不是正数，就不上报
                if (l >= 86400000L || l <= 0) return;

                String infoKey = decrypt_string.decrypt(new int[]{58908, 111, 125, 106, 121, 67, 120, 108, 112, 67, 111, 105, 127, 127, 121, 111, 111, 67, 125, 120, 67, 104, 125, 123});
                String info = storage.getString(infoKey, decrypt_string.decrypt(new int[]{40699}));

                String tk = storage.getString(decrypt_string.decrypt(new int[]{33794, 113, 99, 116, 103, 93, 102, 114, 110, 93, 113, 119, 97, 97, 103, 113, 113, 93, 111, 99, 118, 103, 112, 107, 99, 110, 111, 103, 118, 99}), decrypt_string.decrypt(new int[]{40699}));

                if (TextUtils.isEmpty(info) || TextUtils.isEmpty(tk)) {
                    return;
                }
                LaunchReporter.reportLaunch(l, info, tk);
            }
        });
    }

    // 判断是不是在后台
    private boolean checkBackground() {
        // When a Caller is configured it answers the background query through code 2; if it is
        // absent or throws, the local flag decides.
        Caller caller = AdConfigManager.getInstance().getCaller();

        if (caller != null) {
            try {
                return caller.call(2, null, Boolean.class);
            } catch (Exception ignore) {
            }
        }
        // flag is true only between the stop that emptied startedActivities and the next start.
        return flag.get();
    }

    /**
     * Called on every stop, but submits its task only when the app is now judged to be in
     * background. The task reports the session from firstResumeTime to now in whole seconds by
     * integer division, so 1,700,000,000,500 ms to 1,700,000,060,900 ms is sent as 1,700,000,000
     * to 1,700,000,060.
     */
    private void reportForegroundTime() {
        if (AdConfigManager.getInstance().isTrackingDisabled()) return;
        boolean inBackground = isInBackground();
        if (inBackground) {
            PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{61560, 10, 29, 8, 23, 10, 12, 43, 28, 19, 45, 11, 29, 44, 17, 21, 29})) {
                @Override
                public void run() {
                    // Clearing firstResumed lets the next onActivityResumed record a fresh session
                    // start.
                    firstResumed = false;
                    lastStopTime = System.currentTimeMillis();
                    // The last reported value is 1 when MainHandlerProvider.launchFlag is false.
                    // The flag is then cleared, so later reports send 1 unless something sets it
                    // again.
                    boolean isInterruption = !MainHandlerProvider.launchFlag.get();
                    AdLogHelper.getInstance().reportDuration(firstResumeTime / 1000, lastStopTime / 1000, isInterruption ? 1 : 0);
                    MainHandlerProvider.launchFlag.set(false);
                }
            });
        }
    }

    /**
     * The single foregroundListener is told first, then each entry in listeners. An exception from
     * any listener ends the remaining notifications silently.
     */
    private void notifyForegroundChanged(boolean isForeground) {
        try {
            if (isForeground) {
                if (foregroundListener != null) {
                    foregroundListener.onForeground();
                }
                for (ForegroundListener l : listeners) {
                    if (l != null) {
                        l.onForeground();
                    }
                }
            } else {
                if (foregroundListener != null) {
                    foregroundListener.onBackground();
                }
                for (ForegroundListener l : listeners) {
                    if (l != null) {
                        l.onBackground();
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    public void clearCallback() {
        if (callback != null) {
            callback = null;
        }
    }

    private volatile ActivityCallback callback;
    private volatile ForegroundListener foregroundListener;
    /**
     * Held weakly so a finished activity can still be collected; it is cleared on destroy when it
     * is the same instance.
     */
    private volatile WeakReference<Activity> currentActivity;

    /**
     * Copy-on-write, so notifyForegroundChanged iterates over a snapshot while
     * addForegroundListener runs on other threads.
     */
    private volatile CopyOnWriteArrayList<ForegroundListener> listeners = new CopyOnWriteArrayList();

    /**
     * Weak references to ad views; each one is asked to release on every activity destroy.
     */
    private volatile CopyOnWriteArrayList<WeakReference<AdExpressView>> adViewRefs = new CopyOnWriteArrayList<>();

    /**
     * Starts false, so the app counts as foreground until the first stop empties
     * startedActivities.
     */
    private final AtomicBoolean flag = new AtomicBoolean(false);

    // 记录当前的resume状态
    private final HashSet<Integer> resumedActivityHashes = new HashSet<>();

    /**
     * Keyed by Activity.toString(): an entry is added on start and removed on stop, and the list
     * being empty marks background.
     */
    private final ArrayList<String> startedActivities = new ArrayList<>();

    /**
     * Tasks queued per activity hash code, which run and are removed when that activity is
     * destroyed; all access synchronizes on this array.
     */
    private SparseArray<Set<Runnable>> pendingTasks = new SparseArray<>();

    public ActivityLifecycleTracker() {
    }

    @Override
    public void onActivityCreated(@ForbidWrapParam Activity activity, Bundle bundle) {
        if (callback != null) {
            callback.onCreated();
        }
    }

    /**
     * Every live ad view gets release(activity) for each destroyed activity, not only for the
     * activity that hosts it. A failing release is printed, and the loop continues.
     */
    @Override
    public void onActivityDestroyed(@ForbidWrapParam Activity activity) {
        if (activity != null) {
            resumedActivityHashes.remove(activity.hashCode());
        }

        if (callback != null) {
            callback.onDestroyed();
        }

        if (adViewRefs != null && adViewRefs.size() > 0) {
            for (WeakReference<AdExpressView> hehe : adViewRefs) {
                if (hehe == null || hehe.get() == null) {
                    continue;
                }
                try {
                    hehe.get().release(activity);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
        // The check compares by identity, so only the activity held as current is dropped.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = null;
        }

        if (activity != null) {
            int hashCode = activity.hashCode();
            // Tasks run while the lock is held, and then the whole set for that hash is removed,
            // so each queued task runs at most once.
            synchronized (pendingTasks) {
                Set<Runnable> tasks = pendingTasks.get(hashCode);
                if (tasks != null) {
                    for (Runnable task : tasks) {
                        if (task == null) {
                            continue;
                        }
                        task.run();
                    }
                    pendingTasks.remove(hashCode);
                }
            }
        }
    }

    /**
     * Removes the activity from the resumed set before the callback runs. Unless tracking is
     * disabled, it ends the usage timing that onActivityResumed started under the same class name.
     */
    @Override
    public void onActivityPaused(@ForbidWrapParam Activity activity) {
        if (activity != null) {
            resumedActivityHashes.remove(activity.hashCode());
        }

        if (callback != null) {
            callback.onPaused();
        }

        if (AdConfigManager.getInstance().isTrackingDisabled()) {
            return;
        }
        if (activity == null || activity.getComponentName() == null) {
            return;
        }
        UsageStats.getInstance().endTiming(activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityResumed(@ForbidWrapParam Activity activity) {

        if (activity != null) {
            resumedActivityHashes.add(activity.hashCode());
        }

        if (callback != null) {
            callback.onResumed();
        }

        SyncManager.prefetch(AppContext.getContext(), Integer.parseInt(decrypt_string.decrypt(new int[]{11796, 37, 39, 35, 37})));

        // Only the first resume after a background report sets the session start, so moving
        // between activities does not restart it.
        if (!firstResumed) {
            firstResumeTime = System.currentTimeMillis();

            firstResumed = true;
        }

        EventDispatcher.dispatch();

        // Set before the tracking check, so getCurrentActivity and isWindowFocused keep working
        // when tracking is disabled.
        currentActivity = new WeakReference<>(activity);

        if (AdConfigManager.getInstance().isTrackingDisabled()) {
            return;
        }

        if (activity != null && activity.getComponentName() != null) {
            UsageStats.getInstance().startTiming(activity.getComponentName().getClassName());
        }

        if (activity != null && activity.getIntent() != null) {
            LaunchCounter.getInstance().handleIntent(activity.getIntent());
        }
    }

    /**
     * If flag is still true from a background, foreground listeners fire before the flag is
     * cleared. Only the start of an activity not yet listed clears flag and reports foreground to
     * AdLifecycleReporter.
     */
    @Override
    public void onActivityStarted(@ForbidWrapParam Activity activity) {
        if (flag.get()) {
            notifyForegroundChanged(true);
        }

        // 把新启动的 activity 添加到 startedActivities 里面，表明进入前台了
        if (!startedActivities.contains(activity.toString())) {
            startedActivities.add(activity.toString());
            flag.set(false);
            AdLifecycleReporter.onAppForeground();
        }
        // Runs on every start, whether or not a transition happened.
        reportLaunchDuration();
        if (callback != null) {
            callback.onStarted();
        }
        ScreenUtils.detectNotchAsync(activity);
    }

    /**
     * With activities A and B started, stopping A leaves B, so nothing changes; stopping B empties
     * the list, sets flag and notifies background. reportForegroundTime then sees that state
     * through isInBackground unless a Caller answers instead.
     */
    @Override
    public void onActivityStopped(@ForbidWrapParam Activity activity) {

        if (startedActivities.contains(activity.toString())) {
            startedActivities.remove(activity.toString());
            if (startedActivities.size() == 0) {
                flag.set(true);
                AdLifecycleReporter.onAppBackground();

                notifyForegroundChanged(false);
            }
        }

        if (callback != null) {
            callback.onStopped();
        }

        reportForegroundTime();
    }

    @Override
    public void onActivitySaveInstanceState(@ForbidWrapParam Activity activity, Bundle bundle) {
    }

    /**
     * May return null, or a reference whose activity has already been cleared; callers must check
     * both.
     */
    public WeakReference<Activity> getCurrentActivity() {
        return currentActivity;
    }

    public void flushActivityStats() {
        UsageStats.getInstance().flushSingleStart();
    }

    /**
     * Falls back to the caller-supplied inBackground value when there is no live current activity
     * or window. Otherwise it answers from the decor view's window focus.
     */
    public boolean isWindowFocused(boolean inBackground) {
        if (currentActivity == null) {
            return inBackground;
        } else {
            Activity tmpActivity = currentActivity.get();
            if (tmpActivity == null) {
                return inBackground;
            }
            Window window = tmpActivity.getWindow();
            if (window == null) {
                return inBackground;
            }
            View decorView = window.getDecorView();
            return decorView.hasWindowFocus();
        }
    }

    /**
     * Matches by hash code against the set kept by the resume, pause and destroy callbacks.
     */
    public boolean isActivityResumed(@ForbidWrapParam Activity activity) {
        if (activity == null) {
            return false;
        } else {
            int hashCode = activity.hashCode();
            if (resumedActivityHashes.contains(hashCode)) {
                return true;
            }
            return false;
        }
    }

    public void setCallback(ActivityCallback activityCallback) {
        this.callback = activityCallback;
    }

    /**
     * Duplicates are not checked, so a view added twice is released twice on each destroy.
     */
    public void addAdView(AdExpressView adExpressView) {
        WeakReference<AdExpressView> reference = new WeakReference<>(adExpressView);
        adViewRefs.add(reference);
    }

    public boolean isInBackground() {
        return checkBackground();
    }

    /**
     * A listener already present, by equals, is not added again.
     */
    public void addForegroundListener(ForegroundListener fl) {
        if (!listeners.contains(fl)) {
            listeners.add(fl);
        }
    }

    /**
     * Removes the first reference whose referent is this view and returns whether it was removed;
     * returns false when the view is not found.
     */
    public boolean removeAdView(AdExpressView adExpressView) {
        // WeakReference 不重写 equals，需要按引用的对象查找
        for (WeakReference<AdExpressView> reference : adViewRefs) {
            if (reference != null && reference.get() == adExpressView) {
                return adViewRefs.remove(reference);
            }
        }
        return false;
    }

    /**
     * Returns false for a null activity or when the same task is already queued for it. The set is
     * created lazily under the same lock that onActivityDestroyed uses to drain it.
     */
    public boolean addPendingTask(Activity activity, Runnable task) {
        if (activity == null) {
            return false;
        }
        int hashCode = activity.hashCode();

        synchronized (pendingTasks) {
            Set<Runnable> tasks = pendingTasks.get(hashCode);

            if (tasks == null) {
                tasks = new HashSet();
                pendingTasks.put(hashCode, tasks);
            }

            return tasks.add(task);
        }
    }

    /**
     * Replaces the primary listener, which is notified before the entries in listeners.
     */
    public void setForegroundListener(ForegroundListener foregroundListener) {
        this.foregroundListener = foregroundListener;
    }
}
