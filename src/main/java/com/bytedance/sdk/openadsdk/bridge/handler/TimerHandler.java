/*
 * Bridge method that forwards a remaining-time value from the payload to one TimerCallback.
 * setListener stores that listener in a static weak reference, so it is shared by every handler
 * and must be set before calls arrive for them to reach it. Each call reads one integer field: a
 * present value goes to onTick, while a missing payload or field goes to onFinished. With no
 * listener set, calls have no effect.
 */
package com.bytedance.sdk.openadsdk.bridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.ReusableTask;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class TimerHandler extends ReusableTask<JSONObject, JSONObject> {

    private WeakReference<AdSession> adRef;
    /**
     * Static, so the last setListener call applies to all handlers; weak, so a listener with no
     * other references is dropped without notice.
     */
    private static WeakReference<TimerCallback> listenerRef;

    /**
     * Private, so instances come only from the factory in register.
     */
    private TimerHandler(AdSession as) {
        this.adRef = new WeakReference<AdSession>(as);
    }

    public static void register(RequestBuilder2 builder, AdSession as) {
        ReusableTask.TaskFactory creater = new ReusableTask.TaskFactory() {
            @Override
            public ReusableTask create() {
                return new TimerHandler(as);
            }
        };
        builder.setFactory(
                decrypt_string.decrypt(
                        new int[]{
                                4569, 182, 183, 154, 181, 176, 186, 178, 155, 171, 182, 174, 170, 188, 154, 181, 182, 170, 188, 154, 184,
                                181, 181, 187, 184, 186, 178
                        }),
                creater
        );
    }

    @Override
    public void onExecute(JSONObject jsonObject, CallContext callContext) throws Exception {
        TimerCallback listener = null;
        if (listenerRef != null)
            listener = listenerRef.get();
        // A null payload is treated as the end of the timer, not as an error.
        if (adRef == null || jsonObject == null) {
            if (listener != null)
                listener.onFinished();
            return;
        }
        // Integer.MIN_VALUE marks a missing or non-numeric field. For example, a payload whose
        // field holds 12 gives onTick(12), and one without the field gives onFinished. A real
        // value of Integer.MIN_VALUE would also be taken as finished.
        int time = jsonObject.optInt(decrypt_string.decrypt(new int[]{18883, 177, 166, 174, 162, 170, 173, 151, 170, 174, 166}), Integer.MIN_VALUE);
        if (time == Integer.MIN_VALUE) {
            if (listener != null)
                listener.onFinished();
            return;
        }
        // With no live listener the value is dropped.
        if (listener != null)
            listener.onTick(time);
    }

    public static void setListener(TimerCallback listener) {
        listenerRef = new WeakReference<TimerCallback>(listener);
    }

    public interface TimerCallback {

        public void onTick(int remaining);

        public void onFinished();

    }

    @Override
    public void onRelease() {

    }

}
