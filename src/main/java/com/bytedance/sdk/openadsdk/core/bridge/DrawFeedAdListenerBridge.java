/*
 * Adapts a Bridge-backed load callback for draw-feed ads so that onError and onResult are
 * delivered to the parent on the main looper. If the caller is already on the main thread the
 * parent runs inline; otherwise the call is wrapped in a Runnable and posted to the
 * MainHandlerProvider handler. A null error text is swapped for a fixed default first, and the
 * construction time is kept for getCreatedAt.
 */
package com.bytedance.sdk.openadsdk.core.bridge;

import android.os.Looper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.api.ad.model.DrawFeedAd;
import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.bytedance.sdk.openadsdk.proxy.api.listener.adapter.LoadCallback;
import com.common.decrypt_string;

import java.util.List;

public class DrawFeedAdListenerBridge extends LoadCallback implements CreationTimeAware {

    /**
     * Creation time in epoch milliseconds, read by getCreatedAt.
     */
    private long createdAt = System.currentTimeMillis();

    public DrawFeedAdListenerBridge(Bridge bridge) {
        super(bridge);
    }

    @Override
    public void onError(final int errorCode, final String errorMassage) {
        // A null message is not passed on; a fixed default string takes its place.
        final String message = errorMassage == null ? decrypt_string.decrypt(new int[] {
33656,
123986,
128157,
121978,
122176
}) : errorMassage;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(errorCode, message);
            return;
        }
        MainHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                DrawFeedAdListenerBridge.super.onError(errorCode, message);
            }
        });
    }

    @Override
    public void onResult(final List<DrawFeedAd> ads) {
        // Same thread test as onError: the list is handed over inline on the main thread, or
        // posted otherwise, in which case the parent sees it only when the handler runs the
        // Runnable.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onResult(ads);
            return;
        }
        MainHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                DrawFeedAdListenerBridge.super.onResult(ads);
            }
        });
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }
}
