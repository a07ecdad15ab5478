// Stand-in for the app-download library's ad event dispatcher (outside code, not in this source).
package com.ss.android.downloadlib.event;

import android.util.Log;

import com.ss.android.downloadad.api.info.AdDownloadInfo;

public class AdEventDispatcher {
    private static final AdEventDispatcher INSTANCE = new AdEventDispatcher();

    public static AdEventDispatcher getInstance() {
        return INSTANCE;
    }

    // Ad event reporting has no backend here; the start is logged.
    public void onStartEvent(AdDownloadInfo info) {
        Log.d("AdEventDispatcher", "start " + (info == null ? null : info.getAdId()));
    }
}
