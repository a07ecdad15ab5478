/*
 * Routes feed-ad load callbacks from a Bridge to the parent FeedAdLoadCallback on the main looper.
 * Each override compares the current looper with the main one: on a match it calls the parent
 * directly, otherwise it posts a Runnable that makes the same super call through the
 * MainHandlerProvider handler. onError first replaces a null message with a fixed fallback, and
 * the creation time is exposed through getCreatedAt.
 */
package com.bytedance.sdk.openadsdk.core.bridge;

import android.os.Looper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.api.ad.model.FeedAd;
import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.bytedance.sdk.openadsdk.proxy.api.listener.adapter.FeedAdLoadCallback;
import com.common.decrypt_string;

import java.util.List;

public class FeedAdListenerBridge extends FeedAdLoadCallback implements CreationTimeAware {

    /**
     * Set at construction from System.currentTimeMillis.
     */
    private long createdAt = System.currentTimeMillis();

    public FeedAdListenerBridge(Bridge bridge) {
        super(bridge);
    }

    @Override
    public void onError(final int errorCode, final String errorMassage) {
        // Use the fallback text only when errorMassage is null; any non-null message, even an
        // empty one, passes through unchanged.
        final String message = errorMassage == null ? decrypt_string.decrypt(new int[] {
28193,
67851,
72132,
78115,
77849
}) : errorMassage;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(errorCode, message);
            return;
        }
        MainHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                FeedAdListenerBridge.super.onError(errorCode, message);
            }
        });
    }

    @Override
    public void onResult(final List<FeedAd> ads) {
        // When onResult is called off the main thread it returns before the parent has seen the
        // list.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onResult(ads);
            return;
        }
        MainHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                FeedAdListenerBridge.super.onResult(ads);
            }
        });
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }
}
