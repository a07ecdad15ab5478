/*
 * Keeps one DownloadActionBuilder per active download and fans download events out to registered
 * listeners on the main thread. Handlers are keyed by download URL, or, when an extra-JSON switch
 * equals 1, by a file name resolved through DownloadUrlCache. startDownload finds, reuses or
 * creates a handler; bindEventConfig, setHandlerPaused, releaseHandler and getHandler locate it by
 * the same keying rule. releaseHandler moves a handler into a pool once removeStatusListener
 * returns true, and later starts take handlers from that pool. Pooled handlers that sit idle too
 * long are released, with the check throttled to once per five minutes. The manager is a lazily
 * created singleton.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.listener.DownloadEventListener;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.AdDownloadHandler;
import com.ss.android.downloadlib.addownload.DownloadActionBuilder;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.DownloadUrlCache;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadHandlerManager {
    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a partly
     * built instance.
     */
    private static volatile DownloadHandlerManager sInstance;
    /**
     * Pool of handlers removed from downloadHandlers by releaseHandler. obtainHandler and
     * startKeyedDownload take from index 0, and recycleTimedOutHandlers drops long-idle entries.
     */
    private final List<DownloadActionBuilder> pendingHandlers = new CopyOnWriteArrayList();

    /**
     * Active handlers, keyed by download URL in plain mode or by file name in keyed mode. A put
     * under an existing key replaces the old handler.
     */
    private final Map<String, DownloadActionBuilder> downloadHandlers = new ConcurrentHashMap();
    /**
     * Each entry is either a DownloadEventListener or a SoftReference to one, depending on a
     * setting read in addListener. Every dispatch method accepts both forms.
     */
    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    /**
     * Starts at 0, so the first recycleIfDue call always runs the cleanup.
     */
    private long lastCleanupTime;
    /**
     * Bound to the main looper; every listener callback in this class is posted through it.
     */
    private final Handler mainHandler;

    /**
     * A null model returns without registering anything. The new handler is stored under the
     * model's URL, replacing any handler already stored under that URL.
     */
    private void createHandler(Context context, int id, DownloadStatusChangeListener listener, DownloadModel model) {
        if (model == null) {
            return;
        }
        DownloadActionBuilder handler = new AdDownloadHandler();
        handler.setContext(context)
                .addStatusListener(id, listener)
                .setDownloadModel(model)
                .startListening();
        this.downloadHandlers.put(model.getDownloadUrl(), handler);
    }

    /**
     * Reuses the oldest pooled handler when one exists, otherwise creates one. Synchronized on the
     * manager, like startKeyedDownload, so the size check and remove(0) cannot interleave between
     * those two methods.
     */
    private synchronized void obtainHandler(Context context, int id, DownloadStatusChangeListener listener, DownloadModel model) {
        if (this.pendingHandlers.size() <= 0) {
            createHandler(context, id, listener, model);
            return;
        }
        DownloadActionBuilder handler = this.pendingHandlers.remove(0);
        handler.setContext(context).addStatusListener(id, listener)
                .setDownloadModel(model).startListening();
        this.downloadHandlers.put(model.getDownloadUrl(), handler);
    }

    /**
     * 300000 ms is 5 × 60 × 1000, the idle limit for pooled handlers.
     */
    private static final long DOWNLOAD_HANDLER_POOL_RECYCLE_TIME = 300000L;

    /**
     * Only pooled handlers that are not listening and have been idle longer than the limit are
     * released. For example, a handler idle 301000 ms is released, while one idle 299000 ms stays.
     * Matches are collected first and removed with a single removeAll after the loop.
     */
    private void recycleTimedOutHandlers() {
        long currentTime = System.currentTimeMillis();
        List<DownloadActionBuilder> timedOut = new ArrayList<>();
        for (DownloadActionBuilder handler : this.pendingHandlers) {
            if (!handler.isListening()) {
                long idleTime = currentTime - handler.getIdleTime();
                if (idleTime > DOWNLOAD_HANDLER_POOL_RECYCLE_TIME) {
                    handler.release();
                    timedOut.add(handler);
                }
            }
        }
        if (!timedOut.isEmpty()) {
            this.pendingHandlers.removeAll(timedOut);
        }
    }

    private DownloadHandlerManager() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * Null models and empty URLs are ignored, and the keyed-mode switch is re-read on every call.
     * An existing handler for the key is rebound; otherwise a pooled handler is reused, or a new
     * one is created. For example, with keyed mode on, an unmapped URL and an empty pool, fileName
     * is empty and generateFileName supplies a name. createKeyedHandler then registers under that
     * name and records the URL mapping, and an AdDownloadModel without a task key receives the
     * name.
     */
    public void startDownload(Context context, int id, DownloadStatusChangeListener listener, DownloadModel model) {
        if (model == null
                || TextUtils.isEmpty(model.getDownloadUrl())) {
            return;
        }
        boolean keyedMode = DownloadGlobals.getExtraJson()
                .optInt(decrypt_string.decrypt(new int[]{46202, 28, 19, 22, 14, 31, 8, 37, 30, 21, 13, 20, 22, 21, 27, 30, 37, 15, 8, 22, 37, 17, 31, 3}), 0) == 1;
        String fileName = DownloadUrlCache.getInstance()
                .resolveFileName(model.getDownloadUrl());
        DownloadActionBuilder handler;
        if (keyedMode && !TextUtils.isEmpty(fileName)) {
            handler = this.downloadHandlers.get(fileName);
            // The task key is filled only when it is empty, so a key the caller already set is
            // kept.
            if (model instanceof AdDownloadModel) {
                AdDownloadModel taskKey = (AdDownloadModel) model;
                if (TextUtils.isEmpty(taskKey.getTaskKey())) {
                    taskKey.setTaskKey(fileName);
                }
            }
        } else {
            handler = this.downloadHandlers.get(model.getDownloadUrl());
        }
        // An existing handler gains this listener id alongside the ones it already has, so several
        // views can share one download.
        if (handler != null) {
            handler.setContext(context).addStatusListener(id, listener)
                    .setDownloadModel(model).startListening();
        } else if (!this.pendingHandlers.isEmpty()) {
            if (!keyedMode) {
                obtainHandler(context, id, listener, model);
            } else if (!TextUtils.isEmpty(fileName)) {
                startKeyedDownload(context, id, listener, model, fileName);
            } else {
                String generatedName = DownloadUrlCache.getInstance()
                        .generateFileName(model);
                // If no file name can be generated, the download falls back to URL keying rather
                // than being dropped.
                if (TextUtils.isEmpty(generatedName)) {
                    obtainHandler(context, id, listener, model);
                    return;
                }
                startKeyedDownload(context, id, listener, model, generatedName);
                if (model instanceof AdDownloadModel) {
                    AdDownloadModel taskKey = (AdDownloadModel) model;
                    if (TextUtils.isEmpty(taskKey.getTaskKey())) {
                        taskKey.setTaskKey(generatedName);
                    }
                }
            }
        } else if (!keyedMode) {
            createHandler(context, id, listener, model);
        } else if (!TextUtils.isEmpty(fileName)) {
            createKeyedHandler(context, id, listener, model, fileName);
        } else {
            String generatedName = DownloadUrlCache.getInstance().
                    generateFileName(model);
            if (TextUtils.isEmpty(generatedName)) {
                createHandler(context, id, listener, model);
                return;
            }
            createKeyedHandler(context, id, listener, model, generatedName);
            if (model instanceof AdDownloadModel) {
                AdDownloadModel taskKey = (AdDownloadModel) model;
                if (TextUtils.isEmpty(taskKey.getTaskKey())) {
                    taskKey.setTaskKey(generatedName);
                }
            }
        }
    }

    /**
     * Registers under the file name and records the URL-to-name mapping so later URL lookups
     * resolve to the same key. releaseHandler removes the mapping when the handler is pooled.
     */
    private void createKeyedHandler(
            Context context,
            int id,
            DownloadStatusChangeListener listener,
            DownloadModel model,
            String fileName) {
        if (model == null) {
            return;
        }

        DownloadActionBuilder handler = new AdDownloadHandler();

        // bindName ties the handler to the file name it is stored under.
        handler.setContext(context)
                .addStatusListener(id, listener)
                .setDownloadModel(model)
                .bindName(fileName)
                .startListening();

        /* -------- register -------- */

        this.downloadHandlers.put(fileName, handler);
        /* -------- reverse mapping -------- */
        DownloadUrlCache.getInstance()
                .addMapping(fileName, model.getDownloadUrl());
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Returns null when no handlers exist, when the URL is empty, or when the stored handler is
     * not an AdDownloadHandler. In keyed mode the URL is first translated to its file name through
     * resolveFileName.
     */
    public AdDownloadHandler getHandler(String url) {
        Map<String, DownloadActionBuilder> handlers = this.downloadHandlers;
        if (handlers != null && handlers.size() != 0 && !TextUtils.isEmpty(url)) {
            DownloadActionBuilder handler;
            if (DownloadGlobals.getExtraJson()
                    .optInt(decrypt_string.decrypt(new int[]{9331, 21, 26, 31, 7, 22, 1, 44, 23, 28, 4, 29, 31, 28, 18, 23, 44, 6, 1, 31, 44, 24, 22, 10}), 0) == 1) {
                handler = this.downloadHandlers.get(DownloadUrlCache.getInstance().resolveFileName(url));
            } else {
                handler = this.downloadHandlers.get(url);
            }
            if (handler instanceof AdDownloadHandler) {
                return (AdDownloadHandler) handler;
            }
        }
        return null;
    }

    /**
     * Keyed counterpart of obtainHandler. Besides registering under fileName, it records the
     * URL-to-name mapping so that later URL-based lookups resolve to this entry.
     */
    private synchronized void startKeyedDownload(Context context, int id, DownloadStatusChangeListener listener,
            DownloadModel model, String fileName) {
        if (this.pendingHandlers.size() <= 0) {
            createKeyedHandler(context, id, listener, model, fileName);
            return;
        }
        DownloadActionBuilder handler = this.pendingHandlers.remove(0);
        handler.setContext(context).addStatusListener(id, listener)
                .setDownloadModel(model).bindName(fileName).startListening();
        this.downloadHandlers.put(fileName, handler);
        DownloadUrlCache.getInstance()
                .addMapping(fileName, model.getDownloadUrl());
    }


    /**
     * Static accessor used by the posted runnables. It returns the live list itself, not a copy.
     */
    public static CopyOnWriteArrayList getListeners(DownloadHandlerManager manager) {
        return manager.listeners;
    }

    /**
     * Cleanup runs at most once per 300000 ms. For example, with lastCleanupTime at 0 the first
     * call runs it; a call 200000 ms later is skipped; a call 300000 ms after the last run goes
     * ahead.
     */
    private void recycleIfDue() {
        long now = System.currentTimeMillis();
        /* 检查是否到达回收时间 */
        if (now - this.lastCleanupTime < 300000) { // 5 * 60 * 1000 = 300000ms
            return;
        }
        /* 更新清理时间戳 */
        this.lastCleanupTime = now;
        /* 顺便清理长时间未使用的 Handler */
        if (!pendingHandlers.isEmpty()) {
            recycleTimedOutHandlers();
        }
    }



    /**
     * Only the first creation takes the class lock; later calls return the volatile field
     * directly.
     */
    public static DownloadHandlerManager getInstance() {
        if (sInstance == null) {
            synchronized (DownloadHandlerManager.class) {
                if (sInstance == null) {
                    sInstance = new DownloadHandlerManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * A handler is pooled only when removeStatusListener returns true. It is then dropped from the
     * map, and in keyed mode its file-name mapping is removed too, so the URL no longer resolves
     * to the pooled handler's name. The throttled cleanup runs only when a handler was found.
     */
    public void releaseHandler(String downloadUrl, int listenerHashCode) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        boolean keyedMode = DownloadGlobals
                .getExtraJson()
                .optInt(decrypt_string.decrypt(new int[]{36326, 128, 143, 138, 146, 131, 148, 185, 130, 137, 145, 136, 138, 137, 135, 130, 185, 147, 148, 138, 185, 141, 131, 159}), 0) == 1;
        String fileName = DownloadUrlCache.getInstance()
                .resolveFileName(downloadUrl);

        // Same key choice as startDownload: the file name is used only in keyed mode and only when
        // resolution yields a non-empty name.
        DownloadActionBuilder adDownloadHandler = !keyedMode || TextUtils.isEmpty(fileName)
                ? this.downloadHandlers.get(downloadUrl)
                : this.downloadHandlers.get(fileName);

        if (adDownloadHandler == null) {
            return;
        }

        if (adDownloadHandler.removeStatusListener(listenerHashCode)) {
            this.pendingHandlers.add(adDownloadHandler);

            if (keyedMode && !TextUtils.isEmpty(fileName)) {
                this.downloadHandlers.remove(fileName);
                DownloadUrlCache.getInstance()
                        .removeByFileName(fileName);
            } else {
                this.downloadHandlers.remove(downloadUrl);
            }
        }

        recycleIfDue();
    }

    /**
     * Forwards isStopClicked to the handler's cancelDownload. An unknown or empty URL is ignored.
     */
    public void setHandlerPaused(String url, boolean isStopClicked) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        boolean keyedMode = DownloadGlobals
                .getExtraJson()
                .optInt(decrypt_string.decrypt(new int[]{65304, 126, 113, 116, 108, 125, 106, 71, 124, 119, 111, 118, 116, 119, 121, 124, 71, 109, 106, 116, 71, 115, 125, 97}), 0) == 1;

        String fileName = DownloadUrlCache.getInstance()
                .resolveFileName(url);

        DownloadActionBuilder handler = !keyedMode || TextUtils.isEmpty(fileName) ?
                this.downloadHandlers.get(url) :
                this.downloadHandlers.get(fileName);

        if (handler != null) {
            handler.cancelDownload(isStopClicked);
        }
    }

    /**
     * Convenience overload that passes null for both click listeners.
     */
    public void bindEventConfig(String downloadUrl, long downloadId, int flag, DownloadEventConfig eventConfig, DownloadController downloadController) {
        bindEventConfig(downloadUrl, downloadId, flag, eventConfig, downloadController, null, null);
    }

    /**
     * Passes null for the item click listener only.
     */
    public void bindEventConfig(String downloadUrl, long downloadId, int flag, DownloadEventConfig eventConfig, DownloadController downloadController, IDownloadButtonClickListener iDownloadButtonClickListener) {
        bindEventConfig(downloadUrl, downloadId, flag, eventConfig, downloadController, null, iDownloadButtonClickListener);
    }

    public void bindEventConfig(
            String url,
            long id,
            int flag,
            DownloadEventConfig config,
            DownloadController controller,
            OnItemClickListener listener,
            IDownloadButtonClickListener novelListener) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        /* -------- 判断开关 -------- */
        boolean keyedMode = DownloadGlobals
                .getExtraJson()
                .optInt(decrypt_string.decrypt(new int[]{51352, 254, 241, 244, 236, 253, 234, 199, 252, 247, 239, 246, 244, 247, 249, 252, 199, 237, 234, 244, 199, 243, 253, 225}), 0) == 1;

        /* -------- 模式选择 -------- */
        String fileName = DownloadUrlCache
                .getInstance()
                .resolveFileName(url);

        // If no handler is registered for the key, the configuration is dropped silently.
        DownloadActionBuilder handler = (!keyedMode || TextUtils.isEmpty(fileName))
                ? downloadHandlers.get(url)
                : downloadHandlers.get(fileName);

        if (handler != null) {
            // handleAction(flag) runs last, after the id, event config, controller and both
            // listeners have been bound, so the action sees all of them.
            handler.bindDownloadId(id)
                    .setEventConfig(config)
                    .setDownloadController(controller)
                    .setItemClickListener(listener)
                    .setButtonClickListener(novelListener)
                    .handleAction(flag);
        }
    }

    public void addListener(DownloadEventListener listener) {
        if (listener == null) {
            return;
        }
        // The setting is read when each listener is added, so changing it later does not convert
        // entries already in the list. Soft-referenced listeners can be cleared by the garbage
        // collector and are then skipped during dispatch.
        boolean useSoftReference = DownloadSettings.getDefaultInstance().getBoolean(decrypt_string.decrypt(new int[]{57264, 214, 217, 200, 239, 220, 217, 195, 196, 213, 222, 213, 194, 239, 223, 223, 221}), false);
        if (useSoftReference) {
            this.listeners.add(new SoftReference(listener));
        } else {
            this.listeners.add(listener);
        }
    }

    public void dispatchDownloadEvent(
            DownloadModel model,
            @Nullable DownloadController controller,
            @Nullable DownloadEventConfig config) {

        // Listeners are called on the main thread. The CopyOnWriteArrayList iterator works on a
        // snapshot, so a listener added during dispatch is not called in this round.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                for (Object listenerObj : getListeners(DownloadHandlerManager.this)) {

                    /* -------- 强引用监听器 -------- */
                    if (listenerObj instanceof DownloadEventListener) {

                        DownloadEventListener listener = (DownloadEventListener) listenerObj;
                        listener.onDownloadEvent(model, controller, config);

                    } else if (listenerObj instanceof SoftReference) {

                        /* -------- 软引用监听器 -------- */
                        SoftReference<?> ref = (SoftReference<?>) listenerObj;

                        // A cleared reference returns null, which fails the instanceof test, so
                        // collected listeners are skipped while their entries stay in the list.
                        if (ref.get() instanceof DownloadEventListener) {

                            DownloadEventListener softListener = (DownloadEventListener) ref.get();
                            softListener.onDownloadEvent(model, controller, config);
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts onDownloadInfoChanged to the main thread, using the same strong-or-soft dispatch as
     * dispatchDownloadEvent.
     */
    public void notifyDownloadInfoChanged(final DownloadInfo downloadInfo, final String actionName) {
        this.mainHandler.post(new Runnable() {
            public void run() {
                Iterator it = DownloadHandlerManager.getListeners(DownloadHandlerManager.this).iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof DownloadEventListener) {
                        ((DownloadEventListener) next).onDownloadInfoChanged(downloadInfo, actionName);
                    } else if ((next instanceof SoftReference) && (((SoftReference) next).get() instanceof DownloadEventListener)) {
                        ((DownloadEventListener) ((SoftReference) next).get()).onDownloadInfoChanged(downloadInfo, actionName);
                    }
                }
            }
        });
    }

    /**
     * Posts onDownloadFailed with the exception and action tag, skipping any soft references that
     * have been cleared.
     */
    public void dispatchDownloadFailed(
            DownloadInfo downloadInfo,
            BaseException baseException,
            String actionTag) {
        this.mainHandler.post(new Runnable() {
            public void run() {
                Iterator it = DownloadHandlerManager.getListeners(DownloadHandlerManager.this).iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof DownloadEventListener) {
                        ((DownloadEventListener) next).onDownloadFailed(downloadInfo, baseException, actionTag);
                    } else if ((next instanceof SoftReference) && (((SoftReference) next).get() instanceof DownloadEventListener)) {
                        ((DownloadEventListener) ((SoftReference) next).get()).onDownloadFailed(downloadInfo, baseException, actionTag);
                    }
                }
            }
        });
    }

    /**
     * Posts onDownloadInfo with the action tag to every live listener on the main thread.
     */
    public void dispatchDownloadInfo(DownloadInfo downloadInfo, String actionTag) {
        this.mainHandler.post(new Runnable() {
            public void run() {
                Iterator it = DownloadHandlerManager.getListeners(DownloadHandlerManager.this).iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof DownloadEventListener) {
                        ((DownloadEventListener) next).onDownloadInfo(downloadInfo, actionTag);
                    } else if ((next instanceof SoftReference) && (((SoftReference) next).get() instanceof DownloadEventListener)) {
                        ((DownloadEventListener) ((SoftReference) next).get()).onDownloadInfo(downloadInfo, actionTag);
                    }
                }
            }
        });
    }
    /**
     * Posts onDownloadStatus to every live listener on the main thread, using the same iteration
     * rules as the other dispatchers.
     */
    public void dispatchDownloadStatus(DownloadInfo downloadInfo) {
        this.mainHandler.post(new Runnable() {
            public void run() {
                Iterator it = DownloadHandlerManager.getListeners(DownloadHandlerManager.this).iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof DownloadEventListener) {
                        ((DownloadEventListener) next).onDownloadStatus(downloadInfo);
                    } else if ((next instanceof SoftReference) && (((SoftReference) next).get() instanceof DownloadEventListener)) {
                        ((DownloadEventListener) ((SoftReference) next).get()).onDownloadStatus(downloadInfo);
                    }
                }
            }
        });
    }
}
