// Stand-in for the main-thread step that the decompiler lost from ClickResultHandler.onCancel (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

public class ClickResultHandler$1 implements Runnable {
    public final ClickResultHandler handler;

    public ClickResultHandler$1(ClickResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        android.util.Log.d("ClickResultHandler", "cancelled");
    }
}
