// Stand-in for the ad SDK component library's callback handler (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** A Handler that passes each message to a weakly held callback. */
public class MessageHandler extends Handler {
    public interface Callback {
        void handleMessage(Message msg);
        default void onRendered(com.xiaomi.ad.mediation.sdk.UgenoWidget<android.view.View> p0) {}
    default void onShow(com.xiaomi.ad.mediation.sdk.UgenoWidget<android.view.View> p0) {}
    default void onExposure(int p0, int p1) {}
    default void onItemExposed(com.xiaomi.ad.mediation.sdk.UgenoWidget p0, int p1, android.view.View p2, com.xiaomi.ad.mediation.sdk.hc p3) {}
    default void onItemClick(com.xiaomi.ad.mediation.sdk.UgenoWidget p0) {}
    default void onVideoStateChanged(int p0) {}
    default void onVideoPause() {}
    default void onVideoReady() {}
    default long getPlayPosition() { return 0L; }
    default void onVideoFinish() {}
    default void onProgressChanged(float p0) {}
    default void onVideoError(int p0, java.lang.String p1) {}
    default void onBufferingUpdate(int p0) {}
    default void onVideoStop() {}
    default void onScrollStateChanged(com.bytedance.sdk.component.widget.recycler.RecyclerView p0, int p1) {}
    default void onVideoEnd() {}
    default long getActualPlayDuration() { return 0L; }
    default void onPositionChanged(float p0, float p1, float p2, float p3, int p4) {}
    default void setPauseFromExpressView(boolean p0) {}
    default void onVideoStart() {}
    default void onVideoBind(com.xiaomi.ad.mediation.sdk.UgenoWidget<android.view.View> p0) {}
    default void setSoundEnabled(boolean p0) {}
    default void onVideoPrepared() {}
}

    private WeakReference<Callback> callback;

    public MessageHandler(Looper looper, Callback callback) {
        super(looper);
        this.callback = new WeakReference<>(callback);
    }

    public MessageHandler(Callback callback) { this(Looper.getMainLooper(), callback); }

    public void setCallback(Callback c) { this.callback = new WeakReference<>(c); }

    @Override
    public void handleMessage(Message msg) {
        Callback c = callback == null ? null : callback.get();
        if (c != null) c.handleMessage(msg);
    }
}
