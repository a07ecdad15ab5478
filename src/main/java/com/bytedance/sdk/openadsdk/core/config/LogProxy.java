/*
 * A thin facade over a pl logger obtained lazily from AppInfoProvider. Each method fetches the
 * cached instance and returns without effect when none exists; uploadConfig returns false in that
 * case. LogManager uses the result of uploadConfig to decide whether logging becomes enabled.
 * reportInitResult passes the configuration back to LogManager.reportLogState. The remaining
 * methods forward their tag, message, throwable or level arguments to pl overloads, and each kind
 * of log uses a different overload.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.content.Context;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.pl;

import org.json.JSONObject;

/**
 * 日志门面 —— 将调用委托给 {@link pl} 实现。
 *
 * <p>日志实现不可用时，各方法直接返回。
 */
public class LogProxy {
    /** pl 实现的缓存实例 */
    private static pl logger;

    /** 获取并缓存日志实现 */
    private static pl getLogger() {
        // A null result is not cached, so each later call asks the provider again until a logger
        // is returned. This check and assignment take no lock.
        if (logger == null) {
            logger = AppInfoProvider.getInstance().getLogImpl();
        }
        return logger;
    }

    /** 将日志配置交给日志实现，实现不可用时返回 false */
    public static boolean uploadConfig(Context ctx, JSONObject config) {
        pl logger = getLogger();
        if (logger == null) return false;
        // The true result only shows that a logger existed; nothing from a(ctx, config) itself is
        // checked.
        logger.a(ctx, config);
        return true;
    }

    /** 初始化通知 */
    public static void reportInitResult(DisplayConfig config) {
        pl logger = getLogger();
        String TAG = decrypt_string.decrypt(new int[]{4637, 92, 94, 81});
        // Without a logger, LogManager is never called, so the logging state stays as it was.
        if (logger == null) {
            LogUtils.debug(TAG, decrypt_string.decrypt(new int[]{61147, 168, 190, 169, 173, 178, 184, 190, 251, 178, 168, 251, 181, 174, 183, 183}));
            return;
        }
        LogUtils.debug(TAG, decrypt_string.decrypt(new int[]{30633, 218, 204, 219, 223, 192, 202, 204, 137, 192, 218, 137, 199, 198, 221, 137, 199, 220, 197, 197}));
        // On its first run, before logging is enabled, LogManager builds and uploads the
        // configuration; after that it only changes the level or closes the logger.
        LogManager.reportLogState(config);
    }

    /** 关闭日志记录 */
    public static void close() {
        pl logger = getLogger();
        if (logger == null) return;
        // The no-argument a() overload; the a and b overloads here are told apart only by their
        // parameter lists, so changing an argument type changes which operation runs.
        logger.a();
    }

    public static void flush() {
        pl logger = getLogger();
        if (logger == null) return;
        logger.b();
    }

    /** 设置日志等级 */
    public static void setLogLevel(int level) {
        pl logger = getLogger();
        if (logger == null) return;
        logger.a(level);
    }

    /** 记录 NOTICE 日志 */
    public static void logNotice(String tag, String message) {
        pl logger = getLogger();
        if (logger == null) return;
        // NOTICE uses a(String, String), while FAULT uses a(String, String, Throwable) and the
        // text-only logMessage uses a(String).
        logger.a(tag, message);
    }

    /** 记录 INFO 日志 */
    public static void logInfo(String tag, String message) {
        pl logger = getLogger();
        if (logger == null) return;
        logger.e(tag, message);
    }

    /** 记录 DEBUG 日志 */
    public static void logDebug(String tag, String message) {
        pl logger = getLogger();
        if (logger == null) return;
        // DEBUG uses b(String, String); ERROR uses b with an added Throwable, and logException
        // uses b(String, Throwable).
        logger.b(tag, message);
    }

    /** 记录 VERBOSE 日志 */
    public static void logVerbose(String tag, String message) {
        pl logger = getLogger();
        if (logger == null) return;
        logger.d(tag, message);
    }

    /** 记录 WARNING 日志 */
    public static void logWarning(String tag, String message) {
        pl logger = getLogger();
        if (logger == null) return;
        logger.c(tag, message);
    }

    /** 记录 ERROR 日志 */
    public static void logError(String tag, String message, Throwable t) {
        pl logger = getLogger();
        if (logger == null) return;
        logger.b(tag, message, t);
    }

    /** 记录 FAULT 日志 */
    public static void logFault(String tag, String message, Throwable t) {
        pl logger = getLogger();
        if (logger == null) return;
        logger.a(tag, message, t);
    }

    /** 记录异常日志 */
    public static void logException(String tag, Throwable t) {
        pl logger = getLogger();
        if (logger == null) return;
        logger.b(tag, t);
    }

    /** 记录上下文日志 */
    public static void logContext(Context ctx, String tag, String message) {
        pl logger = getLogger();
        if (logger == null) return;
        logger.a(ctx, tag, message);
    }

    /** 记录文本日志 */
    public static void logMessage(String message) {
        pl logger = getLogger();
        if (logger == null) return;
        logger.a(message);
    }

    /** 清理日志 */
    public static void clearLogs() {
        pl logger = getLogger();
        if (logger == null) return;
        logger.c();
    }


}
