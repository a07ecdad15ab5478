/*
 * Exposes device, locale, network and app values as methods tagged with ATSMethod numbers, so code
 * that reads the ATS annotations can fetch each value by its number. Most methods delegate to
 * AppInfo, DeviceInfoUtils, NetworkInfo2, AdUtils or ScreenUtils. A few read platform values such
 * as Build fields, Locale, TimeZone and clocks directly, and return strings built from them.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.openadsdk.ats.ATS;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.cache.ReportInfoCollector;
import com.bytedance.sdk.openadsdk.core.stats.NetworkInfo2;
import com.common.decrypt_string;

import java.text.DecimalFormat;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

@ATS(value = "device_info", single = true)
public class DeviceInfo {

    @ATSMethod(value = 20)
    public String getIpv4Address() {
        return DeviceInfoUtils.getIpv4Address();
    }

    @ATSMethod(value = 9)
    public String getInfoItem9() {
        return AppInfo.getInfoItem9();
    }

    @ATSMethod(value = 28)
    public int getDeviceType() {
        return DeviceInfoUtils.getDeviceType(AppContext.getContext(), false);
    }

    @ATSMethod(value = 22)
    public String getInfoItem22() {
        return AppInfo.getInfoItem22();
    }

    @ATSMethod(value = 19)
    public String getInfoItem19() {
        return AppInfo.getInfoItem19();
    }

    @ATSMethod(value = 24)
    public String getInfoItem24() {
        return AppInfo.getInfoItem24();
    }

    @ATSMethod(value = 27)
    public String getInfoItem27() {
        return AppInfo.getInfoItem27();
    }

    @ATSMethod(value = 31)
    public int getInfoItem31() {
        return NetworkInfo2.getInfoItem31();
    }

    @ATSMethod(value = 3)
    public int getConnectionType() {
        return ConnectionUtils.getConnectionType(AppContext.getContext());
    }

    @ATSMethod(value = 18)
    public String getInfoItem18() {
        return AppInfo.getInfoItem18();
    }

    @ATSMethod(value = 7)
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @ATSMethod(value = 8)
    public String getLanguage3() {
        return DeviceInfoUtils.getLanguageTag();
    }

    @ATSMethod(value = 12)
    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE + decrypt_string.decrypt(new int[]{24453});
    }

    @ATSMethod(value = 1)
    public String getInfoItem1() {
        return AppInfo.getInfoItem1();
    }

    @ATSMethod(value = 25)
    public String getInfoItem25() {
        return AppInfo.getInfoItem25();
    }

    /**
     * Multiplies the cached token value by 1024, so "3" gives "3072". A token that is not a valid
     * long throws NumberFormatException out of this method.
     */
    @ATSMethod(value = 14)
    public String getScaledCachedToken() {
        return String.valueOf(Long.parseLong(AdUtils.getCachedToken()) * 1024);
    }

    /**
     * The density in dots per inch comes from ScreenUtils and is turned into text by
     * NetworkInfo2.formatDensity.
     */
    @ATSMethod(value = 32)
    public String getScreenDensity() {
        return NetworkInfo2.formatDensity(ScreenUtils.getDensityDpi(AppContext.getContext()));
    }

    @ATSMethod(value = 16)
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @ATSMethod(value = 2)
    public String getSdkVersion() {
        return Build.VERSION.SDK_INT + decrypt_string.decrypt(new int[]{59759});
    }

    /**
     * Reads a named Settings.Global entry on API 17 and later, where that class exists. Without a
     * context, or on older releases, it returns a fixed fallback string.
     */
    @ATSMethod(value = 5)
    public String getGlobalSetting() {
        Context context = AppContext.getContext();
        if (context == null) {
            return decrypt_string.decrypt(new int[]{40755});
        }
        if (Build.VERSION.SDK_INT >= 17) {
            return Settings.Global.getString(context.getContentResolver(), decrypt_string.decrypt(new int[]{38586, 222, 223, 204, 211, 217, 223, 229, 212, 219, 215, 223}));
        }
        return decrypt_string.decrypt(new int[]{40755});
    }

    @ATSMethod(value = 15)
    public String getCachedSize() {
        return String.valueOf(AdUtils.getCachedSizeB(AppContext.getContext()));
    }

    @ATSMethod(value = 4)
    public String getInfoItem4() {
        return AppInfo.getInfoItem4();
    }

    @ATSMethod(value = 10)
    public String getInfoItem10() {
        return AppInfo.getInfoItem10();
    }

    @ATSMethod(value = 29)
    public String getInfoItem29() {
        return AppInfo.getInfoItem29();
    }

    @ATSMethod(value = 30)
    public String getInfoItem30() {
        return NetworkInfo2.getInfoItem30();
    }

    /**
     * Gives the boot moment in seconds since the epoch as wall-clock now minus time since boot:
     * now at 1,700,000,000,000 ms with 86,400,000 ms of uptime gives 1,699,913,600.0. If the
     * Formatter throws, a fixed fallback is used. The DecimalFormat pattern is tried only when the
     * text is empty.
     */
    @ATSMethod(value = 17)
    public String getBootTime() {
        double bootTime = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000.0;
        String time;
        try {
            time = new Formatter().format(decrypt_string.decrypt(new int[]{46119, 2, 9, 17, 65}), bootTime).toString();
        } catch (Exception e) {
            time = decrypt_string.decrypt(new int[]{60887});
        }
        if (TextUtils.isEmpty(time)) {
            try {
                time = new DecimalFormat(decrypt_string.decrypt(new int[]{62213, 38, 53, 43, 53, 53, 53, 53, 53, 53})).format(bootTime);
            } catch (Exception e) {
            }
        }
        return time;
    }

    @ATSMethod(value = 23)
    public String getInfoItem23() {
        return AppInfo.getInfoItem23();
    }

    @ATSMethod(value = 21)
    public String getUserAgent() {
        return ReportInfoCollector.getUserAgent();
    }

    /**
     * Returns the short, non-daylight display name of the default zone in the default locale; any
     * failure is printed and a fixed fallback is returned.
     */
    @ATSMethod(value = 13)
    public String getTimeZoneName() {
        try {
            return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        } catch (Throwable th) {
            th.printStackTrace();
            return decrypt_string.decrypt(new int[]{37696});
        }
    }

    @ATSMethod(value = 26)
    public String getInfoItem26() {
        return AppInfo.getInfoItem26();
    }

    @ATSMethod(value = 11)
    public int getInfoItem11() {
        return 1;
    }
}
