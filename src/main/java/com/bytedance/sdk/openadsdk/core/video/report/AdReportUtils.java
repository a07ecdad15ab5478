/*
 * Collects helpers for reporting ad events. reportEvent resolves an ad id and an extra id from an
 * AdInfo. It combines them with enter-from and enter-method values derived from the ad type and
 * with the device map from buildDeviceInfo, then passes the resulting JSON to
 * AdSettings.sendEvent. buildDeviceInfo fills a string map from AppInfo, Build, Locale, time zone,
 * screen and network helpers, using the private getTimezoneOffsetHours, getRomVersion and
 * getDpiName. sendTrackUrls requests up to two URLs taken from AdDownloadConfig, gated by
 * isReportable, and all methods are static with no shared state.
 */
package com.bytedance.sdk.openadsdk.core.video.report;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.android.metrics.ActionType;
import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;
import com.bytedance.sdk.component.net.NetCallback;
import com.bytedance.sdk.component.net.NetResponse;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfoUtils;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.DeviceIdCache;
import com.bytedance.sdk.openadsdk.core.device.RomUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdDownloadConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdExtraData;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.bytedance.sdk.openadsdk.net.AdRequestSender;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.mt;
import com.xiaomi.ad.mediation.sdk.mu;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 事件上报所用的一些公共方法工具类
 */

public class AdReportUtils {

    /**
     * Ad行为上报
     *
     * @param eventTag 事件的类型
     * @param ad AdInfo
     * @param timestamp 事件发生的具体时间戳
     */
    public static void reportEvent(final String eventTag, final AdInfo ad, final long timestamp) {
        // The whole report runs inside a CacheTask handed to ThreadUtils.runOnMainThreadLogged,
        // with eventTag, ad and timestamp captured as finals. Every Throwable from the body is
        // caught and logged below, so bad input such as a null ad does not propagate out of the
        // task.
        ThreadUtils.runOnMainThreadLogged(new CacheTask(decrypt_string.decrypt(new int[]{42607, 12, 28, 5, 48, 3, 6,
                25, 10, 48, 3, 0, 8, 48, 10, 25, 10, 1, 27})) {
            @Override
            public void run() {
                try {
                    // getEndCardInfo may return null; each later use of adExtraData checks it
                    // before reading.
                    AdExtraData adExtraData = ad.getEndCardInfo();
                    String adId = ad.getUniqueKey();
                    // The ad's unique key wins, and the extra data's ad id is only a fallback when
                    // the key is empty. If both are empty the method returns without sending
                    // anything.
                    if (TextUtils.isEmpty(adId) && adExtraData != null) {
                        adId = adExtraData.getAdId();
                    }
                    if (TextUtils.isEmpty(adId)) {
                        return;
                    }

                    // The extra id uses the reverse order: the extra data's raw id first, then the
                    // ad's own raw id when that is empty.
                    String adExtra = null;
                    if (adExtraData != null) {
                        adExtra = adExtraData.getRawId();
                    }
                    if (TextUtils.isEmpty(adExtra)) {
                        adExtra = ad.getRawId();
                    }

                    //组装 mu 对象
                    mu metricsParams = new mu()
                            .a(Long.parseLong(adId));

                    // The id passed to mu through Long.parseLong must be numeric; an id like "abc"
                    // throws NumberFormatException, which the catch below logs, and no event is
                    // sent. Without extra data, a fixed string from decrypt_string.decrypt serves
                    // as the tag. The ad type is looked up once for each enum, the action is
                    // always ActionType.CLICK, and mt.a receives the chain result together with
                    // the device map from buildDeviceInfo.
                    JSONObject params = mt.a(metricsParams
                                    .a(adExtraData != null ? adExtraData.getTag()
                                            : decrypt_string.decrypt(new int[]{21822}))
                                    .b(adExtra)
                                    .a(toEnterFromMerge(AdUtils.getAdType(ad)))
                                    .a(toEnterMethod(AdUtils.getAdType(ad)))
                                    .a(ActionType.CLICK)
                                    .b(timestamp).a(),
                            buildDeviceInfo(AppContext.getContext()));

                    // The ad's raw JSON string is added under one more key after mt.a returns, so
                    // it sits beside the fields built above.
                    params.put(decrypt_string.decrypt(new int[]{42496, 116, 111, 98, 95, 101, 120, 116, 114, 97}),
                            ad.getRawJsonString());

                    // eventTag is passed through unchanged; nothing here checks it.
                    AdSettings.sendEvent(eventTag, params);
                } catch (Throwable t) {
                    // Failures are only logged, so the caller gets no signal that the event was
                    // dropped.
                    LogUtils.e(decrypt_string.decrypt(new int[]{64594, 6, 6, 30, 59, 36, 55, 4, 59, 54, 55, 61, 7, 38,
                                    59, 62}),
                            decrypt_string.decrypt(new int[]{42953, 157, 161, 187, 166, 190, 168, 171, 165, 172, 233,
                                    243, 233}), t);
                }
            }
        });
    }

    /**
     * Maps the int from AdUtils.getAdType: 7, 8, 5 and 9 each give their own EnterFromMerge
     * constant. Any other value, including 0 or negatives, gives NO_VALUE.
     */
    public static EnterFromMerge toEnterFromMerge(int adType) {
        if (adType == 7) {
            return EnterFromMerge.AD_UNION_EXCITATION;
        } else if (adType == 8) {
            return EnterFromMerge.AD_UNION_INSERT;
        } else if (adType == 5) {
            return EnterFromMerge.AD_UNION_FEED;
        } else if (adType == 9) {
            return EnterFromMerge.AD_UNION_DRAW;
        }

        return EnterFromMerge.NO_VALUE;
    }

    /**
     * Groups the same ad types differently: 5 alone gives LIVE_CARD, while 7, 8 and 9 all share
     * LIVE_CELL. For example, 8 maps to AD_UNION_INSERT above but to LIVE_CELL here, and other
     * values give NO_VALUE.
     */
    public static EnterMethod toEnterMethod(int adType) {
        if (adType == 5) {
            return EnterMethod.LIVE_CARD;
        } else if (adType == 7 || adType == 8 || adType == 9) {
            return EnterMethod.LIVE_CELL;
        } else {
            return EnterMethod.NO_VALUE;
        }
    }

    /**
     * 构造设备信息的数据 map
     *
     * @param context Context
     * @return Map<String, String> 包含设备相关信息的数据 map
     */
    public static Map<String, String> buildDeviceInfo(Context context) {
        // A fresh HashMap is made per call, with keys from decrypt_string.decrypt. A put with an
        // already used key overwrites the earlier value.
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put(decrypt_string.decrypt(new int[]{32938, 206, 207, 220, 195, 201, 207, 245, 195, 206}),
                AppInfo.getAppId());
        infoMap.put(decrypt_string.decrypt(new int[]{54133, 6, 17, 30, 42, 3, 16, 7, 6, 28, 26, 27}),
                SdkConstants.SDK_VERSION);
        // Both the key and the value here are fixed strings, not read from the device.
        infoMap.put(decrypt_string.decrypt(new int[]{58804, 219, 199}),
                decrypt_string.decrypt(new int[]{987, 154, 181, 191, 169, 180, 178, 191}));
        infoMap.put(decrypt_string.decrypt(new int[]{57311, 176, 172, 128, 169, 186, 173, 172, 182, 176, 177}),
                Build.VERSION.RELEASE);
        infoMap.put(decrypt_string.decrypt(new int[]{24823, 147, 146, 129, 158, 148, 146, 168, 154, 152, 147, 146,
                155}), AppInfo.getVersionName());
        // The value is the height, then a fixed separator string, then the width. Height comes
        // from getScreenHeight but width from getCachedScreenWidth, so the two are read by
        // different helpers.
        infoMap.put(decrypt_string.decrypt(new int[]{10844, 46, 57, 47, 51, 48, 41, 40, 53, 51, 50}),
                ScreenUtils.getScreenHeight(context) + decrypt_string.decrypt(new int[]{24142, 54})
                + ScreenUtils.getCachedScreenWidth(context));
        infoMap.put(decrypt_string.decrypt(new int[]{50528, 12, 1, 14, 7, 21, 1, 7, 5}),
                Locale.getDefault().getLanguage());
        // Whole hours from getTimezoneOffsetHours, clamped to -12..12 and ignoring daylight
        // saving. The entry written further down holds the current offset in seconds instead.
        infoMap.put(decrypt_string.decrypt(new int[]{63162, 206, 211, 215, 223, 192, 213, 212, 223}),
                String.valueOf(getTimezoneOffsetHours()));
        infoMap.put(decrypt_string.decrypt(new int[]{33749, 180, 182, 182, 176, 166, 166}),
                String.valueOf(ConnectionUtils.getNetworkType(context)));
        infoMap.put(decrypt_string.decrypt(new int[]{58407, 72, 87, 66, 73, 82, 67, 78, 67}), AppInfo.getChannel());
        infoMap.put(decrypt_string.decrypt(new int[]{37568, 161, 169, 164}),
                decrypt_string.decrypt(new int[]{25982, 79, 77, 73, 79}));
        infoMap.put(decrypt_string.decrypt(new int[]{41660, 216, 213, 207, 204, 208, 221, 197, 227, 210, 221, 209,
                217}), AppInfoUtils.getSdkVersion());
        infoMap.put(decrypt_string.decrypt(new int[]{22891, 10, 27, 27, 52, 29, 14, 25, 24, 2, 4, 5}),
                AppInfoUtils.getAppId());
        infoMap.put(decrypt_string.decrypt(new int[]{44480, 176, 161, 163, 171, 161, 167, 165}),
                AdUtils.getPackageName2());
        infoMap.put(decrypt_string.decrypt(new int[]{16561, 195, 212, 214, 216, 222, 223}),
                Locale.getDefault().getCountry());
        infoMap.put(decrypt_string.decrypt(new int[]{54350, 58, 52, 17, 32, 47, 35, 43}),
                Calendar.getInstance().getTimeZone().getID());
        // getOffset at the current time includes daylight saving, and dividing milliseconds by
        // 1000 gives seconds. A zone at UTC+5:30 yields 19800 here, while the hour field above
        // gives 5.
        infoMap.put(decrypt_string.decrypt(new int[]{42749, 137, 135, 162, 146, 155, 155, 142, 152, 137}),
                String.valueOf(
                Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis()) / 1000));
        // May be empty or partial if getRomVersion hits an exception while building it.
        infoMap.put(decrypt_string.decrypt(new int[]{14200, 10, 23, 21}), getRomVersion());
        String manufacturer = Build.MANUFACTURER;
        infoMap.put(decrypt_string.decrypt(new int[]{53571, 39, 38, 53, 42, 32, 38, 28, 46, 34, 45, 54, 37, 34, 32,
                55, 54, 49, 38, 49}), manufacturer);
        // The manufacturer is written a second time under another key only when the string list
        // read from context is non-null and non-empty. Otherwise that key is absent from the map.
        ArrayList<String> values = ContextUtils.getStringList(context,
                decrypt_string.decrypt(new int[]{27976, 5, 12, 125}));
        if (values != null && !values.isEmpty()) {
            infoMap.put(decrypt_string.decrypt(new int[]{22905, 10, 16, 30, 38, 17, 24, 10, 17}), manufacturer);
        }
        // getDensityDpi is called twice: once for the name from getDpiName and once for the raw
        // number stored below.
        infoMap.put(decrypt_string.decrypt(new int[]{15082, 142, 131, 153, 154, 134, 139, 147, 181, 142, 143, 132,
                153, 131, 158, 147}), getDpiName(ScreenUtils.getDensityDpi(context)));
        infoMap.put(decrypt_string.decrypt(new int[]{49102, 161, 189, 145, 175, 190, 167}),
                String.valueOf(Build.VERSION.SDK_INT));
        infoMap.put(decrypt_string.decrypt(new int[]{38266, 30, 31, 20, 9, 19, 14, 3, 37, 30, 10, 19}),
                String.valueOf(ScreenUtils.getDensityDpi(context)));
        infoMap.put(decrypt_string.decrypt(new int[]{47642, 126, 127, 108, 115, 121, 127, 69, 120, 104, 123, 116,
                126}), Build.BRAND);
        // AppInfo.getVersionCode and AdUtils.getVersionCode are separate sources stored under
        // separate keys.
        infoMap.put(decrypt_string.decrypt(new int[]{4694, 52, 35, 63, 58, 50, 9, 37, 51, 36, 63, 55, 58}),
                AppInfo.getVersionCode());
        infoMap.put(decrypt_string.decrypt(new int[]{59621, 147, 128, 151, 150, 140, 138, 139, 186, 134, 138, 129,
                128}), AdUtils.getVersionCode());
        infoMap.put(decrypt_string.decrypt(new int[]{59452, 73, 88, 85, 88}), AppInfo.getConsentStatus());
        infoMap.put(decrypt_string.decrypt(new int[]{41580, 15, 28, 25, 51, 13, 14, 5}), Build.CPU_ABI);
        infoMap.put(decrypt_string.decrypt(new int[]{37824, 175, 161, 169, 164}), DeviceIdCache.getDeviceId());
        return infoMap;
    }

    /**
     * 对广告中的链接发起请求
     * @param ad 广告数据
     */
    public static void sendTrackUrls(AdInfo ad) {
        // A null ad, or one that fails isReportable, sends no request.
        if (ad == null) {
            return;
        }
        if (!isReportable(ad)) {
            return;
        }
        // The two URLs are read independently, and an empty one is skipped without affecting the
        // other, so zero, one or two requests go out.
        String iconUrl = AdDownloadConfig.getIconUrl(ad);
        String desc = AdDownloadConfig.getDesc(ad);

        if (!TextUtils.isEmpty(iconUrl)) {
            // The callbacks take no action on response or failure, so the result of the request is
            // not reported back to the caller.
            AdRequestSender.newRequest(iconUrl)
                    .enqueue(new NetCallback() {

                        @Override
                        @ATSMethod(1)
                        public void onResponse(NetResponse adResponse) {

                        }

                        @Override
                        @ATSMethod(2)
                        public void onFailure(int errCode, String errMsg, Throwable error) {
                        }
                    });
        }
        // Same handling as the icon URL, applied to the description value.
        if (!TextUtils.isEmpty(desc)) {
            AdRequestSender.newRequest(desc)
                    .enqueue(new NetCallback() {

                        @Override
                        @ATSMethod(1)
                        public void onResponse(NetResponse adResponse) {
                        }

                        @Override
                        @ATSMethod(2)
                        public void onFailure(int errCode, String errMsg, Throwable error) {
                        }
                    });
        }
    }

    /**
     * 获取时区，转换成小时
     */
    private static int getTimezoneOffsetHours() {
        // getRawOffset is in milliseconds and excludes daylight saving. Integer division by
        // 3600000 truncates toward zero, so +5:30 becomes 5 and -3:30 becomes -3.
        int offset = TimeZone.getDefault().getRawOffset() / 3600000;
        // Clamps the result to -12..12; for example, a raw offset of +14 hours becomes 12.
        if (offset < -12) {
            offset = -12;
        }
        if (offset > 12) {
            offset = 12;
        }
        return offset;
    }

    /**
     * Both the SDK-wide switch and the per-ad download config must be on; sendTrackUrls returns
     * early otherwise.
     */
    public static boolean isReportable(AdInfo ad) {
        return SdkConstants.isReportEnabled()
                && AdDownloadConfig.isEnabled(ad);
    }

    private static String getRomVersion() {
        // Builds a prefix chosen by RomUtils checks, then appends Build.VERSION.INCREMENTAL.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // The checks run in order and stop at the first match, so a device passing hasOsClass
            // never reaches hasSystemClass or the property lookup.
            if (RomUtils.hasOsClass()) {
                stringBuilder.append(decrypt_string.decrypt(new int[]{45566, 179, 183, 171, 183, 211}));
            } else if (RomUtils.hasSystemClass()) {
                stringBuilder.append(decrypt_string.decrypt(new int[]{58533, 227, 233, 252, 232, 224, 136}));
            } else {
                // Only this branch reads a ROM name. A prefixed ROM gets a fixed prefix, and a
                // non-empty name is followed by a fixed separator, so an empty name adds at most
                // the prefix.
                String romName = RomUtils.getRomNameFromProp();
                if (RomUtils.isPrefixedRom(romName)) {
                    stringBuilder.append(decrypt_string.decrypt(new int[]{45720, 221, 213, 205, 209, 181}));
                }
                if (!TextUtils.isEmpty(romName)) {
                    stringBuilder.append(romName);
                    stringBuilder.append(decrypt_string.decrypt(new int[]{61938, 223}));
                }
            }
            // Any Throwable is swallowed, and the string built up to that point, possibly empty,
            // is returned.
            stringBuilder.append(Build.VERSION.INCREMENTAL);
        } catch (Throwable ignored) {
        }
        return stringBuilder.toString();
    }

    private static String getDpiName(int densityDpi) {
        // Starts from a default name. Only the exact densities 120, 240, 320, 480 and 640 pick
        // another name, so values such as 160 or 400 keep the default.
        String densityName = decrypt_string.decrypt(new int[]{48448, 45, 36, 48, 41});
        switch (densityDpi) {
            case 120:
                densityName = decrypt_string.decrypt(new int[]{23621, 41, 33, 53, 44});
                break;
            case 240:
                densityName = decrypt_string.decrypt(new int[]{37935, 71, 75, 95, 70});
                break;
            case 320:
                densityName = decrypt_string.decrypt(new int[]{33448, 208, 192, 204, 216, 193});
                break;
            case 480:
                densityName = decrypt_string.decrypt(new int[]{21694, 198, 198, 214, 218, 206, 215});
                break;
            case 640:
                densityName = decrypt_string.decrypt(new int[]{60315, 227, 227, 227, 243, 255, 235, 242});
                break;
        }
        return densityName;
    }

}
