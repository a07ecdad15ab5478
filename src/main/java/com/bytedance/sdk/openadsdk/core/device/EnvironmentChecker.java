/*
 * Decides whether the SDK treats the app as debuggable, and can switch on its logging and debug
 * facilities. isDebuggable returns true when AdConfigManager reports debug mode or the
 * application's FLAG_DEBUGGABLE bit is set, and false on any exception. runDeviceCheck acts only
 * when the config asks for it and logging is still off. It runs an external command and enables
 * LogUtils, VideoLogger, HttpClient logging, DebugTools and DebugSwitch only when the first output
 * line reads as true.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.bytedance.sdk.component.debug.config.DebugSwitch;
import com.bytedance.sdk.component.network.HttpClient;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.init.config.AdSdkConfig;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.tools.DebugTools;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class EnvironmentChecker {
    public static boolean isDebuggable() {
        try {
            if (AdConfigManager.getInstance().isDebug()) {
                return true;
            }

            Context context = AppContext.getContext();
            if (context.getApplicationInfo() != null) {
                // A null context throws NullPointerException, which the catch turns into false.
                return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static void runDeviceCheck(final AdSdkConfig settings) {
        try {
            if (settings.isDebugCheckEnabled() && !LogUtils.isDebugEnabled()) {
                long startTime = System.currentTimeMillis();
                Runtime runtime = Runtime.getRuntime();
                final String checkProc = decrypt_string.decrypt(new int[]{45441, 230, 228, 245, 241, 243, 238, 241, 161, 229, 228, 227, 244, 230, 175, 245, 245, 226, 242, 235, 175, 229, 228, 227, 244, 230, 236, 238, 229, 228});
                Process proc = runtime.exec(checkProc);
                InputStreamReader stream = new InputStreamReader(proc.getInputStream());
                // Boolean.parseBoolean returns false for null, so empty output leaves everything
                // off. Only a case-insensitive "true" enables the debug facilities.
                boolean dubuggable = Boolean.parseBoolean(new BufferedReader(stream).readLine());
                if (dubuggable) {
                    LogUtils.enableDebug();
                    VideoLogger.enable();
                    HttpClient.initLogging();
                    DebugTools.enable();
                    DebugSwitch.setEnabled(true);
                }
            }
        } catch (Exception ignored) {

        }
    }
}
