/*
 * A singleton front end over the ad download core. The first getInstance call wires the global
 * context, the downloader, the ad model manager and the status, monitor and callback handlers into
 * the shared download holder, and later calls reuse that setup. The @MainThread entry points for
 * starting, binding, pausing and releasing do no work on the caller's thread. Each posts a
 * runnable through ExecutorManager.executeCommon, and that runnable calls the matching method on
 * the DownloadHandlerManager singleton. DownloadInfo lookups go straight to the downloader or the
 * holder, and lastActiveTime records the most recent markActive call.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.common.decrypt_string;
import com.ss.android.download.api.DownloadInitializer;
import com.ss.android.download.api.config.DownloadBuilderProvider;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.listener.DownloadEventListener;
import com.ss.android.downloadad.api.AdDownloadConfig;
import com.ss.android.downloadad.api.DownloadCheckListener;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.DownloadStatusReporter;
import com.ss.android.downloadlib.impl.AppDownloadCallback;
import com.ss.android.downloadlib.callback.AppDownloadEventHandler;
import com.ss.android.downloadlib.impl.DownloadStatusCallback;
import com.ss.android.downloadlib.impl.DownloadStatusListener;
import com.ss.android.downloadlib.handler.AppDownloadHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class AdDownloadManager {

    /**
     * This is volatile so that a thread passing the unlocked null check in getInstance sees a
     * fully built instance.
     */
    private static volatile AdDownloadManager instance;
    /**
     * Field initializers run before the constructor body, so this core is fetched before
     * initDownloader wires the downloader.
     */
    private final DownloadHandlerManager adCore = DownloadHandlerManager.getInstance();

    private AdDownloadConfig adConfig;
    /**
     * This replaces the singleton without running initDownloader, and getInstance returns whatever
     * is passed here from then on. Passing null lets the next getInstance build and wire a new
     * instance.
     */
    public static AdDownloadManager setInstance(AdDownloadManager adDownloadManager) {
        instance = adDownloadManager;
        return instance;
    }
    /**
     * The posted runnables below reach the core of the outer instance through this static
     * accessor.
     */
    public static DownloadHandlerManager getCore(AdDownloadManager adDownloadManager) {
        return adDownloadManager.getAdCore();
    }
    public void resetAdManager() {
        ExecutorManager.getInstance().clearAllData();
    }
    public AdDownloadConfig getAdConfig() {
        // The config is built on first read and then cached in the field.
        if (adConfig == null) {
            adConfig = AdDownloadHandler2.getInstance();
        }
        return adConfig;
    }
    public void markActive() {
        lastActiveTime = System.currentTimeMillis();
    }
    public String getChannel() {
        return DownloadGlobals.getConfigKey();
    }
    public DownloadCheckListener getAdDependency() {
        return adDependency;
    }

    /**
     * This holds the construction time until markActive first runs, and getLastActiveTime reads it
     * back.
     */
    private long lastActiveTime = System.currentTimeMillis();

    /**
     * This is the default builder. getDownloadCallback returns it, and getDownloadCallbackByUrl
     * falls back to it when no provider claims the url.
     */
    private final DownloadInitializer downloadCallback = new DownloadBuilderImpl();
    /**
     * This is set once in the constructor, after initDownloader has run.
     */
    private final DownloadCheckListener adDependency;

    private DownloadHandlerManager getAdCore() {
        return adCore;
    }

    private AdDownloadManager(Context context) {
        // Setup runs before adDependency is fetched, so DownloadEventManager is first obtained
        // after the global context and the downloader exist.
        initDownloader(context);
        adDependency = DownloadEventManager.getInstance();
    }


    /**
     * The first call builds the instance on the caller's thread, under the class lock, so it is
     * built once and never returned as null.
     */
    public static AdDownloadManager getInstance(final Context context) {
        if (instance == null) {
            synchronized (AdDownloadManager.class) {
                if (instance == null) {
                    instance = new AdDownloadManager(context);
                }
            }
        }
        return instance;
    }

    private void initDownloader(final Context context) {
        // The context is stored first because the following calls read it back through
        // DownloadGlobals.getContext.
        DownloadGlobals.setContext(context);
        Downloader.getInstance(DownloadGlobals.getContext());
        com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().init();

        // The holder receives the event handler, the app callback and a DownloadStatusHandler,
        // whose onDownloadStatusChanged handles the status changes it is given.
        com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder.getInstance().initWithHandlers(DownloadGlobals.getContext(), decrypt_string.decrypt(new int[]{14321,156,152,130,146,174,146,158,159,151,152,150}), new AppDownloadEventHandler(), new AppDownloadCallback(context), new DownloadStatusHandler());
        DownloadStatusListener statusListener = new DownloadStatusListener();
        // The same listener instance serves as a global status listener and as the downloader's
        // cache sync listener.
        DownloadManager.addStatusListener(statusListener);
        Downloader.getInstance(context).registerDownloadCacheSyncListener(statusListener);

        com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder.getInstance().setReserveWifiStatusListener2(new DownloadStatusReporter());
        DownloadManager.setMonitorListener(new DownloadStatusCallback());

        com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder.getInstance().setCallback(AppDownloadHandler.getInstance());
    }

    public DownloadInitializer getDownloadCallback() {
        return downloadCallback;
    }

    // Uses the registered provider's callback when it handles this url, otherwise the default one
    public DownloadInitializer getDownloadCallbackByUrl(String url) {
        DownloadBuilderProvider config = PreloadManager.getInstance().getBuilderProvider();
        // The provider must exist and accept this url; a provider that declines falls through to
        // the default builder.
        if (config != null && config.canProvide(url)) {
            return config.provide(url);
        } else {
            return downloadCallback;
        }
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }


    @MainThread
    public void startDownload(final Context context, final int downloadId, final DownloadStatusChangeListener listener, final DownloadModel downloadModel) {
        // The call returns as soon as the task is queued, before the core has handled the start
        // request.
        ExecutorManager.getInstance().executeCommon(new Runnable() {
            @Override
            public void run() {
                getCore(AdDownloadManager.this).startDownload(context, downloadId, listener, downloadModel);
            }
        });
    }

    public DownloadInfo getDownloadInfoById(String downloadId) {
        // A null or empty id returns null without touching the holder.
        if (TextUtils.isEmpty(downloadId)) return null;
        return com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder.getInstance().findDownloadInfo(DownloadGlobals.getContext(), downloadId);
    }

    @MainThread
    public void bindDownloadWithItemClick(final String tag, final long downloadId, final int id, final DownloadEventConfig downloadEventConfig, final DownloadController downloadController, final OnItemClickListener onItemClickListener, final IDownloadButtonClickListener listener) {
        ExecutorManager.getInstance().executeCommon(new Runnable() {
            @Override
            public void run() {
                // This variant passes both the item click and button click listeners to the core.
                // bindDownload passes neither, and bindDownloadWithButtonClick passes only the
                // button listener.
                getCore(AdDownloadManager.this).bindEventConfig(tag, downloadId, id, downloadEventConfig, downloadController, onItemClickListener, listener);
            }
        });
    }

    @MainThread
    public void bindDownload(final String tag, final long downloadId, final int id, final DownloadEventConfig downloadEventConfig, final DownloadController downloadController) {
        ExecutorManager.getInstance().executeCommon(new Runnable() {
            @Override
            public void run() {
                getCore(AdDownloadManager.this).bindEventConfig(tag, downloadId, id, downloadEventConfig, downloadController);
            }
        });
    }

    @MainThread
    public void bindDownloadWithButtonClick(final String tag, final long downloadId, final int id, final DownloadEventConfig downloadEventConfig, final DownloadController downloadController, final IDownloadButtonClickListener listener) {
        ExecutorManager.getInstance().executeCommon(new Runnable() {
            @Override
            public void run() {
                getCore(AdDownloadManager.this).bindEventConfig(tag, downloadId, id, downloadEventConfig, downloadController, listener);
            }
        });
    }

    @MainThread
    public void releaseHandler(final String tag, final int scene) {
        ExecutorManager.getInstance().executeCommon(new Runnable() {
            @Override
            public void run() {
                // The release is queued like the binds rather than applied at once, so the handler
                // stays in place until the task runs.
                getCore(AdDownloadManager.this).releaseHandler(tag, scene);
            }
        });
    }

    @MainThread
    public void setHandlerPaused(final String tag, final boolean isPaused) {
        ExecutorManager.getInstance().executeCommon(new Runnable() {
            @Override
            public void run() {
                getCore(AdDownloadManager.this).setHandlerPaused(tag, isPaused);
            }
        });
    }

    public void setAdListener(DownloadEventListener listener) {
        // The listener is registered directly on the caller's thread, unlike the queued entry
        // points above.
        getAdCore().addListener(listener);
    }

    // Without a save path, falls back to the lookup by url alone when allowed
    public DownloadInfo findDownloadInfo(String url, String savePath, boolean canExternalUrl) {

        // Example: an empty savePath with canExternalUrl true goes to getDownloadInfoById(url), so
        // an empty url there returns null. With canExternalUrl false, the downloader is asked with
        // the empty path.
        if (TextUtils.isEmpty(savePath) && canExternalUrl) {
            return getDownloadInfoById(url);
        }
        return Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(url, savePath);
    }
}
