// Stand-in for the main-thread render step that the decompiler lost from LoadTaskCallback.onLoaded (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

import com.xiaomi.ad.mediation.sdk.hc;

import java.util.List;

public class LoadTaskCallback$1 implements Runnable {
    public final LoadTaskCallback callback;
    public final List<hc> items;

    public LoadTaskCallback$1(LoadTaskCallback callback, List<hc> items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void run() {
        android.util.Log.d("LoadTaskCallback", "loaded " + (items == null ? 0 : items.size()));
    }
}
