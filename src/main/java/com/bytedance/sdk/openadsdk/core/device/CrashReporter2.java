/*
 * Counts crashes whose stack trace mentions the SDK's own package, and clears the SDK's caches and
 * stores once such crashes repeat quickly. handleCrash passes every crash to CrashHandler. It then
 * hands qualifying crashes to saveCrashLog, which keeps a count and a window start time in a small
 * Properties file. The file lives in a directory chosen at construction: the external files
 * directory first, with the internal files directory as a fallback. The third counted crash inside
 * a five-minute window deletes that file and runs initModules. initModules wraps each clearing
 * step in its own catch-all block, so one failing cache does not skip the others.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.applist.StatsReporter;
import com.bytedance.sdk.openadsdk.core.cache.ConfigStore;
import com.bytedance.sdk.openadsdk.core.cache.SettingsStore;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashDisplayHelper;
import com.bytedance.sdk.openadsdk.core.config.CrashHandler;
import com.bytedance.sdk.openadsdk.core.ugeno.cache.TemplateCache;
import com.bytedance.sdk.openadsdk.helper.ExternalStorage;
import com.bytedance.sdk.component.adexpress.cache.CacheHelper;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

/**
 * Counts SDK crashes and resets cached modules after repeated crashes.
 */
public class CrashReporter2 {
    /**
     * Directory holding the counter file. It stays null when no app context exists or both
     * directory attempts fail, so saveCrashLog first retries the lookup and then gives up.
     */
    private String cacheDir;

    private CrashReporter2() {
        initCacheDir();
    }

    /**
     * Runs only from saveCrashLog after the crash threshold is reached. Each step is isolated so
     * that an exception in one store still lets the later ones be cleared.
     */
    private void initModules() {
        try {
            SplashDisplayHelper.clearCache(AppContext.getContext());
        } catch (Throwable ignored) {
        }
        try {
            AdCacheManager.getInstance().clearExpired();
        } catch (Throwable ignored) {
        }
        try {
            StatsReporter.clearCaches();
        } catch (Throwable ignored) {

        }
        try {
            CacheHelper.clearCache();
            TemplateCache.getInstance().clearCache();
        } catch (Throwable ignored) {

        }
        try {
            // The call is skipped when no Caller is configured.
            Caller caller = AdConfigManager.getInstance().getCaller();
            if (caller != null) {
                caller.call(7, com.xiaomi.ad.mediation.sdk.b.a, Void.class);
            }
        } catch (Throwable ignored) {

        }
        try {
            SettingsStore.getInstance().clearAll();
            ConfigStore.getInstance().clearAll();
        } catch (Throwable ignored) {

        }
    }

    public static CrashReporter2 create() {
        return new CrashReporter2();
    }

    /**
     * Returns early without a context, leaving cacheDir unset so a later saveCrashLog can try
     * again.
     */
    private void initCacheDir() {
        final Context context = AppContext.getContext();
        if (context == null) {
            return;
        }

        try {
            String externalStorageStatus = ExternalStorage.getExternalStorageState();
            String externalStorage = decrypt_string.decrypt(new int[]{39148, 129, 131, 153, 130, 152, 137, 136});

            // The external directory is used only when the storage state equals the constant
            // string from decrypt_string and getExternalFilesDir returns non-null.
            if (externalStorage.equals(externalStorageStatus)) {
                File externalDir = context.getExternalFilesDir(decrypt_string.decrypt(new int[]{10337, 53, 53, 34, 0, 2, 9, 4}));
                if (externalDir != null) {
                    externalDir.mkdirs();
                    cacheDir = externalDir.getPath();
                }
            }

            // Fallback to a subdirectory of the internal files directory, used whenever the
            // external attempt left cacheDir empty.
            if (TextUtils.isEmpty(cacheDir)) {
                File cacheDirectory = new File(context.getFilesDir(), decrypt_string.decrypt(new int[]{10337, 53, 53, 34, 0, 2, 9, 4}));
                cacheDirectory.mkdirs();
                cacheDir = cacheDirectory.getPath();
            }
        } catch (Throwable ignored) {
        }

    }

    /**
     * Every crash reaches CrashHandler.recordCrash, but only those whose printed trace contains
     * the package name of TTAdConstant are counted. If rendering the trace throws, isRecord stays
     * false and nothing is counted.
     */
    public void handleCrash(Thread t, Throwable e) {
        boolean isRecord = false;
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            String errorMsg = stringWriter.toString();

            // Matching on the full printed trace, which includes any nested causes, counts a crash
            // if any frame belongs to that package.
            isRecord = errorMsg != null && errorMsg.contains(TTAdConstant.class.getPackage().getName());

            CrashHandler.getInstance().recordCrash(t, e);

        } catch (Throwable ignored) {
        }

        // Counting sits outside the try, so an exception from recordCrash after isRecord was set
        // still lets the crash be counted.
        if (isRecord) {
            saveCrashLog(t, e);
        }

    }

    /**
     * Records crash counts; three crashes within five minutes reset the cached modules.
     */
    private void saveCrashLog(final Thread thread, final Throwable throwable) {
        final String separator = decrypt_string.decrypt(new int[]{15143, 11, 7});
        final String zeroStr = decrypt_string.decrypt(new int[]{1180, 172});
        final String logTag = decrypt_string.decrypt(new int[]{49715, 103, 103, 112, 65, 82, 64, 91, 123, 82, 93, 87, 95, 86, 65});

        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            if (TextUtils.isEmpty(cacheDir)) {
                initCacheDir();
            }
            if (TextUtils.isEmpty(cacheDir)) {
                return;
            }
            final File file = new File(cacheDir, decrypt_string.decrypt(new int[]{19613, 233, 233, 194, 254, 239, 252, 238, 245, 194, 254, 242, 232, 243, 233, 179, 237, 239, 242, 237, 248, 239, 233, 244, 248, 238}));
            final boolean exist = file.exists();
            final String key = decrypt_string.decrypt(new int[]{24746, 222, 222, 245, 201, 216, 203, 217, 194, 245, 195, 196, 204, 197});
            final String countKey = decrypt_string.decrypt(new int[]{30171, 184, 169, 186, 168, 179, 132, 184, 180, 174, 181, 175});
            final String timeKey = decrypt_string.decrypt(new int[]{53142, 245, 228, 247, 229, 254, 201, 250, 247, 229, 226, 201, 226, 255, 251, 243});

            boolean shouldInitModules = false;
            // A missing, non-regular or unreadable file starts a fresh window with count 1 and the
            // current time.
            if (!exist || !file.isFile() || !file.canRead()) {
                //create info file.
                Properties properties = new Properties();
                properties.setProperty(countKey, String.valueOf(1));
                properties.setProperty(timeKey, String.valueOf(System.currentTimeMillis()));
                outputStream = new FileOutputStream(file);
                properties.store(outputStream, key);
                //logs.
                LogUtils.i(logTag, decrypt_string.decrypt(new int[]{31441, 236, 236, 183, 184, 163, 162, 165}));
            } else {
                Properties properties = new Properties();
                inputStream = new FileInputStream(file);
                properties.load(inputStream);

                //If crash happened 3 times within 5min, reset the modules.
                String countStr = properties.getProperty(countKey, zeroStr);
                String timeStr = properties.getProperty(timeKey, zeroStr);
                // Missing keys fall back to the zero string. A value that does not parse throws
                // into the outer catch, which only logs, so the file keeps its old contents.
                int count = Integer.valueOf(countStr);
                long time = Long.valueOf(timeStr);
                long now = System.currentTimeMillis();
                boolean reset;
                // Example with the window starting at T: a crash at T+4 min adds one to the count,
                // while a crash at T+5 min or later restarts at 1 with a new timestamp. A time
                // defaulted to 0 always restarts the window.
                if ((now - time) >= 5 * 60 * 1000) {
                    count = 1;//count reset.
                    reset = true;
                } else {
                    count = count + 1;//count +1
                    reset = false;
                }

                // Trace: first crash writes 1, second writes 2, third reaches 3 and trips the
                // reset. Setting count to 0 only affects the log line, since the file is then
                // deleted and the next crash starts again at 1.
                boolean disable = count >= 3;
                if (disable) {
                    count = 0;
                }
                //logs.
                LogUtils.i(logTag, new StringBuilder().append(decrypt_string.decrypt(new int[]{54192, 141, 141})).append(count).append(separator).append(disable).append(separator).append(reset).toString());
                if (disable) {
                    try {
                        file.delete();
                    } catch (Throwable ignored) {
                    }
                    //will reset.
                    shouldInitModules = true;//初始化模块....
                } else {
                    properties.setProperty(countKey, String.valueOf(count));
                    // The timestamp is rewritten only when the window restarts, so the five
                    // minutes are measured from the window's first crash rather than sliding with
                    // each crash.
                    if (reset) {
                        properties.setProperty(timeKey, String.valueOf(System.currentTimeMillis()));
                    }
                    // Writing reopens the same file after loading, and both streams are closed in
                    // the finally block.
                    outputStream = new FileOutputStream(file);
                    properties.store(outputStream, key);
                }
            }
            // Module reset happens only on the threshold branch, after the counter file has been
            // deleted.
            if (shouldInitModules) {
                initModules();
            }
        } catch (Throwable tx) {
            LogUtils.e(logTag, decrypt_string.decrypt(new int[]{15168, 35, 50, 33, 51, 40, 96, 35, 47, 53, 46, 52, 96, 37, 50, 50, 47, 50}), tx);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ignored) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
