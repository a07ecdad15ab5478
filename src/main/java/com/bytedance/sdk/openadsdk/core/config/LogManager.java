package com.bytedance.sdk.openadsdk.core.config;

import android.content.Context;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages SDK logging: initialization, state reporting and log message delegation.
 *
 * <p>All log methods ({@code logInfoIfEnabled}, {@code logDebugIfEnabled}, etc.) first check whether logging is enabled via {@code enabled} before invoking the corresponding {@link LogProxy} methods.
 *
 */
public class LogManager {
    /** Flag to indicate whether logging is enabled. */
    private static volatile boolean enabled;


    /**
     * Sets up file logging. The checks run in this order, and each failure returns with only a
     * debug message: null config, a writer already installed in LogAdapter, a non-main process,
     * then a disabled config.
     */
    private static void configureLogs(final Context ctx, final DisplayConfig displayConfig){
        final String suffixLogFile = decrypt_string.decrypt(new int[]{16003, 172, 226, 226});
        String configTag = decrypt_string.decrypt(new int[]{25169, 16, 18, 29});
        if (displayConfig == null){
            LogUtils.debug(configTag, decrypt_string.decrypt(new int[]{60562, 209, 222, 178, 252, 253, 230, 178, 251, 252, 251, 230, 178, 244, 253, 224, 178, 252, 253, 178, 225, 247, 230, 230, 251, 252, 245, 178, 241, 253, 252, 244, 251, 245}));
            return;
        }
        if (LogAdapter.writer != null){
            LogUtils.debug(configTag, decrypt_string.decrypt(new int[]{12418, 206, 237, 229, 162, 246, 237, 162, 246, 237, 237, 238, 241}));
            return;
        }
        // Only the main process configures logging here.
        if (!ProcessUtils.isMainProcess(AppContext.getContext())){
            LogUtils.debug(configTag, decrypt_string.decrypt(new int[]{60072, 199, 198, 196, 209, 136, 197, 201, 193, 198, 136, 216, 218, 199, 203, 205, 219, 219, 136, 193, 198, 193, 220, 136, 235, 228}));
            return;
        }
        if (!displayConfig.isEnabled()){
            LogUtils.debug(configTag, decrypt_string.decrypt(new int[]{2972, 239, 249, 232, 232, 245, 242, 251, 188, 242, 243, 232, 188, 243, 236, 249, 242, 188, 223, 208}));
            return;
        }
        // The cache and files directories both get the same suffix appended to form the two paths.
        String path = ctx.getCacheDir().getPath();
        String filesDir = ctx.getFilesDir().toString();
        try {

            JSONObject file = new JSONObject();
            file.putOpt(decrypt_string.decrypt(new int[]{33782, 148, 131, 144, 144, 147, 132, 169, 146, 159, 132, 169, 134, 151, 130, 158}), path + suffixLogFile);
            file.putOpt(decrypt_string.decrypt(new int[]{52912, 220, 223, 215, 239, 212, 217, 194, 239, 192, 209, 196, 216}), filesDir + suffixLogFile);
            file.putOpt(decrypt_string.decrypt(new int[]{12308, 119, 123, 121, 100, 102, 113, 103, 103}), true);
            file.putOpt(decrypt_string.decrypt(new int[]{57043, 182, 189, 176, 161, 170, 163, 167}), true);
            file.putOpt(decrypt_string.decrypt(new int[]{14479, 227, 234, 249, 234, 227}), displayConfig.getType());
            file.putOpt(decrypt_string.decrypt(new int[]{64688, 220, 223, 215, 239, 214, 217, 220, 213, 239, 213, 200, 192, 239, 212, 209, 201, 195}), displayConfig.getWidth());
            // Converted from MB to bytes in int arithmetic, so 10 gives 10485760.
            file.putOpt(decrypt_string.decrypt(new int[]{53846, 59, 55, 46, 9, 50, 63, 36, 9, 37, 63, 44, 51}), displayConfig.getHeight() * 1024 * 1024);// 单位：byte
            // A fixed 2 MB, which is 2097152 bytes.
            file.putOpt(decrypt_string.decrypt(new int[]{47690, 58, 47, 56, 21, 57, 35, 48, 47}), 1024 * 2 * 1024); // 单位：byte
            file.putOpt(decrypt_string.decrypt(new int[]{55344, 95, 86, 86, 92, 95, 81, 84, 111, 93, 81, 89, 94, 111, 71, 66, 89, 68, 85}), true);

            // Only a successful upload installs the bridge and sets enabled. Otherwise the flag
            // stays false, and a later reportLogState runs this setup again.
            if (LogProxy.uploadConfig(ctx, file)) {
                LogUtils.setLogHandler(new LogBridge());
                LogProxy.logContext(ctx, decrypt_string.decrypt(new int[]{24434, 65, 74, 75, 64}), AdSettings.getInstance().getId());
                LogProxy.logMessage(decrypt_string.decrypt(new int[]{40524, 33, 35, 34, 98, 54, 37, 38, 37, 41, 45, 60, 37, 98, 47, 35, 33}));

                // This is the only write to enabled, and it is never reset. From here on,
                // reportLogState only updates the level or closes the logger.
                enabled = true;
                LogProxy.flush();
            } else {
                LogUtils.warn(configTag, decrypt_string.decrypt(new int[]{62718, 151, 144, 151, 138, 222, 152, 159, 151, 146, 155, 154}));
            }
        } catch (JSONException e){
            // A JSONException also leaves enabled false, so setup is retried on the next
            // reportLogState.
            LogUtils.warn(configTag, decrypt_string.decrypt(new int[]{49541, 236, 235, 236, 241, 165, 227, 228, 236, 233, 224, 225, 191}) + e.getMessage());
        }
    }

    /**
     * Submits a task to the thread pool that clears the logs.
     */
    private static void scheduleClear(){
        // Clearing runs on the shared pool, not on the caller's thread.
        PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{13767, 161, 162, 179, 164, 175, 152, 171, 160, 152, 164, 168, 170, 170, 166, 169, 163})) {
            @Override
            public void run() {
                LogProxy.clearLogs();
            }
        });
    }

    /**
     * Logs an info message with the provided tag if logging is enabled.
     *
     * @param tag     The log tag.
     * @param message The log message.
     */
    public static void logInfoIfEnabled(final String tag, final String message){
        // Messages sent before setup succeeds are dropped, not buffered.
        if (!enabled){
            return;
        }

        LogProxy.logInfo(tag, message);
    }

    /**
     * Logs a debug message with the provided tag if logging is enabled.
     *
     * @param tag     The log tag.
     * @param message The log message.
     */
    public static void logDebugIfEnabled(final String tag, final String message){
        if (!enabled){
            return;
        }

        LogProxy.logDebug(tag, message);
    }

    /**
     * Logs a warning message with the provided tag if logging is enabled.
     *
     * @param tag     The log tag.
     * @param message The log message.
     */
    public static void logWarningIfEnabled(final String tag, final String message){
        if (!enabled){
            return;
        }

        LogProxy.logWarning(tag, message);
    }

    /**
     * Logs a verbose message with the provided tag if logging is enabled.
     *
     * @param tag     The log tag.
     * @param message The log message.
     */
    public static void logVerboseIfEnabled(final String tag, final String message){
        if (!enabled){
            return;
        }

        LogProxy.logVerbose(tag, message);
    }

    /**
     * Logs an error message with a Throwable, if logging is enabled.
     *
     * @param tag      The log tag.
     * @param message  The log message.
     * @param throwable The Throwable to log.
     */
    public static void logErrorIfEnabled(final String tag, final String message){
        logErrorWithThrowableIfEnabled(tag, message, null);
    }

    public static void logErrorWithThrowableIfEnabled(final String tag, final String message, final Throwable throwable){
        if (!enabled){
            return;
        }

        LogProxy.logError(tag, message, throwable);
    }

    /**
     * Logs a notice message with the provided tag if logging is enabled.
     *
     * @param tag     The log tag.
     * @param message The log message.
     */
    public static void logNoticeIfEnabled(final String tag, final String message){
        if (!enabled){
            return;
        }

        LogProxy.logNotice(tag, message);
    }

    /**
     * Logs a fault message with a Throwable, if logging is enabled.
     *
     * @param tag      The log tag.
     * @param message  The log message.
     * @param throwable The Throwable to log.
     */
    public static void logFaultIfEnabled(final String tag, final String message, final Throwable throwable){
        if (!enabled){
            return;
        }

        LogProxy.logFault(tag, message, throwable);
    }

    /**
     * Logs an exception, if logging is enabled.
     *
     * @param tag       The log tag.
     * @param throwable The exception to log.
     */
    public static void logExceptionIfEnabled(final String tag, final Throwable throwable){
        if (!enabled){
            return;
        }

        LogProxy.logException(tag, throwable);
    }

    /**
     * Schedules the clear task.
     */
    public static void startLogging(){
        scheduleClear();
    }

    /**
     * Applies the given DisplayConfig: configures logging if it is not enabled yet,
     * otherwise updates the log level or closes the logger.
     *
     * @param displayConfig The configuration for display settings related to logging.
     */
    public static void reportLogState(final DisplayConfig displayConfig){
        Context ctx = AppContext.getContext();
        // While logging is disabled, every call goes through configureLogs. Once enabled, file
        // paths and sizes are not re-applied; only the level changes.
        if (!enabled){
            configureLogs(ctx, displayConfig);
        } else {
            if (displayConfig != null && displayConfig.isEnabled()){
                LogProxy.setLogLevel(displayConfig.getType());
                // Clearing is scheduled 5000 ms later and then runs on the pool.
                HandlerUtils.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogManager.startLogging();
                    }
                }, 5000);
            } else {
                // A null or disabled config closes the logger but leaves enabled true, so the
                // IfEnabled methods keep forwarding to LogProxy.
                LogProxy.close();
            }
        }
    }
}
