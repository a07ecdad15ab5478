/*
 * A task answered asynchronously. execute stores the context and ResultCallback and then calls
 * onExecute, and the subclass reports back through succeed, fail or complete. Each report first
 * passes checkActive and then calls reset, which clears active. Once one report has gone through,
 * later reports are refused through BridgeLog and never reach the callback.
 */
package com.bytedance.sdk.component.bridge;

import com.bytedance.component.sdk.annotation.CallSuper;
import com.common.decrypt_string;

public abstract class ReusableTask<P, R> extends BaseRequest<P, R> {
    private ResultCallback listener;

    private CallContext context;

    private boolean active = true;

    /**
     * Overrides must call super so that active and context are still cleared.
     */
    @CallSuper
    public void reset() {
        active = false;
        context = null;
    }

    public final void complete() {
        // Completion is reported as a failure with a null throwable.
        fail(null);
    }

    public final void succeed(R r) {
        if (checkActive()) {
            // listener is set only in execute, so a report made before execute has no callback to
            // reach.
            listener.onSuccess(r);
            reset();
        }
    }

    public final void fail(Throwable t) {
        if (checkActive()) {
            listener.onFailure(t);
            reset();
        }
    }

    private boolean checkActive() {
        if (!active) {
            // The message carries getUrl and hashCode so that the instance that reported twice can
            // be identified.
            BridgeLog.rethrowIfEnabled(new IllegalStateException(decrypt_string.decrypt(new int[]{43193, 243, 202, 219, 153, 216, 202, 192, 215, 218, 153, 218, 216, 213, 213, 153, 216, 213, 203, 220, 216, 221, 192, 153, 223, 208, 215, 208, 202, 209, 220, 221, 131, 153}) + getUrl() + decrypt_string.decrypt(new int[]{2254, 226, 238, 166, 175, 189, 166, 173, 161, 170, 171, 244, 238}) + hashCode()));
            return false;
        }

        return true;
    }

    /**
     * Runs the subclass cleanup first and then resets state, which also blocks any later report.
     */
    public void recycle() {
        onRelease();
        reset();
    }

    public void execute(P p, CallContext callContext, ResultCallback callback) throws Exception {
        context = callContext;
        listener = callback;
        onExecute(p, callContext);
    }

    public abstract void onRelease();

    public abstract void onExecute(P payload, CallContext c) throws Exception;

    public interface ResultCallback {
        void onSuccess(Object data);

        void onFailure(Throwable t);
    }

    public interface TaskFactory {

        ReusableTask create();

    }
}
