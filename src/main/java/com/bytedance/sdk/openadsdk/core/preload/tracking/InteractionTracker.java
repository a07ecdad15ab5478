/*
 * Forwards clicks on a dynamically rendered ad view to a RenderListener as an AdResponse. The
 * response carries touch coordinates and timing from the inherited touchTracker, the anchor view's
 * screen position and size, and values read from the clicked view's tags. startInteraction arms a
 * pending state and registers the tracker with ViewTracker for the container; while it is armed,
 * the next onClick only records the view. When onVisibilityChanged fires, the recorded view is
 * reported with interactType 1 if the container is visible, the pending state is cleared, and the
 * InteractListener is told the interaction finished. updateMeta sets the interactType attached to
 * every later report.
 */
package com.bytedance.sdk.openadsdk.core.preload.tracking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.dynamic.interact.InteractListener;
import com.bytedance.sdk.component.adexpress.listener.RenderListener;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.device.ViewTracker;
import com.bytedance.sdk.openadsdk.core.interaction.ComponentRegistry;
import com.bytedance.sdk.openadsdk.core.interaction.VisibilityCallback;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings.ClickInfo;
import com.bytedance.sdk.openadsdk.core.track.event.status.ClickStatus;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class InteractionTracker extends ComponentRegistry implements com.bytedance.sdk.component.adexpress.dynamic.callback.InteractionCallback, VisibilityCallback {
    private View adView;
    private RenderListener renderListener;
    private boolean clickEnabled;
    private InteractListener interactListener;
    /**
     * Set by startInteraction and cleared by the first onClick or by onVisibilityChanged; while
     * true, a click is recorded in adView but not reported.
     */
    private volatile boolean pendingReport = false;
    /**
     * Integer.MIN_VALUE marks a value not yet set by updateMeta, and it is still written into each
     * report as it is.
     */
    private int interactType = Integer.MIN_VALUE;
    private AdInfo adInfo;
    /**
     * Weak reference to the container whose visibility decides whether the deferred click is
     * reported.
     */
    private WeakReference<ViewGroup> containerRef;

    public InteractionTracker(AdInfo adInfo, WeakReference<ViewGroup> containerRef) {
        super(null);
        this.adInfo = adInfo;
        this.containerRef = containerRef;
    }

    /**
     * The click tag is read from the view's default tag and unboxed to int. A missing tag, a
     * non-Integer tag or a null view raises an exception that is logged here, so nothing reaches
     * the RenderListener.
     */
    private void reportView(View view) {
        try {
            Object viewTag = view.getTag();
            reportInteraction(view, (int) viewTag);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            Logger.log(e.getMessage());
        } catch (Exception e2) {
            String errMsg = e2.getMessage();
            Logger.error(com.common.decrypt_string.decrypt(new int[]{15838,154,167,176,191,179,183,189,157,178,183,189,181,146,183,173,170,187,176,187,172}), errMsg);
        }
    }

    /**
     * Wraps the value stored under view tag 2097610716 in a one-key JSONObject; with no such tag,
     * or on any error, an empty object is returned so the builder always gets a non-null object.
     */
    private JSONObject extractTagInfo(View v) {
        try {
            Object obj = v.getTag(2097610716);
            if (obj == null) {
                return new JSONObject();
            }
            final JSONObject object = new JSONObject();
            try {
                object.put(com.common.decrypt_string
                        .decrypt(new int[]{20360,231,248,237,230,216,228,233,241,233,234,228,237,196,233,230,236,225,230,239,216,233,239,237}), obj);
            } catch (Throwable th) {
            }
            return object;
        } catch (Throwable th2) {
            return new JSONObject();
        }
    }

    @Override
    public void setRenderListener(RenderListener iADBannerRenderListener) {
        this.renderListener = iADBannerRenderListener;
    }

    @Override
    public void setTouchView(View v) {
        touchTracker.setTouchView(v);
    }

    /**
     * Runs only when the container is still referenced and ViewTracker reports it visible. adView
     * is the view recorded by the consumed click and is null if no click came, in which case
     * reportView logs the failure.
     */
    private void reportPendingInteraction() {
        if (this.containerRef != null && this.containerRef.get() != null && ViewTracker.isViewVisible(this.containerRef.get())) {
            this.interactType = 1;
            reportView(this.adView);
        }
    }

    @Override
    public void startInteraction(boolean enabled, InteractListener listener) {
        this.pendingReport = true;
        this.clickEnabled = enabled;
        this.interactListener = listener;
        // Observation is skipped when the container is gone, so onVisibilityChanged may never
        // arrive and the pending flag then stays set until the next click clears it.
        if (this.containerRef != null && this.containerRef.get() != null) {
            ViewTracker.observe(this.containerRef, this);
        }
    }

    @Override
    public void updateMeta(JSONObject meta) {
        // A null meta keeps the previous interactType; a meta without the key resets it to
        // Integer.MIN_VALUE.
        if (meta == null) {
            return;
        }
        this.interactType = meta.optInt(com.common.decrypt_string
                .decrypt(new int[]{43175,196,200,201,209,194,213,211,230,196,211,206,200,201,243,222,215,194}), Integer.MIN_VALUE);
    }

    @Override
    public void setClickView(View v) {
        touchTracker.setClickView(v);
    }

    @Override
    public void onClick(View view, ClickInfo clickArea) {
        this.adView = view;
        // The first click after startInteraction is consumed: the view is kept for
        // onVisibilityChanged and the flag is cleared, so the following click is reported
        // normally.
        if (this.pendingReport) {
            this.pendingReport = false;
            return;
        }
        reportView(view);
    }

    private void reportInteraction(View view, int i) {
        // Without a RenderListener nothing is reported, and the shared click status is not touched
        // either.
        if (this.renderListener == null) {
            return;
        }
        if (this.clickEnabled && this.adInfo != null) {
            // Sets a process-wide static in ClickStatus, visible to any code that reads it, not
            // only to this tracker.
            ClickStatus.userClicked = true;
        }
        // Both arrays default to zeros and are replaced only by non-null results from ScreenUtils,
        // so a missing anchor view reports position (0, 0) and size 0 by 0.
        int[] coord = new int[2];
        int[] size = new int[2];
        View backupView = touchTracker.getAnchorView();
        if (backupView != null) {
            int[] backupCoord = ScreenUtils.getLocationOnScreen(backupView);
            if (backupCoord != null) {
                coord = backupCoord;
            }
            int[] backupSize = ScreenUtils.getViewSize(backupView);
            if (backupSize != null) {
                size = backupSize;
            }
        }
        final JSONObject otherInfo = new JSONObject();
        try {
            // The text-match flag is added only for TextView clicks whose text contains the given
            // marker; a JSON failure leaves otherInfo partly filled and the report still goes out.
            if ((view instanceof TextView) && ((TextView) view).getText() != null && ((TextView) view).getText().toString().contains(com.common.decrypt_string
                    .decrypt(new int[]{23503,71108,119986}))) {
                otherInfo.put(com.common.decrypt_string
                        .decrypt(new int[]{6593,168,178,158,162,174,172,177,173,168,160,175,181,158,165,174,182,175,173,174,160,165}), true);
            }
            otherInfo.putOpt(com.common.decrypt_string
                    .decrypt(new int[]{44640,3,15,14,22,5,18,20,33,3,20,9,15,14,52,25,16,5}), Integer.valueOf(this.interactType));
        } catch (Throwable th) {
        }
        // String.valueOf turns an absent tag into the text "null", so these three fields are never
        // null references.
        String clickExtInfo = String.valueOf(view.getTag(2097610715));
        String clickAreaType = String.valueOf(view.getTag(2097610714));
        String clientUA = String.valueOf(view.getTag(2097610713));

        final AdResponse adResponse = new AdResponse.Builder()
                .upX(touchTracker.getUpX())
                .upY(touchTracker.getUpY())
                .downX(touchTracker.getDownX())
                .downY(touchTracker.getDownY())
                .downTime(touchTracker.getDownTime())
                .upTime(touchTracker.getUpTime())
                .viewX(coord[0])
                .viewY(coord[1])
                .viewWidth(size[0])
                .viewHeight(size[1])
                .info(extractTagInfo(view))
                .tag(String.valueOf(i))
                .clickAreaType(clickAreaType)
                .clickExtInfo(clickExtInfo)
                .clientUa(clientUA)
                .source(touchTracker.getSource())
                .info(otherInfo)
                .clickExtra(touchTracker.getClickExtra())
                .build();

        this.renderListener.onDynamicClick(view, i, adResponse);
    }

    @Override
    public void onVisibilityChanged() {
        // Reporting happens before the flag is cleared and the listener is notified, so
        // onInteractionFinished comes only after any deferred click has been forwarded.
        reportPendingInteraction();
        pendingReport = false;
        if (this.interactListener != null) {
            this.interactListener.onInteractionFinished();
        }
    }
}
