// Stand-in for the bundled ad SDK's OverlayTouchListener (outside code, not in this source).
// A touch that ends near where it began is a click on the overlay; one that moves farther than
// the given distance (px) dismisses it.
package com.bytedance.sdk.openadsdk.core.ugeno.feed;

import android.view.MotionEvent;
import android.view.View;

public class OverlayTouchListener implements View.OnTouchListener {
    public static class Callback {
        public void onClick() {}
        public void onDismiss() {}
    }

    private final Callback callback;
    private final int distance;
    private float downX;
    private float downY;

    public OverlayTouchListener(java.lang.Object context, Callback callback, int distance) {
        this.callback = callback;
        this.distance = distance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event == null || callback == null) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                double moved = Math.hypot(event.getX() - downX, event.getY() - downY);
                if (moved > distance) {
                    callback.onDismiss();
                } else {
                    callback.onClick();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
