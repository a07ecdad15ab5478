/*
 * Turns a finger lift into a TouchCallback trigger, either at once or only after a long enough
 * swipe. ACTION_DOWN records the start point in view-local coordinates. ACTION_UP records the end
 * point and, depending on consumeOnRelease, either calls back immediately or measures the
 * straight-line distance, converts it with ScreenUtil.pxToDip and calls back only when it exceeds
 * slopThreshold. Every event, including actions not handled here, returns true, so the view keeps
 * receiving the rest of the gesture.
 */
package com.bytedance.sdk.component.adexpress.dynamic.interact.touch;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.dynamic.interact.TouchCallback;
import com.bytedance.sdk.component.adexpress.util.ScreenUtil;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

public class SwipeTouchListener implements View.OnTouchListener {
    private final TouchCallback callback;
    /**
     * When false, any release triggers the callback without a distance check; when true, the swipe
     * must exceed slopThreshold.
     */
    private final boolean consumeOnRelease;
    /**
     * Compared with the distance after pxToDip, not with raw pixels.
     */
    private final int slopThreshold = 10;

    // 历史的按下点和结束点
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public SwipeTouchListener(TouchCallback callback, boolean consumeOnRelease) {
        this.callback = callback;
        this.consumeOnRelease = consumeOnRelease;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        /**
         * 根据手指松开的事件坐标和手指按下事件坐标判断是否达到敏感区域
         */
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getX/getY are relative to the touched view, so the down and up points share one
                // coordinate space as long as the same view receives both.
                downX = event.getX();
                downY = event.getY();
                LogUtils.logValues(decrypt_string.decrypt(new int[]{52828, 10, 61, 48, 53, 56, 61, 40, 57, 15, 48, 53, 56, 57, 9, 44, 8, 51, 41, 63, 52}), decrypt_string.decrypt(new int[]{56847, 98, 92, 123, 110, 125, 123, 87, 53, 47}), downX, decrypt_string.decrypt(new int[]{59937, 13, 1, 76, 114, 85, 64, 83, 85, 120, 27, 1}) + downY);
                break;

            case MotionEvent.ACTION_UP:
                lastX = event.getX();
                lastY = event.getY();

                LogUtils.logValues(decrypt_string.decrypt(new int[]{52828, 10, 61, 48, 53, 56, 61, 40, 57, 15, 48, 53, 56, 57, 9, 44, 8, 51, 41, 63, 52}), decrypt_string.decrypt(new int[]{27039, 242, 218, 241, 251, 199, 165, 191}), lastX, decrypt_string.decrypt(new int[]{46451, 95, 83, 30, 54, 29, 23, 42, 73, 83}) + lastY);
                // 不检查滑动距离时直接回调
                if (!consumeOnRelease) {
                    // If callback is null this branch does not break, so control falls into the
                    // distance check, which then only logs.
                    if (callback != null) {
                        callback.onTrigger();
                        LogUtils.log(decrypt_string.decrypt(new int[]{52828, 10, 61, 48, 53, 56, 61, 40, 57, 15, 48, 53, 56, 57, 9, 44, 8, 51, 41, 63, 52}), decrypt_string.decrypt(new int[]{43706, 215, 243, 212, 206, 223, 200, 219, 217, 206, 236, 219, 214, 211, 222, 219, 206, 223, 154, 211, 201, 154, 220, 219, 214, 201, 223, 150, 154, 206, 200, 211, 221, 221, 223, 200, 154, 215, 243, 212, 206, 223, 200, 219, 217, 206, 246, 211, 201, 206, 223, 212, 223, 200, 148, 213, 212, 243, 212, 206, 223, 200, 219, 217, 206, 238, 213, 207, 217, 210, 146, 147}));
                        break;
                    }
                }
                float xDistance = lastX - downX;
                float yDistance = lastY - downY;
                // 判断滑动的距离是否超过阈值
                float sliceDistance = (float) Math.sqrt(xDistance * xDistance + yDistance * yDistance);

                LogUtils.logValues(decrypt_string.decrypt(new int[]{52828, 10, 61, 48, 53, 56, 61, 40, 57, 15, 48, 53, 56, 57, 9, 44, 8, 51, 41, 63, 52}), decrypt_string.decrypt(new int[]{48310, 197, 218, 223, 210, 211, 242, 223, 197, 194, 215, 216, 213, 211, 230, 206, 140, 150}), sliceDistance);
                float distance = ScreenUtil.pxToDip(AdContextProvider.getContext(), Math.abs(sliceDistance));

                LogUtils.logValues(decrypt_string.decrypt(new int[]{52828, 10, 61, 48, 53, 56, 61, 40, 57, 15, 48, 53, 56, 57, 9, 44, 8, 51, 41, 63, 52}), decrypt_string.decrypt(new int[]{13038, 157, 130, 135, 138, 139, 170, 135, 157, 154, 143, 128, 141, 139, 170, 158, 212}), distance, decrypt_string.decrypt(new int[]{29884, 156, 221, 210, 216, 156}), decrypt_string.decrypt(new int[]{32350, 51, 13, 50, 55, 58, 59, 10, 54, 44, 59, 45, 54, 49, 50, 58, 100}), slopThreshold);
                // 判断滑动所达到的效果
                if (distance > slopThreshold) {
                    if (callback != null) {
                        callback.onTrigger();
                        LogUtils.log(decrypt_string.decrypt(new int[]{52828, 10, 61, 48, 53, 56, 61, 40, 57, 15, 48, 53, 56, 57, 9, 44, 8, 51, 41, 63, 52}), decrypt_string.decrypt(new int[]{30638, 218, 220, 199, 201, 201, 203, 220, 142, 195, 231, 192, 218, 203, 220, 207, 205, 218, 226, 199, 221, 218, 203, 192, 203, 220, 128, 193, 192, 231, 192, 218, 203, 220, 207, 205, 218, 250, 193, 219, 205, 198, 134, 135}));
                    }
                }

                break;
        }
        return true;
    }
}
