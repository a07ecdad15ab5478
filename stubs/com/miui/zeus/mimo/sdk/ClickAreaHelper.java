// Stand-in for the ad SDK's click-area tagging (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

import android.view.View;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.view.DownloadBtnView;

import java.util.Map;
import java.util.WeakHashMap;

public final class ClickAreaHelper {
    private static final Map<View, ClickAreaType> AREAS = new WeakHashMap<>();

    public static synchronized void setClickArea(View view, ClickAreaType type) {
        AREAS.put(view, type);
    }

    public static synchronized ClickAreaType getClickArea(View view) {
        ClickAreaType type = view == null ? null : AREAS.get(view);
        return type == null ? ClickAreaType.TYPE_OTHER : type;
    }

    public static boolean isButtonDownload(View view) {
        return view instanceof DownloadBtnView;
    }
}
