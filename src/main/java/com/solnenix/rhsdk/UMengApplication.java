/*
 * Plugs the Umeng analytics setup into the SDK lifecycle. All the work happens in onCreate. It
 * loads the analytics settings from SdkManager's storage, sets Umeng logging from them, then
 * pre-initializes Umeng with the SDK's application, app key and channel. The other lifecycle
 * callbacks do nothing.
 */
package com.solnenix.rhsdk;

import app.device.info.AnalyticsManager;
import app.device.info.SdkLifecycleListener;
import app.device.info.SdkManager;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.common.decrypt_string;
import com.umeng.commonsdk.UMConfigure;

public class UMengApplication implements SdkLifecycleListener {
    @Override
    public void onDestroy() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onCreate() {

        try {
            Log.d(decrypt_string.decrypt(new int[]{8723, 80, 68, 64, 87, 88}), decrypt_string.decrypt(new int[]{4611, 86, 78, 102, 109, 100, 66, 115, 115, 111, 106, 96, 98, 119, 106, 108, 109, 35, 46, 46, 61, 35, 108, 109, 83, 113, 108, 123, 122, 64, 113, 102, 98, 119, 102}));
            // The config is loaded first, so the isLogEnabled, getAppKey and getChannel calls
            // below read from a manager that has just read storage.
            AnalyticsManager.getInstance().loadConfig(SdkManager.getInstance().getStorage());
            UMConfigure.setLogEnabled(AnalyticsManager.getInstance().isLogEnabled());
            UMConfigure.preInit(SdkManager.getInstance().getApplication(),
                    AnalyticsManager.getInstance().getAppKey(),
                    AnalyticsManager.getInstance().getChannel());
        } catch (Exception ignored) {
        }

    }

    @Override
    public void attachContext(Context base) {

    }
}
