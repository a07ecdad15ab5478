/*
 * Supplies the callback interface with SDK, app and device details, built from settings, config
 * singletons and Android Build values. av() returns a short map with the SDK version, the build
 * version name and channel, and a fixed value under two keys. p() builds a larger map each time it
 * is called, and it is the only method that uses the stored Context, for network type, density and
 * screen size. yp() and e() return the app id and the device id. q(), b() and ut() return null
 * rather than empty values. Each map is a new HashMap, and nothing is cached between calls.
 */
package com.bytedance.sdk.openadsdk.monitor;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.diagnostics.NetUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.RomUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.ng;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ErrorReporter$2 implements ng {
    /**
     * Stored as given, with no null check, and read only by p().
     */
    public final Context context;

    public ErrorReporter$2(Context context) {
        this.context = context;
    }

    @Override
    public List<String> q() {
        return null;
    }

    @Override
    public Map<String, Integer> b() {
        return null;
    }

    @Override
    public Map<String, Object> av() {
        Map<String, Object> info = new HashMap();
        // A non-empty custom version from AdConfigManager wins. Otherwise the settings SDK version
        // is used through String.valueOf, so a null there becomes the literal text "null".
        String version = AdConfigManager.getInstance().getCustomVersion();

        if (TextUtils.isEmpty(version)) {
            version = String.valueOf(AdSettings.getInstance().getSdkVersion());
        }

        String key = decrypt_string.decrypt(new int[]{10904, 240, 247, 235, 236, 199, 249, 232, 232, 241, 252});
        info.put(key, version);
        key = decrypt_string.decrypt(new int[]{25689, 42, 61, 50, 6, 47, 60, 43, 42, 48, 54, 55});
        // The same decoded value is stored under two different keys, at the put just below and at
        // the put after the next key.
        String val = decrypt_string.decrypt(new int[]{31124, 162, 186, 160, 186, 167, 186, 164});
        info.put(key, val);
        key = decrypt_string.decrypt(new int[]{28001, 17, 13, 20, 6, 8, 15, 62, 23, 4, 19, 18, 8, 14, 15});
        info.put(key, val);
        String sdkVersion = SdkConstants.getVersionName();
        key = decrypt_string.decrypt(new int[]{10411, 200, 195, 202, 197, 197, 206, 199});
        info.put(key, sdkVersion);
        String sdk = SdkConstants.channel;
        key = decrypt_string.decrypt(new int[]{46759, 212, 195, 204, 248, 198, 215, 206, 248, 209, 194, 213, 212, 206, 200, 201});
        info.put(key, sdk);
        return info;
    }

    @Override
    public Map<String, Object> p() {
        Context ctx = this.context;
        Map<String, Object> info = new HashMap();
        // The settings app id is tried first and AppInfo second. If both are empty, the key is
        // left out of the map instead of being mapped to an empty string.
        String appId = AdSettings.getInstance().getAppId();
        if (TextUtils.isEmpty(appId)) {
            appId = AppInfo.getAppId();
        }
        if (!TextUtils.isEmpty(appId)) {
            String key = decrypt_string.decrypt(new int[]{63828, 48, 49, 34, 61, 55, 49, 11, 61, 48});
            info.put(key, appId);
        }
        // The network type name is put without any check, unlike the app id and version entries.
        String network = NetUtils.getNetworkTypeName(ctx);
        info.put(decrypt_string.decrypt(new int[]{23204, 197, 199}), network);
        String sdkVersion = AdSettings.getInstance().getSdkVersion();
        info.put(decrypt_string.decrypt(new int[]{6560, 193, 201, 196}), sdkVersion);
        String buildVersion = AdSettings.getInstance().getBuildVersion();
        info.put(decrypt_string.decrypt(new int[]{62221, 108, 125, 125, 82, 99, 108, 96, 104}), buildVersion);
        String versionName = AdUtils.getVersionName();
        // The version name is added only when it is non-empty. The version code below follows the
        // same rule.
        if (!TextUtils.isEmpty(versionName)) {
            String key = decrypt_string.decrypt(new int[]{33672, 233, 248, 248, 215, 254, 237, 250, 251, 225, 231, 230});
            info.put(key, versionName);
        }
        String versionCode = AdUtils.getVersionCode();
        if (!TextUtils.isEmpty(versionCode)) {
            // The version code is stored twice: as the raw string and as an Integer under a second
            // key. For "120" the second entry is 120; for a non-numeric value such as "1.2",
            // Integer.valueOf throws, 0 is stored instead and the exception message is logged.
            String key = decrypt_string.decrypt(new int[]{59195, 77, 94, 73, 72, 82, 84, 85, 100, 88, 84, 95, 94});
            info.put(key, versionCode);
            try {
                // The catch block repeats this key so that the Integer entry exists whether or not
                // parsing succeeds.
                key = decrypt_string.decrypt(new int[]{15318, 163, 166, 178, 183, 162, 179, 137, 160, 179, 164, 165, 191, 185, 184, 137, 181, 185, 178, 179});
                info.put(key, Integer.valueOf(versionCode));
            } catch (Exception ex) {
                key = decrypt_string.decrypt(new int[]{15318, 163, 166, 178, 183, 162, 179, 137, 160, 179, 164, 165, 191, 185, 184, 137, 181, 185, 178, 179});
                info.put(key, 0);
                String msg = ex.getMessage();
                LogUtils.log(decrypt_string.decrypt(new int[]{9010, 124, 98, 102, 122, 103, 70, 91, 94, 65}), msg);
            }
        }
        String key = decrypt_string.decrypt(new int[]{47925, 67, 80, 71, 70, 92, 90, 91, 106, 91, 84, 88, 80});
        // The variable value is reused and reassigned for the entries that follow, so each put
        // stores whatever it holds at that moment.
        String value = decrypt_string.decrypt(new int[]{58028, 154, 130, 152, 130, 159, 130, 156});
        info.put(key, value);
        String sdkChannel = SdkConstants.channel;
        key = decrypt_string.decrypt(new int[]{30438, 149, 130, 141, 185, 135, 150, 143, 185, 144, 131, 148, 149, 143, 137, 136});
        info.put(key, sdkChannel);
        key = decrypt_string.decrypt(new int[]{39159, 147, 146, 129, 158, 148, 146, 168, 135, 155, 150, 131, 145, 152, 133, 154});
        value = decrypt_string.decrypt(new int[]{42774, 119, 120, 114, 100, 121, 127, 114});
        info.put(key, value);
        key = decrypt_string.decrypt(new int[]{46192, 31, 3});
        value = decrypt_string.decrypt(new int[]{30449, 176, 159, 149, 131, 158, 152, 149});
        info.put(key, value);
        // The AppInfo channel is stored under two keys, separate from the SdkConstants channel
        // stored just above.
        String channel = AppInfo.getChannel();
        key = decrypt_string.decrypt(new int[]{58218, 14, 15, 28, 3, 9, 15, 53, 30, 19, 26, 15});
        info.put(key, channel);
        key = decrypt_string.decrypt(new int[]{10919, 195, 194, 209, 206, 196, 194, 248, 202, 200, 195, 194});
        info.put(key, channel);
        String romVersion = RomUtils.getRomVersion();
        key = decrypt_string.decrypt(new int[]{46961, 3, 30, 28});
        info.put(key, romVersion);
        String cpuAbi = Build.CPU_ABI;
        key = decrypt_string.decrypt(new int[]{57168, 51, 32, 37, 15, 49, 50, 57});
        info.put(key, cpuAbi);
        String brand = Build.BRAND;
        key = decrypt_string.decrypt(new int[]{1477, 161, 160, 179, 172, 166, 160, 154, 167, 183, 164, 171, 161});
        info.put(key, brand);
        // sdkVersion is reassigned from SdkConstants here, so this entry can differ from the
        // AdSettings SDK version stored earlier under another key.
        sdkVersion = SdkConstants.getVersionName();
        key = decrypt_string.decrypt(new int[]{17759, 60, 55, 62, 49, 49, 58, 51});
        info.put(key, sdkVersion);
        String lang = Locale.getDefault().getLanguage();
        key = decrypt_string.decrypt(new int[]{56602, 118, 123, 116, 125, 111, 123, 125, 127});
        info.put(key, lang);
        String apiLevel = String.valueOf(Build.VERSION.SDK_INT);
        key = decrypt_string.decrypt(new int[]{29673, 134, 154, 182, 136, 153, 128});
        info.put(key, apiLevel);
        String releaseVersion = null;
        try {
            releaseVersion = Build.VERSION.RELEASE;
            if (releaseVersion != null) {
                if (releaseVersion.length() > 10) {
                    releaseVersion = releaseVersion.substring(0, 10);
                }
            }
            key = decrypt_string.decrypt(new int[]{34485, 218, 198, 234, 195, 208, 199, 198, 220, 218, 219});
            info.put(key, releaseVersion);
        } catch (Exception ignored) {
        }

        String dev = AppInfo.getDeviceModel();
        key = decrypt_string.decrypt(new int[]{31430, 169, 182, 163, 168, 179, 162, 175, 162});
        info.put(key, dev);
        String dpi = String.valueOf(ScreenUtils.getDensityDpi(ctx));
        key = decrypt_string.decrypt(new int[]{17723, 95, 75, 82});
        info.put(key, dpi);
        // The width comes from the cached screen width and the height from a fresh query. They are
        // joined with a decoded separator into one text value, for example 1080, then the
        // separator, then 2400.
        int width = ScreenUtils.getCachedScreenWidth(ctx);
        int height = ScreenUtils.getScreenHeight(ctx);
        StringBuilder builder = new StringBuilder();
        String resolution = builder.append(width).append(decrypt_string.decrypt(new int[]{55568, 58})).append(height).toString();
        info.put(decrypt_string.decrypt(new int[]{716, 190, 169, 191, 163, 160, 185, 184, 165, 163, 162}), resolution);
        return info;
    }

    @Override
    public String ut() {
        return null;
    }

    @Override
    public String yp() {
        // Unlike p(), this reads only AppInfo and not AdSettings. When that id is empty it returns
        // a fixed decoded fallback, so the result is never empty.
        String appId = AppInfo.getAppId();
        if (TextUtils.isEmpty(appId)) {
            appId = decrypt_string.decrypt(new int[]{20851, 67});
        }
        return appId;
    }

    @Override
    public String e() {
        // The device id is returned exactly as settings hold it, with no fallback.
        return AdSettings.getInstance().getDeviceId();
    }
}
