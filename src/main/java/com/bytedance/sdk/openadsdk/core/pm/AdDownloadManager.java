/*
 * Keeps one click event handler per render version string and drives those handlers from JSON
 * payloads and lifecycle calls. loadAd, loadAdForSlot, handleEvent and onConfigUpdate each take a
 * nested object stored under an encoded key and turn it into an AdInfo through parseAdInfo, which
 * either builds a new AdInfo from payload fields or asks AdFactory for one based on the base ad.
 * loadAd creates handlers and caches them, loadAdForSlot binds ad info to them, handleEvent
 * removes and destroys them, and pause, resume, setMuted and destroy are passed on to them.
 * Handlers created by loadAd report download progress as events through the EventSender. Handlers
 * bound by loadAdForSlot write progress into the static ProgressStats cache, keyed by ad key.
 */
package com.bytedance.sdk.openadsdk.core.pm;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdFactory;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfoContext;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.download.AdClickFactory;
import com.bytedance.sdk.openadsdk.core.mr.click.AdTextHelper;
import com.bytedance.sdk.openadsdk.core.report.click.ClickTracker;
import com.bytedance.sdk.openadsdk.core.mr.click.ExtendedVideoController;
import com.bytedance.sdk.openadsdk.core.mr.click.VideoPlayerController;
import com.bytedance.sdk.openadsdk.core.report.event.ClickEventHandler;
import com.bytedance.sdk.openadsdk.core.report.event.EventListenerHolder;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterial;
import com.bytedance.sdk.openadsdk.core.settings.AdMetadata;
import com.bytedance.sdk.openadsdk.core.settings.AdRecord;
import com.bytedance.sdk.openadsdk.core.settings.AdStats;
import com.bytedance.sdk.openadsdk.core.settings.DeepLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.SdkConfig;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告下载管理类
 * 管理点击事件处理器，负责事件上报和进度记录
 */
public class AdDownloadManager implements DownloadLifecycle {
    
    // 事件发送器，用于发送广告相关事件
    private final EventSender eventSender;
    // 存储广告点击事件处理器的映射表
    private final Map<String, ClickEventHandler> handlers = new HashMap<>();
    // 广告信息对象
    private final AdInfo adInfo;
    // 传给处理器配置的启用标志
    private boolean enabled = true;
    // 传给处理器的暂停标志
    private boolean paused = false;
    // 广告事件监听器
    private EventListenerHolder adListener;
    /**
     * Given only to VideoPlayerController handlers when they are created. Nothing after the
     * constructor assigns it, so setMuted(String, boolean) changes a single cached handler and
     * leaves this value alone.
     */
    private boolean muted;

    /**
     * 私有构造函数，通过静态工厂方法创建实例
     */
    private AdDownloadManager(EventSender sender, AdInfo info, boolean muted) {
        // eventSender may be null. dispatch, notifyStatus and onConfigUpdate all return early in
        // that case, so handlers built through dispatch always have a non-null sender to report
        // to.
        this.eventSender = sender;
        this.adInfo = info;
        this.muted = muted;
    }

    /**
     * Static accessor that the listener in createHandler calls on each callback. It reads the
     * current field value instead of capturing one, and the listener skips forwarding whenever
     * this returns null.
     */
    public static EventListenerHolder getAdListener(AdDownloadManager manager) {
        return manager.adListener;
    }

    /**
     * Read by reportEvent each time it sends, instead of being captured when the handler is
     * created.
     */
    public static EventSender getEventSender(AdDownloadManager manager) {
        return manager.eventSender;
    }

    /**
     * 创建下载管理器实例的静态工厂方法
     */
    public static AdDownloadManager create(EventSender sender, AdInfo info, boolean muted) {
        // The only way to build an instance, since the constructor is private.
        return new AdDownloadManager(sender, info, muted);
    }

    /**
     * 解析广告信息并分派点击处理器
     */
    @Override
    public void loadAd(Context context, JSONObject payload, String identifier,
                       int viewId, boolean isOverlay, boolean inView) {
        // With a null context or payload the call does nothing and no handler is created.
        if (context == null || payload == null) {
            return;
        }
        
        // 从payload中提取广告数据
        JSONObject renderPayload = payload.optJSONObject(
                decrypt_string.decrypt(new int[]{14756, 192, 197, 208, 197}));
        // If the nested render object is missing, the whole call is a no-op.
        if (renderPayload != null) {
            AdInfo info = parseAdInfo(adInfo, renderPayload, identifier);
            // Mode stays 0 for non-overlay views. Only overlay views take their mode from
            // AdTextHelper.getShowMode on the parsed info.
            int mode = 0;
            if (isOverlay) {
                mode = AdTextHelper.getShowMode(info);
            }
            dispatch(context, info, renderPayload, viewId, mode, inView);
        }
    }

    /**
     * 分派广告点击处理器
     */
    private void dispatch(Context context, AdInfo info, JSONObject payload,
                          int viewId, int mode, boolean inView) {
        // Returns silently when the parsed info has no render info. Nothing is cached then, so a
        // later call with usable data can still create the handler.
        if (context == null || info == null ||
                info.getAdRenderInfo() == null ||
                payload == null || eventSender == null) {
            return;
        }
        
        // handlers is keyed by render version, so each version gets at most one handler. If a
        // second loadAd arrives with the same version, only the mode below changes; the new
        // payload, viewId and inView are ignored.
        String version = info.getAdRenderInfo().getVersion();
        ClickEventHandler cached = handlers.get(version);
        
        // 如果已存在处理器，直接更新模式
        if (cached != null) {
            cached.setMode(mode);
            return;
        }
        
        // 创建新的处理器
        String activity = AdUtils.getTypeName(viewId);
        // An empty type name for viewId means no handler is built or cached for this version.
        if (TextUtils.isEmpty(activity)) {
            return;
        }
        
        // createHandler builds the handler and attaches the event-reporting listener before the
        // handler is stored.
        ClickEventHandler handler = createHandler(context, info, payload, activity);
        handler.setMode(mode);
        
        // 如果是ClickTracker类型，设置tracking
        if (handler instanceof ClickTracker) {
            ((ClickTracker) handler).setTracking(inView);
        }
        
        // Stored under the same version string used for the lookup above. HashMap accepts a null
        // key, so all infos with a null version share a single entry.
        handlers.put(info.getAdRenderInfo().getVersion(), handler);
    }

    /**
     * 解析广告信息并交给处理器
     */
    @Override
    public void loadAdForSlot(Context context, JSONObject payload, String identifier, String text) {
        // Null inputs make this call a no-op.
        if (context == null || payload == null) {
            return;
        }
        
        JSONObject renderPayload = payload.optJSONObject(
                decrypt_string.decrypt(new int[]{26794, 206, 203, 222, 203}));
        if (renderPayload != null) {
            // Unlike loadAd, text goes to parseAdInfo as material text, and identifier becomes the
            // key that install passes to AdClickFactory.
            AdInfo info = parseAdInfo(adInfo, renderPayload, text);
            install(context, info, identifier);
        }
    }

    /**
     * 解析广告信息对象
     */
    public static AdInfo parseAdInfo(AdInfo base, JSONObject payload, String text) {
        // A new AdInfo is built only when the payload is non-null and its version is non-empty and
        // differs from the base's render version. A config object whose enabled flag is false also
        // forces a rebuild, even when the versions match. Example: payload version "v2", base
        // version "v2", config flag false gives a rebuilt AdInfo. base must be non-null because it
        // is dereferenced in both branches.
        boolean shouldOverride = false;
        String version = null;

        if (payload != null) {
            version = payload.optString(decrypt_string.decrypt(new int[]{9202, 150, 157, 133, 156, 158, 157, 147, 150, 173, 135, 128, 158}));
            shouldOverride = true;
        } else {
            // A null payload never leads to a rebuild. This version takes part only in the
            // equality check, and the code below always falls through to AdFactory.
            version = decrypt_string.decrypt(new int[]{38489});
        }
        if (TextUtils.isEmpty(version)) {
            shouldOverride = false;
        }
        // 版本与原广告相同时不重建
        if (base.getAdRenderInfo() != null && base.getAdRenderInfo().getVersion() != null
                && base.getAdRenderInfo().getVersion().equals(version)) {
            shouldOverride = false;
        }
        // Both keys are reused later: configKey at the rebuild step and enabledKey when the flag
        // is copied onto the result.
        final String enabledKey = decrypt_string.decrypt(new int[]{52436, 188, 181, 167, 139, 162, 181, 184, 189, 176, 139, 176, 187, 163, 186, 184, 187, 181, 176, 139, 161, 166, 184});
        final String configKey = decrypt_string.decrypt(new int[]{33920, 228, 239, 247, 238, 236, 239, 225, 228, 223, 227, 239, 238, 230, 233, 231, 223, 234, 243, 239, 238});
        if (payload != null) {
            JSONObject config = payload.optJSONObject(configKey);
            if (config != null) {
                // optBoolean defaults to true, so a missing flag counts as enabled and does not
                // force a rebuild.
                boolean isEnabled = config.optBoolean(enabledKey, true);
                if (!isEnabled) {
                    shouldOverride = true;
                }
            }

        }
        AdInfo result;
        if (shouldOverride) {
            result = new AdInfo();
            // The base render type is replaced two lines later by the payload's integer, which is
            // 0 when that key is missing because optInt defaults to 0.
            result.setRenderType(base.getRenderType());
            result.setImageCount(base.getImageCount());
            result.setRenderType(payload.optInt(decrypt_string.decrypt(new int[]{60532, 24, 4, 43, 16, 27, 3, 26, 43, 6, 1, 24, 17})));
            // Every rebuilt AdInfo gets the fixed show type 4, whatever the payload contains.
            result.setShowType(4);
            result.setAdId(payload.optString(decrypt_string.decrypt(new int[]{14636, 69, 72})));
            result.setAdSource(payload.optString(decrypt_string.decrypt(new int[]{39737, 74, 86, 76, 75, 90, 92})));
            // These stats take the parsed version, together with the path and title strings from
            // the payload.
            AdStats stats = new AdStats();
            stats.setPath(payload.optString(decrypt_string.decrypt(new int[]{20358, 246, 237, 225, 217, 232, 231, 235, 227})));
            stats.setTitle(payload.optString(decrypt_string.decrypt(new int[]{35182, 0, 15, 3, 11})));
            stats.setVersion(version);
            result.setAdStats(stats);
            JSONObject config = payload.optJSONObject(configKey);
            if (config != null) {
                // The whole config object is wrapped as track info. The disabled flag is copied
                // onto the result only when it is false.
                SdkConfig trackInfo = new SdkConfig(config);
                result.setAdTrackInfo(trackInfo);
                boolean isEnabled = config.optBoolean(enabledKey, true);
                if (!isEnabled) {
                    result.isEnabledFlag(true);
                }
            }
            JSONObject content = payload.optJSONObject(decrypt_string.decrypt(new int[]{34511, 174, 191, 191, 144, 162, 174, 161, 174, 168, 170, 144, 165, 188, 160, 161}));
            if (content != null) {
                // Owner info and primary item are created here if the new AdInfo does not already
                // have them, and both are then stored back.
                AdMetadata ownerInfo = result.getOwnerInfo();
                if (ownerInfo == null) {
                    ownerInfo = new AdMetadata();
                }
                ownerInfo.setType(content.optInt(decrypt_string.decrypt(new int[]{11344, 35, 51, 63, 34, 53})));
                ownerInfo.setValues(content.optJSONArray(decrypt_string.decrypt(new int[]{26094, 141, 156, 139, 143, 154, 135, 152, 139, 177, 154, 143, 137, 157})));
                result.setOwnerInfo(ownerInfo);
                // The app name receives the complete JSON text of the content object, not a single
                // field from it.
                result.setAppName(content.toString());
                AdMaterial main = result.getPrimaryItem();
                if (main == null) {
                    main = new AdMaterial();
                }
                main.setContent(content.optString(decrypt_string.decrypt(new int[]{45385, 32, 42, 38, 39, 22, 60, 59, 37})));
                result.setPrimaryItem(main);
                result.setLandingUrl(content.optString(decrypt_string.decrypt(new int[]{41703, 131, 130, 148, 132})));
            }
            JSONObject behavior = payload.optJSONObject(decrypt_string.decrypt(new int[]{1127, 6, 23, 23, 56, 10, 6, 9, 6, 0, 2, 56, 19, 30, 23, 2, 56, 13, 20, 8, 9}));
            if (behavior != null) {
                // Replaces the image count copied from base only when the behaviour object is
                // present. Otherwise the base count stays.
                int imageCount = behavior.optInt(decrypt_string.decrypt(new int[]{18993, 80, 65, 65, 110, 92, 80, 95, 80, 86, 84, 110, 69, 72, 65, 84}));
                result.setImageCount(imageCount);
            }
            int preloadLevel = payload.optInt(decrypt_string.decrypt(new int[]{32262, 106, 111, 112, 99, 89, 111, 104, 114, 99, 116, 103, 101, 114, 111, 105, 104, 89, 114, 127, 118, 99}));
            String extKey = payload.optString(decrypt_string.decrypt(new int[]{52465, 157, 152, 135, 148, 174, 131, 158, 158, 156, 174, 152, 149}));
            // Cache level and ext key are set together or not at all. Example: level 2 with an
            // empty key sets neither, and level 0 with a key also sets neither.
            if (preloadLevel > 0 && !TextUtils.isEmpty(extKey)) {
                result.setCacheLevel(preloadLevel);
                result.setExtKey(extKey);
            }
            result.setErrorStatus(payload.optInt(decrypt_string.decrypt(new int[]{12616, 41, 44, 23, 60, 49, 56, 45})));
            // AdRecord.parse receives the nested object even when it is absent. Player info is set
            // only when parsing gives a non-null record.
            AdRecord record = AdRecord.parse(payload.optJSONObject(decrypt_string.decrypt(new int[]{10990, 153, 141, 177, 131, 135, 128, 135, 143, 158, 158, 177, 135, 128, 136, 129})));
            if (record != null) {
                result.setPlayerInfo(record);
            }
            String adText = payload.optString(decrypt_string.decrypt(new int[]{2380, 61, 57, 37, 47, 39, 19, 45, 60, 60, 19, 57, 62, 32}));
            if (!TextUtils.isEmpty(adText)) {
                // Uses the render stats object already on the result if there is one, otherwise a
                // new one, and sets the non-empty ad text as its title.
                AdStats renderStats = result.getAdRenderInfo();
                if (renderStats == null) {
                    renderStats = new AdStats();
                }
                renderStats.setTitle(adText);
                result.setAdStats(renderStats);
            }
        } else {
            // Non-rebuild path, taken for a null payload, an unchanged or empty version, or an
            // enabled config. The result comes from the base ad's share object.
            result = AdFactory.create(base.getShareObj());
        }

        // Applies in both branches. handleEvent and onConfigUpdate pass null, so they never set
        // material text.
        if (!TextUtils.isEmpty(text)) {
            result.setMaterialText(text);
        }
        if (payload != null) {
            // When a deep-link object is present, the base's download tracker is merged first and
            // the payload's entries after it, into a fresh DeepLinkInfo.
            JSONObject deepLink = payload.optJSONObject(decrypt_string.decrypt(new int[]{62034, 54, 55, 55, 34, 13, 62, 59, 60, 57}));
            if (deepLink != null) {
                DeepLinkInfo info = new DeepLinkInfo();
                if (base.getDownloadTracker() != null) {
                    info.merge(base.getDownloadTracker());
                }
                info.merge(new DeepLinkInfo(deepLink));
                result.setDeepLinkInfo(info);
            }
        }
        return result;
    }

    /**
     * 设置暂停状态
     */
    @Override
    public void setPaused(boolean isPaused) {
        // Only stored here. It reaches a handler when install next binds that handler, not right
        // away.
        this.paused = isPaused;
    }

    /**
     * 将广告信息交给对应的处理器
     */
    private void install(Context context, AdInfo info, String key) {
        // Null context or null info skips everything, including the context status update at the
        // end.
        if (context == null || info == null) {
            return;
        }
        if (info.getAdRenderInfo() == null) {
            // 无渲染信息的广告，使用工厂创建处理器
            ClickEventHandler handler = AdClickFactory.create(context, info, key);
            if (handler instanceof VideoPlayerController) {
                ((VideoPlayerController) handler).setMuteState(muted);
            }
            handler.bind(info, AdInfo.buildKey(info));
        } else {
            // The anonymous listener captures adKey, so progress is recorded under the ad key, not
            // under the render version used to find the handler.
            String adKey = info.getAdKey();
            String version = info.getAdRenderInfo().getVersion();
            ClickEventHandler handler = handlers.get(version);
            // If no handler is cached for this version, nothing is bound. Handlers are only
            // created by loadAd, so loadAdForSlot relies on an earlier loadAd for the same
            // version.
            if (handler != null) {
                // 更新现有处理器
                handler.setPaused(paused);
                // Both controller types receive the current enabled flag on their config. Other
                // handler types only receive the paused flag.
                if (handler instanceof VideoPlayerController) {
                    ((VideoPlayerController) handler).getConfig().setEnabled(enabled);
                } else if (handler instanceof ExtendedVideoController) {
                    ((ExtendedVideoController) handler).getConfig().setEnabled(enabled);
                }
                handler.bind(info, AdInfo.buildKey(info));
                // This listener writes to ProgressStats instead of sending events. Status codes: 1
                // start, 2 pause, 3 resume, 4 progress, 5 finish, 6 error.
                handler.setListener(new EventListenerHolder() {
                    @Override
                    public void onProgressUpdate(long totalBytes, long currentBytes, String fileName, String appName) {
                        // The check on totalBytes prevents division by zero. The product is
                        // computed in long before the cast. Example: 512 of 2048 bytes gives 51200
                        // / 2048 = 25.
                        if (totalBytes > 0) {
                            int progress = (int) (currentBytes * 100 / totalBytes);
                            ProgressStats.recordProgress(adKey, 4, progress);
                        }
                    }

                    @Override
                    public void onStart() {
                        ProgressStats.recordProgress(adKey, 1, 0);
                    }

                    @Override
                    public void onPause(long totalBytes, long currentBytes, String fileName, String appName) {
                        if (totalBytes > 0) {
                            int progress = (int) (currentBytes * 100 / totalBytes);
                            ProgressStats.recordProgress(adKey, 2, progress);
                        }
                    }

                    @Override
                    public void onResume(long totalBytes, long currentBytes, String fileName, String appName) {
                        if (totalBytes > 0) {
                            int progress = (int) (currentBytes * 100 / totalBytes);
                            ProgressStats.recordProgress(adKey, 3, progress);
                        }
                    }

                    @Override
                    public void onFinish(long totalBytes, String fileName, String appName) {
                        // Finish always records 100, without looking at byte counts.
                        ProgressStats.recordProgress(adKey, 5, 100);
                    }

                    @Override
                    public void onError(String errorMsg, String fileName) {
                        // Error also records progress 100, under status 6, so status is what
                        // separates it from a finish.
                        ProgressStats.recordProgress(adKey, 6, 100);
                    }
                });
            }
        }
        // Runs on every install that passes the initial null checks, whether or not a handler was
        // bound.
        if (context instanceof AppInfoContext) {
            ((AppInfoContext) context).setStatus(1);
        }
    }

    /**
     * 处理广告事件
     */
    @Override
    public void handleEvent(JSONObject event) {
        // A null event or a missing nested data object is ignored.
        if (event == null) {
            return;
        }
        JSONObject eventData = event.optJSONObject(decrypt_string.decrypt(new int[]{14179, 7, 2, 23, 2}));
        if (eventData != null) {
            // Material text is null here, so parseAdInfo leaves it unset.
            AdInfo info = parseAdInfo(adInfo, eventData, null);
            notifyStatus(info, eventData);
        }
    }

    /**
     * 移除并销毁对应处理器，然后发送事件
     */
    private void notifyStatus(AdInfo info, JSONObject event) {
        // Without an event sender nothing is removed, so the handler stays cached and active.
        if (eventSender == null || info == null || info.getAdRenderInfo() == null) {
            return;
        }
        String version = info.getAdRenderInfo().getVersion();
        // Only a cached version is handled. The handler is removed before it is destroyed, so a
        // later loadAd with the same version builds a fresh handler.
        if (handlers.containsKey(version)) {
            ClickEventHandler handler = handlers.remove(version);
            try {
                if (handler != null) {
                    handler.destroy();
                }
                
                // 创建并发送事件
                JSONObject destroyEvent = new JSONObject();
                // The outgoing event holds two fixed encoded fields plus the original event data
                // nested under a third key.
                destroyEvent.put(decrypt_string.decrypt(new int[]{28288, 237, 229, 243, 243, 225, 231, 229}), 
                               decrypt_string.decrypt(new int[]{22857, 58, 60, 42, 42, 44, 58, 58}));
                destroyEvent.put(decrypt_string.decrypt(new int[]{13764, 183, 176, 165, 176, 177, 183}),
                               decrypt_string.decrypt(new int[]{32871, 18, 9, 20, 18, 5, 20, 4, 21, 14, 5, 2, 3}));
                destroyEvent.put(decrypt_string.decrypt(new int[]{43201, 160, 177, 177, 160, 165}), event);
                // Sent once for each handler removed.
                eventSender.send(
                    decrypt_string.decrypt(new int[]{8395, 170, 187, 187, 148, 170, 175, 148, 174, 189, 174, 165, 191}), 
                    destroyEvent
                );

            } catch (JSONException e) {
                // If building the JSON fails, the handler is already removed and destroyed, but no
                // event is sent.
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置启用标志
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Like paused, it is applied to a handler only the next time install binds that handler.
        this.enabled = enabled;
    }

    /**
     * 设置静音状态
     */
    @Override
    public void setMuted(String version, boolean muted) {
        // An empty version is ignored. Only the handler cached for this version is muted. Handlers
        // created later still get the constructor's muted value.
        if (TextUtils.isEmpty(version)) {
            return;
        }
        
        ClickEventHandler player = handlers.get(version);
        if (player != null) {
            player.setMuted(muted);
        }
    }

    /**
     * 销毁实例，释放资源
     */
    @Override
    public void destroy() {
        // Handlers are paused first, then destroyed, then the map is cleared. Afterwards loadAd
        // can fill the map again with new handlers.
        pause();
        for (ClickEventHandler handler : handlers.values()) {
            if (handler != null) {
                handler.destroy();
            }
        }
        handlers.clear();
    }

    /**
     * 暂停所有处理器
     */
    @Override
    public void pause() {
        // Reaches only handlers cached by loadAd, not the uncached ones that install creates for
        // info without render info.
        for (ClickEventHandler handler : handlers.values()) {
            if (handler != null) {
                handler.pause();
            }
        }
    }

    /**
     * 恢复所有处理器
     */
    @Override
    public void resume() {
        for (ClickEventHandler handler : handlers.values()) {
            if (handler != null) {
                handler.resume();
            }
        }
    }

    /**
     * 处理配置更新事件
     */
    @Override
    public void onConfigUpdate(JSONObject event) {
        // Requires an event sender even though this path never sends anything.
        if (event == null || eventSender == null) {
            return;
        }
        
        JSONObject renderPayload = event.optJSONObject(decrypt_string.decrypt(new int[]{11278, 106, 111, 122, 111}));
        if (renderPayload != null) {
            AdInfo newAdInfo = parseAdInfo(adInfo, renderPayload, null);
            // The handler is looked up by the version of the freshly parsed info. If no handler is
            // cached for that version, the update is dropped.
            ClickEventHandler handler = handlers.get(newAdInfo.getAdRenderInfo().getVersion());
            if (handler != null) {
                handler.onConfigUpdate();
            }
        }
    }

    /**
     * 创建点击事件处理器
     */
    private ClickEventHandler createHandler(Context context, AdInfo info,
                                            JSONObject payload, String activity) {
        // The factory receives the type name resolved from viewId. After setup, dispatch sets the
        // mode and tracking on the returned handler.
        ClickEventHandler handler = AdClickFactory.create(context, info, activity);
        
        if (handler instanceof VideoPlayerController) {
            ((VideoPlayerController) handler).setMuteState(muted);
        }
        
        // Each callback first sends an event through the EventSender. It then forwards the
        // callback to adListener if one is currently set.
        handler.setListener(new EventListenerHolder() {
            @Override
            public void onProgressUpdate(long totalBytes, long currentBytes, String fileName, String appName) {
                // Arguments go in key/value pairs: a fixed type entry, then total and current
                // bytes as strings.
                reportEvent(decrypt_string.decrypt(new int[]{45016, 171, 172, 185, 172, 173, 171}),
                        decrypt_string.decrypt(new int[]{8037, 1, 10, 18, 11, 9, 10, 4, 1, 58, 3, 4, 12, 9, 0, 1}),
                        decrypt_string.decrypt(new int[]{14392, 76, 87, 76, 89, 84, 103, 90, 65, 76, 93, 75}), String.valueOf(totalBytes),
                        decrypt_string.decrypt(new int[]{45086, 125, 107, 108, 108, 123, 112, 106, 65, 124, 103, 106, 123, 109}), String.valueOf(currentBytes));
                if (getAdListener(AdDownloadManager.this) == null) return;
                getAdListener(AdDownloadManager.this).onProgressUpdate(totalBytes, currentBytes, fileName, appName);
            }

            @Override
            public void onStart() {
                reportEvent(decrypt_string.decrypt(new int[]{35625, 90, 93, 72, 93, 92, 90}), decrypt_string.decrypt(new int[]{15171, 42, 39, 47, 38}));
                if (getAdListener(AdDownloadManager.this) == null) return;
                getAdListener(AdDownloadManager.this).onStart();
            }

            @Override
            public void onPause(long totalBytes, long currentBytes, String fileName, String appName) {
                reportEvent(decrypt_string.decrypt(new int[]{3887, 92, 91, 78, 91, 90, 92}), decrypt_string.decrypt(new int[]{41766, 66, 73, 81, 72, 74, 73, 71, 66, 121, 86, 71, 83, 85, 67, 66}),
                        decrypt_string.decrypt(new int[]{22940, 232, 243, 232, 253, 240, 195, 254, 229, 232, 249, 239}), String.valueOf(totalBytes),
                        decrypt_string.decrypt(new int[]{54461, 222, 200, 207, 207, 216, 211, 201, 226, 223, 196, 201, 216, 206}), String.valueOf(currentBytes));
                if (getAdListener(AdDownloadManager.this) == null) return;
                getAdListener(AdDownloadManager.this).onPause(totalBytes, currentBytes, fileName, appName);
            }

            @Override
            public void onResume(long totalBytes, long currentBytes, String fileName, String appName) {
                reportEvent(decrypt_string.decrypt(new int[]{6244, 23, 16, 5, 16, 17, 23}), decrypt_string.decrypt(new int[]{49664, 100, 111, 119, 110, 108, 111, 97, 100, 95, 97, 99, 116, 105, 118, 101}),
                        decrypt_string.decrypt(new int[]{32412, 232, 243, 232, 253, 240, 195, 254, 229, 232, 249, 239}), String.valueOf(totalBytes),
                        decrypt_string.decrypt(new int[]{16450, 33, 55, 48, 48, 39, 44, 54, 29, 32, 59, 54, 39, 49}), String.valueOf(currentBytes));
                if (getAdListener(AdDownloadManager.this) == null) return;
                getAdListener(AdDownloadManager.this).onResume(totalBytes, currentBytes, fileName, appName);
            }

            @Override
            public void onFinish(long totalBytes, String fileName, String appName) {
                // Finish reports totalBytes as both the total and the current value.
                reportEvent(decrypt_string.decrypt(new int[]{43588, 55, 48, 37, 48, 49, 55}), decrypt_string.decrypt(new int[]{42241, 101, 110, 118, 111, 109, 110, 96, 101, 94, 103, 104, 111, 104, 114, 105, 100, 101}),
                        decrypt_string.decrypt(new int[]{34249, 189, 166, 189, 168, 165, 150, 171, 176, 189, 172, 186}), String.valueOf(totalBytes),
                        decrypt_string.decrypt(new int[]{61403, 184, 174, 169, 169, 190, 181, 175, 132, 185, 162, 175, 190, 168}),
                        String.valueOf(totalBytes));
                if (getAdListener(AdDownloadManager.this) == null) return;
                getAdListener(AdDownloadManager.this).onFinish(totalBytes, fileName, appName);
            }

            @Override
            public void onError(String fileName, String errorMsg) {
                // Only the type entry is sent. The file name and message go only to adListener, in
                // the order this method receives them.
                reportEvent(decrypt_string.decrypt(new int[]{42828, 63, 56, 45, 56, 57, 63}), decrypt_string.decrypt(new int[]{6233, 48, 55, 42, 45, 56, 53, 53, 60, 61}));
                if (getAdListener(AdDownloadManager.this) == null) return;
                getAdListener(AdDownloadManager.this).onError(fileName, errorMsg);
            }

            // 参数按键值对成对传入
            private void reportEvent(String... params) {
                // An odd number of arguments drops the event without any report. Example: five
                // strings give length % 2 == 1, so nothing is sent.
                if (params == null || params.length % 2 != 0) return;
                try {
                    JSONObject event = new JSONObject();
                    event.put(decrypt_string.decrypt(new int[]{37349, 136, 128, 150, 150, 132, 130, 128}), 
                             decrypt_string.decrypt(new int[]{27722, 57, 63, 41, 41, 47, 57, 57}));
                    // The render payload passed to dispatch is captured and attached to every
                    // event from this handler.
                    event.put(decrypt_string.decrypt(new int[]{47834, 187, 170, 170, 187, 190}), payload);
                    for (int i = 0; i < params.length; i += 2) {
                        // Pairs are added after the fixed entries. A pair that reuses one of those
                        // keys replaces its value.
                        event.put(params[i], params[i + 1]);
                    }
                    // Only handlers created through dispatch reach here, and dispatch has already
                    // rejected a null sender.
                    getEventSender(AdDownloadManager.this).send(
                        decrypt_string.decrypt(new int[]{60990, 95, 78, 78, 97, 95, 90, 97, 91, 72, 91, 80, 74}), 
                        event
                    );
                } catch (JSONException e) {
                    // A JSON failure is logged and that single event is lost; the listener keeps
                    // working.
                    LogUtils.error(
                        decrypt_string.decrypt(new int[]{47221, 63, 6, 52, 5, 5, 52, 17, 49, 26, 2, 27, 25, 26, 20, 17, 56, 20, 27, 20, 18, 16, 7}),
                        decrypt_string.decrypt(new int[]{44677, 207, 214, 202, 203, 192, 253, 230, 224, 245, 241, 236, 234, 235})
                    );
                }
            }
        });
        
        // Installs an empty Callback, so any callback methods that are not overridden keep their
        // default behaviour.
        handler.setCallback(new ClickEventHandler.Callback() {});
        return handler;
    }

    /**
     * 进度统计工具类，线程安全的进度缓存
     */
    public static class ProgressStats {
        
        // 线程安全的进度缓存
        private static ConcurrentHashMap<String, JSONObject> cache = new ConcurrentHashMap<>();

        /**
         * 获取指定广告的进度信息
         */
        public static synchronized JSONObject getStats(String version) {
            // Both methods lock on the ProgressStats class, so a read never sees a half-written
            // entry. An empty key, a missing cache or an unknown key each return a new empty
            // object.
            if (TextUtils.isEmpty(version)) {
                return new JSONObject();
            }
            ConcurrentHashMap<String, JSONObject> cache = AdDownloadManager.ProgressStats.cache;
            if (cache == null) {
                return new JSONObject();
            }
            JSONObject album = cache.get(version);
            if (album == null) {
                return new JSONObject();
            }
            // Returns the cached object itself, not a copy. Callers see later updates, and any
            // change they make alters the cache.
            return album;
        }

        /**
         * 记录下载进度
         */
        public static synchronized void recordProgress(String version, int status, int progress) {
            // An empty key records nothing.
            if (TextUtils.isEmpty(version)) {
                return;
            }
            
            // 确保缓存存在
            if (cache == null) {
                // Recreates the cache if it has been set to null, so that recording keeps working.
                cache = new ConcurrentHashMap<>();
            }
            
            // One JSONObject per key is created on first use and reused afterwards. Each call
            // overwrites its four fields instead of appending.
            JSONObject album = cache.get(version);
            if (album == null) {
                album = new JSONObject();
                cache.put(version, album);
            }
            
            try {
                // Status and progress change with each call. The third field is always 0, and the
                // fourth is always the same encoded string.
                album.put(decrypt_string.decrypt(new int[]{50914, 134, 141, 149, 140, 142, 141, 131, 134, 177, 150, 131, 150, 151, 145}), status);
                album.put(decrypt_string.decrypt(new int[]{58819, 167, 172, 180, 173, 175, 172, 162, 167, 147, 177, 172, 160, 166, 176, 176, 145, 162, 183, 166}), progress);
                album.put(decrypt_string.decrypt(new int[]{26852, 135, 139, 128, 129}), 0);
                album.put(decrypt_string.decrypt(new int[]{49510, 5, 9, 2, 3, 43, 21, 1}), 
                         decrypt_string.decrypt(new int[]{7945, 110, 108, 125, 41, 104, 109, 86, 109, 102, 126, 103, 86, 101, 102, 104, 109, 86, 96, 109, 41, 122, 124, 106, 106, 108, 122, 122}));
            } catch (Exception e) {
                // Any failure while writing fields is printed and swallowed. Fields written before
                // the failure stay in the cached object.
                e.printStackTrace();
            }
        }
    }
}
