/*
 * Records each Activity's lifecycle state in the map held by CrashStateManager, and derives from
 * it whether the app is in the foreground and whether any activities remain. Started and resumed
 * store 1; created, paused and stopped store 2; destroyed removes the entry. CrashStateManager is
 * told only when the foreground flag flips or when the map becomes empty.
 */
package com.uc.crashsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.common.decrypt_string;
import com.uc.crashsdk.crypto.Logger2;

import java.util.Map;

/**
 * Activity生命周期回调。
 * 
 */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private boolean foreground = false;
    /**
     * Starts false, so the first time the map empties, enterExitState is called.
     */
    private boolean noActivities = false;
    
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivityState(activity, 2);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        addActivityState(activity, 1);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        addActivityState(activity, 1);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        addActivityState(activity, 2);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        addActivityState(activity, 2);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (!CrashConfig.isAutoDetectLifeCycle()) {
            return;
        }
        CrashStateManager.markReady();
        synchronized (CrashStateManager.getActivityStates()) {
            CrashStateManager.getActivityStates().remove(activity);
            // Passing 2 makes the result depend only on the remaining entries, so destroying the
            // last resumed activity turns the app to background.
            updateForegroundState(2);
        }
    }
    
    private void addActivityState(Activity activity, int state) {
        //set tag.
        if (1 == state) {
            CrashStateManager.setTargetRecord(activity.getComponentName().flattenToShortString());
        } else {
            CrashStateManager.setTargetRecord(decrypt_string.decrypt(new int[]{57030}));
        }
        // Synced before the auto-detect check, so the record stays current even when lifecycle
        // detection is off.
        CrashStateManager.syncTargetRecord();
        if (!CrashConfig.isAutoDetectLifeCycle()) {
            return;
        }
        CrashStateManager.markReady();
        // Writing and recomputing under one lock keeps other callbacks from changing the map while
        // updateForegroundState scans it.
        synchronized (CrashStateManager.getActivityStates()) {
            CrashStateManager.getActivityStates().put(activity, state);
            updateForegroundState(state);
        }
    }
    
    private void updateForegroundState(int state) {
        if (CrashEnvironment.shouldIgnoreLifecycle()) {
            Logger2.log(decrypt_string.decrypt(new int[]{2522, 185, 168, 187, 169, 178, 169, 190, 177}), decrypt_string.decrypt(new int[]{33623, 12, 27, 62, 49, 50, 20, 46, 52, 59, 50, 10, 119, 62, 48, 57, 56, 37, 50, 119, 36, 35, 54, 35, 50, 119, 52, 63, 54, 57, 48, 50, 119, 32, 63, 62, 59, 50, 119, 52, 37, 54, 36, 63, 62, 57, 48}));
            return;
        }
        //calculate foreground state.
        boolean isResumed = (1 == state);
        // With state 2, any entry still at 1 keeps the app in the foreground. For {A:1, B:2} with
        // B paused, A gives true. Once A is paused too, no entry is 1 and the result is false.
        if (!isResumed) {
        	for (Map.Entry<Activity, Integer> e : CrashStateManager.getActivityStates().entrySet()) {
        		Integer runState = e.getValue();
        		if (runState != null && runState == 1) {
        			isResumed = true;
        			break;
        		}
			}
        }
        //change foreground only when background->foreground or foreground->background happens.
        if (foreground != isResumed) {
            CrashStateManager.setForeground(isResumed);
            foreground = isResumed;
        }
        boolean isEmpty = CrashStateManager.getActivityStates().isEmpty();
        // Only the move to empty calls enterExitState; refilling the map just resets the flag so
        // that a later emptying fires again.
        if (noActivities != isEmpty) {
            if (isEmpty) {
                CrashStateManager.enterExitState();
            }
            noActivities = isEmpty;
        }
    }
    
}
