/*
 * Passes reward-video callbacks from a Bridge to the parent RequestCallbackAdapter, making sure
 * the parent runs on the main looper. Each of onFinish, onError, onFinishResult and onResult
 * checks the current looper: on the main thread it calls super directly, otherwise it posts the
 * same super call to the MainHandlerProvider handler. onError substitutes a fixed text for a null
 * message, and the construction time is kept for getCreatedAt.
 */
package com.bytedance.sdk.openadsdk.core.bridge;

import android.os.Looper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.api.ad.model.RewardVideoAd;
import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.bytedance.sdk.openadsdk.proxy.api.listener.adapter.RequestCallbackAdapter;
import com.common.decrypt_string;

public class RewardVideoAdListenerBridge extends RequestCallbackAdapter implements CreationTimeAware {
    /**
     * Construction time in wall-clock milliseconds.
     */
    private long createdAt = System.currentTimeMillis();

    public RewardVideoAdListenerBridge(Bridge bridge) {
        super(bridge);
    }

    @Override
    public void onFinish() {
        // Direct call on the main thread; from a worker thread the parent's onFinish runs later,
        // once the handler processes the post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onFinish();
            return;
        }
        MainHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                RewardVideoAdListenerBridge.super.onFinish();
            }
        });
    }

    @Override
    public void onError(final int errorCode, final String errorMassage) {
        // Guard against a null message by falling back to a fixed string; the value is final for
        // capture by the Runnable.
        final String message = errorMassage == null ? decrypt_string.decrypt(new int[] {
58737,
98907,
103060,
113267,
113481
}) : errorMassage;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(errorCode, message);
            return;
        }
        MainHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                RewardVideoAdListenerBridge.super.onError(errorCode, message);
            }
        });
    }

    @Override
    public void onFinishResult(final RewardVideoAd ad) {
        // The final parameter lets the anonymous Runnable below reuse the same ad object.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onFinishResult(ad);
            return;
        }
        MainHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                RewardVideoAdListenerBridge.super.onFinishResult(ad);
            }
        });
    }

    @Override
    public void onResult(final RewardVideoAd ad) {
        // Same inline-or-post choice as the other callbacks, so a worker-thread caller does not
        // wait for the parent to handle the ad.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onResult(ad);
            return;
        }
        MainHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The qualified super call targets the parent's onResult, not this override.
                RewardVideoAdListenerBridge.super.onResult(ad);
            }
        });
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }
}
