/*
 * Recognises a tap from a down/up pair of touch events and calls TouchCallback.onTrigger when it
 * qualifies. The constructor stores the callback and slop, and posts a task that later records the
 * container view. Each ACTION_DOWN snapshots that view's on-screen bounds, the raw touch point and
 * the time. ACTION_UP then checks the down point against those bounds, and after that the movement
 * and hold time, before calling back.
 */
package com.bytedance.sdk.component.adexpress.dynamic.interact.touch;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.interact.TouchCallback;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.lang.ref.SoftReference;

public class ClickTouchListener implements View.OnTouchListener {
    // 移动阈值
    private int slop = DEFAULT_SLOP;
    private static int DEFAULT_SLOP = 10;

    private final int maxClickDuration = 200;
    private final int maxMoves = 3;
    private float downX;
    private float downY;
    private TouchCallback callback;
    private RectF rect = new RectF();
    private long downTime = 0;
    private SoftReference<ViewGroup> viewRef = new SoftReference<>(null);

    public ClickTouchListener(TouchCallback callback, int slop, final ViewGroup view) {
        this.callback = callback;
        if (slop > 0) {
            this.slop = slop;
        }
        if (view != null) {
            // viewRef is set only when the posted task runs on the view's thread, so touches
            // before that, or after the soft reference is cleared, see an empty rectangle.
            view.post(new Runnable() {
                @Override
                public void run() {
                    viewRef = new SoftReference<>(view);
                }
            });
        }
    }


    /**
     * 根据按下与抬起之间的时长和位移判断是否为点击，满足条件时回调
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, matching the rectangle from
                // getLocationOnScreen. An empty RectF contains no point, so with no view the next
                // ACTION_UP returns false without a callback.
                rect = getViewRect(viewRef.get());
                downX = event.getRawX();
                downY = event.getRawY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // 点击 View 边界范围外，不执行回调
                if (rect != null && !rect.contains(downX, downY)) {
                    return false;
                }
                // 计算按下与抬起位置之间的位移
                float currentMoveX = event.getRawX();
                float currentMoveY = event.getRawY();
                float endX = Math.abs(currentMoveX - downX);
                float endY = Math.abs(currentMoveY - downY);

                // Passes only when both axes moved less than slop.
                if (endX < slop && endY < slop) {
                    long endDownTime = System.currentTimeMillis() - downTime;
                    String s = decrypt_string.decrypt(new int[]{53542, 66, 28}) + endDownTime + decrypt_string.decrypt(new int[]{34896, 112, 49, 106}) + endX + decrypt_string.decrypt(new int[]{39644, 252, 190, 230}) + endY;
                    LogUtils.log(decrypt_string.decrypt(new int[]{47800, 212, 209, 213, 209, 204, 204, 215, 205, 219, 208}), s);
                    // Slow presses still count as taps if both axes moved under 3 px. With slop
                    // 10, a 250 ms press moved (5, 1) is dropped, one moved (2, 2) triggers, and a
                    // 100 ms press moved (8, 8) triggers.
                    if (endDownTime >= maxClickDuration && !(endX < maxMoves && endY < maxMoves)) {
                        // 按下时间过长且有移动，不执行回调
                        break;
                    }
                    if (callback != null) {
                        callback.onTrigger();
                    }
                    return true;
                }
                // Some axis moved at least slop, so no click is reported.
                break;
        }

        return true;
    }

    private RectF getViewRect(View view) {
        if (view == null) {
            return new RectF();
        }
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        return new RectF(locations[0], locations[1], locations[0] + view.getWidth(), locations[1] + view.getHeight());
    }
}
