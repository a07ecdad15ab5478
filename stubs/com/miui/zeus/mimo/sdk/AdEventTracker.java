// Stand-in for the ad SDK's event tracker (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.track.AdEvent;

import java.util.ArrayList;
import java.util.List;

/** Events are kept in memory; there is no tracking server here. */
public final class AdEventTracker {
    public static final List<AdEvent> TRACKED = new ArrayList<>();

    public static void track(AdEvent event, BaseAdInfo adInfo, ViewEventInfo eventInfo, TrackExtra extra) {
        synchronized (TRACKED) {
            TRACKED.add(event);
        }
        LogUtils.d("AdEventTracker", String.valueOf(event));
    }
}
