// Stand-in for the floating-window library's window builder (outside code, not in this source).
package com.hjq.window;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.hjq.window.draggable.BaseDraggable;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one view as a window of the activity through its WindowManager and keeps the shown
 * windows so that they can be found and cancelled by tag.
 */
public class EasyWindow {
    private static final List<EasyWindow> SHOWING = new ArrayList<>();

    private final Activity activity;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private View contentView;
    private BaseDraggable draggable;
    private String tag;
    private boolean showing;

    private EasyWindow(Activity activity) {
        this.activity = activity;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    public static EasyWindow with(Activity activity) {
        return new EasyWindow(activity);
    }

    public EasyWindow setContentView(View view) {
        this.contentView = view;
        return this;
    }

    public EasyWindow setDraggable() {
        return setDraggable(new BaseDraggable());
    }

    public EasyWindow setDraggable(BaseDraggable draggable) {
        this.draggable = draggable;
        return this;
    }

    public EasyWindow setHeight(int height) {
        params.height = height;
        return this;
    }

    public EasyWindow setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public EasyWindow setXOffset(int x) {
        params.x = x;
        return this;
    }

    public EasyWindow setYOffset(int y) {
        params.y = y;
        return this;
    }

    public EasyWindow setGravity(int gravity) {
        params.gravity = gravity;
        return this;
    }

    public EasyWindow setAnimStyle(int style) {
        params.windowAnimations = style;
        return this;
    }

    public EasyWindow setOutsideTouchable(boolean touchable) {
        if (touchable) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        return this;
    }

    public EasyWindow setWindowType(int type) {
        params.type = type;
        return this;
    }

    public boolean isShowing() {
        return showing;
    }

    public EasyWindow show() {
        if (showing || contentView == null) {
            return this;
        }
        if (params.token == null) {
            params.token = activity.getWindow().getDecorView().getWindowToken();
        }
        activity.getWindowManager().addView(contentView, params);
        showing = true;
        synchronized (SHOWING) {
            SHOWING.add(this);
        }
        return this;
    }

    public void cancel() {
        if (!showing) {
            return;
        }
        showing = false;
        synchronized (SHOWING) {
            SHOWING.remove(this);
        }
        try {
            activity.getWindowManager().removeViewImmediate(contentView);
        } catch (IllegalArgumentException ignored) {
            // already detached
        }
    }

    public static void cancelByTag(String tag) {
        for (EasyWindow window : findByTag(tag)) {
            window.cancel();
        }
    }

    public static boolean existShowingByTag(String tag) {
        return !findByTag(tag).isEmpty();
    }

    private static List<EasyWindow> findByTag(String tag) {
        List<EasyWindow> found = new ArrayList<>();
        synchronized (SHOWING) {
            for (EasyWindow window : SHOWING) {
                if (tag != null && tag.equals(window.tag)) {
                    found.add(window);
                }
            }
        }
        return found;
    }

    /** Callbacks on the window's show, update, visibility, cancel and recycle. */
    public interface OnWindowLifecycle {
    }
}
