package com.bytedance.sdk.openadsdk.core.bridge;

import android.os.Looper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.api.ad.model.NativeAd;
import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.bytedance.sdk.openadsdk.proxy.api.listener.adapter.NativeAdLoadCallback;
import com.common.decrypt_string;

import java.util.List;

/**
 * Forwards load results to the wrapped bridge on the main thread. Off-main calls are posted and
 * run later.
 */
public class NativeAdListenerBridge extends NativeAdLoadCallback implements CreationTimeAware {

    /**
     * Wall-clock time at construction, returned by getCreatedAt.
     */
    private long createdAt = System.currentTimeMillis();

    public NativeAdListenerBridge(Bridge bridge) {
        super(bridge);
    }

    @Override
    public void onError(final int errorCode, final String errorMassage) {
        // Only null is replaced with a fixed fallback. An empty message passes through unchanged.
        final String message = errorMassage == null ? decrypt_string.decrypt(new int[] {
3921,
92283,
96436,
86099,
86377
}) : errorMassage;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(errorCode, message);
            return;
        }
        MainHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                NativeAdListenerBridge.super.onError(errorCode, message);
            }
        });
    }

    @Override
    public void onResult(final List<NativeAd> ads) {
        // On the main thread the list is delivered synchronously; otherwise the same reference is
        // handed to the posted task.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onResult(ads);
            return;
        }
        MainHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                NativeAdListenerBridge.super.onResult(ads);
            }
        });
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }
}
