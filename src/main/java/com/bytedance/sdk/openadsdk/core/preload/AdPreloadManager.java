/*
 * Runs one ad preload by choosing a payload, a target id and a link from either slot info or the
 * ad model. It adds config details to the payload, then opens the delegate activity through a
 * template render path or a plain launch, and reports each outcome as a JSON event. Callers set
 * the flags and listener, bind a PreloadTask, and then call preload, which may first look up slot
 * info on a pool thread before reaching doPreload. Render callbacks go into TTDelegateActivity's
 * static slot and clear it after their first result.
 */
package com.bytedance.sdk.openadsdk.core.preload;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.store.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppSdk;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.device.DelegateLauncher;
import com.bytedance.sdk.openadsdk.core.mr.click.AdTextHelper;
import com.bytedance.sdk.openadsdk.core.landing.app.callback.LaunchCallback;
import com.bytedance.sdk.openadsdk.core.landing.app.callback.LaunchListener;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterial;
import com.bytedance.sdk.openadsdk.core.settings.AdMetadata;
import com.bytedance.sdk.openadsdk.core.settings.AdStats;
import com.bytedance.sdk.openadsdk.core.settings.SdkConfig;
import com.bytedance.sdk.openadsdk.core.settings.SlotInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.AdHelper;
import com.bytedance.sdk.openadsdk.core.ugeno.render3.RenderCallback;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.gt;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPreloadManager {
    private Context context;
    private AdInfo adModel;
    private LaunchListener listener;
    /**
     * Copied into the task only inside bindTask, so changing it later does not reach a task that
     * is already bound.
     */
    private boolean enabled = true;
    /**
     * Read only by tryPreload, which copies it, silent and priority into a ConfigurablePreloadTask
     * on every call.
     */
    private boolean forceDownload = false;
    private int priority = 0;
    private PreloadTask task;
    private boolean silent = false;

    public AdPreloadManager(Context context, AdInfo adModel) {
        this.context = context;
        this.adModel = adModel;
    }

    /**
     * Static accessors like this one let the anonymous callbacks below reach the enclosing
     * instance's private state and methods.
     */
    public static AdInfo getAdModel(AdPreloadManager adPreloadManager) {
        return adPreloadManager.adModel;
    }

    /**
     * Returns the stored string for the key, or a fixed default when the key is absent, or null
     * when the SDK has no key-value store; reportRenderStatus passes the video cache key here.
     */
    private String queryConfig(String modelId) {
        KeyValueStore store = AppSdk.getKeyValueStore();
        if (store == null) {
            return null;
        }
        return store.getString(modelId, decrypt_string.decrypt(new int[]{43875}));
    }

    public static void dispatchPreload(AdPreloadManager adPreloadManager, SlotInfo slotInfo,
                                       String eventTag, LaunchCallback callback) {
        adPreloadManager.doPreload(slotInfo, eventTag, callback);
    }

    /**
     * Rounds to the nearest whole unit before formatting, so 250,000,000 gives Math.round(2.5) = 3
     * and 15,000 gives Math.round(1.5) = 2. Zero or negative values return a fixed fallback
     * string. appendAdInfo applies this to the ad's start time.
     */
    public String formatNumber(long value) {
        if (value >= 100000000) {
            return String.format(decrypt_string.decrypt(new int[]{38028, 169, 232, 121395, 167}),
                    Math.round(value / 100000000d));
        }
        if (value >= 10000) {
            return String.format(decrypt_string.decrypt(new int[]{9470, 219, 154, 92921, 213}),
                    Math.round(value / 10000d));
        }
        if (value > 0) {
            return String.valueOf(value);
        }
        return decrypt_string.decrypt(new int[]{51599, 162});
    }

    public static LaunchListener getListener(AdPreloadManager adPreloadManager) {
        return adPreloadManager.listener;
    }

    public static JSONObject getExtraJson(AdPreloadManager adPreloadManager) {
        return adPreloadManager.buildExtraJson();
    }

    public void setListener(LaunchListener preloadListener) {
        this.listener = preloadListener;
    }

    /**
     * The task is stored even when null, which makes tryPreload return true without loading. A
     * non-null task receives the context, the given ad and the current enabled flag.
     */
    public void bindTask(PreloadTask preloadTask, AdInfo adInfo) {
        this.task = preloadTask;
        if (preloadTask == null) {
            return;
        }
        preloadTask.setContext(this.context);
        preloadTask.setAd(adInfo);
        preloadTask.setEnabled(this.enabled);
    }

    public static void reportError(AdPreloadManager adPreloadManager, String eventTag, int errorCode, String errorMsg) {
        adPreloadManager.reportFailure(eventTag, errorCode, errorMsg);
    }

    /**
     * Binds the task to this manager's own ad model rather than a caller-supplied one.
     */
    public void setTask(PreloadTask preloadTask) {
        bindTask(preloadTask, this.adModel);
    }

    public static void reportResult(AdPreloadManager adPreloadManager, AdInfo adInfo,
                                    String eventTag, int renderCode, int errorCode, String errorMsg) {
        adPreloadManager.reportRenderStatus(adInfo, eventTag, renderCode, errorCode, errorMsg);
    }

    /**
     * Does nothing when the manager has no ad model. The slotId argument is used only on the
     * deferred path, to look up the slot.
     */
    public void preload(SlotInfo slotInfo, String eventTag, String slotId, LaunchCallback callback) {
        AdInfo adModel = this.adModel;
        if (adModel == null) {
            return;
        }
        // Without slot info the slot is looked up on a background task first
        if (slotInfo == null && adModel.getDurationMs() == 2
                && !(this.task instanceof DirectPreloadTask)) {
            // The lookup runs inside the pool task, so doPreload and the launch it starts run on
            // that pool thread instead of the caller's thread.
            PoolConstants.execute(
                    new CacheTask(decrypt_string.decrypt(
                            new int[]{20813, 57, 57, 18, 41, 34, 58, 35, 33, 34, 44, 41, 18, 46, 37, 40, 46, 38})) {
                        @Override
                        public void run() {
                            SlotInfo resolvedSlot = AppContext.get().querySlotInfo(
                                    AdPreloadManager.getAdModel(AdPreloadManager.this), slotId);
                            AdPreloadManager.dispatchPreload(AdPreloadManager.this, resolvedSlot, eventTag, callback);
                        }
                    });
        } else {
            doPreload(slotInfo, eventTag, callback);
        }
    }

    /**
     * Returns true without loading when no task is bound. A ConfigurablePreloadTask gets the
     * silent, force-download and priority flags copied in on each call, so their setters must run
     * before this call to take effect. The result is the task's own tryLoad value.
     */
    public boolean tryPreload() {
        PreloadTask preloadTask = this.task;
        if (preloadTask == null) {
            return true;
        }
        boolean isConfigurable = preloadTask instanceof ConfigurablePreloadTask;
        if (isConfigurable) {
            ConfigurablePreloadTask configurableTask = (ConfigurablePreloadTask) preloadTask;
            configurableTask.setSilent(this.silent);
            configurableTask.setForceDownload(this.forceDownload);
            configurableTask.setPriority(this.priority);
        }
        return this.task.tryLoad();
    }

    /**
     * The payload is the slot JSON or the app name, the target id is the slot id or the display
     * name, and the link is the slot name or the click URL. A JSONException raised while building
     * the extra object stops the launch and is only printed.
     */
    private void doPreload(SlotInfo slotInfo, String eventTag, LaunchCallback callback) {
        String appName;
        String targetId;
        String link;
        DelegateLauncher.DelegateCallback loadCallback = createLoadCallback(eventTag, callback);
        try {
            // Owner name and id are copied into the slot before it is serialised, so they appear
            // in the JSON payload.
            if (slotInfo != null) {
                AdMetadata ownerInfo = this.adModel.getOwnerInfo();
                if (ownerInfo != null) {
                    slotInfo.setWeight(ownerInfo.getOwnerName());
                    slotInfo.setExtras(ownerInfo.getOwnerId());
                }
                String json = slotInfo.toJson();
                String slotId = slotInfo.getSlotId();
                String name = slotInfo.getName();
                appName = json;
                targetId = slotId;
                link = name;
            } else {
                String appName2 = this.adModel.getAppName();
                String displayName = AdTextHelper.getDisplayName(this.adModel);
                AdMaterial clickUrlItem = this.adModel.getClickUrlItem();
                // A missing click URL item falls back to a fixed string rather than null.
                String link2 = clickUrlItem != null ? clickUrlItem.getUrl()
                        : decrypt_string.decrypt(new int[]{63175});
                appName = appName2;
                targetId = displayName;
                link = link2;
            }
            // With templates disabled, only an event carrying the task state is sent. With
            // templates enabled but not renderable, the render code is reported with error code 0.
            // The launch goes ahead in both cases.
            if (!AdHelper.isTemplateEnabled(this.adModel)) {
                AdEventReporter.reportJson(this.adModel, eventTag, decrypt_string.decrypt(
                        new int[]{52364, 252, 227, 252, 211, 249, 252}), buildExtraJson());
            } else if (!AdHelper.canRenderTemplate(this.context, this.adModel, targetId)) {
                reportRenderStatus(this.adModel, eventTag,
                        AdHelper.getRenderCode(this.context, this.adModel, targetId), 0,
                        decrypt_string.decrypt(new int[]{15291}));
            }
            // The extra object for the launch holds the target id, the link and the ad's landing
            // URL under three fixed keys.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(decrypt_string.decrypt(
                    new int[]{22396, 24, 21, 29, 16, 19, 27, 35, 8, 21, 8, 16, 25}), targetId);
            jSONObject.put(decrypt_string.decrypt(
                    new int[]{51453, 153, 148, 156, 145, 146, 154, 162, 148, 158, 146, 147, 162, 136, 143, 145}),
                    link);
            jSONObject.put(decrypt_string.decrypt(
                            new int[]{29421, 137, 132, 140, 129, 130, 138, 178, 140, 157, 157, 178, 137, 136, 158, 142,
                                    159, 132, 157, 153, 132, 130, 131}),
                    this.adModel.getLandingUrl());
            String appendAdInfo = appendAdInfo(appName);
            // The batch-size-4 render callback is installed before either launch, so it is already
            // in place if the delegate activity renders.
            registerCallback(eventTag);
            // This is the same canRenderTemplate check as above, and it chooses between the
            // template launch and the plain startActivityIfAllowed.
            if (AdHelper.canRenderTemplate(this.context, this.adModel, targetId)) {
                sendPreload(eventTag, loadCallback, appendAdInfo, link, jSONObject);
            } else {
                DelegateLauncher.startActivityIfAllowed(
                        this.context, this.adModel.getAdKey(), appendAdInfo, jSONObject.toString(), loadCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts bytes to megabytes by dividing by 1024 twice, so 5,242,880 gives 5.0. Zero or
     * negative sizes return a fixed fallback string.
     */
    public String formatBytes(long bytes) {
        if (bytes <= 0) {
            return decrypt_string.decrypt(new int[]{22691, 142});
        }
        double kilobytes = bytes / 1024.0;
        return String.format(decrypt_string.decrypt(new int[]{47046, 227, 232, 247, 160, 139, 132}),
                kilobytes / 1024.0);
    }

    /**
     * Returns a new object on each call, holding only the bound task's state, or 0 when no task is
     * bound; callers add their own fields to it.
     */
    private JSONObject buildExtraJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            int state = this.task != null ? this.task.getState() : 0;
            String key = decrypt_string.decrypt(
                    new int[]{61589, 241, 250, 226, 251, 249, 250, 244, 241, 202, 225, 236, 229, 240});
            jSONObject.put(key, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    /**
     * Acts only when SdkConfig reports batch size 4. It installs a render callback in
     * TTDelegateActivity's static slot: success reports through reportFailure with code 0, and
     * failure reports code 1 with the error message. Either result clears the slot, so the
     * callback fires at most once.
     */
    private void registerCallback(String eventTag) {
        int batchSize = SdkConfig.batchSizeOf(this.adModel);
        if (batchSize != 4) {
            return;
        }
        final String str = eventTag;
        TTDelegateActivity.setRenderCallback(new RenderCallback() {
            @Override
            public void onRenderSuccess(gt<View> renderResult) {
                AdPreloadManager.reportError(AdPreloadManager.this, str, 0,
                        decrypt_string.decrypt(new int[]{23678}));
                TTDelegateActivity.setRenderCallback((RenderCallback) null);
            }

            @Override
            public void onRenderFail(int errorCode, String errorMsg) {
                AdPreloadManager.reportError(AdPreloadManager.this, str, 1, errorMsg);
                TTDelegateActivity.setRenderCallback((RenderCallback) null);
            }
        });
    }

    /**
     * Failure reports an event with the task state and then notifies the listener. Success
     * notifies the listener, then the caller's LaunchCallback, then sets the shared
     * PreloadState.delegate flag and reports. The listener and the callback are each null-checked,
     * and onFinish does nothing.
     */
    private DelegateLauncher.DelegateCallback createLoadCallback(final String eventTag,
                                                                 final LaunchCallback callback) {
        return new DelegateLauncher.DelegateCallback() {
            @Override
            public void onFailure() {
                AdEventReporter.reportJson(AdPreloadManager.getAdModel(AdPreloadManager.this), eventTag,
                        decrypt_string.decrypt(
                                new int[]{40710, 118, 105, 118, 89, 115, 118, 89, 101, 103, 104, 101, 99, 106}),
                        AdPreloadManager.getExtraJson(AdPreloadManager.this));
                if (AdPreloadManager.getListener(AdPreloadManager.this) != null) {
                    AdPreloadManager.getListener(AdPreloadManager.this).onFailure();
                }
            }

            @Override
            public void onSuccess() {
                if (AdPreloadManager.getListener(AdPreloadManager.this) != null) {
                    AdPreloadManager.getListener(AdPreloadManager.this).onSuccess();
                }
                LaunchCallback launchCallback = callback;
                if (launchCallback != null) {
                    launchCallback.onLaunched();
                }
                PreloadState.delegate = true;
                AdEventReporter.reportJson(AdPreloadManager.getAdModel(AdPreloadManager.this), eventTag,
                        decrypt_string.decrypt(new int[]{2777, 169, 182, 169, 134, 172, 169, 134, 189, 182, 174, 183,
                                181, 182, 184, 189}),
                        AdPreloadManager.getExtraJson(AdPreloadManager.this));
            }

            @Override
            public void onFinish() {
            }
        };
    }

    /**
     * Render code 6 is the failure value that createCallback sends. Only for that code are the
     * error code added and, when an ad is given, the error message and the stored config value for
     * the video cache key. The render code is added last, and the event is then sent.
     */
    private void reportRenderStatus(AdInfo adInfo, String eventTag, int renderCode, int errorCode, String errorMsg) {
        JSONObject buildExtraJson = buildExtraJson();
        try {
            if (6 == renderCode) {
                buildExtraJson.put(
                        decrypt_string.decrypt(new int[]{41035, 46, 42, 56, 50, 20, 47, 39, 20, 57, 46, 37, 47, 46,
                                57, 20, 45, 42, 34, 39, 20, 40, 36, 47, 46}),
                        errorCode);
                if (adInfo != null) {
                    String cacheKey = adInfo.getVideoJsonObj().getCacheKey();
                    buildExtraJson.put(decrypt_string.decrypt(
                            new int[]{53848, 61, 57, 43, 33, 7, 60, 52, 7, 42, 61, 54, 60, 61, 42, 7, 62, 57, 49, 52,
                                    7, 53, 43, 63}),
                            errorMsg);
                    buildExtraJson.put(decrypt_string.decrypt(new int[]{50969, 124, 120, 106, 96, 70, 125, 117, 70,
                                    107, 124, 119, 125, 124, 107, 70, 127, 120, 112, 117, 70, 125, 106, 117}),
                            queryConfig(cacheKey));
                }
            }
        } catch (Exception e) {
            // If anything in the block above throws, the partly filled object is sent at once and
            // the render code is left out.
            AdEventReporter.reportJson(this.adModel, eventTag,
                    decrypt_string.decrypt(new int[]{35546, 170, 181, 170, 133, 175, 170}), buildExtraJson);
            return;
        }
        try {
            buildExtraJson.put(decrypt_string.decrypt(
                    new int[]{33793, 114, 105, 110, 118, 94, 100, 96, 114, 120, 94, 101, 109, 94, 101, 104, 96, 109,
                            110, 102, 94, 98, 110, 101, 100}),
                    renderCode);
        } catch (Exception ignored) {
        }
        AdEventReporter.reportJson(this.adModel, eventTag,
                decrypt_string.decrypt(new int[]{35546, 170, 181, 170, 133, 175, 170}), buildExtraJson);
    }

    /**
     * Render callback for the template launch: success reports render code 5 with error code 0,
     * and failure reports code 6 with the renderer's code and message. Both clear
     * TTDelegateActivity's static callback after the first result.
     */
    private RenderCallback createCallback(final String eventTag) {
        return new RenderCallback() {
            @Override
            public void onRenderSuccess(gt<View> renderResult) {
                AdPreloadManager.reportResult(AdPreloadManager.this, AdPreloadManager.this.adModel, eventTag, 5, 0,
                        decrypt_string.decrypt(new int[]{31375}));
                TTDelegateActivity.setRenderCallback((RenderCallback) null);
            }

            @Override
            public void onRenderFail(int errorCode, String errorMsg) {
                AdPreloadManager.reportResult(AdPreloadManager.this, AdPreloadManager.this.adModel, eventTag, 6,
                        errorCode, errorMsg);
                TTDelegateActivity.setRenderCallback((RenderCallback) null);
            }
        };
    }

    /**
     * Adds the message and code to a fresh task-state object. Any failure to add them is ignored,
     * and the event is still sent.
     */
    private void reportFailure(String eventTag, int errorCode, String errorMsg) {
        JSONObject buildExtraJson = buildExtraJson();
        try {
            buildExtraJson.put(
                    decrypt_string.decrypt(new int[]{59136, 117, 103, 101, 110, 95, 100, 108, 95, 114, 101, 110, 100,
                            101, 114, 95, 102, 97, 105, 108, 95, 109, 115, 103}),
                    errorMsg);
            buildExtraJson.put(decrypt_string.decrypt(
                    new int[]{35673, 44, 62, 60, 55, 6, 61, 53, 6, 43, 60, 55, 61, 60, 43, 6, 63, 56, 48, 53}),
                    errorCode);
        } catch (Exception ignored) {
        }
        AdEventReporter.reportJson(this.adModel, eventTag,
                decrypt_string.decrypt(new int[]{38632, 152, 135, 152, 183, 157, 152}), buildExtraJson);
    }

    /**
     * Works like formatNumber but uses integer division, which truncates: 15,000 gives 1 and
     * 250,000,000 gives 2. Zero or negative counts return a fixed fallback string. appendAdInfo
     * applies this to the render info's quota.
     */
    public String formatCount(long count) {
        if (count >= 100000000) {
            return String.format(decrypt_string.decrypt(new int[]{26258, 183, 246, 75821, 185}), count / 100000000);
        }
        if (count >= 10000) {
            return String.format(decrypt_string.decrypt(new int[]{62087, 162, 227, 113792, 172}), count / 10000);
        }
        if (count > 0) {
            return String.valueOf(count);
        }
        return decrypt_string.decrypt(new int[]{4650, 7});
    }

    public void setForceDownload(boolean isForceDownload) {
        this.forceDownload = isForceDownload;
    }

    /**
     * Behaviour depends on SdkConfig's batch size. Size 3 adds one fixed string field. Size 4 adds
     * the config name and version, the formatted start time and, when render info exists, the
     * formatted level and quota. Any other size, or input that does not parse as a JSON object,
     * returns the string unchanged.
     */
    private String appendAdInfo(String str) {
        int batchSize = SdkConfig.batchSizeOf(this.adModel);
        if (batchSize != 4) {
            if (batchSize != 3) {
                return str;
            }
            try {
                JSONObject jSONObject = new JSONObject(str);
                jSONObject.put(decrypt_string.decrypt(
                                new int[]{34986, 194, 203, 196, 206, 245, 195, 201, 197, 196, 245, 223, 216, 198}),
                        decrypt_string.decrypt(new int[]{46307, 139, 151, 151, 147, 144, 217, 204, 204, 144, 133, 208,
                                206, 133, 134, 206, 151, 140, 144, 205, 147, 132, 143, 144, 151, 130, 151, 147, 206, 151,
                                140, 150, 151, 138, 130, 140, 205, 128, 140, 142, 204, 140, 129, 137, 204, 128, 144, 137,
                                206, 144, 135, 136, 206, 144, 151, 130, 151, 138, 128, 204, 150, 132, 134, 141, 140, 206,
                                144, 140, 150, 145, 128, 134, 204, 135, 140, 148, 141, 143, 140, 130, 135, 188, 139, 130,
                                141, 135, 188, 151, 130, 147, 205, 137, 144, 140, 141}));
                return jSONObject.toString();
            } catch (JSONException ignored) {
                return str;
            }
        }
        try {
            JSONObject jSONObject2 = new JSONObject(str);
            jSONObject2.put(decrypt_string.decrypt(
                            new int[]{52472, 141, 159, 157, 150, 167, 141, 138, 148}),
                    SdkConfig.configNameOf(this.adModel));
            jSONObject2.put(
                    decrypt_string.decrypt(new int[]{33692, 233, 251, 249, 242, 195, 241, 248, 169}),
                    SdkConfig.configVersionOf(this.adModel));
            jSONObject2.put(decrypt_string.decrypt(
                            new int[]{48606, 186, 177, 169, 176, 178, 177, 191, 186, 129, 176, 171, 179}),
                    formatNumber(this.adModel.getStartTimeMs()));
            AdStats adRenderInfo = this.adModel.getAdRenderInfo();
            if (adRenderInfo != null) {
                jSONObject2.put(decrypt_string.decrypt(
                                new int[]{43549, 124, 109, 109, 66, 110, 116, 103, 120}),
                        formatBytes(adRenderInfo.getLevel()));
                jSONObject2.put(decrypt_string.decrypt(new int[]{62740, 119, 123, 121, 121, 113, 122, 96,
                                75, 122, 97, 121}),
                        formatCount((long) adRenderInfo.getQuota()));
            }
            return jSONObject2.toString();
        } catch (JSONException ignored) {
            return str;
        }
    }

    /**
     * doPreload passes the appendAdInfo payload as landingUrl and the link as appName, and both go
     * to AdHelper.buildTemplateData. A fixed boolean field is set to true in the extra object
     * before it is serialised for the launch.
     */
    private void sendPreload(String eventTag, DelegateLauncher.DelegateCallback callback, String landingUrl, String appName,
                             JSONObject extraInfo) throws JSONException {
        extraInfo.put(
                decrypt_string.decrypt(new int[]{20900, 205, 215, 251, 193, 197, 215, 221, 251, 192, 200, 251, 192,
                        205, 197, 200, 203, 195, 251, 212, 203, 212, 251, 209, 212, 251, 215, 208, 221, 200, 193}),
                true);
        DelegateLauncher.startActivityIfAllowedWithTemplate(
                this.context, this.adModel.getAdKey(), AdHelper.buildTemplateData(this.context,
                        landingUrl, this.adModel, appName),
                extraInfo.toString(), callback, createCallback(eventTag), this.adModel);
    }

    public void setSilent(boolean isSilent) {
        this.silent = isSilent;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
