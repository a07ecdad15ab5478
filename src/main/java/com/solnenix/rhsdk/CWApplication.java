/*
 * Hands the application lifecycle to SdkManager's modules and tracks activity state for other SDK
 * code. attachBaseContext initializes the modules, onCreate starts them, configuration changes are
 * dispatched to them, and onTerminate releases them. onCreate also registers activity callbacks.
 * The resume and pause callbacks update a background flag and forward both events to
 * AdStrategyManager. The create and destroy callbacks keep the last created activity.
 */
package com.solnenix.rhsdk;

import ads.manager.AdStrategyManager;
import app.device.info.PayLogger;
import app.device.info.SdkManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;

public class CWApplication extends Application {

    /**
     * Nothing in this class assigns it except setAdActivity, so it stays null until a caller sets
     * it.
     */
    private Activity adActivity;

    /**
     * False before any activity pauses. It turns true on every pause and false on every resume, so
     * while switching between two activities it is briefly true, between the first one's pause and
     * the second one's resume.
     */
    private boolean isInBackground;
    /**
     * Set on any activity's creation and set to null when the activity it holds is destroyed,
     * so it can be null while an earlier activity is showing again.
     */
    private Activity mTopActivity;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Logs a fixed debug message before the modules receive the context.
        PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{56387, 0, 20, 2, 51, 51, 47, 42, 32, 34, 55, 42, 44, 45, 28, 34, 55, 55, 34, 32, 43, 1, 34, 48, 38, 0, 44, 45, 55, 38, 59, 55}));

        // Runs after super.attachBaseContext, so the base context is already attached. It also
        // runs before onCreate, which means initModules always precedes startModules.
        SdkManager.getInstance().initModules(this, base);
    }

    public Activity getAdActivity() {
        return adActivity;
    }

    /**
     * Returns the most recently created activity, or null once that activity has been destroyed.
     */
    public Activity getmTopActivity() {
        return mTopActivity;
    }

    /**
     * Reflects only the latest resume or pause event, not whether any activity is visible.
     */
    public boolean isAppInBackground() {
        return isInBackground;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{15215, 44, 56, 46, 31, 31, 3, 6, 12, 14, 27, 6, 0, 1, 48, 0, 1, 44, 0, 1, 9, 6, 8, 26, 29, 14, 27, 6, 0, 1, 44, 7, 14, 1, 8, 10, 11}));

        // Forwards the change to the modules only after the framework has applied it through
        // super.
        SdkManager.getInstance().dispatchConfigChangedToModules(this, newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{20780, 111, 123, 109, 92, 92, 64, 69, 79, 77, 88, 69, 67, 66, 115, 67, 66, 111, 94, 73, 77, 88, 73}));

        // Modules start before the lifecycle callbacks are registered, so activity events reach
        // AdStrategyManager only after this call returns.
        SdkManager.getInstance().startModules(this);

        ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{12942, 205, 217, 207, 254, 254, 226, 231, 237, 239, 250, 231, 225, 224, 209, 225, 224, 207, 237, 250, 231, 248, 231, 250, 247, 205, 252, 235, 239, 250, 235, 234}));
                // Overwritten on every creation. Resuming an older activity does not restore it
                // here.
                mTopActivity = activity;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{27211, 8, 28, 10, 59, 59, 39, 34, 40, 42, 63, 34, 36, 37, 20, 36, 37, 10, 40, 63, 34, 61, 34, 63, 50, 24, 63, 42, 57, 63, 46, 47}));

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{65185, 226, 246, 224, 209, 209, 205, 200, 194, 192, 213, 200, 206, 207, 254, 206, 207, 224, 194, 213, 200, 215, 200, 213, 216, 243, 196, 210, 212, 204, 196, 197}));
                // The flag is updated before the ad manager is notified of the resume.
                isInBackground = false;
                AdStrategyManager.getInstance().onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{16524, 207, 219, 205, 252, 252, 224, 229, 239, 237, 248, 229, 227, 226, 211, 227, 226, 205, 239, 248, 229, 250, 229, 248, 245, 220, 237, 249, 255, 233, 232}));
                // Set on every pause, including a pause caused by moving to another activity of
                // this app.
                isInBackground = true;
                AdStrategyManager.getInstance().onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{63861, 54, 34, 52, 5, 5, 25, 28, 22, 20, 1, 28, 26, 27, 42, 26, 27, 52, 22, 1, 28, 3, 28, 1, 12, 38, 1, 26, 5, 5, 16, 17}));

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{58486, 53, 33, 55, 6, 6, 26, 31, 21, 23, 2, 31, 25, 24, 41, 25, 24, 55, 21, 2, 31, 0, 31, 2, 15, 37, 23, 0, 19, 63, 24, 5, 2, 23, 24, 21, 19, 37, 2, 23, 2, 19}));

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{61797, 38, 50, 36, 21, 21, 9, 12, 6, 4, 17, 12, 10, 11, 58, 10, 11, 36, 6, 17, 12, 19, 12, 17, 28, 33, 0, 22, 17, 23, 10, 28, 0, 1}));
                // Clears the field only when the destroyed activity is the one stored.
                if (mTopActivity == activity) {
                    mTopActivity = null;
                }
            }
        };
        // Registered once per process. Without it, neither the background flag nor the tracked
        // activity would ever change.
        this.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{45472, 227, 247, 225, 208, 208, 204, 201, 195, 193, 212, 201, 207, 206, 255, 207, 206, 244, 197, 210, 205, 201, 206, 193, 212, 197}));

        // Android calls onTerminate only in emulated process environments, never on production
        // devices, so module release here cannot be relied on.
        SdkManager.getInstance().releaseModules();
    }

    public void setAdActivity(Activity adActivity) {
        this.adActivity = adActivity;
    }

    public void setmTopActivity(Activity mTopActivity) {
        // Overrides the tracked activity. The next activity creation replaces it, and destroying
        // this activity clears it.
        this.mTopActivity = mTopActivity;
    }
}
