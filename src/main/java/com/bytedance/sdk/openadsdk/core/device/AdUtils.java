/*
 * Gathers static helpers for the ad SDK: reading fields from an ad's raw JSON, classifying ads,
 * checking and launching other apps through intents, building API and tracking URLs, collecting
 * device facts such as memory, storage, CPU count, user agent and versions, and assembling report
 * maps and bundles. Much of the state is static: lazily filled caches backed by ConfigStore, the
 * cached user agent and version fields, and two last-host fields set by the URL builders.
 * hasRequestedPermission steers isPackageInstalled, launchApp and the two openIntent wrappers. Ads
 * are handed between screens by putAdExtra and read back by getAdFromIntent, which removes the
 * key-store copy after looking it up.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.bykv.vk.openvk.component.video.api.SizeProvider;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bytedance.component.sdk.annotation.HungeonFlag;
import com.bytedance.sdk.component.bridge.handler.BridgeRegistry;
import com.bytedance.sdk.component.executor.NamedRunnable;
import com.bytedance.sdk.component.executor.TaskExecutor;
import com.bytedance.sdk.component.store.KeyValueStore;
import com.bytedance.sdk.component.utils.ActivityLauncher;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.bytedance.sdk.component.utils.StringCodec;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTPlayableWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AdUrlOpener;
import com.bytedance.sdk.openadsdk.core.config.SdkConfig;
import com.bytedance.sdk.openadsdk.core.click.action.PluginLoader;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdModeHelper;
import com.bytedance.sdk.openadsdk.core.settings.AdRecord;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings.AdStats;
import com.bytedance.sdk.openadsdk.core.settings.ReportInfo;
import com.bytedance.sdk.openadsdk.core.settings.VideoAdHelper;
import com.bytedance.sdk.openadsdk.core.AdCache;
import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.device.DeviceUtils;
import com.bytedance.sdk.openadsdk.helper.ExternalStorage;
import com.bytedance.sdk.openadsdk.support.web.UserAgentEncoder;
import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AdUtils {
    /**
     * Guard for startSyncTask; it is only ever set to true in this class, so the sync report is
     * scheduled at most once per process.
     */
    private static boolean reportRunning = false;
    private static int pendingState = 0;
    /**
     * getLastTimestamp returns this value as is; it starts at -1.
     */
    private static long lastTimestamp = -1;

    /**
     * These volatile caches hold numbers read from ConfigStore. Each getter treats zero or less as
     * not loaded yet and reads the store again, except cachedTimeoutT, whose unloaded marker is
     * -1.
     */
    public static volatile int cachedRequestLimit;
    public static volatile int cachedMaxCount;
    public static volatile int cachedLimitP;
    public static volatile int cachedTimeoutT = -1;
    public static volatile long cachedSizeAv;
    public static volatile long cachedSizeB;
    public static volatile long cachedSizeQ;
    /**
     * Filled by getCachedToken; while it is empty or equal to the store's default it is read again
     * on each call.
     */
    public static volatile String cachedToken;
    /**
     * Starts empty; written by setUserAgent and getUserAgentCache, read by getUserAgent and
     * getEncodedUserAgent.
     */
    private static volatile String userAgent = "";
    /**
     * versionName and versionCode are filled together by whichever of getVersionName or
     * getVersionCode first runs with a context.
     */
    private static volatile String versionName;
    private static volatile String versionCode;
    private static volatile String packageName;
    private static int pendingCount;
    /**
     * Set by registerBridgeHandlers and never cleared, so handlers are registered only on the
     * first call.
     */
    private static volatile boolean sdkInitialized;
    private static String uploadStage = "upload_init";
    /**
     * Last host recorded by appendPath: null when the host contained the marker string, a fixed
     * text when the host was empty.
     */
    public static String lastTrackedUrl;
    /**
     * Same bookkeeping for setLastHost, which buildTimestampUrl calls.
     */
    public static String lastResolvedUrl;
    private static volatile String pendingKey = "";

    /**
     * Reads one integer field from the ad's raw JSON; a missing field or missing JSON both give 0.
     * adInfo must not be null.
     */
    public static int getAdStatus(AdInfo adInfo) {
        JSONObject jsonObject = adInfo.getRawJsonObject();
        if (jsonObject != null) {
            return jsonObject.optInt(decrypt_string.decrypt(new int[]{37599,175,173,182,188,186}), 0);
        }
        return 0;
    }

    /**
     * The style type sits two levels down: a JSON string stored in a field of the raw JSON is
     * parsed, then a nested object inside it is read. Only style 3 or 6 returns true.
     */
    public static boolean isAppInstallAd(AdInfo adInfo) {
        if (adInfo == null) {
            return false;
        }
        JSONObject obj = adInfo.getRawJsonObject();
        if (obj == null) {
            return false;
        }

        String blob = obj.optString(decrypt_string.decrypt(new int[]{28674,97,109,111,114,110,107,99,108,97,103,93,102,99,118,99}));
        try {
            // An absent field makes optString return "" and the JSONObject constructor throw; a
            // missing nested object makes extra null and optInt throw. Both land in the catch, are
            // logged and give false.
            JSONObject blobObj = new JSONObject(blob);
            JSONObject extra = blobObj.optJSONObject(decrypt_string.decrypt(new int[]{15596,141,136}));
            int styleType = extra.optInt(decrypt_string.decrypt(new int[]{11744,144,146,137,131,137,142,135,191,148,153,144,133}));
            return styleType == 3 || styleType == 6;
        }catch (Exception e){
            LogUtils.warn(decrypt_string.decrypt(new int[]{2885,17,42,42,41,16,49,44,41,54}), decrypt_string.decrypt(new int[]{199,162,181,181,168,181,253}) + e.getMessage());
        }
        return false;
    }

    /**
     * True for ad types 5, 1 and 2 as read by getAdType; a null ad gives false.
     */
    public static boolean isSpecialType(AdInfo adInfo) {
        if (adInfo == null) {
            return false;
        }

        int type = getAdType(adInfo);
        return type == 5 || type == 1 || type == 2;
    }

    /**
     * Uses the ad's priority, not getAdType: 5 or 4 count, but only when AdModeHelper does not
     * report the special mode, which always gives false.
     */
    public static boolean isDownloadLinkAd(AdInfo adInfo) {
        if (adInfo == null) {
            return false;
        }

        boolean isSpecial = AdModeHelper.isSpecialMode(adInfo);
        if (isSpecial) {
            return false;
        }

        int adType = adInfo.getPriority();
        return adType == 5 || adType == 4;
    }

    /**
     * True only when ExternalStorage reports a state equal to one fixed value; any throwable from
     * the state query counts as not ready. getExternalStorageSize checks this before touching the
     * external files dir.
     */
    private static boolean isSdkReady() {
        try {
            return decrypt_string.decrypt(new int[]{27863,186,184,162,185,163,178,179}).equals(ExternalStorage.getExternalStorageState());
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Fallback for isPackageInstalled when the package manager is not asked: looks for either of
     * two marker files built by createTimestampedFile for the package. The second file is checked
     * only when the first is missing.
     */
    private static boolean hasInstalledPackage(String packageName) {
        File reportFile = createTimestampedFile(decrypt_string.decrypt(new int[]{33405,25,28,9,28}), packageName);
        boolean reported = reportFile.exists();
        if (!reported) {
            File metaFile = createTimestampedFile(decrypt_string.decrypt(new int[]{1476,169,161,160,173,165}), packageName);
            reported = metaFile.exists();
        }

        return reported;
    }

    /**
     * Below API 17 the user agent comes from a new SSWebView, which must be built on the main
     * thread: on the main thread it is built at once, otherwise the work is posted to a
     * main-looper Handler and the field keeps its old value until that runs. From API 17,
     * WebSettings.getDefaultUserAgent is called directly.
     */
    private static void loadUserAgent() {
        try {
            if (Build.VERSION.SDK_INT < 17) {
                Looper looper = Looper.myLooper();
                Looper mainLooper = Looper.getMainLooper();
                if (looper == mainLooper) {
                    // This direct branch only sets the field; the posted branch and the API 17+
                    // branch also write the value with a timestamp to ConfigStore, which
                    // getUserAgentCache reads back.
                    setUserAgent(AdUtils.encodeNonPrintable(new SSWebView(AppContext.getContext()).getUserAgentString()));
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                setUserAgent(encodeNonPrintable(new SSWebView(AppContext.getContext()).getUserAgentString()));
                                com.bytedance.sdk.openadsdk.core.cache.ConfigStore.getInstance().cacheWithTimestamp(decrypt_string.decrypt(new int[]{31088,3,20,27,47,28,31,19,17,28,47,7,21,18,47,5,17}), AdUtils.getUserAgent());
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            } else {
                setUserAgent(AdUtils.encodeNonPrintable(WebSettings.getDefaultUserAgent(AppContext.getContext())));
                com.bytedance.sdk.openadsdk.core.cache.ConfigStore.getInstance().cacheWithTimestamp(decrypt_string.decrypt(new int[]{31585,18,5,10,62,13,14,2,0,13,62,22,4,3,62,20,0}), AdUtils.getUserAgent());
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Public entry to loadUserAgent; getUserAgentCache schedules it on a background task when the
     * stored value is stale.
     */
    public static void initUserAgent() {
        AdUtils.loadUserAgent();
    }

    /**
     * Falls back to the bid token when there is no render info or its version is empty; a null ad
     * gives a fixed string.
     */
    public static String getPageTitle(AdInfo adInfo) {
        if (adInfo == null) {
            return decrypt_string.decrypt(new int[]{30926});
        }

        String title = null;
        AdStats adRenderInfo = adInfo.getAdRenderInfo();
        if(adRenderInfo!=null) {
            title = adRenderInfo.getVersion();
        }

        return TextUtils.isEmpty(title) ? adInfo.getBidToken() : title;
    }

    /**
     * Two ways to decide. When hasRequestedPermission is false, the package manager is not asked,
     * and only if the app-list config is enabled do the marker files decide. Otherwise
     * getPackageInfo with flags 0 is asked, and any throwable, such as NameNotFoundException,
     * means not installed.
     */
    public static boolean isPackageInstalled(final Context context, final String p_name) {
        if(context == null || TextUtils.isEmpty(p_name)){
            return false;
        }
        boolean flag = false;
        if (!hasRequestedPermission(context)) {
            final SdkConfig appListConfig = AppContext.getAppListConfig();
            if(appListConfig.isEnabled()){
                flag = hasInstalledPackage(p_name);
            }
        } else {
            final PackageManager mag = context.getPackageManager();
            PackageInfo info = null;
            try {
                info = mag.getPackageInfo(p_name, 0);
            } catch (Throwable e) {
                return false;
            }

            if(info != null){
                flag = true;
            }
        }

        return flag;
    }

    /**
     * Converts Runtime.maxMemory from bytes to whole megabytes by dividing by 1 << 20 and
     * truncating; for example 268,435,456 bytes gives 256. The result stays -1 only if the runtime
     * call throws.
     */
    public static int getMaxMemory() {
        int maxMem = -1;
        try {
            double mb = 1 << 20;           // 1024 * 1024
            double max = Runtime.getRuntime().maxMemory();
            maxMem = (int) (max * 1.0 / mb);
        } catch (Exception e) {
        }
        return maxMem;
    }

    /**
     * Picks the first non-empty of the CTA text and the landing URL, else a fixed string; adInfo
     * must not be null.
     */
    public static String getDisplayId(AdInfo adInfo) {
        if(!TextUtils.isEmpty(adInfo.getCtaText()))
            return adInfo.getCtaText();
        if(!TextUtils.isEmpty(adInfo.getLandingUrl()))
            return adInfo.getLandingUrl();
        return decrypt_string.decrypt(new int[]{52654});
    }

    /**
     * Checks resolvability of configured URIs. For each package string, up to getMaxCount entries,
     * it parses a URI, wraps it in an intent with a fixed action and passes it to
     * openIntentIfSupported with caching on; that call only resolves the intent and records the
     * answer in BooleanCache.
     */
    private static void openUrls() {
        final SdkConfig appListConfig = AppContext.getAppListConfig();

        // A pending-sync flag consumes one run: when it is set, it is cleared and nothing else
        // happens, so only the next call does the work.
        final boolean isPending = AdConfigManager.getInstance().isPendingSync();
        if (isPending) {
            AdConfigManager.getInstance().setPendingSync(false);
            return;
        }

        if (appListConfig.isDisabled()) {
            return;
        }

        final List<String> packages = appListConfig.getPackageNames();
        if (packages == null) {
            return;
        }

        int maxCount = appListConfig.getMaxCount();
        // The loop stops at the smaller of getMaxCount and the list size; with maxCount 10 and
        // three packages, three intents are checked, and maxCount 0 checks none.
        for(int index = 0; index < maxCount; index++){
            if(index >= packages.size()){
                break;
            }

            final Uri uri = Uri.parse(packages.get(index));
            final Intent analytics = new Intent(decrypt_string.decrypt(new int[]{30758,71,72,66,84,73,79,66,8,79,72,82,67,72,82,8,71,69,82,79,73,72,8,112,111,99,113}));
            analytics.setData(uri);
            openIntentIfSupported(AppContext.getContext(), analytics, true);
        }
    }

    /**
     * Appends a fixed suffix to getPackageName2's result; if that is null, Java string
     * concatenation puts the text "null" before the suffix.
     */
    public static String getSchemeHost() {
        return getPackageName2() + decrypt_string.decrypt(new int[]{58590,240,177,174,187,176,191,186,173,186,181,240,174,187,172,179,183,173,173,183,177,176,240,138,138,129,142,159,144,153,145,146,151,144});
    }

    /**
     * Ad type field from the raw JSON, 0 when absent. isSpecialType, isWebType, isInteractiveAd,
     * isTaskExpired and getDeviceIdOrNull all branch on it. adInfo must not be null.
     */
    public static int getAdType(AdInfo adInfo) {
        JSONObject jsonObject = adInfo.getRawJsonObject();
        if (jsonObject != null) {
            return jsonObject.optInt(decrypt_string.decrypt(new int[]{14985,232,237,214,250,229,230,253,214,253,240,249,236}), 0);
        }

        return 0;
    }

    /**
     * The same fixed default is returned when the JSON is missing and, through optString's
     * fallback argument, when the key is absent.
     */
    public static String getExtraString(AdInfo adInfo) {
        JSONObject jsonObject = adInfo.getRawJsonObject();
        String noChange = decrypt_string.decrypt(new int[]{11520});
        if (jsonObject != null) {
            String key = decrypt_string.decrypt(new int[]{6810,249,239,233,238,245,247,255,232,197,243,254});
            return jsonObject.optString(key, noChange);
        }

        return noChange;
    }

    /**
     * Chooses between two fixed labels by hasVideoUrl, that is, by whether the download tracker
     * has a full URL.
     */
    public static String getButtonText(AdInfo adInfo) {

        return hasVideoUrl(adInfo) ? decrypt_string.decrypt(new int[]{9660,216,217,217,204,208,213,210,215,227,218,221,213,208}) :
                decrypt_string.decrypt(new int[]{61178,147,148,137,142,155,150,150,159,158});
    }

    /**
     * Without the permission checked by hasRequestedPermission, the launch intent is started
     * directly with context.startActivity and the install check is skipped. With it,
     * isPackageInstalled must pass first and ActivityLauncher does the start. Either way a marker
     * extra set to true is added, and any throwable gives false.
     */
    public static boolean launchApp(final Context context, final String packageName) {
        if (context == null)
            return false;
        if (TextUtils.isEmpty(packageName))
            return false;

        try {
            boolean flag = hasRequestedPermission(context);
            String key = decrypt_string.decrypt(new int[]{41514,121,126,107,120,126,117,101,100,102,115,117,108,101,120,117,107,100,110,120,101,99,110});
            if (flag == false) {
                // getLaunchIntent returns null for a package with no launcher activity, which ends
                // the call with false before anything is started.
                final Intent intent = getLaunchIntent(context, packageName);
                if (intent == null)
                    return false;
                intent.putExtra(key, true);
                context.startActivity(intent);
            }else {
                if (isPackageInstalled(context, packageName)) {
                    final Intent intent = getLaunchIntent(context, packageName);
                    if (intent == null)
                        return false;
                    intent.putExtra(key, true);
                    ActivityLauncher.launch(context, intent, null);
                }else{
                    return false;
                }
            }

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Another optInt field of the raw JSON, default 0; adInfo must not be null.
     */
    public static int getCacheLimit(AdInfo adInfo) {

        JSONObject jsonObject = adInfo.getRawJsonObject();

        if (jsonObject != null) {
            return jsonObject.optInt(decrypt_string.decrypt(new int[]{14949,21,23,12,6,12,11,2}), 0);
        }

        return 0;
    }

    /**
     * Returns its argument so callers can set and use the value in one expression; null is stored
     * as given.
     */
    public static String setUserAgent(String ua) {
        userAgent = ua;
        return ua;
    }

    /**
     * Web types are 3 and 4 from getAdType; a null ad gives false.
     */
    public static boolean isWebType(AdInfo adInfo) {
        if (adInfo == null) {
            return false;
        }

        int type = getAdType(adInfo);
        return type == 3 || type == 4;
    }

    /**
     * Public wrapper for openUrls; scheduleInit posts it when called on the main thread.
     */
    public static void openPendingUrls() {
        openUrls();
    }

    /**
     * Fills AdSettings.pendingUrls from the config's domain rules, adding the first group of each
     * regex match when it is non-empty. If the rules are non-empty but yield no entry, one fixed
     * entry is added, so the set is no longer empty and shouldBlockUrl will not reload it.
     */
    public static void loadAllowedDomains() {
        final SdkConfig config = AppContext.getAppListConfig();
        final String domainRules = config.getDomainRules();
        final String pattern = decrypt_string.decrypt(new int[]{3291,135,167,135,167,243,128,186,246,161,154,246,129,235,246,226,245,246,134,240,242,135,133});

        // A null rules string makes matcher throw. That is caught, the set stays unchanged, and
        // because TextUtils.isEmpty(null) is true the fallback entry is not added either.
        try {
            final Pattern re = Pattern.compile(pattern);
            Matcher m = re.matcher(domainRules);
            while (m.find()) {
                String allowedDomain = m.group(1);
                if (!TextUtils.isEmpty(allowedDomain)) {
                    AdSettings.pendingUrls.add(allowedDomain);
                }
            }
        } catch (Throwable throwable) {
        }

        if (!TextUtils.isEmpty(domainRules) && AdSettings.pendingUrls.isEmpty()) {
            AdSettings.pendingUrls.add(decrypt_string.decrypt(new int[]{35698,23,31,2,6,11}));
        }
    }

    /**
     * Formats a fixed template with one fixed argument and passes the result through
     * UrlHelper.process.
     */
    public static String buildTrackingUrl() {
        final Object[] args = new Object[]{decrypt_string.decrypt(new int[]{3986,243,226,226,254,253,245,188,240,235,230,247,246,243,252,241,247,188,252,247,230,189,225,247,224,228,251,241,247,189,160,189,243,226,226,205,254,253,245,205,230,247,225,230,189})};
        return UrlHelper.process(String.format(decrypt_string.decrypt(new int[]{55007,183,171,171,175,172,229,240,240,250,172}), args));
    }

    /**
     * True only when a download tracker exists and its full URL is non-empty; getButtonText
     * chooses its label by this.
     */
    public static boolean hasVideoUrl(AdInfo adInfo) {
        return adInfo != null
                && adInfo.getDownloadTracker() != null
                && !TextUtils.isEmpty(adInfo.getDownloadTracker().getFullUrl());
    }

    /**
     * Same megabyte conversion as getMaxMemory, applied to Runtime.freeMemory, the free part of
     * the heap currently allocated.
     */
    public static int getFreeMemory() {
        int freeMemMb = -1;
        try {
            double mb = 1 << 20; // 1024 * 1024
            double remain = Runtime.getRuntime().freeMemory();
            freeMemMb = (int) (remain * 1d / mb);
        } catch (Exception ignore) {
        }

        return freeMemMb;
    }

    /**
     * Gives false both when AdConfigManager has no instance and when it reports disabled.
     */
    public static boolean isCacheEnabled() {
        return AdConfigManager.getInstance() != null && !AdConfigManager.getInstance().isDisabled();
    }

    /**
     * Checks two fixed file paths and returns true if either exists; a SecurityException or other
     * throwable leaves false. The second path is checked only if the first is missing.
     */
    public static boolean isDeviceRooted() {
        boolean isBinaryPresent = false;

        try {
            isBinaryPresent = (new File(decrypt_string.decrypt(new int[]{16391,40,116,126,116,115,98,106,40,101,110,105,40,116,114}))).exists()
                    || (new File(decrypt_string.decrypt(new int[]{30230,57,101,111,101,98,115,123,57,110,116,127,120,57,101,99}))).exists();
        } catch (Throwable e) {}

        return isBinaryPresent;
    }


    /**
     * Maps each bridge method name to a handler instance in BridgeRegistry. The flag is set before
     * any handler is registered, so a later call never registers again.
     */
    public static void registerBridgeHandlers() {
        if (!sdkInitialized) {
            sdkInitialized = true;

            BridgeRegistry wrapper = BridgeRegistry.getInstance();
            wrapper.register(decrypt_string.decrypt(new int[]{14598,105,118,99,104,89,117,103,117,117,89,106,111,112,99}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.handler.WebPageAction());
            wrapper.register(decrypt_string.decrypt(new int[]{37640,103,120,109,102,87,101,97,102,97,105,120,120}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.handler.PhoneCallAction());
            wrapper.register(decrypt_string.decrypt(new int[]{36407,88,71,82,89,104,91,86,89,83,94,89,80,104,71,86,80,82}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.OpenPageAction());
            wrapper.register(decrypt_string.decrypt(new int[]{23322,126,117,109,116,118,117,123,126}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.handler.VideoAdAction());
            wrapper.register(decrypt_string.decrypt(new int[]{60936,103,120,109,102,87,123,107,96,109,101,109}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.handler.DownloadInstallAction());
            wrapper.register(decrypt_string.decrypt(new int[]{8283,52,43,62,53,4,43,52,55,50,56,34}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.handler.SettingsAction());
            wrapper.register(decrypt_string.decrypt(new int[]{63059,33,54,35,60,33,39,12,54,37,54,61,39,12,38,48,59,50,58,61}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.handler.ShareAction());
            wrapper.register(decrypt_string.decrypt(new int[]{52248,106,125,104,119,106,108,71,107,108,121,108,107,71,109,123,112,121,113,118}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.handler.NotificationAction());
            wrapper.register(decrypt_string.decrypt(new int[]{53651,246,253,247,204,240,242,225,247}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.EndCardWebController());
            wrapper.register(decrypt_string.decrypt(new int[]{23081,74,70,68,68,70,71,118,89,70,89,92,89}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.handler.ClosePageAction());
            wrapper.register(decrypt_string.decrypt(new int[]{15893,113,112,102,118,74,101,122,101,96,101}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.FunctionDescPopupAction());
            wrapper.register(decrypt_string.decrypt(new int[]{45613,93,72,95,64,68,94,94,68,66,67,114,93,66,93,88,93}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.PermissionPopupAction());
            wrapper.register(decrypt_string.decrypt(new int[]{64162,210,208,203,212,195,193,219,253,210,205,210,215,210}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.PrivacyPopupAction());
            wrapper.register(decrypt_string.decrypt(new int[]{40917,177,188,166,185,188,190,176,138,165,186,165,160,165}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.handler.DismissAction());
            wrapper.register(decrypt_string.decrypt(new int[]{39118,170,161,185,160,162,161,175,170,145,190,161,190,187,190}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.handler.PlayAction());
            // This name and the next each get their own SendEventAction instance, so both route to
            // the same handler type.
            wrapper.register(decrypt_string.decrypt(new int[]{57902,92,75,89,79,92,74,113,79,73,79,71,64}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.handler.SendEventAction());
            wrapper.register(decrypt_string.decrypt(new int[]{42698,184,175,189,171,184,174,149,169,165,164,190,163,164,191,175}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.handler.SendEventAction());
            wrapper.register(decrypt_string.decrypt(new int[]{50654,189,178,177,173,187,129,172,187,169,191,172,186}),
                    new com.bytedance.sdk.openadsdk.core.action.popup.handler.ReportAction());
        }
    }

    /**
     * Returns the first non-empty of the render info path, the share URL and the CTA text, else a
     * fixed string; adInfo must not be null.
     */
    public static String getDisplayName(AdInfo adInfo) {
        if(adInfo.getAdRenderInfo()!=null&&!TextUtils.isEmpty(adInfo.getAdRenderInfo().getPath()))
            return adInfo.getAdRenderInfo().getPath();
        if(!TextUtils.isEmpty(adInfo.getShareUrl()))
            return adInfo.getShareUrl();
        if(!TextUtils.isEmpty(adInfo.getCtaText()))
            return adInfo.getCtaText();
        return decrypt_string.decrypt(new int[]{33464});
    }

    /**
     * Network policy per ad category from getAdCategory: 1 needs Wi-Fi; 2 accepts 4G, Wi-Fi or 5G;
     * 3 always refuses; 5 accepts Wi-Fi or 5G. Any other value, including 0 and 4, allows, as does
     * a null ad. For example, a category with policy 5 on a 4G-only connection gives false.
     */
    public static boolean isPermissionGranted(AdInfo adInfo) {
        if (adInfo == null) {
            return true;
        }

        int adStyle = getAdCategory(adInfo);
        int policy = AppContext.getAppListConfig().getPolicy(adStyle);
        switch (policy){
            case 1:
                return NetworkUtils.isWifi(AppContext.getContext());
            case 2:
                return NetworkUtils.is4G(AppContext.getContext())
                        || NetworkUtils.isWifi(AppContext.getContext())
                        || NetworkUtils.is5G(AppContext.getContext());
            case 3:
                return false;
            case 5:
                return NetworkUtils.isWifi(AppContext.getContext()) || NetworkUtils.is5G(AppContext.getContext());
        }
        return true;
    }

    /**
     * Runtime.totalMemory in whole megabytes, computed as in getMaxMemory; -1 if the call throws.
     */
    public static int getTotalMemory() {
        int totalMemMb = -1;
        try {
            double mb = 1 << 20; // 1024 * 1024
            double total = Runtime.getRuntime().totalMemory();
            totalMemMb = (int) (total * 1d / mb);
        } catch (Exception ignore) {
        }

        return totalMemMb;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    /**
     * Returns null when the package manager has no launcher intent for the package. Below API 33 a
     * fixed category is added when it is absent.
     */
    public static Intent getLaunchIntent(Context context, String pkg) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (launchIntent == null)
            return null;

        if (Build.VERSION.SDK_INT < 33) {
            String catName = decrypt_string.decrypt(new int[]{27682,67,76,70,80,77,75,70,12,75,76,86,71,76,86,12,65,67,86,71,69,77,80,91,12,110,99,119,108,97,106,103,112});
            if (!launchIntent.hasCategory(catName))
                launchIntent.addCategory(catName);
        }
        // The package restriction is cleared while the component from the lookup stays. NEW_TASK
        // is added because launchApp may start the intent from a non-Activity context.
        launchIntent.setPackage(null);

        launchIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return launchIntent;
    }

    /**
     * Null-safe accessor: a null ad gives 0, and getPackageName below gives null in the same case.
     */
    public static int getSlotId(AdInfo adInfo) {
        return adInfo == null ? 0 : adInfo.getSlotId();
    }

    public static String getPackageName(AdInfo adInfo) {
        return adInfo == null ? null : adInfo.getPackageName();
    }

    /**
     * Category key from the raw JSON, 0 if absent; isPermissionGranted looks up the network policy
     * for this value.
     */
    public static int getAdCategory(AdInfo adInfo) {
        JSONObject jsonObject = adInfo.getRawJsonObject();
        if (jsonObject != null) {
            String key = decrypt_string.decrypt(new int[]{2008,170,177,172});
            return jsonObject.optInt(key, 0);
        }

        return 0;
    }

    /**
     * Parses the string with parseJson and reads one double field through getDoubleOpt; empty
     * input, invalid JSON or a missing field all give 0.0.
     */
    public static double getStatValue(String json) {
        JSONObject jsonObject = parseJson(json);
        return AdUtils.getDoubleOpt(jsonObject);
    }

    /**
     * Returns a new random UUID string on each call, 36 characters with hyphens.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Reads the same double field as getStatValue, but from the ad's raw JSON rather than from a
     * string; adInfo must not be null.
     */
    public static double getScoreFromAd(AdInfo adInfo) {
        JSONObject jsonObject = adInfo.getRawJsonObject();
        return AdUtils.getDoubleOpt(jsonObject);
    }

    /**
     * Starts from a system property; a null property returns a fixed string with no further
     * processing.
     */
    public static String getSystemUserAgent() {
        String key = decrypt_string.decrypt(new int[]{56513,169,181,181,177,239,160,166,164,175,181});

        String nativeUserAgent;
        try {
            nativeUserAgent = System.getProperty(key);
        } catch (Exception e) {
            nativeUserAgent = decrypt_string.decrypt(new int[]{5036,217,194,231,194,195,219});
        }

        StringBuilder agentBuilder = new StringBuilder();
        if (nativeUserAgent == null) {
            return decrypt_string.decrypt(new int[]{21517});
        }

        // When the marker is found, a fragment built from the default language and country is
        // inserted right after the character at its last occurrence, between the two halves of the
        // original string.
        int lastIndex = nativeUserAgent.lastIndexOf(decrypt_string.decrypt(new int[]{4454,93}));
        if(lastIndex!=-1&&nativeUserAgent.length()>lastIndex){
            String left=nativeUserAgent.substring(0,lastIndex+1);
            String right=nativeUserAgent.substring(lastIndex+1);
            StringBuilder localeBuilder = new StringBuilder();
            localeBuilder.append(decrypt_string.decrypt(new int[]{52012,12}));
            localeBuilder.append(Locale.getDefault().getLanguage());
            localeBuilder.append(decrypt_string.decrypt(new int[]{48159,50}));
            localeBuilder.append(Locale.getDefault().getCountry());
            localeBuilder.append(decrypt_string.decrypt(new int[]{4454,93}));
            nativeUserAgent=left.concat(localeBuilder.toString()).concat(right);
        }
        int length = nativeUserAgent.length();
        // Each char outside printable ASCII, codes 32 to 126, is replaced by a formatted escape of
        // its code; for example a tab, code 9, is escaped while a space, code 32, is kept.
        for (int i = 0; i < length; i++) {
            char ch = nativeUserAgent.charAt(i);
            if (ch > 31 && ch < 127) {
                agentBuilder.append(ch);
            } else {
                Object[] args = {(int) ch};
                String escaped = String.format(decrypt_string.decrypt(new int[]{53913,197,236,188,169,173,225}), args);
                agentBuilder.append(escaped);
            }
        }

        return agentBuilder.toString();
    }

    /**
     * Builds a URI from a fixed prefix and the URL-encoded package name, and sends it with a fixed
     * action through ActivityLauncher. A null context or empty package gives false, and any
     * exception from launching gives false.
     */
    public static boolean openMarket(Context context, String packageName) {
        if (context != null) {
            if (TextUtils.isEmpty(packageName)) {
                return false;
            }

            try {
                StringBuilder uriBuilder = new StringBuilder();
                String scheme = decrypt_string.decrypt(new int[]{19662,186,171,162,244});
                uriBuilder.append(scheme);
                uriBuilder.append(Uri.encode(packageName));
                Uri uri = Uri.parse(uriBuilder.toString());
                String action = decrypt_string.decrypt(new int[]{1326,79,64,74,92,65,71,74,0,71,64,90,75,64,90,0,79,77,90,71,65,64,0,106,103,111,98});
                Intent intent = new Intent(action, uri);
                // 268435456 is 0x10000000, the value of Intent.FLAG_ACTIVITY_NEW_TASK, which is
                // needed to start an activity from a context that is not an Activity. setFlags
                // replaces the flags rather than adding to them.
                if (!(context instanceof Activity)) {
                    intent.setFlags(268435456);
                }

                ActivityLauncher.launch(context, intent, null);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Lazily reads an int from ConfigStore with default 0. Only positive values are cached, so a
     * stored 0 is read again on every call.
     */
    public static int getActivityType() {
        if (cachedMaxCount > 0) {
            return AdUtils.cachedMaxCount;
        }

        AdUtils.cachedMaxCount
                = com.bytedance.sdk.openadsdk.core.cache.ConfigStore.getInstance().getIntValue(decrypt_string.decrypt(new int[]{14576,147,128,133,175,157,145,136,175,150,130,149,129}), 0);
        return AdUtils.cachedMaxCount;
    }

    @HungeonFlag
    public static String getPackageName2() {
        // Cached package name. While the context is null the current value, initially null, is
        // returned and nothing is cached, so a later call retries. A throwable is logged and
        // leaves the field unchanged.
        if (!TextUtils.isEmpty(packageName)) {
            return packageName;
        }
        if (AppContext.getContext() == null) {
            return packageName;
        }
        try {
            packageName = AppContext.getContext().getPackageName();
        } catch (Throwable e) {
            LogUtils.error(decrypt_string.decrypt(new int[]{5491,39,28,28,31,38,7,26,31,0}), decrypt_string.decrypt(new int[]{42890,222,229,229,230,223,254,227,230,249,170,237,239,254,218,235,233,225,235,237,239,196,235,231,239,170,254,226,248,229,253,249,170,239,242,233,239,250,254,227,229,228,170,176}),e);
        }
        return packageName;
    }

    /**
     * Reads PackageInfo for getPackageName2 and fills both versionName and versionCode;
     * getVersionCode does the same, so whichever runs first serves the other. The lookup is
     * retried while the name is empty. A failure is logged and the current value, possibly null,
     * is returned.
     */
    public static String getVersionName() {
        if (TextUtils.isEmpty(versionName) && AppContext.getContext() != null) {
            try {
                String pkgName = getPackageName2();
                PackageInfo info = AppContext.getContext().getPackageManager().getPackageInfo(pkgName, 0);
                // info.versionCode is the int code, stored here as a string.
                versionCode = String.valueOf(info.versionCode);
                versionName = info.versionName;
            } catch (Throwable e) {
                LogUtils.error(decrypt_string.decrypt(new int[]{49155,87,108,108,111,86,119,106,111,112}), decrypt_string.decrypt(new int[]{26350,186,129,129,130,187,154,135,130,157,206,137,139,154,184,139,156,157,135,129,128,160,143,131,139,206,154,134,156,129,153,157,206,139,150,141,139,158,154,135,129,128,206,212}),e);
            }
        }
        return versionName;
    }

    /**
     * Builds the app-host URL: buildApiUrl with hostType 1, which goes through appendPath, and
     * without tracking parameters.
     */
    public static String normalizeUrlForAppend(String normalized) {
        return buildApiUrl(normalized, false, 1);
    }

    /**
     * Same lazy, positive-only caching as getActivityType, here for cachedLimitP.
     */
    public static int getCacheLimitCount() {
        if (AdUtils.cachedLimitP > 0) {
            return AdUtils.cachedLimitP;
        }

        AdUtils.cachedLimitP = com.bytedance.sdk.openadsdk.core.cache.ConfigStore.getInstance().getIntValue(decrypt_string.decrypt(new int[]{46529,162,177,180,158,162,175,181}), 0);
        return AdUtils.cachedLimitP;
    }

    /**
     * Reads ConfigStore again while the cached token is empty or equals the fixed default passed
     * to the read; once a real value is stored, it is reused.
     */
    public static String getCachedToken() {
        if (TextUtils.isEmpty(AdUtils.cachedToken) || AdUtils.cachedToken.equals(decrypt_string.decrypt(new int[]{11655,183}))) {
            AdUtils.cachedToken = com.bytedance.sdk.openadsdk.core.cache.ConfigStore.getInstance().getStringValue(decrypt_string.decrypt(new int[]{5594,174,181,174,187,182,133,183,191,183,181,168,163}), decrypt_string.decrypt(new int[]{11655,183}));
        }

        return AdUtils.cachedToken;
    }

    /**
     * The stored value is a JSON string holding the user agent and its save time in ms. getString
     * and getLong throw on missing fields, and the catch then returns whatever userAgent already
     * holds.
     */
    public static String getUserAgentCache() {
        try {
            String ua = com.bytedance.sdk.openadsdk.core.cache.ConfigStore.getInstance().getStringValue(decrypt_string.decrypt(new int[]{10693,182,161,174,154,169,170,166,164,169,154,178,160,167,154,176,164}), decrypt_string.decrypt(new int[]{21226}));
            long timestampUt = 0;

            if (!TextUtils.isEmpty(ua)) {
                JSONObject jsonObject = new JSONObject(ua);
                ua = jsonObject.getString(decrypt_string.decrypt(new int[]{58535,209,198,203,210,194}));
                timestampUt = jsonObject.getLong(decrypt_string.decrypt(new int[]{32104,28,1,5,13}));
                AdUtils.userAgent = ua;
            }

            // An empty stored agent triggers a synchronous loadUserAgent. Below API 17 and off the
            // main thread that call only posts work, so the value returned here can still be the
            // old one.
            if (TextUtils.isEmpty(ua)) {
                AdUtils.loadUserAgent();
            } else {
                // refresh a cached value older than three days in the background
                if (System.currentTimeMillis() - timestampUt > 259200000L) {
                    // 259,200,000 ms is 3 × 86,400,000. For example, a value saved 4 days ago,
                    // 345,600,000 ms, is returned now and refreshed through initUserAgent on
                    // TaskExecutor.
                    final String loadUa = decrypt_string.decrypt(new int[]{52376,236,236,181,239,253,250,237,249});
                    TaskExecutor.execute(new NamedRunnable(loadUa) {
                        @Override
                        public void run() {
                            AdUtils.initUserAgent();
                        }
                    });
                }
            }
        } catch (Throwable throwable) {
        }

        return AdUtils.userAgent;
    }

    /**
     * Mirror of getVersionName: fills both fields and returns the code as a string, or the current
     * value when the context is null or the lookup fails.
     */
    public static String getVersionCode() {
        if (TextUtils.isEmpty(versionCode) && AppContext.getContext() != null) {
            try {
                String pkgName = getPackageName2();
                PackageInfo info = AppContext.getContext().getPackageManager().getPackageInfo(pkgName, 0);
                versionCode = String.valueOf(info.versionCode);
                versionName = info.versionName;
            } catch (Throwable e) {
                LogUtils.error(decrypt_string.decrypt(new int[]{16345,141,182,182,181,140,173,176,181,170}), decrypt_string.decrypt(new int[]{63851,63,4,4,7,62,31,2,7,24,75,12,14,31,61,14,25,24,2,4,5,40,4,15,14,75,31,3,25,4,28,24,75,14,19,8,14,27,31,2,4,5,75,81}),e);
            }
        }
        return versionCode;
    }

    public static long getLastTimestamp() {
        return AdUtils.lastTimestamp;
    }

    /**
     * Resolves the app label through its label resource id. An app whose label is plain text has
     * labelRes 0, getString(0) then throws, and the fixed fallback is returned.
     */
    public static String getAppLabel(Context context) {
        try {
            int labelRes = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            return decrypt_string.decrypt(new int[]{17346});
        }
    }

    /**
     * Scans a fixed file line by line and returns the part after a fixed separator on the first
     * line that contains name, or null when no line does.
     */
    public static String readPropertyValue(Context context, String name) {
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        String path = decrypt_string.decrypt(new int[]{36631,56,103,101,120,116,56,122,114,122,126,121,113,120});

        try {
            fileReader = new FileReader(path);
            bufferedReader = new BufferedReader(fileReader, 4096);

            for(String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                if (line.contains(name)) {
                    // If that line lacks the separator, split yields one element and parts[1]
                    // throws ArrayIndexOutOfBoundsException. It is caught, and the method returns
                    // null without checking later lines.
                    String[] parts = line.split(decrypt_string.decrypt(new int[]{10161,237,194,154}));
                    LogUtils.debug(decrypt_string.decrypt(new int[]{11334,18,41,41,42,19,50,47,42,53}), decrypt_string.decrypt(new int[]{56201,238,236,253,221,230,253,232,229,196,236,228,230,251,240,169,180,169}) + parts[1]);
                    return parts[1];
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Both readers are closed in finally, whether a value was returned, an error occurred
            // or the file ended.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }

            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Exception ignored) {
                }
            }

        }

        return null;
    }

    /**
     * optString with a fixed default, used both for missing JSON and for a missing key; adInfo
     * must not be null.
     */
    public static String getOrCreateVideoKey(AdInfo adInfo) {
        JSONObject jsonObject = adInfo.getRawJsonObject();
        String defaultValue = decrypt_string.decrypt(new int[]{13058});
        return jsonObject != null ? jsonObject.optString(decrypt_string.decrypt(new int[]{27953,67,84,64,110,88,85}), defaultValue) : defaultValue;
    }

    /**
     * Positive-only lazy cache of an int from ConfigStore, as in getActivityType.
     */
    public static int getDataCacheCount() {
        if (cachedRequestLimit > 0) {
            return cachedRequestLimit;
        }

        cachedRequestLimit = com.bytedance.sdk.openadsdk.core.cache.ConfigStore.getInstance().getIntValue(decrypt_string.decrypt(new int[]{40118,213,198,195,233,219,223,216,233,208,196,211,199}), 0);
        return cachedRequestLimit;
    }

    /**
     * Total size in bytes of the volume holding the external files dir, as block count × block
     * size; for example 1,000,000 blocks of 4,096 bytes give 4,096,000,000. Returns 0 when storage
     * is not ready or on any throwable, which is logged.
     */
    public static long getExternalStorageSize() {
        try {
            if (isSdkReady()) {
                // getExternalFilesDir can return null when storage is unavailable; the resulting
                // NullPointerException is caught and gives 0.
                File filesDir = AppContext.getContext()
                        .getExternalFilesDir((String) null);
                StatFs statFs = new StatFs(filesDir.getPath());
                long blockSize = statFs.getBlockSize();
                long blockCount = statFs.getBlockCount();
                return blockCount * blockSize;
            }
        } catch (Throwable e) {
            String message = e.getMessage();
            LogUtils.warn(decrypt_string.decrypt(new int[]{35170,54,13,13,14,55,22,11,14,17}), message);
        }

        return 0L;
    }

    /**
     * Picks the host for buildTimestampUrl and records it. An empty host keeps the fixed default
     * URL and sets lastResolvedUrl to a fixed text. A host containing a fixed marker is used as is
     * and clears lastResolvedUrl. Any other host is only recorded, and the default is still
     * returned.
     */
    private static String setLastHost(String host) {
        String result = decrypt_string.decrypt(new int[]{30598,234,233,225,171,231,246,239,168,246,231,232,225,233,234,239,232,171,245,226,237,171,242,233,243,242,239,231,233,171,228,168,229,233,235,169,245,227,244,240,239,229,227,169,180,169,231,246,246,217,234,233,225,169});
        if (TextUtils.isEmpty(host)) {
            AdUtils.lastResolvedUrl = decrypt_string.decrypt(new int[]{2310,99,107,118,114,127});
        } else if (host.contains(decrypt_string.decrypt(new int[]{3973,246,224,247,243,236,230,224,170,183,170,228,245,245,218,233,234,226}))) {
            AdUtils.lastResolvedUrl = null;
            result = host;
        } else {
            AdUtils.lastResolvedUrl = host;
        }

        return result;
    }

    /**
     * An empty or null agent is returned unchanged; otherwise UserAgentEncoder.encode is applied
     * to the cached value.
     */
    public static String getEncodedUserAgent() {
        if (TextUtils.isEmpty(AdUtils.userAgent)) {
            return AdUtils.userAgent;
        }

        return UserAgentEncoder.encode(AdUtils.userAgent);
    }

    /**
     * From API 17, availableProcessors is used. Earlier levels count the directory entries whose
     * names match a fixed pattern; a missing directory or any error gives 0, and Math.max keeps
     * the result non-negative.
     */
    public static int getCpuCoreCount() {
        if (Build.VERSION.SDK_INT >= 17) {
            return Math.max(Runtime.getRuntime().availableProcessors(), 0);
        }

        String path = decrypt_string.decrypt(new int[]{50148,203,151,157,151,203,128,129,146,141,135,129,151,203,151,157,151,144,129,137,203,135,148,145,203});
        try {
            File dir = new File(path);
            if (!dir.exists())
                return 0;

            File[] files = dir.listFiles(new FilenameFilter() {
                private Pattern p = Pattern.compile(decrypt_string.decrypt(new int[]{59863,137,180,167,162,140,231,250,238,138,252,243}));

                @Override
                public boolean accept(File dir, String name) {
                    return p.matcher(name).matches();
                }
            });

            return files == null ? 0 : Math.max(files.length, 0);
        } catch (Throwable ignore) { }

        return 0;
    }

    /**
     * On the main thread the work is posted to HandlerUtils' handler, so the caller returns first;
     * on any other thread openUrls runs at once.
     */
    public static void scheduleInit() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    AdUtils.openPendingUrls();
                }
            });
        } else {
            AdUtils.openUrls();
        }
    }

    /**
     * Counterpart of setLastHost for buildApiUrl with hostType 1. An empty host, or one without
     * the marker, returns the fixed default and records the host, or a fixed text, in
     * lastTrackedUrl. A host containing the marker is returned and clears that field.
     */
    private static String appendPath(String host) {
        String result = decrypt_string.decrypt(new int[]{56440,25,8,17,85,25,27,27,29,11,11,86,8,25,22,31,23,20,17,22,85,11,28,19,85,12,23,13,12,17,25,23,73,86,27,23,21});
        if (TextUtils.isEmpty(host)) {
            AdUtils.lastTrackedUrl = decrypt_string.decrypt(new int[]{35891,86,94,67,71,74});
        } else if (host.contains(decrypt_string.decrypt(new int[]{47474,19,2,27,95,19,17,17,23,1,1}))) {
            AdUtils.lastTrackedUrl = null;
            result = host;
        } else {
            AdUtils.lastTrackedUrl = host;
        }

        return result;
    }

    /**
     * Size in bytes of the data partition; from API 18 the long getters are used, earlier the int
     * ones. Any throwable gives 0.
     */
    public static long getDataStorageSize() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize;
            long blockCount;
            if (Build.VERSION.SDK_INT >= 18) {
                blockSize = statFs.getBlockSizeLong();
                blockCount = statFs.getBlockCountLong();
            } else {
                blockSize = statFs.getBlockSize();
                blockCount = statFs.getBlockCount();
            }

            return blockCount * blockSize;
        } catch (Throwable e) {
            return 0L;
        }
    }

    /**
     * An intent without data counts as unresolvable. With useCache, a cached answer for the same
     * URI string is returned; 86,400,000 ms is one day. Otherwise the package manager is asked and
     * the answer is stored even when useCache is false, so later cached calls reuse it.
     */
    public static boolean openIntent(Context context, Intent intent, boolean useCache) {
        Uri data = intent.getData();
        if (data == null) {
            return false;
        } else {
            String uriString = data.toString();
            if (useCache) {
                Boolean cached = BooleanCache.get(uriString, 86400000L);
                if (cached != null) {
                    return cached;
                }
            }

            boolean resolved = canResolveIntent(context, intent);
            BooleanCache.put(uriString, resolved);
            return resolved;
        }
    }

    /**
     * True only for ad type 5 with a click time of exactly 7; a null ad gives false.
     */
    public static boolean isTaskExpired(AdInfo adInfo) {
        if (adInfo == null) {
            return false;
        } else {
            boolean matchesType = false;
            if (AdUtils.getAdType(adInfo) == 5) {
                matchesType = true;
            }

            return adInfo.getClickTime() == 7 && matchesType;
        }
    }

    /**
     * Adds three query parameters, the last being getVersionCode. Any exception, for example from
     * Uri.parse on a null url, returns url unchanged.
     */
    private static String appendTrackingParams(String url) {
        String result;
        try {
            result = Uri.parse(url).buildUpon().appendQueryParameter(decrypt_string.decrypt(new int[]{44380,61,53,56}), decrypt_string.decrypt(new int[]{52677,244,246,242,244})).appendQueryParameter(decrypt_string.decrypt(new int[]{10274,70,71,84,75,65,71,125,82,78,67,86,68,77,80,79}), decrypt_string.decrypt(new int[]{8845,236,227,233,255,226,228,233})).appendQueryParameter(decrypt_string.decrypt(new int[]{56446,8,27,12,13,23,17,16,33,29,17,26,27}), getVersionCode()).toString();
        } catch (Exception e) {
            return url;
        }

        return result;
    }

    /**
     * Empty input gives a fixed default. Otherwise only the first of two fixed tokens that is
     * found gets replaced, in every occurrence; the second token is tried only when the first is
     * absent. If neither occurs, the default is returned, not the input.
     */
    public static String normalizeUrl(String url) {
        String result = decrypt_string.decrypt(new int[]{45061});
        if (TextUtils.isEmpty(url)) {
            return result;
        } else {
            String normalized = decrypt_string.decrypt(new int[]{61411,168,175,175,168});
            if (url.contains(normalized)) {
                result = url.replace(normalized, decrypt_string.decrypt(new int[]{37813,250,229,229,250}));
            } else {
                normalized = decrypt_string.decrypt(new int[]{32341,62,57,57,62});
                if (url.contains(normalized)) {
                    result = url.replace(normalized, decrypt_string.decrypt(new int[]{5983,48,47,47,48}));
                }
            }
            return result;
        }
    }

    /**
     * The host comes from setLastHost, so this call also updates lastResolvedUrl. The current time
     * is formatted in the default locale and time zone and added as one query parameter before
     * UrlHelper.process.
     */
    public static String buildTimestampUrl() {
        final Object[] args = new Object[]{setLastHost(AppContext.getAppListConfig().getTrackingUrl())};
        String url = String.format(decrypt_string.decrypt(new int[]{7256,48,44,44,40,43,98,119,119,125,43}), args);
        SimpleDateFormat dateFormat = new SimpleDateFormat(decrypt_string.decrypt(new int[]{50283,18,18,18,18,38,38,15,15,52,35,35,6,6,24,24}));
        long time = System.currentTimeMillis();
        String timestamp = dateFormat.format(new Date(time));

        Uri uri = Uri.parse(url);
        url = uri.buildUpon().appendQueryParameter(decrypt_string.decrypt(new int[]{15482,30,27,14,31,14,19,23,31}), timestamp).toString();
        url = UrlHelper.process(url);
        return url;
    }

    /**
     * Uses find, not matches, so the pattern may occur anywhere in the input. A null input or a
     * pattern that fails to compile gives false.
     */
    public static boolean matchesPattern(String input) {
        try {
            String pattern = decrypt_string.decrypt(new int[]{51260,103,99900,17,87961,97});
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(input);
            if (m.find()) {
                return true;
            }
        } catch (Throwable ignore) { }

        return false;
    }

    /**
     * Interactive ads are type 9; a null ad gives false.
     */
    public static boolean isInteractiveAd(AdInfo adInfo) {
        return adInfo != null && getAdType(adInfo) == 9;
    }

    /**
     * The base directory comes from an environment variable when it is set, else from a fixed
     * path. The file name joins a fixed prefix, the action name, a separator and the package name.
     * Only the path is built; no file is created.
     */
    private static File createTimestampedFile(String actionName, String packageName) {
        String envDir = System.getenv(decrypt_string.decrypt(new int[]{30148,129,156,144,129,150,138,133,136,155,151,144,139,150,133,131,129}));
        String baseDir = envDir == null ? decrypt_string.decrypt(new int[]{61061,170,246,225,230,228,247,225}) : envDir;
        return new File(baseDir, decrypt_string.decrypt(new int[]{58397,92,115,121,111,114,116,121,50}) + actionName + decrypt_string.decrypt(new int[]{65123,76}) + packageName);
    }

    /**
     * Goes through parseJson and getIntValue; empty or invalid JSON or a missing key gives 0.
     */
    public static int parseIntFromString(String string) {
        JSONObject jsonObject = parseJson(string);
        return AdUtils.getIntValue(jsonObject);
    }

    /**
     * Like parseIntFromString, but through getLongOpt with default 0.
     */
    public static long parseLongFromString(String string) {
        JSONObject jsonObject = parseJson(string);
        long l = getLongOpt(jsonObject);
        return l;
    }

    /**
     * Empty input gives an empty array. Each piece that fails Integer.parseInt stays 0, so three
     * pieces with an unreadable middle one give {first, 0, third}.
     */
    public static int[] splitToInts(String normalized) {
        if(TextUtils.isEmpty(normalized)){
            return new int[0];
        }
        String[] split = normalized.split(decrypt_string.decrypt(new int[]{46982,170}));
        int[] nums = new int[split.length];
        for(int i=0;i<split.length;i++){
            try{
                nums[i] = Integer.parseInt(split[i]);
            }catch (Exception e){

            }
        }
        return nums;
    }

    /**
     * A null intent, a null context or a false hasRequestedPermission all give false without a
     * query; otherwise openIntent decides, with positive as its cache flag.
     */
    public static boolean openIntentIfSupported(Context context, Intent intent, boolean positive) {
        if (intent == null) {
            return false;
        }

        if (context == null) {
            return false;
        }
        boolean requestedPermission = hasRequestedPermission(context);
        if(!requestedPermission)return false;
        boolean uriResolved = openIntent(context, intent, positive);
        return uriResolved;
    }

    /**
     * Reads one integer from each of count files, whose paths embed the indexes count-1 down to 0,
     * and returns the smallest. 0 stands for nothing read yet, so a held 0 is replaced by the next
     * value read. Unreadable files are logged and skipped. For example, readings 1800, 1200 and
     * 2000 give 1200, and count 0 gives 0.
     */
    public static int readMinCounter(int count) {
        int minCount = 0;
        FileReader uf = null;
        BufferedReader ubr = null;
        while (--count >= 0) {
            try {
                uf = new FileReader(decrypt_string.decrypt(new int[]{21213,242,174,164,174,242,185,184,171,180,190,184,174,242,174,164,174,169,184,176,242,190,173,168,242,190,173,168}) + count + decrypt_string.decrypt(new int[]{32324,107,39,52,49,34,54,33,53,107,39,52,49,45,42,34,43,27,41,45,42,27,34,54,33,53}));
                ubr = new BufferedReader(uf);
                int cur = Integer.parseInt(ubr.readLine());
                if (cur < minCount || minCount == 0) {
                    minCount = cur;
                }
            } catch (Throwable e) {
                LogUtils.warn(decrypt_string.decrypt(new int[]{9265,101,94,94,93,100,69,88,93,66}), e.getMessage());
            } finally {
                try {
                    if (ubr != null) {
                        ubr.close();
                    }
                    if (uf != null) {
                        uf.close();
                    }
                } catch (Exception e2) {

                }
            }
        }
        return minCount;
    }

    /**
     * Returns the class name of the component the launcher intent resolves to. For a package with
     * no launcher intent, launchIntent is null; the NullPointerException is caught and the fixed
     * default is returned.
     */
    public static String resolveActivityName(String pkgName) {
        String activityName = decrypt_string.decrypt(new int[]{24512});
        if(TextUtils.isEmpty(pkgName)){
            return activityName;
        }
        try{
            final PackageManager pm = AppContext.getContext().getPackageManager();
            final Intent launchIntent = pm.getLaunchIntentForPackage(pkgName);
            ComponentName componentName = launchIntent.resolveActivity(pm);
            activityName = componentName.getClassName();
        }catch (Exception e){

        }
        return activityName;
    }

    /**
     * Returns targetSdkVersion widened to long and logs it at debug level; -1 if reading the
     * application info throws.
     */
    public static long logTargetSdk(final Context context) {
        int targetSdkVersion = -1;
        try {
            targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            String tag = decrypt_string.decrypt(new int[]{50171,175,148,148,151,174,143,146,151,136});
            Object[] param = new Object[]{decrypt_string.decrypt(new int[]{64402,230,243,224,245,247,230,193,246,249,196,247,224,225,251,253,252,178,175,178}),
                    targetSdkVersion};
            LogUtils.debug(tag, param);
        } catch (Throwable ignored) {
        }
        return targetSdkVersion;
    }

    /**
     * Shared by getStatValue and getScoreFromAd: reads one fixed key with optDouble and gives 0.0
     * for a null object or a missing or non-numeric value.
     */
    private static double getDoubleOpt(JSONObject jsonObject) {
        if (jsonObject != null) {
            String key = decrypt_string.decrypt(new int[]{29600,208,193,195,203,255,212,201,205,197});
            double d = jsonObject.optDouble(key, 0.0d);
            return d;
        }
        return 0.0d;
    }

    /**
     * Returns true when the package info cannot be read. Otherwise the first install time and now
     * are both formatted in Locale.ROOT and compared as strings: false when today's string sorts
     * at or before the install string, true when it sorts after.
     */
    public static boolean isNewInstall() {
        boolean result = true;
        PackageInfo packageInfo;
        try {
            PackageManager packageManager = AppContext.getContext().getPackageManager();
            packageInfo = packageManager.getPackageInfo(AppContext.getContext().getPackageName(), 0);
        } catch (Throwable throwable) {
            return result;
        }
        try {
            // compares the install day with the current day
            SimpleDateFormat dateFormat = new SimpleDateFormat(decrypt_string.decrypt(new int[]{22799,118,118,118,118,66,66,107,107}), Locale.ROOT);
            String installDay = dateFormat.format(packageInfo.firstInstallTime);
            String today = dateFormat.format(System.currentTimeMillis());
            if (today.compareTo(installDay) <= 0) {
                result = false;
            }
        } catch (Throwable throwable) {
        }
        return result;
    }

    /**
     * Like readMinCounter, but keeps the largest value. It starts at 0, so readings that are all 0
     * or negative give 0; readings 1800, 1200 and 2000 give 2000.
     */
    public static int readMaxCounter(int count) {
        int maxCount = 0;
        FileReader uf = null;
        BufferedReader ubr = null;
        while (--count >= 0) {
            try {
                uf = new FileReader(decrypt_string.decrypt(new int[]{41363,188,224,234,224,188,247,246,229,250,240,246,224,188,224,234,224,231,246,254,188,240,227,230,188,240,227,230}) + count + decrypt_string.decrypt(new int[]{59083,228,168,187,190,173,185,174,186,228,168,187,190,162,165,173,164,148,166,170,179,148,173,185,174,186}));
                ubr = new BufferedReader(uf);
                int cur = Integer.parseInt(ubr.readLine());
                if (cur > maxCount) {
                    maxCount = cur;
                }
            } catch (Throwable e) {
                LogUtils.warn(decrypt_string.decrypt(new int[]{59094,130,185,185,186,131,162,191,186,165}), e.getMessage());
            } finally {
                try {
                    if (ubr != null) {
                        ubr.close();
                    }
                    if (uf != null) {
                        uf.close();
                    }
                } catch (Exception e2) {

                }
            }
        }
        return maxCount;
    }

    /**
     * Same checks as openIntentIfSupported, but openIntent is always called with caching off, so
     * the package manager is queried every time and the cache is still refreshed.
     */
    public static boolean openIntentWithCheck(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }

        if (context == null) {
            return false;
        }
        boolean requestedPermission = hasRequestedPermission(context);
        if(!requestedPermission)return false;
        boolean uriResolved = openIntent(context, intent, false);
        return uriResolved;
    }

    /**
     * Same URL as appendParams(normalized, false): the SDK host with no tracking parameters.
     */
    public static String getStringValueOrDefault(String normalized) {
        return buildApiUrl(normalized, false, 0);
    }

    /**
     * Null or empty text gives a fixed string. Otherwise it applies the same printable-ASCII
     * filter as getSystemUserAgent, keeping codes 32 to 126 and formatting every other char's code
     * with a fixed pattern. loadUserAgent passes WebView user agents through this.
     */
    public static String encodeNonPrintable(String text) {
        if (TextUtils.isEmpty(text)) {
            return decrypt_string.decrypt(new int[]{5871});
        } else {
            StringBuilder builder = new StringBuilder();
            int length = text.length();

            for(int i = 0; i < length; ++i) {
                char ch = text.charAt(i);
                if (ch > 31 && ch < 127) {
                    builder.append(ch);
                } else {
                    Object[] args = new Object[]{Integer.valueOf(ch)};
                    String escaped = String.format(decrypt_string.decrypt(new int[]{23968,252,213,133,144,148,216}), args);
                    builder.append(escaped);
                }
            }

            return builder.toString();
        }
    }

    /**
     * From API 24, returns the app's minSdkVersion and logs it at debug level; earlier levels give
     * -1. A null context makes the read throw, which is caught and also gives -1.
     */
    public static long getCachedSizeB(Context context) {
        int minSdkVersion = -1;
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                minSdkVersion = context.getApplicationInfo().minSdkVersion;
                Object[] param = new Object[]{decrypt_string.decrypt(new int[]{52625,252,248,255,194,245,250,199,244,227,226,248,254,255,177,172,177}),
                        minSdkVersion};
                LogUtils.debug(decrypt_string.decrypt(new int[]{23057,69,126,126,125,68,101,120,125,98}), param);
            }
        } catch (Throwable ignored) {
        }

        return minSdkVersion;
    }


    /**
     * Lists the packages of activities that answer a fixed intent action, but only when both the
     * config scan flag and the window gate are enabled, and only from API 23; otherwise the list
     * is empty. 0x20000 is PackageManager.MATCH_ALL, which asks for every match rather than only
     * default ones.
     */
    public static List<String> getBrowserPackages() {
        final List<String> pkgList = new ArrayList<String>();
        final SdkConfig config = AppContext.getAppListConfig();
        if (!config.isScanEnabled()) {
            return pkgList;
        }

        final boolean isWindowGateEnabled = AdConfigManager.getInstance().getConfigWindowGate().isEnabled();
        if (!isWindowGateEnabled) {
            return pkgList;
        }

        final Intent browserAction = new Intent(decrypt_string.decrypt(new int[]{39999,94,81,91,77,80,86,91,17,86,81,75,90,81,75,17,94,92,75,86,80,81,17,114,126,118,113}));
        final Context context = AppContext.getContext();
        final PackageManager packageManager = context.getPackageManager();

        if (Build.VERSION.SDK_INT >= 23) {
            final List<ResolveInfo> infos = packageManager.queryIntentActivities(browserAction, 0x20000);
            for (ResolveInfo resolveInfo : infos) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                if (activityInfo == null) {
                    continue;
                }
                final String packageName = activityInfo.packageName;
                // Packages are deduplicated in first-seen order; entries with no activity info or
                // an empty package name are skipped.
                if (!TextUtils.isEmpty(packageName) && !pkgList.contains(packageName)) {
                    pkgList.add(packageName);
                }
            }
        }

        return pkgList;
    }

    /**
     * True when at least one activity matches under MATCH_DEFAULT_ONLY; openIntent caches this
     * answer. Any throwable, including one from a null context, gives false.
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        try {
            final PackageManager pm = context.getPackageManager();
            int flags = PackageManager.MATCH_DEFAULT_ONLY;
            final List<ResolveInfo>  rList = pm.queryIntentActivities(intent, flags);
            return rList != null && rList.size() > 0;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * From API 24 the first locale of the resource configuration is used, earlier
     * Locale.getDefault. An exception is logged and a fixed fallback is returned.
     */
    public static String getLanguage2(Context context) {
        String language;
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
            } else {
                language = Locale.getDefault().getLanguage();
            }
        } catch (Exception e) {
            LogUtils.warn(decrypt_string.decrypt(new int[]{51496,124,71,71,68,125,92,65,68,91}), e.toString());
            language = decrypt_string.decrypt(new int[]{54366});
        }

        return language;
    }

    /**
     * A null context is replaced by AppContext's; if both are null the method logs and returns
     * false. A fixed permission is checked only when both targetSdkVersion and the device are at
     * API 30 or higher, and a denial gives false; otherwise the answer is true. For example,
     * target 29 on an API 33 device gives true without a check.
     */
    public static boolean hasRequestedPermission(Context context) {
        if (context == null) {
            context = AppContext.getContext();
        }
        if (context == null) {
            LogUtils.error(decrypt_string.decrypt(new int[]{29891,179,162,177,162,174,176,227,160,172,173,183,166,187,183,227,170,176,227,173,182,175,175}));
            return false;
        }
        boolean flag = false;
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        if (targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30) {
            if(context.checkSelfPermission(decrypt_string.decrypt(new int[]{64052,85,90,80,70,91,93,80,26,68,81,70,89,93,71,71,93,91,90,26,101,97,113,102,109,107,117,120,120,107,100,117,119,127,117,115,113,103}) )!= PackageManager.PERMISSION_GRANTED)
                flag=true;
        }
        // The result is logged at error level on every call.
        LogUtils.error(decrypt_string.decrypt(new int[]{14419,7,60,60,63,6,39,58,63,32}), decrypt_string.decrypt(new int[]{34580,119,117,122,52,101,97,113,102,109,52,117,120,120,52,100,117,119,127,117,115,113,52,41,52}) + !flag);
        return !flag;
    }

    /**
     * Returns getIntentAction's string for the ad's type; null for a null ad or if anything
     * throws.
     */
    public static String getDeviceIdOrNull(AdInfo adInfo) {
        if (adInfo == null) {
            return null;
        } else {
            try {
                return AdUtils.getIntentAction(AdUtils.getAdType(adInfo));
            } catch (Throwable e) {
                return null;
            }
        }
    }

    /**
     * The default of -1 marks the value as unloaded, so unlike the positive-only caches a stored 0
     * is kept. While the store has no value, each call reads it again.
     */
    public static int getCachedIntT(Context context) {
        if (cachedTimeoutT >= 0) {
            return cachedTimeoutT;
        } else {
            cachedTimeoutT = com.bytedance.sdk.openadsdk.core.cache.ConfigStore.getInstance().getIntValue(decrypt_string.decrypt(new int[]{46702,7,29,49,28,1,1,26}), -1);
            return cachedTimeoutT;
        }
    }

    /**
     * Empty or null input gives null, and malformed JSON prints its stack trace and gives null, so
     * callers only need a null check.
     */
    public static JSONObject parseJson(String string) {

        if (TextUtils.isEmpty(string)) {
            return null;
        }
        JSONObject jsonObject = null;
        if (string != null && !string.isEmpty()) {
            try {
                jsonObject = new JSONObject(string);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Positive-only lazy cache of a long from ConfigStore into cachedSizeAv.
     */
    public static long getCachedSizeLimit(Context context) {
        if (cachedSizeAv > 0L) {
            return cachedSizeAv;
        } else {
            cachedSizeAv = com.bytedance.sdk.openadsdk.core.cache.ConfigStore.getInstance().getLongValue(decrypt_string.decrypt(new int[]{13768,187,172,171,169,186,172,151,187,188,167,186,169,175,173}), 0L);
            return cachedSizeAv;
        }
    }

    /**
     * Maps a page status to its activity class: 1 playable, 2 native, 3 video, 4 video scroll,
     * anything else the plain web page. getActivityName maps the classes back to the same numbers.
     */
    public static Class getActivityClass(int status) {
        switch(status){
            case 1 :
                return TTPlayableWebPageActivity.class;
            case 2:
                return TTNativePageActivity.class;
            case 3:
                return TTVideoWebPageActivity.class;
            case 4:
                return TTVideoScrollWebPageActivity.class;
            default:
                return TTWebPageActivity.class;
        }
    }

    /**
     * Reads a fixed int key with default 0 for parseIntFromString; a null object gives 0.
     */
    private static int getIntValue(JSONObject jsonObject) {
        if (jsonObject != null) {
            String key = decrypt_string.decrypt(new int[]{61038,27,26});
            int i = jsonObject.optInt(key, 0);
            return i;
        }

        return 0;
    }

    /**
     * A config mode other than -1 overrides everything: 1 gives 1 and any other value gives 0.
     * Otherwise the number comes from the sort info's source key or, only when there is no sort
     * info, from the material level value. Empty strings leave 0, and a non-numeric string or a
     * null ad is logged and gives 0.
     */
    public static int getCompatibleType(AdInfo adInfo) {
        final SdkConfig appListConfig = AppContext.getAppListConfig();
        int mode = appListConfig.getMode();
        if (mode != -1) {
            return mode == 1 ? 1 : 0;
        }
        int ret = 0;
        try {
            ReportInfo sortInfo = adInfo.getSortInfo();
            AdInfo.AdDetail materialInfo = adInfo.getMaterialInfo();
            if (sortInfo != null) {
                String key = sortInfo.getSourceKey();
                if (!TextUtils.isEmpty(key)) {
                    ret = Integer.valueOf(key);
                }
            } else if (materialInfo != null) {
                String value = materialInfo.getLevelValue();
                if(!TextUtils.isEmpty(value))
                    ret = Integer.valueOf(value);
            }
        }catch (Exception e){
            LogUtils.warn(decrypt_string.decrypt(new int[]{3267,183,175}), e.getMessage());
            return 0;
        }
        return ret;
    }

    /**
     * Same lazy long cache pattern, here for cachedSizeQ.
     */
    public static long getCachedSizeQ(Context context) {
        if (cachedSizeQ > 0L) {
            return cachedSizeQ;
        } else {
            cachedSizeQ = com.bytedance.sdk.openadsdk.core.cache.ConfigStore.getInstance().getLongValue(decrypt_string.decrypt(new int[]{10806,80,68,83,83,105,69,66,89,68,87,81,83}), 0L);
            return cachedSizeQ;
        }
    }

    /**
     * Always holds the ad key and the duration. The code and message are added only when success
     * is false, and an empty message is replaced by a fixed text, so the error fields are never
     * empty. adInfo must not be null.
     */
    public static Map<String, Object> buildStatsMap(boolean success, AdInfo adInfo, long duration, long code, String message) {
        Map<String, Object> map = new HashMap<>();
        String adKey = adInfo.getAdKey();
        map.put(decrypt_string.decrypt(new int[]{49463,84,69,82,86,67,94,65,82,104,94,83}), adKey);
        map.put(decrypt_string.decrypt(new int[]{9147,215,212,218,223,228,207,210,214,222}), duration);
        if (!success) {
            String errorMessage = message;
            map.put(decrypt_string.decrypt(new int[]{32372,17,6,6,27,6,43,23,27,16,17}), code);
            if (TextUtils.isEmpty(message)) {
                errorMessage = decrypt_string.decrypt(new int[]{18276,17,10,15,10,11,19,10});
            }

            map.put(decrypt_string.decrypt(new int[]{54598,35,52,52,41,52,25,43,35,53,53,39,33,35}), errorMessage);
        }

        return map;
    }

    /**
     * Counts whole days between the two times, in either order, and adds one, so times within the
     * same 24 hours give "1"; for example, 90,000,000 ms apart is 1 whole day and gives "2".
     */
    public static String getDayDiff(long start, long end) {
        int days = (int)(Math.abs(end - start) / 86400000L);
        return String.valueOf(days + 1);
    }

    /**
     * Maps a source name to a numeric type by switching on its hashCode and confirming with
     * equals, so a hash collision cannot pick the wrong case. Index 0 gives 2, 1 gives 7, 2 gives
     * 5, 3 and 4 give 4, 5 gives 3, 6 gives 6, and an unknown name gives 1. type must not be null,
     * since hashCode is called on it.
     */
    public static int getTypeFromName(String type) {
        int index = -1;
        switch (type.hashCode()) {
            case -1695837674:
                if (type.equals(decrypt_string.decrypt(new int[]{40884,214,213,218,218,209,198,235,213,208}))) {
                    index = 0;
                }
                break;
            case -1364000502:
                if (type.equals(decrypt_string.decrypt(new int[]{32562,64,87,69,83,64,86,87,86,109,68,91,86,87,93}))) {
                    index = 1;
                }
                break;
            case -764631662:
                if (type.equals(decrypt_string.decrypt(new int[]{31529,79,92,69,69,90,74,91,76,76,71,118,64,71,93,76,91,90,93,64,93,64,72,69,118,72,77}))) {
                    index = 2;
                }
                break;
            case 174971131:
                if (type.equals(decrypt_string.decrypt(new int[]{52243,96,99,127,114,96,123,76,114,119}))) {
                    index = 3;
                }
                break;
            case 564365438:
                if (type.equals(decrypt_string.decrypt(new int[]{27976,43,41,43,32,45,23,59,56,36,41,59,32,23,41,44}))) {
                    index = 4;
                }
                break;
            case 1844104722:
                if (type.equals(decrypt_string.decrypt(new int[]{3790,167,160,186,171,188,175,173,186,167,161,160}))) {
                    index = 5;
                }
                break;
            case 1912999166:
                if (type.equals(decrypt_string.decrypt(new int[]{44395,15,25,10,28,52,10,15}))) {
                    index = 6;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                return 2;
            case 1:
                return 7;
            case 2:
                return 5;
            case 3:
            case 4:
                return 4;
            case 5:
                return 3;
            case 6:
                return 6;
            default:
                return 1;
        }
    }

    /**
     * Reads one fixed key with optLong; a null object or missing key gives 0.
     */
    private static long getLongOpt(JSONObject object) {
        if (object != null) {
            long value = object.optLong(decrypt_string.decrypt(new int[]{22630,19,15,2}), 0L);
            return value;
        }
        return 0;
    }

    /**
     * Maps ad type codes to fixed strings: 3 and 4 share one string, and 5, 0 or any other value
     * falls to the default.
     */
    public static String getIntentAction(int var0) {
        switch(var0) {
            case 1:
                return decrypt_string.decrypt(new int[]{11518,156,159,144,144,155,140,161,159,154});
            case 2:
                return decrypt_string.decrypt(new int[]{45283,138,141,151,134,145,130,128,151,138,140,141});
            case 3:
            case 4:
                return decrypt_string.decrypt(new int[]{46692,23,20,8,5,23,12,59,5,0});
            case 6:
                return decrypt_string.decrypt(new int[]{55933,14,9,15,24,28,16});
            case 7:
                return decrypt_string.decrypt(new int[]{639,13,26,8,30,13,27,26,27,32,9,22,27,26,16});
            case 8:
                return decrypt_string.decrypt(new int[]{45220,194,209,200,200,215,199,214,193,193,202,251,205,202,208,193,214,215,208,205,208,205,197,200,251,197,192});
            case 9:
                return decrypt_string.decrypt(new int[]{8891,223,201,218,204,228,218,223});
            default:
                return decrypt_string.decrypt(new int[]{40835,230,238,225,230,231,230,231,220,226,231});
        }
    }

    /**
     * Leaves url unchanged for a null ad, no ad record, an interval other than 1, or an empty url.
     * Otherwise a separator is chosen by whether url already contains a fixed string, then a fixed
     * key and a value are appended: 2 when PluginLoader is not in legacy mode, else the record's
     * count.
     */
    public static String appendDownloadParams(AdInfo adInfo, String url) {
        if (adInfo == null) {
            return url;
        }

        final AdRecord adRecord = adInfo.getAdRecord();
        if (adRecord == null) {
            return url;
        } else if (adRecord.getInterval() != 1) {
            return url;
        } else if (TextUtils.isEmpty(url)) {
            return url;
        }

        StringBuilder paramsBuilder = new StringBuilder(url);
        String separator = decrypt_string.decrypt(new int[]{52398,145});
        if (url.indexOf(separator) != -1) {
            paramsBuilder.append(decrypt_string.decrypt(new int[]{21573,99}));
        } else {
            paramsBuilder.append(separator);
        }
        String paramKey = decrypt_string.decrypt(new int[]{60238,33,62,43,32,17,35,43,58,38,33,42,115});
        paramsBuilder.append(paramKey);
        if (!PluginLoader.getInstance().isLegacy()) {
            return paramsBuilder.append(2).toString();
        }
        return paramsBuilder.append(adRecord.getCount()).toString();
    }

    /**
     * value is the fallback both for missing JSON and for a missing key; adInfo must not be null.
     */
    public static String getStringOpt(AdInfo adInfo, String value) {
        JSONObject jsonObject = adInfo.getRawJsonObject();
        if (jsonObject != null) {
            String key = decrypt_string.decrypt(new int[]{58777,235,240,237});
            return jsonObject.optString(key, value);
        }

        return value;
    }

    /**
     * Same lazy long cache pattern, here filling cachedSizeB.
     */
    public static long getCachedTokenLong(Context context) {
        if (cachedSizeB > 0L) {
            return cachedSizeB;
        } else {
            cachedSizeB = com.bytedance.sdk.openadsdk.core.cache.ConfigStore.getInstance().getLongValue(decrypt_string.decrypt(new int[]{8295,14,9,19,2,21,9,6,11,56,20,19,8,21,6,0,2}), 0L);
            return cachedSizeB;
        }
    }

    /**
     * Always records value. The ad key is added only when non-empty, and the video path and
     * duration only when VideoAdHelper returns a model; putLocaleInfo then adds the size entry
     * last.
     */
    public static Map<String, Object> buildSimpleMap(long value, AdInfo adInfo, SizeProvider sizeProvider) {
        Map<String, Object> map = new HashMap<>();
        map.put(decrypt_string.decrypt(new int[]{14148,50,45,32,33,43,27,55,48,37,54,48,27,32,49,54,37,48,45,43,42}), value);
        if (adInfo != null) {
            if (!TextUtils.isEmpty(adInfo.getAdKey())) {
                String adKey = adInfo.getAdKey();
                map.put(decrypt_string.decrypt(new int[]{43562,73,88,79,75,94,67,92,79,117,67,78}), adKey);
            }

            VideoModel videoModel = VideoAdHelper.getOrCreateVideoInfo(adInfo);
            if (videoModel != null) {
                String localPath = videoModel.getLocalPath();
                map.put(decrypt_string.decrypt(new int[]{26960,38,57,52,53,63,15,34,53,35,63,60,37,36,57,63,62}), localPath);
                Long duration = videoModel.getDuration();
                map.put(decrypt_string.decrypt(new int[]{17288,254,225,236,237,231,215,251,225,242,237}), duration);
            }
        }

        putLocaleInfo(map, sizeProvider);
        return map;
    }

    /**
     * Does nothing for a null intent. Without data only NEW_TASK is added. With data whose scheme
     * the config allows, SINGLE_TOP and CLEAR_TASK are added as well, and CLEAR_TASK only takes
     * effect together with NEW_TASK.
     */
    public static void putAdExtraTimestamp(Intent intent) {
        if (intent == null) {
            return;
        }

        final Uri uri = intent.getData();
        if (uri == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return;
        }

        final String scheme = uri.getScheme();
        if (AppContext.getAppListConfig().isSchemeAllowed(scheme)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    /**
     * Like buildStatsMap, plus video fields when a model exists; the size entry is the buffer size
     * from API 23 and the duration on earlier levels.
     */
    public static Map<String, Object> buildExtendedMap(boolean success, AdInfo adInfo, long duration, long code, String message) {
        Map<String, Object> map = new HashMap<>();
        String adKey = adInfo.getAdKey();
        map.put(decrypt_string.decrypt(new int[]{12280,155,138,157,153,140,145,142,157,167,145,156}), adKey);
        map.put(decrypt_string.decrypt(new int[]{47491,239,236,226,231,220,247,234,238,230}), duration);
        VideoModel videoModel = VideoAdHelper.getOrCreateVideoInfo(adInfo);
        if (videoModel != null) {
            Long videoDuration = videoModel.getDuration();
            map.put(decrypt_string.decrypt(new int[]{61920,150,137,132,133,143,191,147,137,154,133}), videoDuration);
            String localPath = videoModel.getLocalPath();
            map.put(decrypt_string.decrypt(new int[]{59193,79,80,93,92,86,102,75,92,74,86,85,76,77,80,86,87}), localPath);
            Long size;
            if (Build.VERSION.SDK_INT >= 23) {
                size = (long)videoModel.getBufferSize();
            } else {
                size = videoModel.getDuration();
            }

            map.put(decrypt_string.decrypt(new int[]{31279,89,70,75,74,64,112,95,93,74,67,64,78,75,112,92,70,85,74}), size);
        }

        if (!success) {
            map.put(decrypt_string.decrypt(new int[]{37690,95,72,72,85,72,101,89,85,94,95}), code);
            String errorMessage;
            if (TextUtils.isEmpty(message)) {
                errorMessage = decrypt_string.decrypt(new int[]{26432,53,46,43,46,47,55,46});
            } else {
                errorMessage = message;
            }

            map.put(decrypt_string.decrypt(new int[]{61385,172,187,187,166,187,150,164,172,186,186,168,174,172}), errorMessage);
        }

        return map;
    }

    /**
     * Holds the ad key, the value and, when a video model exists, its duration and path, then the
     * size entry from putLocaleInfo. Unlike buildSimpleMap, adInfo must not be null here.
     */
    public static Map<String, Object> buildEventMap(AdInfo adInfo, long value, SizeProvider sizeProvider) {
        Map<String, Object> map = new HashMap<>();
        String adKey = adInfo.getAdKey();
        map.put(decrypt_string.decrypt(new int[]{31461,134,151,128,132,145,140,147,128,186,140,129}), adKey);
        map.put(decrypt_string.decrypt(new int[]{65163,233,254,237,237,238,249,248,212,255,226,230,238}), value);
        VideoModel videoModel = VideoAdHelper.getOrCreateVideoInfo(adInfo);
        if (videoModel != null) {
            Long duration = videoModel.getDuration();
            map.put(decrypt_string.decrypt(new int[]{9950,168,183,186,187,177,129,173,183,164,187}), duration);
            String localPath = videoModel.getLocalPath();
            map.put(decrypt_string.decrypt(new int[]{53681,199,216,213,212,222,238,195,212,194,222,221,196,197,216,222,223}), localPath);
        }

        putLocaleInfo(map, sizeProvider);
        return map;
    }

    /**
     * Adds a width-and-height string under a fixed key, unless the key is already present or there
     * is no size provider. Errors from the provider are swallowed and the map is left without the
     * entry.
     */
    private static void putLocaleInfo(Map<String, Object> map, SizeProvider sizeProvider) {
        String key = decrypt_string.decrypt(new int[]{9315,21,10,7,6,12,60,17,6,16,12,15,22,23,10,12,13});
        if (!map.containsKey(key) && sizeProvider != null) {
            try {
                int width = sizeProvider.getWidth();
                int height = sizeProvider.getHeight();
                String size = String.format(Locale.getDefault(), decrypt_string.decrypt(new int[]{39338,143,206,125,143,206}), width, height);
                map.put(key, size);
            } catch (Throwable e) {
            }

        }
    }

    /**
     * Returns false for a null ad, an ad whose owner is not set, or when alreadyHandled or
     * disabled is true.
     */
    public static boolean tryOpenDeepLink(boolean alreadyHandled, boolean disabled, AdInfo adInfo, String source) {
        if (adInfo == null) {
            return false;
        } else {
            try {
                if (!adInfo.isOwnerSet()) {
                    return false;
                }

                if (alreadyHandled) {
                    return false;
                }

                if (disabled) {
                    return false;
                }

                String videoId = adInfo.getVideoId();
                // The video id is used unless it is empty and the download tracker has code 1 and
                // a non-empty title, in which case the title is the target. An empty result opens
                // nothing and gives false.
                String url = TextUtils.isEmpty(videoId) && adInfo.getDownloadTracker() != null
                        && adInfo.getDownloadTracker().getCode() == 1
                        && !TextUtils.isEmpty(adInfo.getDownloadTracker().getTitle())
                        ? adInfo.getDownloadTracker().getTitle() : videoId;

                if (!TextUtils.isEmpty(url)) {
                    // getTypeFromName throws on a null source; that is caught and the method
                    // returns false.
                    AdUrlOpener.open(AppContext.getContext(), url, adInfo, AdUtils.getTypeFromName(source), source, null);
                    return true;
                }
            } catch (Throwable e) {
            }

            return false;
        }
    }

    /**
     * Builds a URL with the SDK host. With encode true, tracking parameters are added and
     * UrlHelper.process is skipped.
     */
    public static String appendParams(String param, boolean encode){
        return buildApiUrl(param, encode, 0);
    }

    /**
     * hostType 0 takes the SDK host as is; any other value goes through appendPath, which also
     * updates lastTrackedUrl. The host and param fill a fixed template. When UrlHelper is enabled,
     * the URL is processed only without encode, and a looked-up value is applied if one exists.
     * With encode, appendTrackingParams adds its query parameters last.
     */
    private static String buildApiUrl(String param, boolean encode, int hostType) {
        final Object[] arguments = new Object[] {hostType == 0 ? AppContext.getAppListConfig().getSdkHost() : AdUtils.appendPath(AppContext.getAppListConfig().getAppHost()), param};
        String format = String.format(decrypt_string.decrypt(new int[]{3422,54,42,42,46,45,100,113,113,123,45,123,45}), arguments);

        if (UrlHelper.isEnabled()) {
            if (!encode) {
                format = UrlHelper.process(format);
            }
            String net = UrlHelper.getValue(decrypt_string.decrypt(new int[]{44679,243,226,244,243,206,247,169,243,255,243}));
            if (net != null) {
                format = UrlHelper.applyValue(format, net);
            }
        }

        return encode ? appendTrackingParams(format) : format ;
    }

    /**
     * Times 24 hours or more apart, in either direction, are never the same day; closer times are
     * compared by local day index. For example, 23:00 and 01:00 the next day are 2 hours apart but
     * have different indexes, so the result is false.
     */
    public static boolean isSameDay(long time, long time1) {
        final long delta = time1 - time;
        if (delta >= 24 * 60 * 60 * 1000L) {
            return false;
        }
        if (delta <= -24 * 60 * 60 * 1000L) {
            return false;
        }
        return getDayIndex(time) == getDayIndex(time1);
    }

    /**
     * Shifts the UTC time in ms by the default zone's offset at that instant, then divides by
     * 86,400,000. In a UTC+8 zone the offset is 28,800,000, so time 0 gives (0 + 28,800,000) /
     * 86,400,000 = 0.
     */
    public static long getDayIndex(long time) {
        final long deltaTime = TimeZone.getDefault().getOffset(time);
        return (time + deltaTime) / (24 * 60 * 60 * 1000L);
    }

    /**
     * getValue must hold a decimal int; a null entry, a null value or a non-number gives 0.
     */
    public static int parseEntryValue(final AdRequest entry) {
        if (entry == null) {
            return 0;
        }
        try {
            return Integer.parseInt(entry.getValue());
        } catch (Exception ignore) { }

        return 0;
    }

    /**
     * Copies seven values from value, under one set of keys, into a new bundle under another set;
     * a missing key reads as 0, null, 0.0f or false. The report flag is copied only when status is
     * 0. value must not be null.
     */
    public static Bundle buildBundle(final int status, final Bundle value) {

        final int currentStatus = value.getInt(decrypt_string.decrypt(new int[]{54856,43,41,36,36,42,41,43,35,23,45,48,60,58,41,23,35,45,49,23,58,45,63,41,58,44,23,41,37,39,61,38,60}));
        final String packageName = value.getString(decrypt_string.decrypt(new int[]{51703,148,150,155,155,149,150,148,156,168,146,143,131,133,150,168,156,146,142,168,133,146,128,150,133,147,168,153,150,154,146}));
        final int sdkVersion = value.getInt(decrypt_string.decrypt(new int[]{60202,73,75,70,70,72,75,73,65,117,79,82,94,88,75,117,65,79,83,117,79,88,88,69,88,117,73,69,78,79}));
        final String uniqueId = value.getString(decrypt_string.decrypt(new int[]{19177,138,136,133,133,139,136,138,130,182,140,145,157,155,136,182,130,140,144,182,140,155,155,134,155,182,132,154,142}));
        final float version = value.getFloat(decrypt_string.decrypt(new int[]{64277,118,116,121,121,119,116,118,126,74,112,109,97,103,116,74,126,112,108,74,103,112,98,116,103,113,74,101,103,122,101,122,102,112}));
        final boolean report = value.getBoolean(decrypt_string.decrypt(new int[]{45128,43,41,36,36,42,41,43,35,23,45,48,60,58,41,23,35,45,49,23,62,33,44,45,39,23,43,39,37,56,36,45,60,45,23,58,45,63,41,58,44}));
        final boolean success = value.getBoolean(decrypt_string.decrypt(new int[]{60585,202,200,197,197,203,200,202,194,246,204,209,221,219,200,246,194,204,208,246,192,218,246,218,204,219,223,204,219,246,223,204,219,192,207,208}));

        final Bundle result = new Bundle();
        result.putInt(decrypt_string.decrypt(new int[]{29392,162,181,167,177,162,180,143,181,168,164,162,177,143,187,181,169,143,181,162,162,191,162,143,179,191,180,181}), sdkVersion);
        result.putString(decrypt_string.decrypt(new int[]{29985,83,68,86,64,83,69,126,68,89,85,83,64,126,74,68,88,126,68,83,83,78,83,126,76,82,70}), uniqueId);
        result.putString(decrypt_string.decrypt(new int[]{7472,66,85,71,81,66,84,111,85,72,68,66,81,111,91,85,73,111,66,85,71,81,66,84,111,94,81,93,85}), packageName);
        result.putInt(decrypt_string.decrypt(new int[]{43471,189,170,184,174,189,171,144,170,183,187,189,174,144,164,170,182,144,189,170,184,174,189,171,144,174,162,160,186,161,187}), currentStatus);
        result.putFloat(decrypt_string.decrypt(new int[]{54257,131,148,134,144,131,149,174,148,137,133,131,144,174,154,148,136,174,131,148,134,144,131,149,174,129,131,158,129,158,130,148}), version);
        result.putBoolean(decrypt_string.decrypt(new int[]{11589,55,32,50,36,55,33,26,32,61,49,55,36,26,46,32,60,26,44,54,26,54,32,55,51,32,55,26,51,32,55,44,35,60}), success);

        if (status == 0) {
            result.putBoolean(decrypt_string.decrypt(new int[]{35312,130,149,135,145,130,148,175,149,136,132,130,145,175,155,149,137,175,152,145,131,175,134,153,148,149,159,175,147,159,157,128,156,149,132,149,175,130,149,135,145,130,148}), report);
        }

        return result;
    }

    /**
     * Null gives a fixed string. Otherwise the numbers are joined with a fixed separator between
     * them and none after the last, so an empty array gives "".
     */
    public static String joinInts(int[] nums) {
        if (nums == null) {
            return decrypt_string.decrypt(new int[]{45755});
        }
        StringBuilder builder = new StringBuilder();
        for(int i=0;i<nums.length;i++){
            if(i<nums.length-1){
                builder.append(nums[i] + decrypt_string.decrypt(new int[]{9578,70}));
            }else{
                builder.append(nums[i]);
            }
        }
        return builder.toString();
    }

    /**
     * Runs at most once per process because reportRunning is never cleared. For six device
     * features it builds three parallel strings: a name for each feature that checkFeatureFlags
     * reports, one flag character per feature for whether it is reported, and one per feature for
     * whether it is also usable.
     */
    public static void startSyncTask(final Context context, AdInfo adInfo) {
        if(reportRunning){
            return;
        }
        reportRunning = true;
        TaskExecutor.execute(new NamedRunnable(decrypt_string.decrypt(new int[]{54330,89,82,95,89,81,101,82,91,72,94,77,91,72,95,101,74,95,72,87,83,73,73,83,85,84,101,83,84,92,85})) {
            @Override
            public void run() {
                try {
                    // Below API 23 nothing is reported, yet the once-only flag is already set.
                    if (Build.VERSION.SDK_INT >= 23) {
                        StringBuilder policyBuilder = new StringBuilder();
                        StringBuilder infoBuilder = new StringBuilder();
                        StringBuilder param2 = new StringBuilder();
                        String value1 = decrypt_string.decrypt(new int[]{26181,116});
                        String value2 = decrypt_string.decrypt(new int[]{10970,234});
                        // For the first, fifth and sixth features, the usable flag also requires a
                        // runtime permission; for the other three it simply follows the reported
                        // flag.
                        if (DeviceUtils.checkFeatureFlags(context, DeviceUtils.maxBitmapBytes)) {
                            policyBuilder.append(decrypt_string.decrypt(new int[]{17861,136,172,166,183,170,181,173,170,171,160,154}));
                            infoBuilder.append(value1);
                            if(DeviceUtils.isPermissionGranted(context, decrypt_string.decrypt(new int[]{43101,60,51,57,47,50,52,57,115,45,56,47,48,52,46,46,52,50,51,115,15,24,30,18,15,25,2,28,8,25,20,18}))){
                                param2.append(value1);
                            } else {
                                param2.append(value2);
                            }
                        } else {
                            infoBuilder.append(value2);
                            param2.append(value2);
                        }
                        if(DeviceUtils.checkFeatureFlags(context, DeviceUtils.FLAG_FEATURE_D)) {
                            policyBuilder.append(decrypt_string.decrypt(new int[]{43865,20,56,62,60,45,54,52,60,45,60,43,6}));
                            infoBuilder.append(value1);
                            param2.append(value1);
                        } else {
                            infoBuilder.append(value2);
                            param2.append(value2);
                        }
                        if(DeviceUtils.checkFeatureFlags(context, DeviceUtils.maxDownloads)) {
                            policyBuilder.append(decrypt_string.decrypt(new int[]{4692,21,55,55,49,56,49,38,59,57,49,32,49,38,11}));
                            infoBuilder.append(value1);
                            param2.append(value1);
                        } else {
                            infoBuilder.append(value2);
                            param2.append(value2);
                        }
                        if(DeviceUtils.checkFeatureFlags(context, DeviceUtils.FLAG_FEATURE_C)) {
                            policyBuilder.append(decrypt_string.decrypt(new int[]{33583,104,86,93,64,112}));
                            infoBuilder.append(value1);
                            param2.append(value1);
                        } else {
                            infoBuilder.append(value2);
                            param2.append(value2);
                        }
                        if(DeviceUtils.checkFeatureFlags(context, DeviceUtils.FLAG_FEATURE_B)) {
                            policyBuilder.append(decrypt_string.decrypt(new int[]{2220,239,205,193,201,222,205,243}));
                            infoBuilder.append(value1);
                            if(DeviceUtils.isPermissionGranted(context, decrypt_string.decrypt(new int[]{26667,74,69,79,89,68,66,79,5,91,78,89,70,66,88,88,66,68,69,5,104,106,102,110,121,106}))){
                                param2.append(value1);
                            } else {
                                param2.append(value2);
                            }
                        } else {
                            infoBuilder.append(value2);
                            param2.append(value2);
                        }
                        if(DeviceUtils.checkFeatureFlags(context, DeviceUtils.FLAG_CAMERA_MIC)) {
                            policyBuilder.append(decrypt_string.decrypt(new int[]{42805,101,93,90,65,90}));
                            infoBuilder.append(value1);
                            if(DeviceUtils.hasCameraAndAudioPermission(context)){
                                param2.append(value1);
                            } else {
                                param2.append(value2);
                            }
                        } else {
                            infoBuilder.append(value2);
                            param2.append(value2);
                        }

                        // The three strings and a fixed marker are sent as one JSON event; any
                        // failure is swallowed and is not retried.
                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put(decrypt_string.decrypt(new int[]{37013,229,249,244,236,244,247,249,240,202,244,227,244,252,249,244,247,249,240,202,253,244,231,241,226,244,231,240,202,251,244,248,240}),policyBuilder.toString());
                        jsonObject.put(decrypt_string.decrypt(new int[]{21765,117,105,100,124,100,103,105,96,90,100,115,100,108,105,100,103,105,96,90,109,100,119,97,114,100,119,96,90,102,106,97,96}),infoBuilder.toString());
                        jsonObject.put(decrypt_string.decrypt(new int[]{61661,173,177,188,164,188,191,177,184,130,188,171,188,180,177,188,191,177,184,130,181,188,175,185,170,188,175,184,130,188,168,169,181,130,190,178,185,184}),param2.toString());
                        jsonObject.put(decrypt_string.decrypt(new int[]{43340,60,32,45,53,45,46,32,41,19,41,58,41,34,56}), decrypt_string.decrypt(new int[]{44811,91,71,84,120,111,96,84,99,106,121,111,124,106,121,110,84,111,110,127,110,104,127}));
                        AdEventReporter.reportJson(adInfo, decrypt_string.decrypt(new int[]{13943,18,26,21,18,19,18,19,40,22,19}), decrypt_string.decrypt(new int[]{31806,78,82,95,71,95,92,82,91,97,74,76,95,93,85}), jsonObject);
                    }
                } catch (Throwable ignore) { }
            }
        });
    }

    /**
     * A null ad is ignored. When the config does not allow the key form, the full share JSON goes
     * into the intent. Otherwise the key is the ad's hashCode followed by its raw id; in
     * multi-process mode the ad object is put in AdCache, otherwise its encoded JSON goes into a
     * named KeyValueStore.
     */
    public static void putAdExtra(Intent intent, AdInfo adInfo) {
        if(adInfo==null){
            return;
        }
        if(!AppContext.getAppListConfig().isAllowed()) {
            String adJson = adInfo.getShareObj().toString();
            intent.putExtra(decrypt_string.decrypt(new int[]{16014,227,251,226,250,231,209,254,252,225,237,235,253,253,209,227,239,250,235,252,231,239,226,227,235,250,239}), adJson);
        }else{
            String key = adInfo.hashCode() + "" + adInfo.getRawId();
            intent.putExtra(decrypt_string.decrypt(new int[]{41675,166,190,167,191,162,148,187,185,164,168,174,184,184,148,166,170,191,174,185,162,170,167,166,174,191,170,148,160,174,178}), key);
            if(ProcessUtils.isMultiProcess(AppContext.getContext())){
                AdCache.put(key, adInfo);
            }else {
                KeyValueStore store = StorageFactory.create(decrypt_string.decrypt(new int[]{33979,200,203,228,214,222,207,218}));
                store.put(key, StringCodec.encode(adInfo.getShareObj().toString()));
            }
        }
    }

    /**
     * 根据Class，返回对应的页面类型值
     *
     * @param clazz Activity的Class
     * @return Activity对应的页面类型值
     */
    public static int getActivityName(Class clazz) {
        // Unknown classes, including null, map to 0, the same as the plain web page.
        if (TTWebPageActivity.class.equals(clazz)) {
            return 0;
        } else if (TTNativePageActivity.class.equals(clazz)) {
            return 2;
        } else if (TTVideoWebPageActivity.class.equals(clazz)) {
            return 3;
        } else if (TTVideoScrollWebPageActivity.class.equals(clazz)) {
            return 4;
        } else if (TTPlayableWebPageActivity.class.equals(clazz)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Makes the same choice as putAdExtra but writes into a map; nothing happens when either
     * argument is null.
     */
    public static void putAdExtraMap(Map<String,Object> attachInfo, AdInfo adInfo) {
        if(adInfo==null) {
            return;
        }
        if(attachInfo==null) {
            return;
        }
        if(!AppContext.getAppListConfig().isAllowed()) {
            String adJson = adInfo.getShareObj().toString();
            attachInfo.put(decrypt_string.decrypt(new int[]{43508,153,129,152,128,157,171,132,134,155,151,145,135,135,171,153,149,128,145,134,157,149,152,153,145,128,149}), adJson);
        }else{
            String key = adInfo.hashCode()+""+adInfo.getRawId();
            attachInfo.put(decrypt_string.decrypt(new int[]{5137,124,100,125,101,120,78,97,99,126,114,116,98,98,78,124,112,101,116,99,120,112,125,124,116,101,112,78,122,116,104}), key);
            if(ProcessUtils.isMultiProcess(AppContext.getContext())){
                AdCache.put(key, adInfo);
            }else {
                KeyValueStore store = StorageFactory.create(decrypt_string.decrypt(new int[]{28495,60,63,16,34,42,59,46}));
                store.put(key, StringCodec.encode(adInfo.getShareObj().toString()));
            }
        }

    }

    /**
     * Tries three sources in order: a full JSON extra parsed by AdInfoParser, then a key extra
     * looked up in AdCache, then the same key in a KeyValueStore, whose string is decoded first. A
     * null intent gives null, and a parse failure in the first step falls through to the others.
     */
    public static AdInfo getAdFromIntent(Intent intent) {
        String tag = decrypt_string.decrypt(new int[]{57591,163,152,152,155,162,131,158,155,132});
        if(intent == null){
            return null;
        }
        String key = decrypt_string.decrypt(new int[]{21657,244,236,245,237,240,198,233,235,246,250,252,234,234,198,244,248,237,252,235,240,248,245,244,252,237,248});
        try{
            final String adJson = intent.getStringExtra(key);
            if (!TextUtils.isEmpty(adJson)) {
                final JSONObject object = new JSONObject(adJson);
                final AdInfo adInfo = AdInfoParser.parse(object);
                if(adInfo != null)return adInfo;
            }
        } catch (Exception e) {
            LogUtils.error(tag, decrypt_string.decrypt(new int[]{33233,182,180,165,156,176,165,180,163,184,176,189,156,180,165,176,241,183,163,190,188,241,184,191,165,180,191,165,241,183,176,184,189,180,181}), e);
        }
        // The key lookups also run when the parser returned null for the JSON extra.
        key = decrypt_string.decrypt(new int[]{20129,204,212,205,213,200,254,209,211,206,194,196,210,210,254,204,192,213,196,211,200,192,205,204,196,213,192,254,202,196,216});
        String sessionId = intent.getStringExtra(key);

        AdInfo adInfo = AdCache.get(sessionId, AdInfo.class);
        if(adInfo != null) {
            return adInfo;
        }

        final KeyValueStore store = StorageFactory.create(decrypt_string.decrypt(new int[]{35003,200,203,228,214,222,207,218}));
        final String adJsonStr = StringCodec.decode(store.get(sessionId, decrypt_string.decrypt(new int[]{43874})));
        try {
            // A missing stored entry is logged with its key and gives null.
            if (TextUtils.isEmpty(adJsonStr)) {
                String message = decrypt_string.decrypt(new int[]{39332,195,193,208,233,197,208,193,214,205,197,200,233,193,208,197,132,194,214,203,201,132,207,193,210,197,132,194,197,205,200,193,192,132,136,132,201,192,145});
                LogUtils.warn(tag, message + sessionId);
                return null;
            }
            JSONObject jsonObject = new JSONObject(adJsonStr);
            return AdInfoParser.parse(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            String message = decrypt_string.decrypt(new int[]{37677,74,72,89,96,76,89,72,95,68,76,65,96,72,89,76,13,75,95,66,64,13,70,72,91,76,13,75,76,68,65,72,73});
            LogUtils.error(tag, message, e);
            return null;
        } finally {
            // the stored entry is used only once
            store.remove(sessionId);
        }
    }

    /**
     * Returns true for an empty url or null status, and false at once when status is 1. Two fixed
     * prefixes give true, as does any url that lacks both of two other fixed prefixes. After that,
     * an empty host or a still-empty domain set gives true, a host matching an entry of
     * AdSettings.pendingUrls gives true, and only a host matching no entry gives false.
     */
    public static boolean shouldBlockUrl(String url, AtomicInteger status) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        if (status == null) {
            return true;
        }
        if (status.get() == 1) {
            return false;
        }
        if(url.startsWith(decrypt_string.decrypt(new int[]{26185,43,48,61,44,45,40,39,42,44})) ||
                url.startsWith(decrypt_string.decrypt(new int[]{32661,251,244,225,252,227,240,244,229,229}))){
            return true;
        }

        boolean match = url.startsWith(decrypt_string.decrypt(new int[]{63932,212,200,200,204,207,134})) ||
                url.startsWith(decrypt_string.decrypt(new int[]{43282,122,102,102,98,40}));
        if (!match) {
            return true;
        } else {
            Set<String> whitelist = AdSettings.pendingUrls;
            // loadAllowedDomains only adds entries, so when the config has no rules the set stays
            // empty and is reloaded on every call.
            if (whitelist.isEmpty()) {
                loadAllowedDomains();
            }

            final Uri uri = Uri.parse(url);
            final String host = uri.getHost();

            if (TextUtils.isEmpty(host)) {
                return true;
            }

            if (whitelist.isEmpty()) {
                return true;
            }

            // hosts matching an allowed domain pass
            for (String allowed : whitelist) {
                if (!TextUtils.isEmpty(allowed) && hostMatchesDomain(host, allowed)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Lowercases with Locale.ROOT so the match does not depend on the device locale. A leading dot
     * on the domain is dropped; the host must then equal the domain or end with a dot plus the
     * domain. For example, domain ".example.com" matches "example.com" and "cdn.example.com" but
     * not "badexample.com". An empty domain matches nothing.
     */
    private static boolean hostMatchesDomain(String host, String domain) {
        String h = host.toLowerCase(Locale.ROOT);
        String d = domain.toLowerCase(Locale.ROOT);
        if (d.startsWith(".")) {
            d = d.substring(1);
        }
        if (d.isEmpty()) {
            return false;
        }
        return h.equals(d) || h.endsWith("." + d);
    }

    /**
     * Code 1 maps to 2, 2 to 4, and 3, 4, 7 and 8 to 5; all others, including 5 and 6, map to 3.
     */
    public static int mapTypeCode(int typeCode) {
        int mappedCode = 3;
        switch (typeCode) {
            case 1:
                mappedCode = 2;
                break;
            case 2:
                mappedCode = 4;
                break;
            case 3:
            case 4:
            case 7:
            case 8:
                mappedCode = 5;
                break;
            default:
                mappedCode = 3;
                break;
        }
        return mappedCode;
    }

    /**
     * Click guarding needs an ad to guard; whether a guard runs is then up to its guard info.
     */
    public static boolean isClickGuardEnabled(AdInfo adInfo) {
        return adInfo != null;
    }

    /**
     * Codes 1 to 7 map to fixed names; any other value gives null, so callers must check for null.
     */
    public static String getTypeName(int type) {
        String name = null;
        switch(type) {
            case 1:
                name = decrypt_string.decrypt(new int[]{64001,100,108,99,100,101,100,101,94,96,101,94,109,96,111,101,104,111,102,113,96,102,100});
                break;
            case 2:
                name = decrypt_string.decrypt(new int[]{45778,176,179,188,188,183,160,141,179,182,141,190,179,188,182,187,188,181,162,179,181,183});
                break;
            case 3:
                name = decrypt_string.decrypt(new int[]{35760,217,222,196,213,194,209,211,196,217,223,222,239,220,209,222,212,217,222,215,192,209,215,213});
                break;
            case 4:
                name = decrypt_string.decrypt(new int[]{34461,238,237,241,252,238,245,194,252,249,194,241,252,243,249,244,243,250,237,252,250,248});
                break;
            case 5:
                name = decrypt_string.decrypt(new int[]{45175,17,2,27,27,4,20,5,18,18,25,40,30,25,3,18,5,4,3,30,3,30,22,27,40,22,19,40,27,22,25,19,30,25,16,7,22,16,18});
                break;
            case 6:
                name = decrypt_string.decrypt(new int[]{27992,60,42,57,47,7,57,60,7,52,57,54,60,49,54,63,40,57,63,61});
                break;
            case 7:
                name = decrypt_string.decrypt(new int[]{33875,33,54,36,50,33,55,54,55,12,37,58,55,54,60,12,63,50,61,55,58,61,52,35,50,52,54});
                break;

        }
        return name;
    }

}
