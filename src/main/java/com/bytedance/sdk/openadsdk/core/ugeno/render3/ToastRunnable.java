/*
 * Shows a short toast for a click result, and ClickResultHandler posts it to the main handler. One
 * text appears when the click succeeded and the result equals a fixed string; a second text covers
 * every other case.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

import android.widget.Toast;

import com.common.decrypt_string;

/**
 * Toast显示任务
 * 负责在主线程显示提示信息
 */
public class ToastRunnable implements Runnable {
    public final ClickResultHandler handler;
    public final boolean success;
    public final String message;

    public ToastRunnable(ClickResultHandler handler, boolean isSuccess, String message) {
        this.handler = handler;
        this.success = isSuccess;
        this.message = message;
    }

    @Override
    public void run() {
        // The constant is the receiver of equals, so a null message falls to the second toast
        // instead of throwing.
        if (success && decrypt_string.decrypt(new int[]{45971, 251, 242, 224, 204, 242, 227, 227, 255, 250, 246, 247})
                .equals(message)) {
            Toast.makeText(handler.owner.context, decrypt_string.decrypt(new int[]{40309, 119317, 114823, 67059, 118605,
                    90745, 115358, 118478, 125825, 129496, 67713, 119678, 118304, 117074}), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(handler.owner.context, decrypt_string.decrypt(new int[]{10147, 114469, 95643, 97938, 109190}),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
