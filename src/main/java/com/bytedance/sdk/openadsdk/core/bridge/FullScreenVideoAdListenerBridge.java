/*
 * Forwards the four full-screen video callbacks, onFinish, onError, onFinishResult and onResult,
 * to the parent FullScreenVideoAdCallback, switching to the main looper when needed. Every
 * override uses the same pattern: when already on the main thread it calls super at once,
 * otherwise it posts a Runnable holding the qualified super call to the MainHandlerProvider
 * handler. onError first replaces a null message with a fixed default. The time of construction is
 * recorded and returned by getCreatedAt.
 */
package com.bytedance.sdk.openadsdk.core.bridge;

import android.os.Looper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.api.ad.model.FullScreenVideoAd;
import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.bytedance.sdk.openadsdk.proxy.api.listener.adapter.FullScreenVideoAdCallback;
import com.common.decrypt_string;

public class FullScreenVideoAdListenerBridge extends FullScreenVideoAdCallback implements CreationTimeAware {

    /**
     * Epoch milliseconds taken when the bridge object is built.
     */
    private long createdAt = System.currentTimeMillis();

    public FullScreenVideoAdListenerBridge(Bridge bridge) {
        super(bridge);
    }

    @Override
    public void onFinish() {
        // No arguments to capture here; only the thread check decides between calling inline and
        // posting.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onFinish();
            return;
        }
        MainHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                FullScreenVideoAdListenerBridge.super.onFinish();
            }
        });
    }

    @Override
    public void onError(final int errorCode, final String errorMassage) {
        // A null message becomes a fixed fallback string before either dispatch path runs.
        final String message = errorMassage == null ? decrypt_string.decrypt(new int[] {
37423,
128261,
124362,
118061,
117783
}) : errorMassage;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(errorCode, message);
            return;
        }
        MainHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                FullScreenVideoAdListenerBridge.super.onError(errorCode, message);
            }
        });
    }

    @Override
    public void onFinishResult(final FullScreenVideoAd ad) {
        // The ad reference is final so the posted Runnable can hand the same object to the parent
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onFinishResult(ad);
            return;
        }
        MainHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                FullScreenVideoAdListenerBridge.super.onFinishResult(ad);
            }
        });
    }

    @Override
    public void onResult(final FullScreenVideoAd ad) {
        // Calls that arrive off the main thread are queued in the order they are posted on the
        // same handler, so their order relative to other posted callbacks is kept.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onResult(ad);
            return;
        }
        MainHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Outer.super is needed because, inside the Runnable, a plain onResult would not
                // name the parent implementation.
                FullScreenVideoAdListenerBridge.super.onResult(ad);
            }
        });
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }
}
