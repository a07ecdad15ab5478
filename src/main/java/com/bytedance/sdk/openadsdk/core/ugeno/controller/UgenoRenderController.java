/*
 * Turns an ad into a rendered view inside a container and then reacts to taps on that view.
 * initialize picks a config from one of three sources: the ad's render data, an empty object for
 * priorities 4 and 5, or a network request. prepareRender then supplies a template model, either
 * one already loaded or one loaded on a pool thread, and requestData fetches the template JSON.
 * doRender passes both to UgenoLoader and adds the resulting view to the container. Action events
 * come back through onResult and lead to dialogs, landing pages, replay or mute changes, and these
 * share dataModel, videoComponent, closeButton and a lazily built nativeRenderer. Call
 * setRenderListener before initialize so that early failures reach the listener.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.controller;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.bytedance.sdk.openadsdk.core.clickguard.BaseClickGuard;
import com.bytedance.sdk.openadsdk.core.click.ComponentRegistry;
import com.bytedance.sdk.openadsdk.core.click.handler.BaseClickHandler;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.DelegateLauncher;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.multipro.yp.ConfigState;
import com.bytedance.sdk.openadsdk.core.network.RequestSender;
import com.bytedance.sdk.openadsdk.core.download.AdClickFactory;
import com.bytedance.sdk.openadsdk.core.mr.click.AdTextHelper;
import com.bytedance.sdk.openadsdk.core.mr.click.ExtendedVideoController;
import com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.report.event.EventListenerHolder;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdMetadata;
import com.bytedance.sdk.openadsdk.core.settings.SlotInfo;
import com.bytedance.sdk.openadsdk.core.settings.VideoAdHelper;
import com.bytedance.sdk.openadsdk.core.report.AdPlayStats;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.UgenoRenderListener;
import com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.render3.RenderCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.render3.TemplateFetcher;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.gt;
import com.xiaomi.ad.mediation.sdk.jc;
import com.xiaomi.ad.mediation.sdk.jl;
import com.xiaomi.ad.mediation.sdk.jn;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with UgenoLoader as its result callback in doRender, so events from the rendered view
 * arrive in onResult. Failure codes sent to the listener are -3 when the config request fails, -1
 * when the template fetch returns null, -4 when the model or URL step fails, and otherwise
 * whatever code the loader gives.
 */
public class UgenoRenderController implements UgenoLoader.ResultCallback {
    public AdInfo materialInfo;
    public int pageType;
    public String scene;
    /**
     * May be null. Every call on it is guarded, so without a listener, failures are dropped
     * without notice.
     */
    public UgenoRenderListener renderListener;
    /**
     * Created in initialize; doRender uses it, so rendering depends on initialize having run
     * first.
     */
    public UgenoLoader adapter;

    /**
     * Receives error reports with codes -1 and -3, and markStart just before the loader renders.
     */
    private AdPlayStats pageHost;
    /**
     * Set only by setupComponents, and only when the video status is 200 and the looked-up
     * component is a VideoComponent; every use checks for null.
     */
    private VideoComponent videoComponent;
    private Activity activity;
    /**
     * Holds the config passed to setConfigAndPrepare, which resolveTemplateUrl reads to find the
     * template address.
     */
    private JSONObject configJson;
    /**
     * Resolved only when no model has been loaded yet. ensureRenderer also passes it to
     * AdClickFactory.create, so the first value resolved is the one the click renderer keeps.
     */
    private String templateUrl;
    private ViewGroup container;
    /**
     * Written from the pool task in prepareRender. While it is non-null, later passes reuse it,
     * and the dialogs serialize it or read its description.
     */
    private SlotInfo dataModel;
    /**
     * Assigned in the render success callback; setupComponents runs lookups on it with e(...).
     */
    private gt componentManager;
    /**
     * May be null; in that case setupComponents starts the sound as muted.
     */
    private ConfigState bridge;
    private jn closeButton;
    /**
     * Built once by ensureRenderer. The pause, resume and destroy methods forward to it only after
     * a landing page or mute change has created it.
     */
    private AdClickHandler nativeRenderer;
    /**
     * Every callback is empty, and ensureRenderer registers this listener so that download
     * progress from the click renderer has no effect here.
     */
    private EventListenerHolder noopListener = new EventListenerHolder() {
        @Override
        public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        }

        @Override
        public void onIdle() {
        }

        @Override
        public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        }

        @Override
        public void onInstalled(String fileName, String appName) {
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        }
    };

    /**
     * Only stores its arguments. No loading or rendering happens until initialize is called.
     */
    public UgenoRenderController(Activity activity, ViewGroup container, AdPlayStats host, AdInfo material, String scene, int pageType, ConfigState configState) {
        this.materialInfo = material;
        this.activity = activity;
        this.pageHost = host;
        this.container = container;
        this.scene = scene;
        this.pageType = pageType;
        this.bridge = configState;
    }

    public void initialize() {
        adapter = new UgenoLoader(activity, pageHost, scene, pageType);

        AdInfo material = this.materialInfo;

        // The render data is copied by turning it into a string and parsing it into a new
        // JSONObject. A parse failure is only printed, and no listener or host is told.
        if (material.getRenderData() != null) {
            try {
                JSONObject config = new JSONObject(materialInfo.getRenderData().toString());
                setConfigAndPrepare(config);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // When there is no render data, priorities 4 and 5 render with an empty config and
            // make no network request. Every other priority fetches its config by label.
            switch (material.getPriority()) {
                case 5:
                case 4:
                    setConfigAndPrepare(new JSONObject());
                    return;
                default:
                    RequestSender.sendRequestWithListener(materialInfo.getLabel(),
                            new RequestSender.JsonResultCallback() {
                                @Override
                                public void onSuccess(JSONObject json) {
                                    setConfigAndPrepare(json);
                                }

                                @Override
                                public void onError(int code, String message) {
                                    // A failed config request is reported to the host and the
                                    // listener with code -3, so nothing is rendered.
                                    pageHost.reportError(-3, decrypt_string.decrypt(new int[]{5097, 136, 141, 201, 132, 140, 157, 136, 201, 128, 135, 143, 134, 201, 133, 134, 136, 141, 201, 143, 136, 128, 133}));
                                    if (renderListener != null) {
                                        renderListener.onRenderFail(-3);
                                    }
                                }
                            });
                    break;
            }
        }
    }

    /**
     * The config must be stored before prepareRender runs, because resolveTemplateUrl reads
     * configJson to pick the template address.
     */
    private void setConfigAndPrepare(JSONObject jsonObject) {
        this.configJson = jsonObject;
        prepareRender(jsonObject);
    }

    private void requestData(JSONObject jsonObject) {
        // The endpoint is a decrypted prefix with the priority appended as decimal text; for
        // example, priority 3 adds "3" to the end of the prefix.
        String endpoint = decrypt_string.decrypt(new int[]{6236, 48, 44, 3}) + materialInfo.getPriority();
        TemplateFetcher.fetch(
                materialInfo.getAdLabel(),
                endpoint,
                materialInfo.getTitleText(),
                new TemplateFetcher.Callback() {
                    @Override
                    public void onResult(JSONObject responseJson) {
                        // A null template response is reported to both the host and the listener
                        // with code -1.
                        if (responseJson == null) {
                            pageHost.reportError(-1, decrypt_string.decrypt(new int[]{38442, 94, 79, 71, 90, 70, 75, 94, 79, 10, 67, 68, 76, 69, 10, 70, 69, 75, 78, 10, 76, 75, 67, 70}));
                            if (renderListener != null) {
                                renderListener.onRenderFail(-1);
                            }
                        } else {
                            try {
                                // The ad's share object is added to the context before onDataReady
                                // and doRender see it. A JSONException here is only printed, so
                                // the listener gets no failure call.
                                jsonObject.put(decrypt_string.decrypt(new int[]{33167, 236, 253, 234, 238, 251, 230, 249, 234}), materialInfo.getShareObj());
                                onDataReady(jsonObject);
                                doRender(responseJson, jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Does nothing in this class. It receives the finished context just before doRender, on
     * whichever thread delivered the template result.
     */
    public void onDataReady(JSONObject data) {
    }

    /**
     * Falls back to getDefaultUrl at each missing step. For example, a config of {} has no array,
     * a first element that is not an object is rejected, and an empty string under the URL key
     * also falls back; only a non-empty string is returned.
     */
    private String resolveTemplateUrl() {
        if (configJson == null) {
            return getDefaultUrl();
        } else {
            JSONArray templateArray = configJson.optJSONArray(decrypt_string.decrypt(new int[]{38817, 197, 206, 214, 207, 205, 206, 192, 197, 254, 195, 212, 213, 213, 206, 207, 210}));
            if (templateArray == null) {
                return getDefaultUrl();
            }
            // Only the first entry of the array is read, and any further entries are ignored.
            JSONObject firstTemplate = templateArray.optJSONObject(0);
            if (firstTemplate == null) {
                return getDefaultUrl();
            }
            String url = firstTemplate.optString(decrypt_string.decrypt(new int[]{1058, 87, 80, 78}));
            if (TextUtils.isEmpty(url))
                return getDefaultUrl();
            return url;
        }
    }

    /**
     * May return an empty value. prepareRender treats an empty URL as failure -4.
     */
    private String getDefaultUrl() {
        return AdUtils.getPageTitle(materialInfo);
    }

    private void prepareRender(final JSONObject configObj) {
        // A model loaded on an earlier pass is reused synchronously, without going back to the
        // pool thread. Any exception here reports -4 to the listener, if one is set.
        if (dataModel != null) {
            try {
                // Works on a fresh JSONObject parsed from the model's JSON, so the flag added next
                // does not change dataModel itself.
                JSONObject modelJson = new JSONObject(dataModel.toJson());
                String flagKey = decrypt_string.decrypt(new int[]{31385, 240, 234, 198, 234, 236, 233, 233, 246, 235, 237, 198, 255, 236, 247, 250, 198, 253, 252, 234, 250});
                String flagValue = decrypt_string.decrypt(new int[]{31838, 42, 44, 43, 59});
                modelJson.put(flagKey, flagValue);
                String modelKey = decrypt_string.decrypt(new int[]{32972, 173, 188, 188});
                // Unlike the pool path below, this reuse path does not add the template URL to the
                // model context.
                configObj.put(modelKey, modelJson);
                requestData(configObj);
            } catch (Throwable e) {
                if (renderListener != null) {
                    renderListener.onRenderFail(-4);
                }
            }
        } else {
            // Stored in the field so that ensureRenderer can later use the same address.
            templateUrl = resolveTemplateUrl();
            if (TextUtils.isEmpty(templateUrl)) {
                if (renderListener != null) {
                    renderListener.onRenderFail(-4);
                }
            } else {
                // The model load runs as a pool task, and requestData, and through it the template
                // fetch, starts from inside that task.
                PoolConstants.execute(
                        new CacheTask(decrypt_string.decrypt(new int[]{48, 68, 68, 111, 64, 92, 111, 84, 95, 71, 94, 92, 95, 81, 84, 111, 83, 88, 85, 83, 91})) {
                            @Override
                            public void run() {
                                // The result is assigned even when it is null, so a later pass
                                // that finds no model goes through this loading path again.
                                dataModel = AppContext.getApi()
                                        .loadTemplateModel(materialInfo, templateUrl);
                                try {
                                    JSONObject ctData;
                                    // Context source in order of preference: the loaded model,
                                    // then the app name string parsed as JSON, then an empty
                                    // object. A parse or put failure reports -4 to the listener,
                                    // if one is set.
                                    if (dataModel != null) {
                                        ctData = new JSONObject(dataModel.toJson());
                                    } else {
                                        if (materialInfo.getAppName() != null) {
                                            ctData = new JSONObject(materialInfo.getAppName());
                                        } else {
                                            ctData = new JSONObject();
                                        }
                                    }
                                    String flagKey = decrypt_string.decrypt(new int[]{45258, 163, 185, 149, 185, 191, 186, 186, 165, 184, 190, 149, 172, 191, 164, 169, 149, 174, 175, 185, 169});
                                    String flagValue = decrypt_string.decrypt(new int[]{55195, 239, 233, 238, 254});
                                    ctData.put(flagKey, flagValue);
                                    String modelKey = decrypt_string.decrypt(new int[]{45655, 54, 39, 39});
                                    configObj.put(modelKey, ctData);
                                    String templateUrlKey = decrypt_string.decrypt(new int[]{14376, 76, 71, 95, 70, 68, 71, 73, 76, 119, 93, 90, 68});
                                    // ctData was already put into configObj by reference, so this
                                    // key still shows up in the config that requestData receives.
                                    ctData.put(templateUrlKey, templateUrl);
                                    requestData(configObj);
                                } catch (Throwable e) {
                                    if (renderListener != null) {
                                        renderListener.onRenderFail(-4);
                                    }
                                }
                            }
                        });
            }
        }

    }

    /**
     * Does nothing in this class. It runs after setupComponents, once the rendered view is in the
     * container.
     */
    public void onViewReady(gt<View> component) {
    }

    private void doRender(JSONObject responseJson, JSONObject contextData) {
        // The host is marked before the loader starts, so the host's timing covers the whole
        // render.
        pageHost.markStart();

        // Registers this controller so the loader sends action events to onResult.
        adapter.setCallback(this);
        adapter.render(responseJson, contextData,
                new RenderCallback() {
                    @Override
                    public void onSuccess(gt<View> component) {
                        componentManager = component;
                        // The values of y() and jz() become the FrameLayout width and height for
                        // the view returned by o().
                        container.addView(component.o(),
                                new FrameLayout.LayoutParams(component.y(), component.jz()));
                        if (renderListener != null) {
                            renderListener.onRenderSuccess(component.o());
                        }

                        // The listener has already received the view by the time the video and
                        // button are configured, and onViewReady runs last.
                        UgenoRenderController.this.setupComponents();
                        UgenoRenderController.this.onViewReady(component);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        if (renderListener != null) {
                            renderListener.onRenderFail(errorCode);
                        }
                    }
                });


    }

    private void setupComponents() {
        AdInfo material = this.materialInfo;
        // Components are set up only when the material exists and checkVideoStatus returns exactly
        // 200. In any other case videoComponent and closeButton stay null, and the sound icon is
        // not set.
        if (material != null && VideoAdHelper.checkVideoStatus(material) == 200) {
            // The result of the lookup is kept only when it is a VideoComponent. It is then set to
            // autoplay and restored from bridge, which may be null.
            gt videoComp = componentManager.e(decrypt_string.decrypt(new int[]{15723, 29, 2, 15, 14, 4}));
            if (videoComp instanceof VideoComponent) {
                videoComponent = (VideoComponent) videoComp;
                videoComponent.setAutoPlay(true);
                videoComponent.restoreState(bridge);
            }
            gt closeComp = componentManager.e(decrypt_string.decrypt(new int[]{62896, 221, 197, 196, 213}));
            // Only a jn result is kept. Its view gets a round background whose color comes from a
            // decrypted string passed to Color.parseColor.
            if (closeComp instanceof jn) {
                closeButton = (jn) closeComp;
                ShapeDrawable shadow = new ShapeDrawable(new OvalShape());
                shadow.getPaint().setColor(Color.parseColor(decrypt_string.decrypt(new int[]{37998, 77, 87, 87, 93, 93, 93, 93, 93, 93})));
                // Both sides are converted from 28 dp to pixels; for example, at a density of 2.0
                // that gives 56 px.
                shadow.setIntrinsicWidth(ScreenUtils.dpToPxRounded(activity, 28.0F));
                shadow.setIntrinsicHeight(ScreenUtils.dpToPxRounded(activity, 28.0F));
                ((jl)closeButton.o()).setBackground(shadow);
            }
            // The initial mute state follows bridge.paused when a bridge exists, and is muted
            // otherwise.
            if (bridge != null) {
                updateSoundIcon(bridge.paused);
            } else {
                updateSoundIcon(true);
            }
        }
    }

    /**
     * The video's mute state and the button icon are set from the same flag, so the icon always
     * matches the audio. A true flag selects the first decrypted drawable name.
     */
    private void updateSoundIcon(boolean muted) {
        if (videoComponent != null) {
            videoComponent.setMute(muted);
        }

        if (this.closeButton != null && this.closeButton.o() != null) {
            Drawable icon = ResourceUtils.getDrawable(this.activity,
                    muted ? decrypt_string.decrypt(new int[]{18613, 193, 193, 234, 216, 192, 193, 208}) : decrypt_string.decrypt(new int[]{59158, 98, 98, 73, 99, 120, 123, 99, 98, 115}));
            ((jl) this.closeButton.o()).setImageDrawable(icon);
        }
    }

    /**
     * Pauses the renderer and the video. resumeRender forwards only to the renderer and does not
     * touch the video.
     */
    public void pauseRender() {
        if (nativeRenderer != null) {
            nativeRenderer.onPause();
        }

        if (videoComponent != null) {
            videoComponent.pause();
        }
    }

    public void resumeRender() {
        if (nativeRenderer != null) {
            nativeRenderer.onResume();
        }
    }

    /**
     * Video resources are released here. The renderer is told through onDestroy only if it was
     * ever created.
     */
    public void destroyRender() {
        if (nativeRenderer != null) {
            nativeRenderer.onDestroy();
        }

        if (videoComponent != null) {
            videoComponent.release();
        }
    }

    /**
     * Handles only events whose b() returns 1 and whose c() data is not null. optString returns an
     * empty string for a missing key, so an unknown or absent action matches no branch and is
     * ignored.
     */
    @Override
    public void onResult(jc actionEvent) {
        if (actionEvent == null)
            return;

        switch (actionEvent.b()) {
            case 1: {
                JSONObject eventData = actionEvent.c();
                if (eventData == null)
                    return;
                String action = eventData.optString(decrypt_string.decrypt(new int[]{27668, 96, 109, 100, 113}));
                if (action.equals(decrypt_string.decrypt(new int[]{7875, 172, 179, 166, 173, 130, 179, 179, 147, 166, 177, 174, 170, 176, 176, 170, 172, 173}))) {
                    showDialog(materialInfo);
                } else if (action.equals(decrypt_string.decrypt(new int[]{51509, 86, 89, 92, 86, 94, 99, 92, 81, 80, 90}))) {
                    if (videoComponent != null) {
                        videoComponent.replay();
                    }
                } else if (action.equals(decrypt_string.decrypt(new int[]{19835, 20, 11, 30, 21, 58, 11, 11, 61, 14, 21, 24, 15, 18, 20, 21, 63, 30, 8, 24}))) {
                    showDownloadDialog(materialInfo);
                } else if (action.equals(decrypt_string.decrypt(new int[]{58236, 24, 19, 11, 18, 16, 19, 29, 24, 57, 10, 25, 18, 8}))) {
                    // setMuteState(true) is called before the landing page opens. resetAndRender
                    // follows the same path with false.
                    setMuteState(true);
                    openLandingPage(isSkipView(actionEvent));
                } else if (action.equals(decrypt_string.decrypt(new int[]{12976, 212, 223, 199, 222, 220, 223, 209, 212, 244, 217, 194, 213, 211, 196}))) {
                    resetAndRender(isSkipView(actionEvent));
                } else if (action.equals(decrypt_string.decrypt(new int[]{61599, 242, 234, 235, 250, 201, 246, 251, 250, 240}))) {
                    // Flips the current mute state, for example turning a muted video into an
                    // unmuted one. It only does this when both the button and the video exist.
                    if (this.closeButton != null && videoComponent != null) {
                        updateSoundIcon(!videoComponent.isMute());
                    }
                } else if (action.equals(decrypt_string.decrypt(new int[]{25938, 61, 34, 55, 60, 19, 34, 34, 2, 61, 62, 59, 49, 43}))) {
                    showDialogWithUrl(materialInfo);
                } else if (action.equals(decrypt_string.decrypt(new int[]{52997, 106, 117, 96, 107, 76, 107, 99, 119, 108, 107, 98, 96, 104, 96, 107, 113}))) {
                    // Starts an activity directly for the ad, with no dialog and no landing page.
                    DelegateLauncher.startActivityWithAd(activity, scene, materialInfo);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Every dialog callback calls onDialogDismiss when the host is a TTNativePageActivity,
     * matching the onDialogShow call made before the dialog starts. Only onConfirm opens the
     * landing page, and it always passes true as the skip action.
     */
    private void showDialogWithUrl(AdInfo material) {
        if (material == null)
            return;

        String configString;
        // The loaded model is refreshed with the owner's weight and extras before it
        // is serialized. Without a model, the raw app name string is sent instead.
        if (dataModel != null) {
            // The owner's name and id are written into the model before it is serialized, so the
            // dialog receives the refreshed values. When the owner info is null, the model is
            // serialized as it is.
            AdMetadata meta = material.getOwnerInfo();
            if (meta != null) {
                dataModel.setWeight(meta.getOwnerName());
                dataModel.setExtras(meta.getOwnerId());
            }
            configString = dataModel.toJson();
        } else {
            configString = material.getAppName();
        }
        if (activity instanceof TTNativePageActivity) {
            ((TTNativePageActivity) activity).onDialogShow();
        }
        DelegateLauncher.startDelegateWithCallback(activity,
                material.getAdKey(),
                new DelegateLauncher.DelegateCallback() {
                    @Override
                    public void onConfirm() {
                        openLandingPage(true);
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }
                    }

                    @Override
                    public void onClose() {
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }
                    }
                }, configString);
    }

    /**
     * Builds the config string the same way as showDialogWithUrl, but passes it to
     * startActivityWithCallbackOnly before the callback instead of after it.
     */
    private void showDialog(AdInfo material) {
        if (material == null)
            return;

        String configString;
        if (dataModel != null) {
            AdMetadata meta = material.getOwnerInfo();
            if (meta != null) {
                dataModel.setWeight(meta.getOwnerName());
                dataModel.setExtras(meta.getOwnerId());
            }
            configString = dataModel.toJson();
        } else {
            configString = material.getAppName();
        }
        if (activity instanceof TTNativePageActivity) {
            ((TTNativePageActivity) activity).onDialogShow();
        }
        DelegateLauncher.startActivityWithCallbackOnly(activity,
                material.getAdKey(),
                configString,
                new DelegateLauncher.DelegateCallback() {
                    @Override
                    public void onConfirm() {
                        openLandingPage(true);
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }
                    }

                    @Override
                    public void onClose() {
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }
                    }
                });
    }

    /**
     * Unlike the other two dialogs, this one does not call onDialogShow first, although each of
     * its callbacks still calls onDialogDismiss.
     */
    private void showDownloadDialog(AdInfo material) {
        if (material == null)
            return;

        AdMetadata meta = material.getOwnerInfo();
        // The description is chosen in this order: the model's description, then the owner's
        // description, then a decrypted one-character fallback when there is no owner info.
        String description = dataModel != null ? dataModel.getDesc() :
                (meta == null ? decrypt_string.decrypt(new int[]{12278}) : meta.getDescription());
        DelegateLauncher.startDelegate(activity,
                description,
                material.getAdKey(),
                new DelegateLauncher.DelegateCallback() {
                    @Override
                    public void onConfirm() {
                        openLandingPage(true);
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }
                    }

                    @Override
                    public void onClose() {
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }
                    }
                });
    }

    public void setRenderListener(UgenoRenderListener listener) {
        this.renderListener = listener;
    }

    /**
     * Returns true only when the view reached through a().o() is a TextView whose non-empty text
     * contains a decrypted marker. A null event, a view that is not a TextView, or empty text all
     * return false.
     */
    private boolean isSkipView(jc event) {
        if (event == null)
            return false;
        View target = event.a().o();
        if (!(target instanceof TextView))
            return false;
        CharSequence label = ((TextView) target).getText();
        if (TextUtils.isEmpty(label))
            return false;
        return label.toString().contains(decrypt_string.decrypt(new int[]{21514, 72193, 121719}));
    }

    /**
     * The renderer is created only once, with the current templateUrl, show mode and the no-op
     * download listener, and auto-start is turned off. The activity is set again on every call.
     */
    private void ensureRenderer() {
        if (nativeRenderer == null) {
            nativeRenderer = AdClickFactory.create(
                    this.activity,
                    templateUrl,
                    materialInfo,
                    scene);
            nativeRenderer.setShowMode(AdTextHelper.getShowMode(materialInfo));
            nativeRenderer.setDownloadListener(noopListener, false);
            nativeRenderer.setAutoStart(false);
        }
        nativeRenderer.setActivity(activity);
    }

    /**
     * Creates the renderer if needed and builds a new click guard on every call. It turns on the
     * guard's BaseClickHandler with interception and routes that handler to the renderer.
     */
    private void openLandingPage(boolean isSkipAction) {
        ensureRenderer();

        ComponentRegistry guard = new BaseClickGuard(activity, materialInfo, decrypt_string.decrypt(new int[]{16669, 120, 112, 127, 120, 121, 120, 121, 66, 124, 121, 66, 113, 124, 115, 121, 116, 115, 122, 109, 124, 122, 120}), pageType);
        guard.getHandler(BaseClickHandler.class).setEnabled(true);
        guard.getHandler(BaseClickHandler.class).setIntercept(true);

        // The same report JSON is passed to bindAd and to handleClick, so the click uses the data
        // it was bound with.
        JSONObject materialData = AdInfo.toReportJson(materialInfo);
        nativeRenderer.setSkipAction(isSkipAction);
        // The skip flag and the ad binding are set before handleClick runs, so the click sees
        // both.
        nativeRenderer.bindAd(materialInfo, materialData);
        guard.getHandler(BaseClickHandler.class).setClickHandler(nativeRenderer);
        nativeRenderer.handleClick(materialData);
    }

    /**
     * The same as the mute path in onResult, except that false is passed to setMuteState.
     */
    private void resetAndRender(boolean isSkipAction) {
        setMuteState(false);
        openLandingPage(isSkipAction);
    }

    /**
     * Also creates the renderer as a side effect. The flag changes something only when the
     * renderer is an ExtendedVideoController, where it enables or disables that renderer's
     * controller.
     */
    private void setMuteState(boolean status) {
        ensureRenderer();
        if (nativeRenderer instanceof ExtendedVideoController) {
            ((ExtendedVideoController) nativeRenderer).getController().setEnabled(status);
        }
    }
}
