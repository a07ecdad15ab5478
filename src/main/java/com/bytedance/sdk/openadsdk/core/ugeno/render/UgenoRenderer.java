/*
 * Renders a template-driven ad view. render() pulls the config and data from the page controller
 * and has the engine build and bind a component tree. It mounts that tree in a FrameLayout sized
 * from the expected dimensions, then reports success or a numeric failure code through the
 * RenderCallback. As the engine's event and view listener, the class receives component events in
 * onEvent and routes them to visibility toggles, a sensor-driven rotation effect, a host
 * visibility check or sendEvent. sendEvent packs the last recorded touch into an AdResponse for
 * the DynamicClickListener and then dispatches any follow-up actions. Element lookups, timer text
 * and media controls do nothing until rootNode has been built.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.dynamic.DynamicViewController;
import com.bytedance.sdk.component.adexpress.render.DynamicClickListener;
import com.bytedance.sdk.component.adexpress.render.RenderCallback;
import com.bytedance.sdk.component.adexpress.render.RenderResult;
import com.bytedance.sdk.component.adexpress.render.RenderView;
import com.bytedance.sdk.component.report.config.EventTemplate;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.SensorHelper;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.callback.ViewCheckCallback;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.device.ViewTracker;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings.ClickInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractListener;
import com.bytedance.sdk.openadsdk.core.ugeno.component.action.TimedActionComponent;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.AdDownloadChecker;
import com.xiaomi.ad.mediation.sdk.UgenoCallback;
import com.xiaomi.ad.mediation.sdk.UgenoComponent;
import com.xiaomi.ad.mediation.sdk.UgenoEngine;
import com.xiaomi.ad.mediation.sdk.UgenoEvent;
import com.xiaomi.ad.mediation.sdk.UgenoMediaComponent;
import com.xiaomi.ad.mediation.sdk.UgenoTextComponent;
import com.xiaomi.ad.mediation.sdk.UgenoViewGroup;
import com.xiaomi.ad.mediation.sdk.UgenoViewListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the view-producing renderer and as the engine's event and view listener, so one
 * instance holds render state and touch state for the whole template.
 */
public class UgenoRenderer implements DynamicViewController, RenderView<View>, UgenoViewListener, AdDownloadChecker {

    /**
     * Outer view handed to callers through getView; render adds the template root into it and sets
     * its layout size.
     */
    public FrameLayout container;
    /**
     * The host is held weakly so this renderer does not keep the host alive; every use re-checks
     * get() for null.
     */
    public WeakReference<ViewGroup> hostRef;
    public Context context;
    /**
     * Result object created on each successful render pass and returned through onRenderSuccess
     * with the size in dp.
     */
    public RenderResult playerController;
    /**
     * Engine that builds the component tree from configJson and binds templateData into it; this
     * renderer registers itself as its listeners.
     */
    public UgenoEngine templateManager;
    /**
     * A specific component found by id under rootNode; the media, progress and release methods act
     * on it only when it is a TimedActionComponent.
     */
    public UgenoComponent rootComponent;
    /**
     * Components that carry event 4, collected depth-first by render; null until the first render,
     * which refreshChildren tolerates.
     */
    private List<UgenoComponent<View>> childViews;
    /**
     * Every sensor started by setupRotation, kept so destroyMedia can stop them all.
     */
    private final List<SensorHelper> rotationSensors = new ArrayList<>();
    public UgenoRenderController pageController;
    public InteractListener interactListener;

    /**
     * Set from outside through setSuspended; render checks it last and reports failure code 137
     * instead of success when it is set.
     */
    public AtomicBoolean suspended;
    /**
     * Root of the built component tree; null until bindTemplate runs, and each lookup method
     * returns early while it is null.
     */
    public UgenoComponent<View> rootNode;
    public DynamicClickListener renderListener;
    /**
     * Turned on in the constructor only when the ad's sort flag is set and the config carries the
     * matching nested object; sendEvent reads it to decide whether to add the action type to the
     * extras.
     */
    private boolean templateEnabled = false;

    /**
     * Fetched once in the constructor and fetched again at the start of render, so render always
     * uses the controller's current config.
     */
    public JSONObject configJson;
    public JSONObject templateData;
    public AdInfo adModel;

    /**
     * Filled by recordTouch on down and up events and read by sendEvent to build each AdResponse,
     * so a click reports the most recent gesture.
     */
    public ClickInfo touchInfo = new ClickInfo();

    /**
     * Takes the config from the controller straight away so the template-event setup below can run
     * before any render.
     */
    public UgenoRenderer(Context context, AdInfo sliceLoad, UgenoRenderController controller, ViewGroup host) {
        this.context = context;
        this.templateManager = new UgenoEngine(context);
        this.adModel = sliceLoad;
        this.pageController = controller;
        this.container = new FrameLayout(context);
        this.hostRef = new WeakReference<>(host);
        this.suspended = new AtomicBoolean(false);
        this.configJson = getConfigJson();
        // All three conditions must hold; on success EventTemplate.apply receives the nested
        // object and templateEnabled stays true for the life of this instance.
        if (adModel != null && adModel.isSortFlag() && this.configJson != null) {
            JSONObject tpl = configJson.optJSONObject(decrypt_string.decrypt(new int[]{57088, 101, 118, 101, 110, 116, 95, 116, 101, 109, 112, 108, 97, 116, 101}));
            if (tpl != null) {
                templateEnabled = true;
                EventTemplate.apply(tpl);
            }
        }
    }

    @Override
    public View getView() {
        return container;
    }

    /**
     * Returns the list built by the last render, or null if render has not reached collectViews
     * yet.
     */
    public List<UgenoComponent<View>> getChildViews() {
        return childViews;
    }

    public void pauseMedia() {
        if (rootComponent instanceof TimedActionComponent) {
            ((TimedActionComponent) rootComponent).onShow();
        }
    }

    @Override
    public int getAdType() {
        return adModel.getAdSourceType();
    }

    /**
     * Looks up one fixed component id and hides it with GONE, so it takes no layout space; a
     * missing component or view is ignored.
     */
    public void hideElement() {
        if (rootNode == null) {
            return;
        }
        UgenoComponent hide = rootNode.findById(decrypt_string.decrypt(new int[]{38641, 146, 158, 131, 135, 148, 131, 174, 146, 158, 159, 133, 144, 152, 159, 148, 131}));
        if (hide == null || hide.getView() == null) {
            return;
        }
        hide.getView().setVisibility(View.GONE);
    }

    public void resumeMedia() {
        if (rootComponent instanceof TimedActionComponent) {
            ((TimedActionComponent) rootComponent).onHide();
        }
    }

    public void showElement() {
        if (rootNode == null) {
            return;
        }
        UgenoComponent show = rootNode.findById(decrypt_string.decrypt(new int[]{25738, 233, 229, 248, 252, 239, 248, 213, 233, 229, 228, 254, 235, 227, 228, 239, 248}));
        if (show == null || show.getView() == null) {
            return;
        }
        show.getView().setVisibility(View.VISIBLE);
    }

    public void stopMedia() {
        if (rootComponent instanceof TimedActionComponent) {
            ((TimedActionComponent) rootComponent).onReset();
        }
    }

    /**
     * Reflects the constructor's decision only; nothing else changes this flag.
     */
    public boolean isTemplateEnabled() {
        return templateEnabled;
    }

    /**
     * Both sound sources are captured from action params in sendEvent's type-5 branch and stay
     * empty until such an action arrives.
     */
    private String soundOffUrl;
    private String soundOnUrl;

    @Override
    public void setSoundMute(boolean mute) {
        if (rootNode == null) {
            return;
        }
        // The component found by this id is cast to UgenoMediaComponent, so the template must give
        // that id to a media component.
        UgenoComponent<View> media = rootNode.findById(decrypt_string.decrypt(new int[]{59691, 70, 94, 95, 78, 116, 66, 70, 74, 76, 78}));
        if (media == null) {
            return;
        }
        if (mute) {
            if (!TextUtils.isEmpty(soundOnUrl)) {
                ((UgenoMediaComponent) (Object) media).setSource(soundOnUrl);
            }
        } else {
            if (!TextUtils.isEmpty(soundOffUrl)) {
                ((UgenoMediaComponent) (Object) media).setSource(soundOffUrl);
            }
        }
        // Refresh runs even when neither source was set, so the component redraws with whatever
        // source it already had.
        media.refresh();
    }

    public JSONObject getTemplateData() {
        return pageController.getTemplateData();
    }

    public UgenoComponent getRootComponent() {
        // Returns null before the tree exists; render stores the result in rootComponent.
        if (rootNode == null) {
            return null;
        }
        return rootNode.findById(decrypt_string.decrypt(new int[]{41772, 122, 69, 72, 73, 67, 124, 64, 77, 79, 73, 68, 67, 64, 72, 73, 94}));
    }

    public void refreshChildren() {
        // No-op before render or when no component carried event 4.
        if (childViews == null || childViews.size() == 0) {
            return;
        }
        for (UgenoComponent<View> child : childViews) {
            child.fireEvent();
        }
    }

    /**
     * Releases the timed root component first, then stops every rotation sensor; clearing the list
     * means a second call stops nothing twice.
     */
    public void destroyMedia() {
        if (rootComponent instanceof TimedActionComponent) {
            ((TimedActionComponent) rootComponent).onRelease();
        }
        for (SensorHelper sensor : rotationSensors) {
            sensor.stop();
        }
        rotationSensors.clear();
    }

    /**
     * Starts an orientation sensor whose samples rotate the holder's view. The first trigger of
     * kind 2 stops it, fires sendEvent with code 2 and hands restarts over to window-focus
     * changes.
     */
    private void setupRotation(final UgenoEvent action, final AdDownloadChecker.Target holder, final AdDownloadChecker.Callback listener) {
        // 初始化传感器
        final SensorHelper rotation = new SensorHelper(AppContext.getContext(), 2, pageController.getRenderScene());
        // Copies the ad's tuning values into the sensor before start; the value listener below
        // reads getPageCount and getMinDuration from the ad again on every sample.
        rotation.setPlayCountValue((float) (adModel.getPlayCountValue()));
        rotation.setFallbackCount(adModel.getFallbackCount());
        rotation.setPageCount((float) (adModel.getPageCount()));
        rotation.setRewardJson(adModel.getRewardJson());
        rotation.setMinDuration(adModel.getMinDuration());
        rotation.setVideoHeight(adModel.getVideoHeight());
        rotation.setVideoJson(adModel.getVideoJson());
        // True while the listener is waiting for a baseline sample; the trigger sets it again so
        // rotation restarts from a fresh baseline.
        final AtomicBoolean firstSamplePending = new AtomicBoolean(true);
        // One-element array so the anonymous listeners can update the last animated angle; it
        // starts at 0 so the first animation begins from no rotation.
        final float[] lastAngle = {0f};

        rotation.setTriggerListener(new SensorHelper.OnTriggerListener() {
            @Override
            public void onTrigger(int i) {
                // Only trigger kind 2 is handled; other kinds are ignored.
                if (i == 2) {
                    // Stopping here and resetting the angle means the next samples, once the
                    // sensor restarts, animate from 0 again.
                    rotation.stop();
                    lastAngle[0] = 0f;

                    final UgenoComponent holderRef = (UgenoComponent) holder;
                    final View rootView = holderRef.getView();
                    // Each trigger adds another focus listener: regaining focus restarts the
                    // sensor and losing it stops the sensor and zeroes the angle.
                    if (rootView != null) {
                        // 注册窗口焦点变化监听器
                        rootView.getViewTreeObserver().addOnWindowFocusChangeListener(
                                new ViewTreeObserver.OnWindowFocusChangeListener() {
                                    @Override
                                    public void onWindowFocusChanged(boolean hasFocus) {
                                        if (hasFocus) {
                                            rotation.start();
                                        } else {
                                            rotation.stop();
                                            lastAngle[0] = 0f;
                                        }
                                    }
                                }
                        );
                    }
                    if (firstSamplePending != null) {
                        firstSamplePending.set(true);
                    }
                    // Code 2 is written into the click extras by sendEvent, separating this
                    // trigger from plain clicks (0) and visibility checks (1).
                    sendEvent(action, holder, listener, 2);
                }
            }
        });

        rotation.setValueListener(new SensorHelper.OnValueListener() {
            // Baseline readings; they are written only while a baseline is pending, so later
            // deltas are measured against the baseline, not the previous sample.
            float prevAbsX = 0f, prevAbsY = 0f, prevAbsZ = 0f;
            float prevX = 0f, prevY = 0f, prevZ = 0f;
            // Throttle clock; samples closer than 100 ms to the last accepted one are dropped,
            // which matches the 100 ms animation length.
            long lastTime = System.currentTimeMillis();
            @Override
            public void onValueChanged(float x, float y, float z) {
                long now = System.currentTimeMillis();
                if (now - lastTime < 100) return;
                lastTime = now;
                UgenoEvent act = action;
                if (act == null) return;
                JSONObject p = act.getParams();
                if (p == null) return;
                // The divisor for the angle comes from the action params; -1 is the default and
                // means the key is absent, so nothing animates.
                double ta = p.optDouble(decrypt_string.decrypt(new int[]{38833, 195, 222, 197, 208, 197, 212, 235}), -1);
                if (ta == -1) return;
                AdDownloadChecker.Target hold = holder;
                // Only component holders have a view to rotate; a hidden view (isShown false) is
                // also skipped.
                if (!(hold instanceof UgenoComponent)) return;
                UgenoComponent hub = (UgenoComponent) hold;
                View cont = hub.getView();
                if (cont == null) return;
                if(!cont.isShown()) {
                    return;
                }

                float currentAbsX = Math.abs(x);
                float currentAbsY = Math.abs(y);
                float currentAbsZ = Math.abs(z);

                // While pending, each sample becomes the new baseline and nothing animates.
                if (firstSamplePending != null && firstSamplePending.get()) {
                    // Pending ends only on a sample with all three axes non-zero, e.g. (0.2, 0,
                    // 0.1) keeps waiting while (0.2, 0.1, 0.1) ends it.
                    if (x != 0f && y != 0f && z != 0f) {
                        firstSamplePending.set(false);
                    }
                    prevAbsX = currentAbsX;
                    prevAbsY = currentAbsY;
                    prevAbsZ = currentAbsZ;
                    prevX = x;
                    prevY = y;
                    prevZ = z;
                    return;
                }
                float delta = 0f;
                // Largest change in absolute value over the three axes. Example: baseline abs (1,
                // 2, 3) and current abs (1.5, 2.1, 3) give 0.5, 0.1 and 0, so maxDelta is 0.5 from
                // x.
                float maxDelta = Math.max(Math.abs(currentAbsX - prevAbsX), Math.max(Math.abs(currentAbsY - prevAbsY), Math.abs(currentAbsZ - prevAbsZ)));
                int pc = adModel.getPageCount();
                // A non-positive page count falls back to 50, giving a threshold of 42 degrees
                // below.
                if (pc <= 0) {
                    pc = 50;
                }

                boolean isTriggered = false;
                // Axes are checked x, y, z, so on a tie the later axis decides the sign. The sign
                // is positive when the signed reading did not decrease from the baseline.
                if (Math.abs(currentAbsX - prevAbsX) == maxDelta) {
                    delta = (x >= prevX) ? maxDelta : -maxDelta;
                    isTriggered = true;
                }
                if (Math.abs(currentAbsY - prevAbsY) == maxDelta) {
                    delta = (y >= prevY) ? maxDelta : -maxDelta;
                    isTriggered = true;
                }
                // The z axis sets delta but not isTriggered, so a z-only change skips the
                // threshold check and keeps its sign.
                if (Math.abs(currentAbsZ - prevAbsZ) == maxDelta) {
                    delta = (z >= prevZ) ? maxDelta : -maxDelta;
                }

                float angle;
                // With min duration 0 the delta is scaled by 180/ta. Example: delta 0.5, ta 30
                // gives ceil(3.0) = 3.
                if(adModel.getMinDuration() == 0) {
                    angle = (float) Math.ceil(delta * 180f / ta);
                } else {
                    // Otherwise the delta is treated as radians. Example: 0.5 rad is about 28.65
                    // degrees; with ta 10 the angle is ceil(2.865) = 3.
                    double degrees = Math.toDegrees(delta);
                    angle = (float) Math.ceil(degrees / ta);
                    // With the default page count the threshold is 42, so an x or y change of
                    // 28.65 degrees is dropped without animating.
                    if(isTriggered && Math.abs(degrees) < (pc - 8)) {
                        return;
                    }
                    if(isTriggered) {
                        // Changes led by x or y always rotate in the negative direction.
                        angle = -Math.abs(angle);
                    }
                }

                // Angles are whole numbers after ceil, so this gap means the angle must move by at
                // least 2. From 3, a new angle of 4 is skipped and 5 animates.
                if (Math.abs(angle - lastAngle[0]) < 1.3) {
                    return;
                }

                // Animates the view property named by the decoded string from the last angle to
                // the new one.
                ObjectAnimator anim = ObjectAnimator.ofFloat(
                        cont,
                        decrypt_string.decrypt(new int[]{45882, 72, 85, 78, 91, 78, 83, 85, 84}),
                        lastAngle[0],
                        angle
                );
                anim.setInterpolator(new LinearInterpolator());
                anim.setDuration(100);
                anim.start();
                // Records the target right away, so the next comparison uses where this animation
                // ends.
                lastAngle[0] = angle;
            }
        });
        // Registered only after start; destroyMedia stops it through rotationSensors.
        rotation.start();
        rotationSensors.add(rotation);
    }

    public void setDynamicClickListener(DynamicClickListener listener) {
        this.renderListener = listener;
    }

    /**
     * Registers a ViewTracker callback for the host. sendEvent runs with code 1 only when the host
     * is still alive and the tracker reports it as tracked at check time.
     */
    private void scheduleVisibilityCheck(final UgenoEvent action, final AdDownloadChecker.Target holder, final AdDownloadChecker.Callback listener) {
        if (hostRef != null && hostRef.get() != null) {
            ViewTracker.register(hostRef, new ViewCheckCallback() {
                @Override
                public void onCheck() {
                    if (hostRef != null && hostRef.get() != null) {
                        if (ViewTracker.isTrackedView(hostRef.get())) {
                            sendEvent(action, holder, listener, 1);
                        }
                    }
                }
            });
        }
    }

    public void setInteractListener(InteractListener interactListener) {
        this.interactListener = interactListener;
    }

    /**
     * Depth-first walk that adds any component carrying event 4. A group is added before its
     * children, and groups with no children end the branch.
     */
    private void collectViews(UgenoComponent<View> view, List<UgenoComponent<View>> result) {
        if (view instanceof UgenoViewGroup) {
            if (view.hasEvent(4)) {
                result.add(view);
            }
            List children = ((UgenoViewGroup) view).getChildren();
            if (children == null || children.size() == 0) {
                return;
            }
            for (UgenoComponent c : (List<UgenoComponent>) children) {
                collectViews(c, result);
            }
            return;
        }
        // Leaf case; a null leaf is skipped.
        if (view != null && view.hasEvent(4)) {
            result.add(view);
        }
    }

    /**
     * Registers this renderer as both listeners before build, so events and touches raised while
     * building or binding reach onEvent and recordTouch.
     */
    public void bindTemplate(final RenderCallback listener) {
        templateManager.setEventListener((AdDownloadChecker) this);
        templateManager.setViewListener((UgenoViewListener) this);
        // A build that yields no tree leaves rootNode null, and render then reports failure code
        // 138.
        rootNode = templateManager.build(configJson);
        // Parse ends and bind begins on the controller's tracker, between markRenderStart in
        // render and the data binding below.
        pageController.getRenderTracker().markParseEnd();
        pageController.getRenderTracker().markBindStart();
        templateManager.bindData(templateData);
    }

    /**
     * Reads the action's type string and runs one of two branches: one fires sendEvent with code
     * 0, the other notifies interactListener if one is set. An empty or unknown type does nothing.
     */
    private void handleAction(UgenoEvent action, AdDownloadChecker.Target holder, AdDownloadChecker.Callback listener) {
        JSONObject p = action.getParams();
        String type = p.optString(decrypt_string.decrypt(new int[]{55811, 119, 122, 115, 102}), null);
        if (TextUtils.isEmpty(type)) {
            return;
        }

        if (type.equals(decrypt_string.decrypt(new int[]{35335, 100, 107, 110, 100, 108, 66, 113, 98, 105, 115}))) {
            sendEvent(action, holder, listener, 0);
        } else if (type.equals(decrypt_string.decrypt(new int[]{37379, 96, 111, 108, 112, 102}))) {
            if (interactListener != null) {
                interactListener.onInteract();
            }
        }
    }

    @Override
    public void render(final RenderCallback listener) {
        // Failures are reported through the listener with a code and no exception: 133 for missing
        // config or data, 138 for no tree, 137 when suspended.
        pageController.getRenderTracker().markRenderStart();
        configJson = getConfigJson();
        templateData = getTemplateData();
        if (configJson == null || templateData == null) {
            listener.onRenderFail(133, null);
            return;
        }

        // The listener is passed along but render itself decides success or failure below.
        bindTemplate(listener);

        if (rootNode == null) {
            listener.onRenderFail(138, null);
            return;
        }
        // The result is marked successful before sizing; its width and height are filled in
        // further down.
        playerController = new UgenoRenderResult();
        playerController.setRenderSuccess(true);
        playerController.setAdType(getAdType());

        rootComponent = getRootComponent();
        // When the root component is a timed component, its view is cast to FrameLayout and
        // exposed as the media container of the result.
        if (rootComponent != null && rootComponent instanceof TimedActionComponent) {
            ((UgenoRenderResult) playerController).setMediaContainer((FrameLayout) rootComponent.getView());
        }
        int w = rootNode.getWidth();
        int h = rootNode.getHeight();
        // Rebuilt on every render so the list reflects the current tree.
        childViews = new ArrayList<>();
        collectViews(rootNode, childViews);
        String tag = decrypt_string.decrypt(new int[]{22264, 173, 191, 157, 150, 170, 157, 150, 156, 157, 138});
        LogUtils.d(tag, decrypt_string.decrypt(new int[]{55623, 53, 34, 41, 35, 34, 53, 125, 103, 48, 46, 35, 51, 47, 122}) + w + decrypt_string.decrypt(new int[]{23091, 8, 19, 91, 86, 90, 84, 91, 71, 14}) + h);
        View v = rootNode.getView();
        // A view can have only one parent; detaching it first stops addView from throwing when the
        // tree's view is already attached elsewhere.
        ViewGroup p = (ViewGroup) v.getParent();
        if (p != null) {
            p.removeView(v);
        }

        container.addView(rootNode.getView(), new FrameLayout.LayoutParams(w, h));

        float cw = pageController.getExpectWidth();
        float ch = pageController.getExpectHeight();
        LogUtils.d(tag, decrypt_string.decrypt(new int[]{57895, 85, 66, 73, 67, 66, 85, 29, 7, 70, 67, 112, 78, 67, 83, 79, 7, 26, 7}) + cw + decrypt_string.decrypt(new int[]{39045, 190, 165, 228, 225, 205, 224, 236, 226, 237, 241, 165, 184, 165}) + ch);
        // Expected sizes are in dp and are converted to pixels before clamping. Example: 400 dp at
        // density 3 is 1200 px, clamped to a 1080 px screen width.
        float mcw = ScreenUtils.dpToPx(context, cw);
        float mch = ScreenUtils.dpToPx(context, ch);

        int maxWidth = ScreenUtils.getCachedScreenWidth(context);
        // The height limit adds the status bar to the display height, so a full-screen expectation
        // can cover it.
        int maxHeight = (int) (ScreenUtils.getDisplayHeight(context) + ScreenUtils.getStatusBarHeight(context));

        if (mcw > maxWidth) {
            mcw = maxWidth;
        }
        if (mch > maxHeight) {
            mch = maxHeight;
        }
        // A non-positive expected height makes the container wrap its content vertically, while
        // the width still comes from the clamped expected width.
        if (ch <= 0) {
            container.setLayoutParams(new FrameLayout.LayoutParams((int) mcw, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            container.setLayoutParams(new FrameLayout.LayoutParams((int) mcw, (int) mch));
        }

        // When either expected dimension is missing, the container is measured unconstrained and
        // the measured pixels are converted back to dp for the result. Otherwise the expected dp
        // values are reported as given.
        if (ch <= 0 || cw <= 0) {
            int wSp = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int hSp = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            container.measure(wSp, hSp);
            int measuredWidth = ScreenUtils.pxToDp(context, container.getMeasuredWidth());
            int measuredHeight = ScreenUtils.pxToDp(context, container.getMeasuredHeight());
            playerController.setWidth((double) measuredWidth);
            playerController.setHeight((double) measuredHeight);
        } else {
            playerController.setWidth((double) cw);
            playerController.setHeight((double) ch);
        }

        // Checked after all layout work, so a suspension set during render still turns the outcome
        // into failure code 137.
        if (suspended.get()) {
            listener.onRenderFail(137, null);
        } else {
            listener.onRenderSuccess(container, playerController);
        }
    }

    /**
     * Shows or hides the component whose id comes from the params; an empty id, a missing tree or
     * an unknown type changes nothing.
     */
    private void applyVisibility(JSONObject p) {
        if (p == null) {
            return;
        }
        String type = p.optString(decrypt_string.decrypt(new int[]{1564, 104, 101, 108, 121}));
        String id = p.optString(decrypt_string.decrypt(new int[]{64777, 103, 102, 109, 108, 64, 109}));
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (rootNode == null) {
            return;
        }
        UgenoComponent<View> view = rootNode.findById(id);
        if (view == null) {
            return;
        }
        if (TextUtils.equals(type, decrypt_string.decrypt(new int[]{61999, 64, 65, 107, 70, 92, 66, 70, 92, 92}))) {
            view.setVisibility(View.GONE);
        } else if (TextUtils.equals(type, decrypt_string.decrypt(new int[]{62955, 132, 133, 184, 131, 132, 156}))) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public JSONObject getConfigJson() {
        return pageController.getConfigJson();
    }

    /**
     * Only flips the flag; it takes effect the next time render reaches its final check.
     */
    public void setSuspended(boolean suspended) {
        this.suspended.set(suspended);
    }

    /**
     * Routes events by numeric type; a null action is ignored, and any type not matched below,
     * including type 1 without the action flag, falls through to sendEvent with code 0.
     */
    @Override
    public void onEvent(UgenoEvent action, AdDownloadChecker.Target holder, AdDownloadChecker.Callback listener) {
        if (action == null) {
            return;
        }
        // The type checks run in order, so type 1 reaches handleAction only when hasActionFlag
        // returns true.
        if (action.getType() == 18) {
            setupRotation(action, holder, listener);
        } else if (action.getType() == 3) {
            scheduleVisibilityCheck(action, holder, listener);
        } else if (action.getType() == 9) {
            applyVisibility(action.getParams());
        } else if (action.getType() == 10) {
            applyDisplayState(action.getParams());
        } else if (action.getType() == 19) {
            LogUtils.d(decrypt_string.decrypt(new int[]{29237, 89, 83, 79, 24, 65, 80, 70, 65}), decrypt_string.decrypt(new int[]{15893, 89, 90, 65, 65, 92, 80, 74, 84, 91, 92, 88, 74, 70, 65, 84, 71, 65, 53, 47}) + action.getParams());
            handleVisibility(true, action);
        } else if (action.getType() == 20) {
            LogUtils.d(decrypt_string.decrypt(new int[]{29237, 89, 83, 79, 24, 65, 80, 70, 65}), decrypt_string.decrypt(new int[]{17076, 248, 251, 224, 224, 253, 241, 235, 245, 250, 253, 249, 235, 241, 250, 240, 148, 142}) + action.getParams());
            handleVisibility(false, action);
        } else if (hasActionFlag(action)) {
            LogUtils.d(decrypt_string.decrypt(new int[]{29237, 89, 83, 79, 24, 65, 80, 70, 65}), decrypt_string.decrypt(new int[]{9084, 56, 19, 11, 18, 92, 70}) + action.getParams());
            handleAction(action, holder, listener);
        } else {
            sendEvent(action, holder, listener, 0);
        }

    }

    /**
     * The target key is both the key of the nested state object in the params and the id of the
     * component to toggle. Showing needs state 0 and hiding needs state 1; any other state,
     * including the -1 default, does nothing.
     */
    private void handleVisibility(boolean visible, UgenoEvent action) {
        JSONObject p = action.getParams();
        if (p == null) return;

        JSONObject block = p.optJSONObject(decrypt_string.decrypt(new int[]{4884, 117, 122, 125, 121, 81, 98, 113, 122, 96}));
        if (block == null) return;

        String targetKey = decrypt_string.decrypt(new int[]{32561, 93, 94, 69, 69, 88, 84, 110, 83, 80, 82, 90});
        JSONObject vc = block.optJSONObject(targetKey);
        if (vc == null) return;

        int state = vc.optInt(decrypt_string.decrypt(new int[]{44314, 114, 126}), -1);
        // the same key is used as the id of the component to toggle
        if (visible) {
            if (state == 0) {
                UgenoComponent comp = findComponent(action.getComponent(), targetKey);
                if (comp != null) {
                    comp.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (state == 1) {
                UgenoComponent comp = findComponent(action.getComponent(), targetKey);
                if (comp != null) {
                    comp.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Climbs from the event's component to the topmost parent first, so the id is searched across
     * the whole tree, not just under the source component.
     */
    private UgenoComponent findComponent(UgenoComponent root, String id) {
        if (root == null) return null;
        while (root.getParentComponent() != null) {
            root = root.getParentComponent();
        }
        return root.findById(id);
    }

    /**
     * True only for type-1 actions whose params hold the flag set to true; missing params count as
     * false.
     */
    private boolean hasActionFlag(UgenoEvent action) {
        if (action == null || action.getType() != 1) {
            return false;
        }
        JSONObject jsonObject = action.getParams();
        if (jsonObject != null) {
            return jsonObject.optBoolean(decrypt_string.decrypt(new int[]{10171, 215, 212, 207, 207, 210, 222, 254, 205, 222, 213, 207}), false);
        }
        return false;
    }

    /**
     * Same lookup as applyVisibility but with its own keys; unknown types leave the component
     * unchanged.
     */
    private void applyDisplayState(JSONObject p) {
        if (p == null) {
            return;
        }
        String type = p.optString(decrypt_string.decrypt(new int[]{38726, 50, 63, 54, 35}));
        String id = p.optString(decrypt_string.decrypt(new int[]{20002, 76, 77, 70, 71, 107, 70}));
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (rootNode == null) {
            return;
        }
        UgenoComponent<View> view = rootNode.findById(id);
        if (view == null) {
            return;
        }
        if (TextUtils.equals(type, decrypt_string.decrypt(new int[]{61438, 145, 144, 173, 150, 145, 137}))) {
            view.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(type, decrypt_string.decrypt(new int[]{33970, 221, 220, 246, 219, 193, 223, 219, 193, 193}))) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Converts an action into a DynamicClick report. It maps the params' type string to a numeric
     * click type and adds the latest touch data. Extras record the trigger code and text or
     * template markers. Afterwards it dispatches the action's follow-up actions through the
     * holder. A null action or component stops it early.
     */
    private void sendEvent(UgenoEvent action, AdDownloadChecker.Target holder, AdDownloadChecker.Callback listener, int event) {
        if (action == null) {
            return;
        }
        UgenoComponent comp = action.getComponent();
        if (comp == null) {
            return;
        }
        JSONObject p = action.getParams();

        // Type strings that match no branch below keep click type 0.
        int type = 0;

        String actionType = p.optString(decrypt_string.decrypt(new int[]{13977, 237, 224, 233, 252}));
        String label = decrypt_string.decrypt(new int[]{32878});
        // Label and value change only in the type-2 branch; value keeps -1 when the params lack
        // that key.
        int value = -1;
        if (TextUtils.equals(actionType, decrypt_string.decrypt(new int[]{7945, 106, 101, 96, 106, 98, 76, 127, 108, 103, 125}))) {
            type = 2;
            label = p.optString(decrypt_string.decrypt(new int[]{26405, 86, 80, 71, 102, 74, 75, 83, 64, 87, 81, 105, 76, 75, 78, 113, 68, 66}));
            value = p.optInt(decrypt_string.decrypt(new int[]{40844, 232, 252, 237, 220, 227, 255, 229, 248, 229, 227, 226}), value);
        } else if (TextUtils.equals(actionType, decrypt_string.decrypt(new int[]{56644, 41, 49, 48, 33, 18, 45, 32, 33, 43}))) {
            // Besides picking type 5, this branch stores the two sound sources later used by
            // setSoundMute.
            type = 5;
            soundOnUrl = p.optString(decrypt_string.decrypt(new int[]{8398, 163, 187, 186, 171, 157, 188, 173}));
            soundOffUrl = p.optString(decrypt_string.decrypt(new int[]{64433, 196, 223, 220, 196, 197, 212, 226, 195, 210}));
        } else if (TextUtils.equals(actionType, decrypt_string.decrypt(new int[]{33270, 146, 159, 133, 154, 159, 157, 147}))) {
            type = 3;
        } else if (TextUtils.equals(actionType, decrypt_string.decrypt(new int[]{5533, 238, 246, 244, 237}))) {
            type = 6;
        } else if (TextUtils.equals(actionType, decrypt_string.decrypt(new int[]{56160, 15, 16, 5, 14, 48, 15, 12, 9, 3, 25}))) {
            type = 7;
        } else if (TextUtils.equals(actionType, decrypt_string.decrypt(new int[]{50616, 215, 200, 221, 214, 249, 200, 200, 232, 215, 212, 209, 219, 193}))) {
            type = 9;
        } else if (TextUtils.equals(actionType, decrypt_string.decrypt(new int[]{13394, 61, 34, 55, 60, 19, 34, 34, 2, 55, 32, 63, 59, 33, 33, 59, 61, 60}))) {
            type = 10;
        } else if (TextUtils.equals(actionType, decrypt_string.decrypt(new int[]{51248, 83, 92, 95, 67, 85}))) {
            type = 8;
        } else if (TextUtils.equals(actionType, decrypt_string.decrypt(new int[]{38735, 32, 63, 42, 33, 14, 63, 63, 9, 58, 33, 44, 59, 38, 32, 33, 11, 42, 60, 44}))) {
            type = 12;
        } else if (TextUtils.equals(actionType, decrypt_string.decrypt(new int[]{15718, 16, 15, 2, 3, 9, 37, 9, 8, 18, 20, 9, 10})) || TextUtils.equals(actionType, decrypt_string.decrypt(new int[]{47174, 54, 39, 51, 53, 35, 16, 47, 34, 35, 41}))) {
            type = 4;
        }
        // Coordinates and times come from touchInfo, so they describe the last gesture recorded by
        // recordTouch rather than this action.
        AdResponse.Builder builder = new AdResponse.Builder()
                .downX(touchInfo.getDownX())
                .downY(touchInfo.getDownY())
                .upX(touchInfo.getUpX())
                .upY(touchInfo.getUpY())
                .viewArea(comp.getViewArea())
                .downTime(touchInfo.getDownTime())
                .upTime(touchInfo.getUpTime())
                .label(label)
                .labelValue(value);
        JSONObject ext = new JSONObject();
        // Code 0 (plain clicks) adds nothing, while 1 (visibility check) and 2 (rotation trigger)
        // are written under one key.
        if (event > 0) {
            String key = decrypt_string.decrypt(new int[]{22936, 251, 247, 246, 238, 253, 234, 236, 217, 251, 236, 241, 247, 246, 204, 225, 232, 253});
            try {
                ext.put(key, event);
            } catch (Throwable ignored) {
            }

        }

        View view = comp.getView();

        // Only text views are checked; when their text contains the decoded substring, a boolean
        // marker is added to the extras.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null) {
                String content = text.toString();
                String targetText = decrypt_string.decrypt(new int[]{263, 85772, 102010});
                if (content.contains(targetText)) {
                    String key = decrypt_string.decrypt(new int[]{29058, 235, 241, 221, 225, 237, 239, 242, 238, 235, 227, 236, 246, 221, 230, 237, 245, 236, 238, 237, 227, 230});
                    try {
                        ext.put(key, true);
                    } catch (JSONException e) {
                    }
                }
            }
        }
        // The action type is copied into the extras only when the sort flag, templateEnabled and a
        // true boolean in the params all hold.
        if (adModel != null && adModel.isSortFlag()) {
            if (templateEnabled && p.optBoolean(decrypt_string.decrypt(new int[]{9256, 93, 75, 64, 73, 65, 70}), false)) {
                String key = decrypt_string.decrypt(new int[]{14634, 95, 73, 66, 75, 67, 68, 117, 79, 92, 79, 68, 94, 117, 68, 75, 71, 79});
                try {
                    ext.put(key, actionType);
                } catch (JSONException e) {
                }

            }
        }
        builder.extra(ext);
        AdResponse response = builder.build();
        // Without a click listener nothing is reported, but follow-up actions are still dispatched
        // below.
        if (renderListener != null) {
            renderListener.onDynamicClick(view, type, response);
        }
        // The follow-up actions run after the report, so any chained action sees the click already
        // delivered.
        if (holder != null && action.getNextActions() != null) {
            holder.dispatch(action.getNextActions());
        }
    }

    /**
     * Forwards playback progress to the timed root component; a root of any other kind ignores it.
     */
    public void updateProgress(long totalMs, long currentMs) {
        if (rootComponent instanceof TimedActionComponent) {
            ((TimedActionComponent) rootComponent).setProgress(totalMs, currentMs);
        }
    }


    /**
     * Shows the timer container and then writes into two text components; if either is not a
     * UgenoTextComponent, nothing else changes.
     */
    @Override
    public void updateTimerText(CharSequence timer, int mode, int scene, boolean forceHide) {
        if (rootNode == null) {
            return;
        }
        UgenoComponent timerView = rootNode.findById(decrypt_string.decrypt(new int[]{47890, 113, 125, 103, 124, 102, 77, 118, 125, 101, 124, 77, 97, 121, 123, 98, 77, 113, 125, 124, 102, 115, 123, 124, 119, 96}));
        if (timerView != null && timerView.getView() != null) {
            timerView.getView().setVisibility(View.VISIBLE);
        }

        UgenoComponent<View> primaryText = rootNode.findById(decrypt_string.decrypt(new int[]{5858, 129, 141, 151, 140, 150, 189, 134, 141, 149, 140}));
        UgenoComponent<View> secondaryText = rootNode.findById(decrypt_string.decrypt(new int[]{15762, 225, 249, 251, 226}));

        if (!((Object) primaryText instanceof UgenoTextComponent) || !((Object) secondaryText instanceof UgenoTextComponent)) {
            return;
        }
        String suffix = decrypt_string.decrypt(new int[]{45726, 237, 190});

        // Scene 0 manages both texts: a matching timer string or forceHide hides the primary text
        // and puts fixed text in the secondary. Any other scene only updates the primary text with
        // the suffix.
        if (scene == 0) {
            if (TextUtils.equals(timer, decrypt_string.decrypt(new int[]{48177, 1})) || forceHide) {
                ((TextView) ((UgenoTextComponent) (Object) primaryText).getView()).setVisibility(View.GONE);
                ((UgenoTextComponent) (Object) secondaryText).setText(decrypt_string.decrypt(new int[]{16755, 117888, 118452}));
            } else {
                ((UgenoTextComponent) (Object) primaryText).setText(timer + suffix);
                UgenoTextComponent secondary = (UgenoTextComponent) (Object) secondaryText;
                secondary.setText(decrypt_string.decrypt(new int[]{40028, 32, 124, 70063, 70555}));
                ((TextView) secondary.getView()).setVisibility(View.VISIBLE);
            }
        } else {
            ((UgenoTextComponent) (Object) primaryText).setText(timer + suffix);
        }
    }

    /**
     * Engine callbacks are received but not acted on.
     */
    @Override
    public void onCallback(UgenoComponent component, String callbackId, UgenoCallback.Result value) {
    }

    /**
     * Stores gesture data for sendEvent. Down saves rounded and raw coordinates, time, tool type,
     * device and source, while up saves raw coordinates and time; other actions such as moves are
     * ignored.
     */
    @Override
    public void recordTouch(UgenoComponent component, MotionEvent event) {
        switch (event.getActionMasked()) {
            // Only pointer 0's tool type is read, so multi-touch gestures report the first
            // pointer.
            case MotionEvent.ACTION_DOWN: {
                touchInfo.setDownX((int) event.getRawX());
                touchInfo.setDownY((int) event.getRawY());
                touchInfo.setDownRawX(event.getRawX());
                touchInfo.setDownRawY(event.getRawY());
                touchInfo.setDownTime(System.currentTimeMillis());
                touchInfo.setToolType(event.getToolType(0));
                touchInfo.setDeviceId(event.getDeviceId());
                touchInfo.setSource(event.getSource());
                break;
            }
            // A down without a later up leaves the previous up values in place.
            case MotionEvent.ACTION_UP: {
                touchInfo.setUpRawX(event.getRawX());
                touchInfo.setUpRawY(event.getRawY());
                touchInfo.setUpTime(System.currentTimeMillis());
                break;
            }
        }
    }
}
