/*
 * Reports one touch interaction for an ad shown by a template render controller. When data is
 * ready it registers itself as the adapter's touch listener and adds two entries to the data
 * object, one of them a progress width derived from the ad's width. A down event records the raw
 * position and time, then passes View.GONE to the node found in onViewReady. The next up event
 * records the up position and sends a MediaConfig built from both positions, screen density values
 * and event details. The reported flag then blocks every later touch, so each instance sends at
 * most one report.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.controller;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.device.AdPermissions;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.multipro.yp.ConfigState;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdPlayStats;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.MediaConfig;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.gt;
import com.xiaomi.ad.mediation.sdk.il;

import org.json.JSONObject;

/**
 * 上报首次触摸事件
 */
public class TouchEventReporter extends UgenoRenderController implements il {
    /**
     * Node looked up by id in onViewReady. It is null until then, and hideTouchView does nothing
     * while it is null.
     */
    private gt touchView;
    private float upX;
    private float upY;
    private float downX;
    private float downY;
    private long downTime;
    /**
     * Set once the first up event has been handled. From then on, p ignores all further events.
     */
    private boolean reported;

    public TouchEventReporter(Activity activity, ViewGroup containerView, AdPlayStats loadCallback, AdInfo item, String style, int processId, ConfigState config) {
        super(activity, containerView, loadCallback, item, style, processId, config);
    }

    @Override
    public void onDataReady(JSONObject data) {
        // Registering here is what routes touch events to p.
        adapter.setTouchListener(this);
        try {
            data.put(decrypt_string.decrypt(new int[]{23434, 227, 249, 218, 230, 235, 243, 235, 232, 230, 239}), decrypt_string.decrypt(new int[]{41342, 10, 12, 11, 27}));
        } catch (Exception e) {
            e.printStackTrace();
            // If this first put fails, the method returns, so the progress width is not added
            // either.
            return;
        }

        try {
            data.put(decrypt_string.decrypt(new int[]{43357, 47, 56, 48, 60, 52, 51, 9, 52, 48, 56}), getProgressWidth());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resumeRender() {
        super.resumeRender();
        // After a resume the touch node gets View.GONE again, and any animation still running on
        // its view is cancelled.
        hideTouchView();
    }

    private void hideTouchView() {
        if (touchView != null) {
            touchView.yp(View.GONE);
            // The value from o() is cast to View so that its current animation can be cancelled
            // and does not keep running after View.GONE is passed.
            View targetView = (View) touchView.o();
            if (targetView != null) {
                Animation animation = targetView.getAnimation();
                if (animation != null) {
                    animation.cancel();
                }
            }
        }
    }

    @Override
    public void onViewReady(gt<View> renderNode) {
        touchView = renderNode.e(decrypt_string.decrypt(new int[]{11461, 163, 169, 154, 166, 170, 176, 171, 177, 154, 161, 170, 178, 171}));
    }

    @Override
    public void p(gt view, MotionEvent event) {
        if (event == null || reported) {
            return;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, not the view. They are kept until
                // the up event so that both ends of the gesture go into the same report.
                downX = event.getRawX();
                downY = event.getRawY();
                downTime = event.getDownTime();
                hideTouchView();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getRawX();
                upY = event.getRawY();
                // If no down event was seen, the down fields still hold their default of zero and
                // are reported as such.
                reportTouchEvent(event);
                break;
            // Move, cancel and other actions are ignored.
            default:
                break;
        }
    }

    private int getProgressWidth() {
        // Example: an ad width of 720 and a progress percent of 25 give 720 * 25 / 100.0 = 180.0,
        // which is truncated to 180.
        return (int) (AdPermissions.getAdWidth(materialInfo) * materialInfo.getProgressPercent() / 100.0);
    }

    private void reportTouchEvent(MotionEvent event) {

        // This repeats the check in p. reported is set after the block in either case.
        if (!reported) {
            int dpi = ScreenUtils.getDensityDpi(AppContext.getContext());
            float density = ScreenUtils.getDensity(AppContext.getContext());
            float scaleDensity = ScreenUtils.getScaledDensity(AppContext.getContext());

            boolean screenLocation = AdConfigManager.getInstance().isEnabled();
            // Touch data goes into the builder in a fixed mapping: downX to setScaleY, downY to
            // setScaleX, upX to setHeight, upY to setWidth and downTime to setDuration. Style is 1
            // when the config manager is enabled and 2 otherwise.
            MediaConfig mediaConfig = new MediaConfig.Builder()
                    .setScaleY(downX)
                    .setScaleX(downY)
                    .setHeight(upX)
                    .setWidth(upY)
                    .setDuration(downTime)
                    .setTimestamp(event.getEventTime())
                    .setIndex(event.getToolType(0))
                    .setCount(event.getDeviceId())
                    .setQuality(pageType)
                    .setStyle(screenLocation ? 1 : 2)
                    .setMode(dpi).setRotation(density).setVolume(scaleDensity).build();

            AdEventReporter.reportAdEvent(decrypt_string.decrypt(new int[]{14390, 85, 90, 95, 85, 93}), materialInfo, mediaConfig, scene, true, null, -1, false);
        }
        reported = true;
    }
}
