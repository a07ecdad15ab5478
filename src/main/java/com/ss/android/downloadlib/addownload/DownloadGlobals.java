/*
 * Holds the download library's process-wide configuration in static fields that callers fill
 * through setters and read through getters. Five collaborators are checked by isInitialized(): the
 * download callback, network provider, extra config provider, ad model provider and app download
 * host. Some of the other getters return their field unchanged, which may be null. The rest create
 * a default or no-op implementation on first access and keep it. The stored application context is
 * shared the same way and is what getDownloadDirectory() reads, together with a directory name
 * taken from the extra config JSON.
 */
package com.ss.android.downloadlib.addownload;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.ss.android.download.api.config.AdDownloadConfig;
import com.ss.android.download.api.config.AdModelProvider;
import com.ss.android.download.api.config.AppInfoProvider;
import com.ss.android.download.api.config.ActionHandler;
import com.ss.android.download.api.config.AppDownloadHost;
import com.ss.android.download.api.config.DownloadAction;
import com.ss.android.download.api.config.DownloadConfigService;
import com.ss.android.download.api.config.DeviceInfoProvider;
import com.ss.android.download.api.config.PermissionProvider;
import com.ss.android.download.api.config.LinkClickListener;
import com.ss.android.download.api.config.ExtraConfigProvider;
import com.ss.android.download.api.config.DownloadSettings;
import com.ss.android.download.api.config.NetworkProvider;
import com.ss.android.download.api.config.FileProvider;
import com.ss.android.download.api.config.EventConfig;
import com.ss.android.download.api.config.DownloadCallback;
import com.ss.android.download.api.config.CommonConfig;
import com.ss.android.download.api.defaults.DefaultCommonConfig;
import com.ss.android.download.api.defaults.DefaultDownloadSettings;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.ModelInfo;
import com.ss.android.download.api.errors.ExceptionHandler;
import com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder;
import com.ss.android.socialbase.appdownloader.callback.DownloadNotifier;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

import org.json.JSONObject;

/**
 * Global store for Download library shared entities and configurations
 */
public class DownloadGlobals {
    // required configurations, see isInitialized()
    private static DownloadCallback downloadCallback;
    private static ExtraConfigProvider extraConfigProvider;
    private static AdModelProvider adModelProvider;
    private static AppDownloadHost appDownloadHost;
    private static NetworkProvider networkProvider;

    // other configurations
    private static ActionHandler actionHandler;
    private static AppInfoProvider appInfoProvider;
    private static CommonConfig commonConfig;
    private static DeviceInfoProvider deviceInfoProvider;
    private static DownloadSettings downloadSettings;
    private static AdDownloadConfig adDownloadConfig;
    private static EventConfig eventConfig;
    private static FileProvider fileProvider;
    private static LinkClickListener linkClickListener;
    private static PermissionProvider permissionProvider;
    private static ExceptionHandler exceptionHandler;
    private static DownloadConfigService dialogListener;
    private static DownloadAction eventListener;

    // other configurations
    private static ModelInfo modelBuilder;
    /**
     * Always an application context rather than the caller's own Context, because both setters
     * unwrap it with getApplicationContext(). It stays null until setAppContext or setContext
     * succeeds.
     */
    private static Context appContext;
    private static DownloadNotifier downloadNotifier;
    /**
     * Returned by getExtraJson() whenever no extra config is available, so every such caller
     * receives this same instance.
     */
    public static final JSONObject emptyJson = new JSONObject();

    /**
     * Stores the application context only if none is set yet; missing contexts are ignored.
     */
    public static void setAppContext(Context context) {
        // The first caller wins: once a context is stored, later calls are ignored. A null
        // context, or one whose application context is null, is also ignored without error.
        if (appContext != null || context == null || context.getApplicationContext() == null) {
            return;
        }
        appContext = context.getApplicationContext();
    }

    /**
     * Always replaces the stored application context; a missing context is rejected.
     */
    public static void setContext(Context context) {
        // Unlike setAppContext, this overwrites any stored context. It also throws
        // IllegalArgumentException instead of silently ignoring a null input.
        if (context == null || context.getApplicationContext() == null) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{4423, 4, 40, 41, 51, 34, 63, 51, 103, 46, 52, 103, 41, 50, 43, 43}));
        }
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        // Fails fast with IllegalArgumentException when neither setter has stored a context, so
        // code needing a context must run after one of them.
        if (appContext == null) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{51796, 23, 59, 58, 32, 49, 44, 32, 116, 61, 39, 116, 58, 33, 56, 56}));
        }
        return appContext;
    }

    public static void setDownloadCallback(@NonNull DownloadCallback downloadCallback1) {
        DownloadGlobals.downloadCallback = downloadCallback1;
    }

    public static DownloadCallback getDownloadCallback() {
        return downloadCallback;
    }

    public static void setNetworkProvider(@NonNull NetworkProvider networkProvider1) {
        DownloadGlobals.networkProvider = networkProvider1;
    }

    public static NetworkProvider getNetworkProvider() {
        return networkProvider;
    }

    public static void setExtraConfigProvider(@NonNull ExtraConfigProvider extraConfigProvider1) {
        DownloadGlobals.extraConfigProvider = extraConfigProvider1;
    }

    @NonNull
    public static JSONObject getExtraJson() {
        // Falls back to the shared empty object when no provider is set or the provider returns
        // null. Otherwise getConfig() is called a second time for the value actually returned.
        if (extraConfigProvider == null || extraConfigProvider.getConfig() == null) {
            return emptyJson;
        }
        return extraConfigProvider.getConfig();
    }

    public static void setAdModelProvider(@NonNull AdModelProvider adModelProvider1) {
        DownloadGlobals.adModelProvider = adModelProvider1;
    }

    @Nullable
    public static AdModelProvider getAdModelProvider() {
        return adModelProvider;
    }

    public static void setAppDownloadHost(AppDownloadHost appDownloadHost1) {
        DownloadGlobals.appDownloadHost = appDownloadHost1;
    }

    @NonNull
    public static AppDownloadHost getAppDownloadHost() {
        // Returns the stored host, which is null until setAppDownloadHost has been called with a
        // value.
        return appDownloadHost;
    }

    public static void setCommonConfig(@NonNull CommonConfig commonConfig1) {
        DownloadGlobals.commonConfig = commonConfig1;
    }

    @NonNull
    public static CommonConfig getCommonConfig() {
        // Lazily installs DefaultCommonConfig on first read when none was set. A later
        // setCommonConfig call replaces it.
        if (commonConfig == null) {
            commonConfig = new DefaultCommonConfig();
        }
        return commonConfig;
    }

    public static void setDownloadSettings(@NonNull DownloadSettings downloadSettings1) {
        DownloadGlobals.downloadSettings = downloadSettings1;
    }

    @NonNull
    public static DownloadSettings getDownloadSettings() {
        // Lazily installs DefaultDownloadSettings when none was set, so reads before configuration
        // still get settings.
        if (downloadSettings == null) {
            downloadSettings = new DefaultDownloadSettings();
        }
        return downloadSettings;
    }

    /**
     * This getter and the other getters without a fallback return the field unchanged, so callers
     * must handle null.
     */
    public static AppInfoProvider getAppInfoProvider() {
        return appInfoProvider;
    }

    public static ActionHandler getActionHandler() {
        return actionHandler;
    }

    public static DeviceInfoProvider getDeviceInfoProvider() {
        return deviceInfoProvider;
    }

    @Nullable
    public static EventConfig getEventConfig() {
        return eventConfig;
    }

    public static FileProvider getFileProvider() {
        return fileProvider;
    }

    @NonNull
    public static LinkClickListener getLinkClickListener() {
        // Installs a listener whose onLinkClick does nothing, so callers can invoke it without a
        // null check. The same no-op instance is reused afterwards.
        if (linkClickListener == null) {
            linkClickListener = new LinkClickListener() {
                @Override
                public void onLinkClick(String s, int i, JSONObject jsonObject) {

                }
            };
        }
        return linkClickListener;
    }

    @NonNull
    public static ModelInfo getModelBuilder() {
        // Builds a ModelInfo from a builder with nothing set and caches it until setModelBuilder
        // replaces it.
        if (modelBuilder == null) {
            modelBuilder = new ModelInfo.ModelInfoBuilder().build();
        }
        return modelBuilder;
    }

    public static void setModelBuilder(@NonNull ModelInfo modelInfo) {
        modelBuilder = modelInfo;
    }

    public static void setExceptionHandler(ExceptionHandler exceptionHandler1) {
        DownloadGlobals.exceptionHandler = exceptionHandler1;
    }

    @NonNull
    public static ExceptionHandler getExceptionHandler() {
        // Defaults to a handler that discards the throwable and message, so reported exceptions
        // are dropped when no handler was registered.
        if (exceptionHandler == null) {
            exceptionHandler = new ExceptionHandler() {
                @Override
                public void handleException(Throwable throwable, String s) {

                }
            };
        }
        return exceptionHandler;
    }

    public static PermissionProvider getPermissionProvider() {
        return permissionProvider;
    }

    public static AdDownloadConfig getAdDownloadConfig() {
        return adDownloadConfig;
    }

    @NonNull
    public static DownloadConfigService getDialogListener() {
        // Defaults to a no-op so callers can always call handle() on the result.
        if (dialogListener == null) {
            dialogListener = new DownloadConfigService() {
                @Override
                public void handle(@Nullable Context context, @NonNull DownloadModel downloadModel, @Nullable DownloadController downloadController, @Nullable DownloadEventConfig downloadEventConfig, String s, int i) {

                }
            };
        }
        return dialogListener;
    }

    @NonNull
    public static DownloadAction getEventListener() {
        // Defaults to a no-op implementing both onAction and onActionWithExtra.
        if (eventListener == null) {
            eventListener = new DownloadAction() {
                @Override
                public void onAction(@Nullable Context context, @NonNull DownloadModel downloadModel, @Nullable DownloadController downloadController, @Nullable DownloadEventConfig downloadEventConfig) {

                }

                @Override
                public void onActionWithExtra(@Nullable Context context, @NonNull DownloadModel downloadModel, @Nullable DownloadController downloadController, @Nullable DownloadEventConfig downloadEventConfig, String s, @NonNull String s1) {

                }
            };
        }
        return eventListener;
    }

    public static DownloadNotifier getDownloadNotifier() {
        // Created on first use and not replaced by any method here. Its onDownloadEvent ignores
        // every event.
        if (downloadNotifier == null) {
            downloadNotifier = new DownloadNotifier() {
                @Override
                public void onDownloadEvent(DownloadInfo downloadInfo, BaseException baseException, int i) {

                }
            };
        }
        return downloadNotifier;
    }

    /**
     * Obtain the download directory; returns null if anything fails.
     */
    public static String getDownloadDirectory() {
        try {
            // Reads the target SDK of the stored application. getContext() throws if no context is
            // set, and the catch turns that into a null result.
            int targetSdkVersion = getContext().getApplicationInfo().targetSdkVersion;

            // This is the scoped-storage case on API 29 or later: an app targeting 29 without
            // legacy external storage, or targeting above 29. For example, a device on API 30 with
            // target 30 takes this branch, while the same device with target 28 falls through.
            if (Build.VERSION.SDK_INT >= 29
                    && ((targetSdkVersion == 29 && !Environment.isExternalStorageLegacy()) || targetSdkVersion > 29)) {
                // getExternalFilesDir can return null when external storage is unavailable. The
                // resulting NullPointerException is caught and the method returns null.
                return getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }

            // Builds the legacy path: the external storage root, a separator, then a directory
            // name read from the extra config JSON under a fixed key. A fixed default name is used
            // when that key is absent.
            return new StringBuilder().append(Environment.getExternalStorageDirectory().getPath()).append(File.separator)
                    .append(getExtraJson().optString(decrypt_string.decrypt(new int[]{42276, 64, 65, 66, 69, 81, 72, 80, 123, 87, 69, 82, 65, 123, 64, 77, 86, 123, 74, 69, 73, 65}), decrypt_string.decrypt(new int[]{23151, 45, 22, 27, 10, 43, 0, 24, 1, 3, 0, 14, 11}))).toString();
        } catch (Throwable ignore) {
        }
        // Reached only after an exception, so null means the directory could not be resolved.
        return null;
    }

    public static String getConfigKey() {
        // Decodes a constant on each call and reads no state.
        return decrypt_string.decrypt(new int[]{13385, 120, 103, 126, 103, 121});
    }

    public static boolean isInitialized() {
        // True only when all five required collaborators are set. Fields that have defaults or
        // nullable getters are not checked.
        if (downloadCallback == null || networkProvider == null || extraConfigProvider == null || adModelProvider == null || appDownloadHost == null) {
            return false;
        }
        return true;
    }

    public static void reportLog(String s) {
        GlobalDownloaderHolder.getInstance().setCustomDir(s);
    }
}
