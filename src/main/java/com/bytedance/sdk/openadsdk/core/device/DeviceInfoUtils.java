/*
 * Collects and caches device and environment readings: form factor, signal strength, brightness,
 * network type, screen state, accessibility, volume, IP addresses, a persisted device type and
 * static hardware values written to ConfigStore. Most getters fill a static field on first use,
 * stamp it, and serve it until isExpired reports that its window has passed. IP addresses have a
 * second layer in ConfigStore, stored through StringEncoder. NetworkChangeListener and the two
 * broadcast receivers push changes in: a network change sets ipRefreshFlag and networkTypeDirty so
 * the next read re-queries, screen broadcasts flip screenOn, and volume broadcasts refresh
 * cachedVolume. init() warms most caches in one pass. All state is static and updated without
 * locks, so volatile gives visibility but two concurrent callers can both recompute the same
 * value.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.system.OsConstants;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.bytedance.sdk.component.panglearmor.sensor.EventRecordStore;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.MemoryUtils;
import com.bytedance.sdk.component.utils.NetworkMonitor;
import com.bytedance.sdk.component.utils.StringEncoder;
import com.bytedance.sdk.openadsdk.api.privacy.config.PermissionState;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfoUtils;
import com.bytedance.sdk.openadsdk.core.cache.ConfigStore;
import com.bytedance.sdk.openadsdk.core.click.action.PluginLoader;
import com.bytedance.sdk.openadsdk.core.network.SpeedTracker;
import com.bytedance.sdk.openadsdk.monitor.ErrorReporter;
import com.bytedance.sdk.openadsdk.report.lifecycle.AdLifecycleReporter;
import com.common.decrypt_string;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息工具类
 * 提供设备相关信息的获取和缓存功能
 */
public class DeviceInfoUtils {
    
    // 网络相关状态
    private static AtomicBoolean ipRefreshFlag = new AtomicBoolean(false);
    /**
     * Set to true by NetworkChangeListener on each real change and cleared by getNetworkType
     * through getAndSet(false), so one change causes one re-query there. ipRefreshFlag, declared
     * just above, plays the same role for the IP caches.
     */
    private static AtomicBoolean networkTypeDirty = new AtomicBoolean(false);
    /**
     * Last connection state seen, with -1 meaning none yet; NetworkChangeListener compares each
     * callback with it to drop repeats, and init() seeds it.
     */
    private static AtomicInteger networkState = new AtomicInteger(-1);
    
    // 屏幕相关缓存
    private static volatile boolean screenOn = true;
    /**
     * Elapsed-realtime stamp of the last PowerManager poll; isScreenOn reads it only while
     * screenOn is false.
     */
    private static long lastScreenCheckTime = 0;
    /**
     * 10 000 ms, so a screen cached as off is polled at most once every 10 seconds.
     */
    private static final long SCREEN_CHECK_INTERVAL = 10 * 1000L;
    
    // 网络类型缓存
    private static volatile long lastNetworkCheckTime = 0;
    /**
     * Used only by refreshNetworkType; getNetworkType ignores time and reacts to networkTypeDirty
     * instead.
     */
    private static final long NETWORK_CHECK_INTERVAL = 60 * 1000L;
    /**
     * -1 means not read yet; both network-type getters treat it as a forced query.
     */
    private static volatile int networkType = -1;
    
    /**
     * -1 means unknown; getDeviceType assigns 1, 2 or 3 for the default, tablet and TV cases, and
     * then never changes it.
     */
    private static volatile int deviceType = -1;
    /**
     * Signal text for type 0 requests, paired with wifiSignalTime; cellSignalStrength and
     * cellSignalTime hold the type 1 result.
     */
    private static volatile String wifiSignalStrength = null;
    private static volatile String cellSignalStrength = null;
    /**
     * Wall-clock stamps in milliseconds, compared by isExpired; 0 makes the first read count as
     * expired.
     */
    private static volatile long wifiSignalTime = 0;
    private static volatile long cellSignalTime = 0;
    /**
     * 60 000 ms signal window; a placeholder result is cached for the same time as a real reading.
     */
    private static final long SIGNAL_CACHE_TIME = 60000;
    
    /**
     * -2 means never read, -1 means read but unavailable, and any other value lies from 0.0 to 1.0
     * in steps of 0.1 for levels 0 to 255.
     */
    private static volatile float brightness = -2;
    private static volatile long brightnessTime = 0;
    /**
     * 30 000 ms; getBrightness re-reads Settings at most once per 30 seconds.
     */
    private static final long BRIGHTNESS_CACHE_TIME = 30000;
    
    /**
     * -1 means unknown; otherwise 1 when the accessibility service reports enabled and 0 when not.
     */
    private static volatile int accessibilityEnabled = -1;
    private static volatile long accessibilityCheckTime = 0;
    /**
     * 60 000 ms accessibility window.
     */
    private static final long ACCESSIBILITY_CACHE_TIME = 60000;
    
    // 缓存超时时间常量（毫秒）
    private static final long CACHE_TIMEOUT = 3600000;
    /**
     * 30 minutes is 1 800 000 ms. It bounds the in-memory IPv4/IPv6 pair and both layers of
     * resolveCachedIp; the per-address records in getIpAddressList use the one-hour CACHE_TIMEOUT
     * instead.
     */
    private static final long IP_CACHE_TIMEOUT = 30 * 60 * 1000L;
    
    private static String cachedString;
    /**
     * -1 means unset, which is why setLongCache rejects -1 and getLongCache then falls through to
     * ConfigStore.
     */
    private static volatile long cachedLongValue = -1;
    
    /**
     * Starts at class-load time and is moved forward by ScreenReceiver on its third action or by
     * setLastUpdateTime.
     */
    private static volatile long lastUpdateTime = System.currentTimeMillis();
    /**
     * Stamp for cachedIpv4 and cachedIpv6; 0 keeps isIpCacheValid false until a fetch has run.
     */
    private static volatile long ipCacheTime = 0;
    
    /**
     * A single-address cache for resolveCachedIp and setCachedIp, kept apart from the IPv4/IPv6
     * pair and with its own stamp, cachedIpTime.
     */
    private static volatile String cachedIp;
    private static volatile String cachedIpv4;
    private static volatile String cachedIpv6;
    private static volatile long cachedIpTime = 0;
    
    /**
     * -1 until the first successful read; from then on getVolume serves this value and only
     * setVolume changes it.
     */
    private static volatile int cachedVolume = -1;
    
    /**
     * 判断是否为平板设备
     * 根据屏幕布局大小判断
     */
    public static boolean isTablet(Context context) {
        try {
            Configuration config = context.getResources().getConfiguration();
            // Keeps only the size bits of screenLayout; the size constants rise from small through
            // xlarge, so both large and xlarge count as a tablet.
            int screenSize = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        } catch (Throwable ignored) {
            // Any failure, such as a null context or missing resources, reports a non-tablet.
            return false;
        }
    }
     
    /**
     * 判断是否为电视设备
     */
    public static boolean isTvDevice(Context context) {
        try {
            Configuration config = context.getResources().getConfiguration();
            // Compares only the UI mode type bits, so the night-mode bits in uiMode do not affect
            // the result.
            int uiModeType = config.uiMode & Configuration.UI_MODE_TYPE_MASK;
            return uiModeType == Configuration.UI_MODE_TYPE_TELEVISION;
        } catch (Throwable ignored) {
            return false;
        }
    }
    
    /**
     * 获取带缓存的信号强度
     */
    public static String getCachedSignalStrength(int type) {
        // Type 0 is the Wi-Fi slot and type 1 the cellular slot. An empty or expired value falls
        // through to a fresh read; any other type is never cached and gets the placeholder from
        // getSignalStrength.
        if (type == 0 && !TextUtils.isEmpty(wifiSignalStrength) && 
            !isExpired(wifiSignalTime, SIGNAL_CACHE_TIME)) {
            return wifiSignalStrength;
        }
        if (type == 1 && !TextUtils.isEmpty(cellSignalStrength) && 
            !isExpired(cellSignalTime, SIGNAL_CACHE_TIME)) {
            return cellSignalStrength;
        }
        
        // The fresh result is stored even when it is the placeholder, so a failed read is not
        // retried until the 60-second window has passed.
        String signal = getSignalStrength(type);
        if (type == 0) {
            wifiSignalStrength = signal;
            wifiSignalTime = System.currentTimeMillis();
        } else if (type == 1) {
            cellSignalStrength = signal;
            cellSignalTime = System.currentTimeMillis();
        }
        return signal;
    }
    
    private static String getSignalStrength(int type) {
        // Connection state 4 is the only state in which WifiInfo is read. In that state a type 1
        // request skips the cellular branch and ends at the final placeholder.
        int connectionType = ConnectionUtils.getConnectionState(AppContext.getContext());
        final PermissionState permissionState = AdConfigManager.getInstance().getPermissionState();
        // suffix is appended to every numeric reading; placeholder is the fixed text returned
        // whenever no reading can be made.
        final String suffix = decrypt_string.decrypt(new int[]{54303,123,93,114});
        final String placeholder = decrypt_string.decrypt(new int[]{42749,136,147,150,147,146,138,147});

        if (connectionType == 4) {
            try {
                // Without Wi-Fi info permission this block does nothing and control reaches the
                // final placeholder return.
                if (type == 0 && permissionState.isWifiInfoAllowed()) {
                    WifiInfo wifiInfo = AppInfo.getWifiInfo();
                    if (wifiInfo == null) {
                        return placeholder;
                    }
                    // The RSSI integer and the suffix are joined, so an RSSI of -55 yields "-55"
                    // followed by the suffix.
                    return (wifiInfo.getRssi() + suffix);
                }
            } catch (Throwable ignored) {
            }
        } else if (permissionState.isPhoneStateAllowed() && permissionState.isLocationAllowed() && type == 1) {
            try {
                if (!AppInfo.isTelephonyAvailable()) {
                    return placeholder;
                }
                TelephonyManager telephonyManager = AppInfo.getTelephonyManager();
                // MIN_VALUE marks "no reading". Below API 17 the cell lookup is skipped entirely,
                // so dbm keeps this value and the placeholder is returned at the check below.
                int dbm = Integer.MIN_VALUE;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 17) {
                    if (telephonyManager == null) {
                        return placeholder;
                    }
                    // Only the first entry of the list is used. An empty list makes get(0) throw,
                    // and the catch below turns that into the placeholder.
                    List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
                    if (cellInfos == null) {
                        return placeholder;
                    }
                    CellInfo cellInfo = cellInfos.get(0);
                    if (cellInfo instanceof CellInfoGsm) {
                        dbm = ((CellInfoGsm) cellInfo).getCellSignalStrength().getDbm();
                    } else if (cellInfo instanceof CellInfoCdma) {
                        dbm = ((CellInfoCdma) cellInfo).getCellSignalStrength().getDbm();
                    } else if (cellInfo instanceof CellInfoLte) {
                        dbm = ((CellInfoLte) cellInfo).getCellSignalStrength().getDbm();
                    } else if (sdkInt >= 18 && cellInfo instanceof CellInfoWcdma) {
                        dbm = ((CellInfoWcdma) cellInfo).getCellSignalStrength().getDbm();
                    } else if (sdkInt >= 29 && cellInfo instanceof CellInfoNr) {
                        dbm = ((CellInfoNr) cellInfo).getCellSignalStrength().getDbm();
                    } else {
                        if (sdkInt < 29 || !(cellInfo instanceof CellInfoTdscdma)) {
                            return placeholder;
                        }
                        dbm = ((CellInfoTdscdma) cellInfo).getCellSignalStrength().getDbm();
                    }
                }
                if (Integer.MIN_VALUE == dbm) {
                    return placeholder;
                }
                // For example, an LTE cell at -95 dBm yields "-95" followed by the suffix.
                return dbm + suffix;
            } catch (Throwable ignored) {
            }
        }
        return placeholder;
    }
    
    /**
     * 获取屏幕亮度
     * 使用缓存机制避免频繁读取系统设置
     */
    public static float getBrightness() {
        // A cached -1 ("unavailable") is also served for the whole window, because only the -2
        // sentinel forces a read.
        if (brightness != -2 && !isExpired(brightnessTime, BRIGHTNESS_CACHE_TIME)) {
            return brightness;
        }
        int level = -1;
        try {
            Context appContext = AppContext.getContext();
            if (appContext != null) {
                // Reads an integer system setting with a default of -1, so a missing setting ends
                // in the -1 branch below just as an exception does.
                level = Settings.System.getInt(appContext.getContentResolver(), decrypt_string.decrypt(new int[]{28197,86,70,87,64,64,75,122,71,87,76,66,77,81,75,64,86,86}), -1);
            }
        } catch (Throwable e) {
            LogUtils.warn(decrypt_string.decrypt(new int[]{11160,220,253,238,241,251,253,205,236,241,244,235}), e.getMessage());
        }
        if (level < 0) {
            brightness = -1;
        } else {
            // Maps the 0-255 level to a fraction rounded to one decimal. For example, 200/255 =
            // 0.784, round(7.84) = 8, giving 0.8; level 255 gives 1.0.
            float brightnessValue = level / 255.0F;
            brightness = Math.round(brightnessValue * 10) / 10f;
        }
        brightnessTime = System.currentTimeMillis();
        return brightness;
    }
    
    public static int getNetworkType() {
        // When networkType is -1, the || short-circuits and networkTypeDirty is not cleared, so a
        // network change seen before the first read is still pending on the next call.
        if (networkType == -1 || networkTypeDirty.getAndSet(false)) {
            networkType = ConnectionUtils.getNetworkType(AppContext.getContext());
        }
        return networkType;
    }

    public static int refreshNetworkType() {
        // Re-queries only when unset or when at least 60 s of elapsed realtime has passed. It
        // neither reads nor clears networkTypeDirty, so a later getNetworkType still honors a
        // pending change.
        if (networkType == -1 || (SystemClock.elapsedRealtime() - lastNetworkCheckTime) >= NETWORK_CHECK_INTERVAL) {
            lastNetworkCheckTime = SystemClock.elapsedRealtime();
            networkType = ConnectionUtils.getNetworkType(AppContext.getContext());
        }
        return networkType;
    }
    
    /**
     * 判断屏幕是否亮屏
     * 熄屏状态下每10秒重新检查一次真实状态
     */
    public static boolean isScreenOn() {
        // Polls only while the cache says off. A cached "on" is trusted until a screen-off
        // broadcast or setScreenOn(false) changes it, so this path serves to confirm that the
        // screen has come back on.
        if (!screenOn && (SystemClock.elapsedRealtime() - lastScreenCheckTime) >= SCREEN_CHECK_INTERVAL) {
            lastScreenCheckTime = SystemClock.elapsedRealtime();
            try {
                Context context = AppContext.getContext();
                PowerManager pm = (PowerManager) context.getSystemService(decrypt_string.decrypt(new int[]{14808,168,183,175,189,170}));
                if (pm != null) {
                    // isInteractive is used from API 20; older releases use the legacy isScreenOn.
                    if (Build.VERSION.SDK_INT >= 20) {
                        screenOn = pm.isInteractive();
                    } else {
                        screenOn = pm.isScreenOn();
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return screenOn;
    }
    
    public static String[] getIpAddresses() {
        // A cache hit returns a new two-element array of {IPv4, IPv6}, so callers can modify it
        // without touching the cached fields.
        if (isIpCacheValid()) {
            return new String[]{cachedIpv4, cachedIpv6};
        }
        return fetchIpAddresses();
    }
    
    public static String getIpv4Address() {
        if (isIpCacheValid()) {
            return cachedIpv4;
        }
        // Index 0 of the fetched pair is IPv4 and index 1 is IPv6, as in every IP array in this
        // class.
        return fetchIpAddresses()[0];
    }
    
    public static String getIpv6Address() {
        if (isIpCacheValid()) {
            return cachedIpv6;
        }
        return fetchIpAddresses()[1];
    }
    
    private static boolean isIpCacheValid() {
        // Valid only with no pending refresh, a stamp under 30 minutes old, and a non-empty IPv4.
        // A cache that holds only IPv6 always misses and triggers a fetch.
        return !ipRefreshFlag.get() && !isExpired(ipCacheTime, IP_CACHE_TIMEOUT) && !TextUtils.isEmpty(cachedIpv4);
    }
    
    private static String[] fetchIpAddresses() {
        // Both slots start with the same default text, which is returned unchanged if the stored
        // path throws before any slot is replaced.
        final String defaultIp = decrypt_string.decrypt(new int[]{65396});
        String[] ips = new String[]{defaultIp, defaultIp};
        // getAndSet consumes the refresh request, so a single network change leads to a single
        // interface scan from this path.
        if (ipRefreshFlag.getAndSet(false)) {
            ips = refreshIpAddresses();
        }
        ConfigStore configStore = ConfigStore.getInstance();
        // Reads the stored encoded addresses only if they were written within the last hour (3600
        // × 1000 = 3 600 000 ms).
        String encodedIpv4 = configStore.getFreshString(decrypt_string.decrypt(new int[]{22708,208,209,194,133,135}), 3600 * 1000);
        String encodedIpv6 = configStore.getFreshString(decrypt_string.decrypt(new int[]{41153,165,164,183,240,244}), 3600 * 1000);
        try {
            // With nothing stored, the interfaces are scanned and the result is cached. When a
            // refresh scan already ran at 324, this scans a second time.
            if (TextUtils.isEmpty(encodedIpv4) && TextUtils.isEmpty(encodedIpv6)) {
                ips = refreshIpAddresses();
                cachedIpv4 = ips[0];
                cachedIpv6 = ips[1];
                ipCacheTime = System.currentTimeMillis();
            } else {
                // When either stored value is present, both slots are replaced by their decoded
                // forms, which take precedence over a scan just made above. The cache fields are
                // written only after both decodes succeed.
                ips[0] = StringEncoder.decode(encodedIpv4);
                ips[1] = StringEncoder.decode(encodedIpv6);
                cachedIpv4 = ips[0];
                cachedIpv6 = ips[1];
                ipCacheTime = System.currentTimeMillis();
            }
        } catch (Throwable ignored) {
        }
        return ips;
    }
    
    private static String[] refreshIpAddresses() {
        String[] ips = getIpAddressesFromInterfaces();
        // When the scan yields neither address, a fixed value is written through saveIpv4 and the
        // unchanged array is still returned.
        if (TextUtils.isEmpty(ips[0]) && TextUtils.isEmpty(ips[1])) {
            ConfigStore.getInstance().saveIpv4(decrypt_string.decrypt(new int[]{38885}));
        }
        return ips;
    }
    
    // 遍历网卡获取 IPv4 与 IPv6 地址，两者都取到后立即返回
    private static String[] getIpAddressesFromInterfaces() {
        String[] ips = new String[2];
        // Both slots start with the same default text; the reflection helpers treat any non-empty
        // slot as already filled.
        ips[1] = ips[0] = decrypt_string.decrypt(new int[]{51464});
        // The collection config can turn scanning off, in which case the defaults are returned
        // without looking at any interface.
        if (!shouldFetchIpAddresses()) {
            return ips;
        }
        // Addresses whose text starts with this prefix are skipped, both here and in
        // resolveIpViaReflection.
        final String filterPrefix = decrypt_string.decrypt(new int[]{21634,179,176,181});
        try {
            boolean ipv4Found = false;
            boolean ipv6Found = false;
            // Interfaces are walked in the order the platform returns them, and the first accepted
            // address of each family wins. If getNetworkInterfaces returns null, Collections.list
            // throws and the catch returns the defaults.
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                List<InetAddress> inetAddresses = getInetAddresses(intf);
                for (InetAddress addr : inetAddresses) {
                    boolean isIpv4 = addr instanceof Inet4Address;
                    // The found flags are set only on the getHostAddress path below; on the
                    // reflection path the slot-emptiness checks do this job instead.
                    if ((isIpv4 && ipv4Found) || (!isIpv4 && ipv6Found)) {
                        continue;
                    }
                    // The reflection helper returns true when it handled the address, whether it
                    // stored it, rejected it or found the slot already filled. The text fallback
                    // below therefore runs only when reflection threw.
                    if (resolveIpViaField(isIpv4, addr, ips)) {
                        if (!TextUtils.isEmpty(ips[0]) && !TextUtils.isEmpty(ips[1])) {
                            return ips;
                        }
                        continue;
                    }
                    // getHostAddress is the public fallback and yields the same textual form
                    // checked below.
                    String ip = addr.getHostAddress();
                    if (TextUtils.isEmpty(ip) || ip.startsWith(filterPrefix)) {
                        continue;
                    }
                    if (isIpv4) {
                        String encodedIpv4 = StringEncoder.encode(ip);
                        // Each accepted address is also stored encoded in ConfigStore, which is
                        // where fetchIpAddresses and getIpAddressList read it back from.
                        ConfigStore.getInstance().saveIpv4(encodedIpv4);
                        ips[0] = ip;
                        if (ipv6Found) {
                            return ips;
                        }
                        ipv4Found = true;
                    } else {
                        final int percentIndex = ip.indexOf('%');
                        // Drops the zone suffix, so "fe80::1%wlan0" becomes "fe80::1" before the
                        // global check.
                        ip = percentIndex >= 0 ? ip.substring(0, percentIndex) : ip;
                        if (isGlobalIpv6Address(ip)) {
                            String encodedIpv6 = StringEncoder.encode(ip);
                            ConfigStore.getInstance().saveIpv6(encodedIpv6);
                            ips[1] = ip;
                            if (ipv4Found) {
                                return ips;
                            }
                            ipv6Found = true;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return ips;
    }
    
    
    private static boolean shouldFetchIpAddresses() {
        // Scanning is allowed by default. It is vetoed only when collection config is enabled and
        // an array entry whose matchKey field equals a fixed string carries a false boolean. The
        // first matching entry decides, and a missing boolean counts as true.
        final String matchKey = decrypt_string.decrypt(new int[]{58696,38,41,37,45});
        if (!AppContext.getSdkSettings().isCollectConfigEnabled()) {
            return true;
        }
        String configJson = AdConfigManager.getInstance().getCollectConfig();
        try {
            // Malformed JSON raises JSONException, which is caught so that the method answers
            // true.
            JSONArray jsonArray = new JSONArray(configJson);
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject == null || jsonObject.isNull(matchKey)) {
                    continue;
                }
                if (decrypt_string.decrypt(new int[]{20651,223,223,244,194,197,197,206,217,244,194,216,220}).equals(jsonObject.optString(matchKey))) {
                    return jsonObject.optBoolean(decrypt_string.decrypt(new int[]{2962,228,243,254,231,247}), true);
                }
            }
        } catch (JSONException ignored) {
        }
        return true;
    }
    
    private static List<InetAddress> getInetAddresses(NetworkInterface networkInterface) {
        // A null interface yields an immutable empty list, which the caller's loop then skips.
        if (networkInterface == null) {
            return Collections.emptyList();
        }
        final String reflectTarget = decrypt_string.decrypt(new int[]{13560,146,153,142,153,214,150,157,140,214,182,157,140,143,151,138,147,177,150,140,157,138,158,153,155,157});
        try {
            // Below API 24 the private field read through ReflectUtil must be a List; from API 24
            // on it must be an InetAddress array. Any other value falls back to the public
            // enumeration.
            if (Build.VERSION.SDK_INT < 24) {
                Object value = ReflectUtil.getFieldValue(networkInterface, reflectTarget, decrypt_string.decrypt(new int[]{28110,175,170,170,188,171,189,189,171,189}), null);
                if (!(value instanceof List)) {
                    return Collections.list(networkInterface.getInetAddresses());
                }
                return (List<InetAddress>) value;
            }
            Object value = ReflectUtil.getFieldValue(networkInterface, reflectTarget, decrypt_string.decrypt(new int[]{51544,57,60,60,42,43}), null);
            if (!(value instanceof InetAddress[])) {
                return Collections.list(networkInterface.getInetAddresses());
            }
            // Arrays.asList wraps the array it is given instead of copying it.
            return Arrays.asList((InetAddress[]) value);
        } catch (Throwable ignored) {
            // If this public call also throws, the exception reaches getIpAddressesFromInterfaces,
            // whose catch returns whatever has been found so far.
            return Collections.list(networkInterface.getInetAddresses());
        }
    }

    // 通过反射读取地址对象内部字段获取 IP
    private static boolean resolveIpViaField(boolean isIpv4, InetAddress address, String[] ips) {
        // Returns false only when an exception occurs, which is the caller's signal to use
        // getHostAddress. A slot that is already filled counts as handled.
        try {
            if (isIpv4 && !TextUtils.isEmpty(ips[0])) {
                return true;
            }
            if (!isIpv4 && !TextUtils.isEmpty(ips[1])) {
                return true;
            }
            // Below API 24 a different internal route is used, delegated to
            // resolveIpViaReflection.
            if (Build.VERSION.SDK_INT < 24) {
                return resolveIpViaReflection(isIpv4, address, ips);
            }
            Field holderField;
            if (isIpv4) {
                // IPv4 data is read through a declared field on InetAddress, and IPv6 data through
                // one on Inet6Address; each holds a holder object whose own fields carry the
                // address.
                holderField = InetAddress.class.getDeclaredField(decrypt_string.decrypt(new int[]{29132,164,163,160,168,169,190}));
            } else {
                holderField = Inet6Address.class.getDeclaredField(decrypt_string.decrypt(new int[]{183,223,216,219,211,210,197,129}));
            }
            holderField.setAccessible(true);
            Object holder = holderField.get(address);
            Class<?> holderClass = holder.getClass();
            if (isIpv4) {
                Field addressField = holderClass.getDeclaredField(decrypt_string.decrypt(new int[]{18438,103,98,98,116,99,117,117}));
                addressField.setAccessible(true);
                Object value = addressField.get(holder);
                // The holder's int is big-endian, so 0xC0A80001 splits into bytes 192, 168, 0, 1.
                // A non-Integer value becomes 0.
                int ipValue = value instanceof Integer ? (Integer) value : 0;
                byte[] ipAddress = new byte[]{(byte) ((ipValue >>> 24) & 0xFF), (byte) ((ipValue >>> 16) & 0xFF), (byte) ((ipValue >>> 8) & 0xFF), (byte) (ipValue & 0xFF)};
                String ip = formatIpv4(ipAddress);
                // Loopback (first byte 127) is not stored, but the method still returns true, so
                // the getHostAddress fallback is not tried for that address.
                if (ipAddress[0] != 127) {
                    ips[0] = ip;
                }
            } else {
                Field ipField = holderClass.getDeclaredField(decrypt_string.decrypt(new int[]{44805,108,117,100,97,97,119,96,118,118}));
                ipField.setAccessible(true);
                Object value = ipField.get(holder);
                // An IPv6 address must arrive as raw bytes and pass the global check. Anything
                // else is rejected with true, which also skips the text fallback.
                if (value instanceof byte[]) {
                    String ip = formatIpv6((byte[]) value);
                    if (!isGlobalIpv6Address(ip)) {
                        return true;
                    }
                    ips[1] = ip;
                } else {
                    return true;
                }
            }
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    private static boolean resolveIpViaReflection(boolean isIpv4, InetAddress address, String[] ips) {
        // The pre-API-24 route loads a class by name, reads a static field from it, and calls a
        // two-argument (InetAddress, int) method on that object with NI_NUMERICHOST, which asks
        // for numeric text instead of a host name.
        try {
            if (isIpv4 && !TextUtils.isEmpty(ips[0])) {
                return true;
            }
            if (!isIpv4 && !TextUtils.isEmpty(ips[1])) {
                return true;
            }
            final String holderClassName = decrypt_string.decrypt(new int[]{37967,35,38,45,44,32,61,42,97,38,32,97,3,38,45,44,32,61,42});
            Class<?> holderClass = Class.forName(holderClassName);
            final String holderFieldName = decrypt_string.decrypt(new int[]{3801,182,170});
            Field holderField = holderClass.getDeclaredField(holderFieldName);
            holderField.setAccessible(true);
            // For a static field the argument to get is ignored, so passing the Class object works
            // here.
            Object holder = holderField.get(holderClass);
            Class<?> holderObjectClass = holder.getClass();
            final String methodName = decrypt_string.decrypt(new int[]{45137,54,52,37,63,48,60,52,56,63,55,62});
            Method getNameMethod = holderObjectClass.getMethod(methodName, InetAddress.class, int.class);
            getNameMethod.setAccessible(true);
            Object result = getNameMethod.invoke(holder, address, OsConstants.NI_NUMERICHOST);
            // A null result returns false, so the caller tries getHostAddress for this address.
            if (result == null) {
                return false;
            }
            String ip = (String) result;
            final String filterPrefix = decrypt_string.decrypt(new int[]{62498,19,16,21});
            if (ip.startsWith(filterPrefix)) {
                return true;
            }
            if (isIpv4) {
                ips[0] = ip;
                return true;
            }
            // From here the same rules as the interface scan apply: strip any zone suffix and keep
            // only global-looking IPv6 text.
            final int percentIndex = ip.indexOf('%');
            if (percentIndex >= 0) {
                ip = ip.substring(0, percentIndex);
            }
            if (!isGlobalIpv6Address(ip)) {
                return true;
            }
            ips[1] = ip;
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    private static boolean isGlobalIpv6Address(String ipv6) {
        // Accepts text whose first character is 2, 3 or 5 and whose second is a hex digit.
        // "2001:db8::1" passes; "fe80::1", "::1" and "2:0::1" fail. This only checks the prefix
        // and does not validate the whole address.
        if (TextUtils.isEmpty(ipv6)) {
            return false;
        }
        char prefix = ipv6.charAt(0);
        if (prefix != '2' && prefix != '3' && prefix != '5') {
            return false;
        }
        if (ipv6.length() < 2) {
            return false;
        }
        char secondChar = ipv6.charAt(1);
        return (secondChar >= '0' && secondChar <= '9')
                || (secondChar >= 'a' && secondChar <= 'f')
                || (secondChar >= 'A' && secondChar <= 'F');
    }

    private static String formatIpv4(byte[] ipBytes) {
        // & 0xFF turns a signed byte such as -64 into 192 before printing. The four decimals are
        // joined by one separator string.
        return (ipBytes[0] & 0xFF)
                + decrypt_string.decrypt(new int[]{7918,192})
                + (ipBytes[1] & 0xFF)
                + decrypt_string.decrypt(new int[]{7918,192})
                + (ipBytes[2] & 0xFF)
                + decrypt_string.decrypt(new int[]{7918,192})
                + (ipBytes[3] & 0xFF);
    }

    private static String formatIpv6(byte[] ipBytes) {
        // Reads 16 bytes as eight 16-bit groups printed in hex without padding or zero
        // compression, so 20 01 0d b8 then zeros then 00 01 gives the groups 2001, db8, 0, 0, 0,
        // 0, 0, 1. Fewer than 16 bytes throws, which the caller's catch turns into false.
        StringBuilder builder = new StringBuilder(39);
        for (int i = 0; i < 8; ++i) {
            int idx = i << 1;
            int value = (ipBytes[idx] << 8) & 0xFF00 | (ipBytes[idx + 1] & 0xFF);
            builder.append(Integer.toHexString(value));
            if (i < 7) {
                builder.append(decrypt_string.decrypt(new int[]{15243,177}));
            }
        }
        return builder.toString();
    }
    
    public static boolean setScreenOn(boolean on) {
        // The receivers call this, and it also decides whether isScreenOn polls, since polling
        // happens only while the value is false.
        screenOn = on;
        return screenOn;
    }
    
    private static void putNetworkInfo(JSONObject json) {
        // Writes package name, version name and version code; if one put fails, the rest are
        // skipped and the object keeps what was already written.
        try {
            json.put(decrypt_string.decrypt(new int[]{25610,122,107,105,97,107,109,111,85,100,107,103,111}), AdUtils.getPackageName2());
            json.put(decrypt_string.decrypt(new int[]{18298,12,31,8,9,19,21,20,37,25,21,30,31}), AdUtils.getVersionName());
            json.put(decrypt_string.decrypt(new int[]{57711,25,10,29,28,6,0,1}), AdUtils.getVersionCode());
        } catch (Exception ignored) {
        }
    }

    public static void registerNetworkListener(Context context) {
        // Adds a new listener instance on every call; nothing in this method prevents double
        // registration.
        NetworkMonitor.addListener(new NetworkChangeListener(), context);
    }
    
    public static void registerVolumeReceiver(Context context) {
        // Registers at most once per process through the flag, which is set only after
        // registerReceiver succeeds, so a failed attempt may be retried. The application context
        // is used so the receiver is not tied to the caller's lifetime.
        if (!volumeReceiverRegistered) {
            try {
                volumeReceiver = new SystemEventReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(decrypt_string.decrypt(new int[]{45372,93,82,88,78,83,85,88,18,85,82,72,89,82,72,18,93,95,72,85,83,82,18,126,125,104,104,121,110,101,99,127,116,125,114,123,121,120}));
                filter.addAction(decrypt_string.decrypt(new int[]{27738,59,52,62,40,53,51,62,116,55,63,62,51,59,116,12,21,22,15,23,31,5,25,18,27,20,29,31,30,5,27,25,14,19,21,20}));
                context.getApplicationContext().registerReceiver(volumeReceiver, filter);
                volumeReceiverRegistered = true;
            } catch (Throwable ignored) {
            }
        }
    }
    
    private static volatile boolean volumeReceiverRegistered = false;
    private static volatile SystemEventReceiver volumeReceiver = null;
    
    public static void unregisterVolumeReceiver() {
        try {
            // Unregisters only when a registration succeeded earlier; exceptions are printed
            // rather than thrown.
            if (!volumeReceiverRegistered || volumeReceiver == null) {
                return;
            }
            AppContext.getContext().getApplicationContext().unregisterReceiver(volumeReceiver);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    public static void registerScreenReceiver(Context context) {
        if (!screenReceiverRegistered) {
            try {
                // Seeds screenOn from PowerManager before listening, so the cache is right before
                // the first broadcast arrives; a failure here still lets registration go ahead.
                PowerManager pm = (PowerManager) context.getSystemService(decrypt_string.decrypt(new int[]{23968,208,207,215,197,210}));
                if (pm != null) {
                    screenOn = pm.isScreenOn();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            try {
                screenReceiver = new ScreenReceiver();
                IntentFilter intentFilter = new IntentFilter();
                // Three actions are registered, matching the three branches of
                // ScreenReceiver.onReceive.
                intentFilter.addAction(decrypt_string.decrypt(new int[]{63335,6,9,3,21,8,14,3,73,14,9,19,2,9,19,73,6,4,19,14,8,9,73,52,36,53,34,34,41,56,40,41}));
                intentFilter.addAction(decrypt_string.decrypt(new int[]{65244,189,178,184,174,179,181,184,242,181,178,168,185,178,168,242,189,191,168,181,179,178,242,143,159,142,153,153,146,131,147,154,154}));
                intentFilter.addAction(decrypt_string.decrypt(new int[]{36024,217,214,220,202,215,209,220,150,209,214,204,221,214,204,150,217,219,204,209,215,214,150,237,235,253,234,231,232,234,253,235,253,246,236}));
                context.getApplicationContext().registerReceiver(screenReceiver, intentFilter);
                screenReceiverRegistered = true;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
    
    private static volatile boolean screenReceiverRegistered = false;
    private static volatile ScreenReceiver screenReceiver = null;
    
    public static void unregisterScreenReceiver() {
        try {
            // Unregisters only after a successful registration; any exception is printed and
            // swallowed.
            if (!screenReceiverRegistered || screenReceiver == null) {
                return;
            }
            AppContext.getContext().getApplicationContext().unregisterReceiver(screenReceiver);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    public static void init() {
        // networkState is seeded first, so NetworkChangeListener has a baseline and ignores a
        // first callback that repeats the current state.
        networkState.set(ConnectionUtils.getConnectionState(AppContext.getContext()));
        refreshNetworkType();
        getBrightness();
        isAccessibilityEnabled();
        getCachedSignalStrength(0);
        getCachedSignalStrength(1);
        // getIpAddresses runs before resolveCachedIp(null), so that call's fallback to
        // getIpv4Address can be answered from the freshly filled pair.
        getIpAddresses();
        resolveCachedIp(null);
    }
    
    public static int isAccessibilityEnabled() {
        // 缓存未过期时直接返回
        if (accessibilityEnabled != -1 && !isExpired(accessibilityCheckTime, ACCESSIBILITY_CACHE_TIME)) {
            return accessibilityEnabled;
        }
        
        // 重新检查辅助功能状态
        AccessibilityManager am = (AccessibilityManager) AppContext.getContext().getSystemService(decrypt_string.decrypt(new int[]{65077,84,86,86,80,70,70,92,87,92,89,92,65,76}));
        if (am == null) {
            return -1;
        }
        // Only a successful check is stamped and cached.
        accessibilityEnabled = (am.isEnabled() ? 1 : 0);
        accessibilityCheckTime = System.currentTimeMillis();
        return accessibilityEnabled;
    }
    
    public static void saveDeviceInfo() {
        // Without an application context nothing is read or written.
        Context context = AppContext.getContext();
        if (context == null) {
            return;
        }
        ConfigStore store = ConfigStore.getInstance();
        // Each reading is written to ConfigStore and also copied into an AdUtils static field, so
        // later readers can use either without reading again.
        int coreCount = AdUtils.getCpuCoreCount();
        store.putIntValue(decrypt_string.decrypt(new int[]{2313,106,121,124,86,106,103,125}), coreCount);
        AdUtils.cachedLimitP = coreCount;
        // getCpuCoreCount is called again here and for the minimum below instead of reusing
        // coreCount.
        int maxFrequency = AdUtils.readMaxCounter(AdUtils.getCpuCoreCount());
        store.putIntValue(decrypt_string.decrypt(new int[]{21157,198,213,208,250,200,196,221,250,195,215,192,212}), maxFrequency);
        AdUtils.cachedMaxCount = maxFrequency;
        int minFrequency = AdUtils.readMinCounter(AdUtils.getCpuCoreCount());
        store.putIntValue(decrypt_string.decrypt(new int[]{19165,190,173,168,130,176,180,179,130,187,175,184,172}), minFrequency);
        AdUtils.cachedRequestLimit = minFrequency;
        String systemValue = AdUtils.readPropertyValue(context, decrypt_string.decrypt(new int[]{10737,188,148,156,165,158,133,144,157}));
        // A null property is skipped, so whatever ConfigStore held before under that key is kept.
        if (systemValue != null) {
            store.putStringValue(decrypt_string.decrypt(new int[]{41443,151,140,151,130,143,188,142,134,142,140,145,154}), systemValue);
            AdUtils.cachedToken = systemValue;
        }
        long internalStorageSize = AdUtils.getDataStorageSize();
        store.putLongValue(decrypt_string.decrypt(new int[]{38811,242,245,239,254,233,245,250,247,196,232,239,244,233,250,252,254}), internalStorageSize);
        AdUtils.cachedSizeB = internalStorageSize;
        long totalMemory = MemoryUtils.getTotalMemory();
        store.putLongValue(decrypt_string.decrypt(new int[]{3775,217,205,218,218,224,204,203,208,205,222,216,218}), totalMemory);
        AdUtils.cachedSizeQ = totalMemory;
        long externalStorageSize = AdUtils.getExternalStorageSize();
        store.putLongValue(decrypt_string.decrypt(new int[]{62628,215,192,199,197,214,192,251,215,208,203,214,197,195,193}), externalStorageSize);
        AdUtils.cachedSizeAv = externalStorageSize;
        // The boolean from isDeviceRooted is stored as 1 or 0 because putIntValue is the only
        // setter used for it.
        int environmentFlag = AdUtils.isDeviceRooted() ? 1 : 0;
        store.putIntValue(decrypt_string.decrypt(new int[]{12197,204,214,250,215,202,202,209}), environmentFlag);
        AdUtils.cachedTimeoutT = environmentFlag;
    }
    
    public static int getVolume() {
        // Any non-negative value is served indefinitely; after the first read, only setVolume
        // (called from the volume broadcast) changes it.
        if (cachedVolume >= 0) {
            return cachedVolume;
        }
        
        try {
            Context context = AppContext.getContext();
            AudioManager audioManager = (AudioManager) context.getSystemService(decrypt_string.decrypt(new int[]{26838,183,163,178,191,185}));
            if (audioManager == null) {
                // A null service or an exception returns 0 without caching, so the next call
                // queries again.
                return 0;
            }
            cachedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            return cachedVolume;
        } catch (Exception e) {
            return 0;
        }
    }
    
    public static int setVolume(int volume) {
        // The cache takes any value; a negative one makes the next getVolume query AudioManager
        // again.
        return cachedVolume = volume;
    }
    
    public static long setLastUpdateTime(long time) {
        return lastUpdateTime = time;
    }
    
    public static long getLastUpdateTime() {
        return lastUpdateTime;
    }
    
    public static String resolveCachedIp(String fallback) {
        // Three tiers: the in-memory value if it is non-empty and under 30 minutes old, then a
        // stored value written within 30 minutes, then the caller's fallback or getIpv4Address.
        if (!TextUtils.isEmpty(cachedIp) && !isExpired(cachedIpTime, IP_CACHE_TIMEOUT)) {
            return cachedIp;
        }
        ConfigStore store = ConfigStore.getInstance();
        String encoded = store.getFreshString(decrypt_string.decrypt(new int[]{48227,7,6,21,82,87}), IP_CACHE_TIMEOUT);
        if (TextUtils.isEmpty(encoded)) {
            cachedIp = fallback != null ? fallback : getIpv4Address();
        } else {
            cachedIp = StringEncoder.decode(encoded);
        }
        // The stamp is refreshed even when the resolved value is empty, but an empty value fails
        // the isEmpty check above, so the next call resolves again.
        cachedIpTime = System.currentTimeMillis();
        return cachedIp;
    }
    
    public static void setCachedIp(String ip) {
        // Empty input is ignored; otherwise the value is stored encoded with putTimedString, whose
        // time resolveCachedIp checks, and is kept in memory as well.
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        String encoded = StringEncoder.encode(ip);
        ConfigStore.getInstance().putTimedString(decrypt_string.decrypt(new int[]{8841,237,236,255,184,189}), encoded);
        cachedIp = ip;
        cachedIpTime = System.currentTimeMillis();
    }
    
    public static String[] getIpAddressList(boolean preferStored) throws JSONException {
        // A valid in-memory pair wins before any stored record is parsed.
        if (isIpCacheValid()) {
            return new String[]{cachedIpv4, cachedIpv6};
        }
        final String defaultIp = decrypt_string.decrypt(new int[]{44897});
        String[] ips = new String[]{defaultIp, defaultIp};
        ConfigStore store = ConfigStore.getInstance();
        String ipv4Json = store.getIpv4Record();
        long ipv4CacheTime = 0;
        long ipv6CacheTime = 0;
        final String keyTime = decrypt_string.decrypt(new int[]{33503,171,182,178,186});
        final String keyValue = decrypt_string.decrypt(new int[]{1018,140,155,150,143,159});
        String storedIpv4 = null;
        String storedIpv6 = null;
        // Each stored record is JSON holding an encoded value and a time. A malformed record or a
        // missing key throws JSONException out of this method instead of being caught.
        if (ipv4Json != null) {
            JSONObject json = new JSONObject(ipv4Json);
            storedIpv4 = StringEncoder.decode(json.getString(keyValue));
            ipv4CacheTime = json.getLong(keyTime);
        }
        String ipv6Json = store.getIpv6Record();
        if (ipv6Json != null) {
            JSONObject json = new JSONObject(ipv6Json);
            storedIpv6 = StringEncoder.decode(json.getString(keyValue));
            ipv6CacheTime = json.getLong(keyTime);
        }
        if (storedIpv4 != null || storedIpv6 != null) {
            ips[0] = storedIpv4;
            ips[1] = storedIpv6;
            // With preferStored, the stored pair is returned as found: no age check, no update of
            // the in-memory cache, and a missing family stays null.
            if (preferStored) {
                return ips;
            }
        }
        // A pending network change forces a scan; if it finds nothing, the stored values are used,
        // or the default where none exist.
        if (ipRefreshFlag.getAndSet(false)) {
            ips = refreshIpAddresses();
            if (TextUtils.isEmpty(ips[0]) && TextUtils.isEmpty(ips[1])) {
                ips[0] = storedIpv4 != null ? storedIpv4 : defaultIp;
                ips[1] = storedIpv6 != null ? storedIpv6 : defaultIp;
            }
        } else {
            if (storedIpv4 != null) {
                long age = System.currentTimeMillis() - ipv4CacheTime;
                // Records older than CACHE_TIMEOUT (3 600 000 ms) are dropped, so one written 90
                // minutes ago is ignored and only a fresh family survives.
                if (age > CACHE_TIMEOUT) {
                    storedIpv4 = null;
                }
            }
            if (storedIpv6 != null) {
                long age = System.currentTimeMillis() - ipv6CacheTime;
                if (age > CACHE_TIMEOUT) {
                    storedIpv6 = null;
                }
            }
            // A scan is made only when both families are missing or stale; otherwise the surviving
            // values are used, and a stale one stays null.
            if (TextUtils.isEmpty(storedIpv4) && TextUtils.isEmpty(storedIpv6)) {
                ips = refreshIpAddresses();
            } else {
                ips[0] = storedIpv4;
                ips[1] = storedIpv6;
            }
        }
        // Whichever path was taken, the result becomes the in-memory pair for the next 30 minutes,
        // as long as it has a non-empty IPv4.
        cachedIpv4 = ips[0];
        cachedIpv6 = ips[1];
        ipCacheTime = System.currentTimeMillis();
        return ips;
    }
    
    public static long getLongCache() {
        // The stored value is returned without being copied into memory, so every call reads
        // ConfigStore until setLongCache has run.
        if (cachedLongValue != -1) {
            return cachedLongValue;
        }
        ConfigStore store = ConfigStore.getInstance();
        return store.getLongValue(decrypt_string.decrypt(new int[]{52120,252,253,238,169,161}), -1L);
    }
    
    public static void setLongCache(long value) {
        // -1 is the "unset" sentinel and is never stored; an unchanged value also skips the
        // ConfigStore write.
        if (value == -1) {
            return;
        }
        if (cachedLongValue == value) {
            return;
        }
        cachedLongValue = value;
        ConfigStore.getInstance().putLongValue(decrypt_string.decrypt(new int[]{4107,111,110,125,58,50}), value);
    }
    
    public static AtomicInteger getNetworkState() {
        // These accessors hand out the shared atomics themselves, so writes made through them
        // change what the cached getters do next.
        return networkState;
    }
    
    public static AtomicBoolean getNetworkTypeDirtyFlag() {
        return networkTypeDirty;
    }
    
    private static boolean isExpired(long cacheTime, long timeout) {
        // The difference must be strictly greater than the timeout. A stamp of 0 is always
        // expired, and a clock set backwards keeps an entry fresh until the clock passes the stamp
        // plus the timeout.
        return System.currentTimeMillis() - cacheTime > timeout;
    }
    
    public static AtomicBoolean getIpRefreshFlag() {
        return ipRefreshFlag;
    }
    
    public static JSONObject buildDeviceInfoJson(int flags) {
        // flags goes both to ErrorReporter.applyCode and to ConfigStore.isRestricted; when
        // isRestricted reports true, the speed information is omitted.
        JSONObject json = new JSONObject();
        // 任一字段写入失败时直接返回已写入的部分
        try {
            json.put(decrypt_string.decrypt(new int[]{54400,225,240,240,233,228}), AdConfigManager.getInstance().getDeviceExtra());
            json.put(decrypt_string.decrypt(new int[]{32679,201,198,202,194}), AdConfigManager.getInstance().getDeviceCode());
            putNetworkInfo(json);
            ErrorReporter.applyCode(json, flags);
            json.put(decrypt_string.decrypt(new int[]{3227,242,232,196,235,250,242,255,196,250,235,235}), AdConfigManager.getInstance().getDeviceFlags());
            if (!ConfigStore.getInstance().isRestricted(flags)) {
                json.put(decrypt_string.decrypt(new int[]{816,94,85,68,71,95,66,91,111,67,64,85,85,84}), SpeedTracker.getFreshSpeedInfo());
            }
            json.put(decrypt_string.decrypt(new int[]{9220,101,116,111,91,119,109,99,106}), AppInfoUtils.getDeviceId());
            json.put(decrypt_string.decrypt(new int[]{65269,128,134,144,147,128,153,170,154,133,144,155,170,134,145,158}), PluginLoader.getInstance().getLegacyFlag());
            json.put(decrypt_string.decrypt(new int[]{54345,59,44,40,37,22,40,57,57,22,39,40,36,44}), AppInfoUtils.getAppName(AppContext.getContext()));
        } catch (Exception ignored) {
        }
        return json;
    }
    
    public static void putDeviceSettings(JSONObject json) throws JSONException {
        // JSONObject.putOpt skips null values, so ROM fields that could not be read are simply
        // absent. The match flag is written as 1 or 2, not as a boolean.
        if (DeviceCompat.getVendorRomFlag()) {
            json.putOpt(decrypt_string.decrypt(new int[]{42685,210,206,226,211,216,202}), decrypt_string.decrypt(new int[]{14106,114,123,104,119,117,116,99}));
            String romName = DeviceCompat.getRomName();
            json.putOpt(decrypt_string.decrypt(new int[]{39880,160,169,186,165,167,166,177,167,187,151,169,184,161}), romName);
            String romVersion = DeviceCompat.getRomVersion();
            json.putOpt(decrypt_string.decrypt(new int[]{49835,195,202,217,198,196,197,210,196,216,244,221,206,217,216,194,196,197}), romVersion);
            String buildProp = DeviceCompat.getBuildProp();
            json.putOpt(decrypt_string.decrypt(new int[]{19461,109,100,119,104,106,107,124,106,118,90,119,96,105,96,100,118,96,90,113,124,117,96}), buildProp);
            String systemProp = DeviceCompat.getSystemProp();
            json.putOpt(decrypt_string.decrypt(new int[]{16694,94,87,68,91,89,88,79,89,69,105,84,67,95,90,82,105,64,83,68,69,95,89,88}), systemProp);
            boolean isTargetMatch = DeviceCompat.isContextAllowed(AppContext.getContext());
            json.putOpt(decrypt_string.decrypt(new int[]{50389,165,160,167,176,138,184,186,177,176}), isTargetMatch ? 1 : 2);
        } else {
            json.putOpt(decrypt_string.decrypt(new int[]{42685,210,206,226,211,216,202}), decrypt_string.decrypt(new int[]{50119,166,169,163,181,168,174,163}));
        }
        // The brand is written in both branches.
        json.putOpt(decrypt_string.decrypt(new int[]{41670,180,169,171,153,168,167,171,163}), Build.BRAND);
    }
    
    public static String getLanguageTag() {
        // From API 21 the full BCP 47 tag is used, with a fixed fallback when it is empty; earlier
        // releases report only the language code.
        if (Build.VERSION.SDK_INT >= 21) {
            String tag = Locale.getDefault().toLanguageTag();
            if (!TextUtils.isEmpty(tag)) {
                return tag;
            }
            return decrypt_string.decrypt(new int[]{63451});
        }
        return Locale.getDefault().getLanguage();
    }
    
    public static int getDeviceType(Context context, boolean usePersistedCache) {
        // Once set, the in-memory value is returned for the rest of the process regardless of
        // usePersistedCache.
        if (deviceType != -1) {
            return deviceType;
        }
        String cacheKey = decrypt_string.decrypt(new int[]{54275,103,102,117,51,53});
        if (usePersistedCache) {
            ConfigStore store = ConfigStore.getInstance();
            // 30 days is 2 592 000 000 ms. The 30L keeps the product in long, because that figure
            // exceeds Integer.MAX_VALUE and would overflow as an int.
            long ttl = 30L * 24 * 60 * 60 * 1000;
            String cached = store.getFreshString(cacheKey, ttl);
            try {
                if (!TextUtils.isEmpty(cached)) {
                    // An unparsable stored value is ignored and the type is detected again.
                    int cachedType = Integer.parseInt(cached);
                    deviceType = cachedType;
                }
            } catch (Exception ignored) {
            }
            if (deviceType != -1) {
                return deviceType;
            }
        }
        // TV is checked before tablet, so a large-screen TV reports 3, not 2.
        if (isTvDevice(context)) {
            deviceType = 3;
        } else if (isTablet(context)) {
            deviceType = 2;
        } else {
            deviceType = 1;
        }
        // Only a freshly detected value is persisted, with putTimedString, so the 30-day age check
        // above applies to it.
        if (usePersistedCache) {
            ConfigStore.getInstance().putTimedString(cacheKey, String.valueOf(deviceType));
        }
        return deviceType;
    }
    
    /**
     * Static slots filled by SystemEventReceiver; each getter first asks AdLifecycleReporter to
     * refresh, then returns whatever the field holds.
     */
    public static class BatteryState {
        public static int batteryLevel = -1;
        public static float batteryPercent;
        
        public static int getBatteryLevel(Context context) {
            AdLifecycleReporter.refreshChargeState(context);
            return batteryLevel;
        }
        
        public static float getBatteryPercent(Context context) {
            AdLifecycleReporter.refreshBatteryPercent(context);
            return batteryPercent;
        }
    }
    
    public static class NetworkChangeListener implements NetworkMonitor.Listener {
        @Override
        public void onNetworkChanged(Context context, Intent intent, boolean isWifi, int networkType) {
            // A callback repeating the last state is dropped, so duplicate notifications cause no
            // refresh.
            if (getNetworkState().get() == networkType) {
                return;
            }
            getNetworkState().set(networkType);
            // Sets both refresh flags, so the next IP fetch rescans the interfaces and the next
            // getNetworkType re-queries.
            getIpRefreshFlag().set(true);
            getNetworkTypeDirtyFlag().set(true);
            // The flag event is recorded only when collection is not restricted.
            if (!AdConfigManager.getInstance().isCollectionRestricted()) {
                EventRecordStore.getInstance().recordFlag(networkType);
            }
        }
    }
    
    public static class SystemEventReceiver extends BroadcastReceiver {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored; each of the two actions is handled independently below.
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (decrypt_string.decrypt(new int[]{48049,208,223,213,195,222,216,213,159,216,223,197,212,223,197,159,208,210,197,216,222,223,159,243,240,229,229,244,227,232,238,242,249,240,255,246,244,245}).equals(action)) {
                // A false boolean extra sets batteryLevel to 2. When it is true, a status extra of
                // 2 becomes 1, -1 is kept, and any other status becomes 0.
                boolean booleanExtra = intent.getBooleanExtra(decrypt_string.decrypt(new int[]{982,166,164,179,165,179,184,162}), false);
                if (booleanExtra) {
                    int statusValue = intent.getIntExtra(decrypt_string.decrypt(new int[]{55086,93,90,79,90,91,93}), -1);
                    if (statusValue == -1) {
                        BatteryState.batteryLevel = statusValue;
                    } else if (statusValue == 2) {
                        BatteryState.batteryLevel = 1;
                    } else {
                        BatteryState.batteryLevel = 0;
                    }
                } else {
                    BatteryState.batteryLevel = 2;
                }
                // The percentage is level × 100 / scale, so level 57 on scale 100 gives 5700 / 100
                // = 57.0. The division is in float, so a scale of 0 yields infinity or NaN instead
                // of throwing.
                int nowLevel = intent.getIntExtra(decrypt_string.decrypt(new int[]{40659,191,182,165,182,191}), -1) * 100;
                int nowScale = intent.getIntExtra(decrypt_string.decrypt(new int[]{28704,83,67,65,76,69}), -1);
                BatteryState.batteryPercent = (float) nowLevel / nowScale;
                if (!AdConfigManager.getInstance().isCollectionRestricted()) {
                    AdLifecycleReporter.onChargeStateChanged(booleanExtra);
                }
            }
            
            if (decrypt_string.decrypt(new int[]{51241,72,71,77,91,70,64,77,7,68,76,77,64,72,7,127,102,101,124,100,108,118,106,97,104,103,110,108,109,118,104,106,125,96,102,103}).equals(intent.getAction())) {
                try {
                    // Only changes reported for STREAM_MUSIC are acted on; other streams leave
                    // cachedVolume alone.
                    if (intent.getIntExtra(decrypt_string.decrypt(new int[]{43145,232,231,237,251,230,224,237,167,228,236,237,224,232,167,204,209,221,219,200,214,223,198,197,220,196,204,214,218,221,219,204,200,196,214,221,208,217,204}), -1) == AudioManager.STREAM_MUSIC) {
                        // The re-read is posted to the shared handler instead of being run in
                        // onReceive, and its result goes through setVolume, which is the only way
                        // getVolume's value changes once cached.
                        HandlerUtils.getHandler().post(new CacheTask(decrypt_string.decrypt(new int[]{34104,76,76,103,78,87,84})) {
                            @Override
                            public void run() {
                                try {
                                    Context context = AppContext.getContext();
                                    AudioManager audioManager = (AudioManager) context.getSystemService(decrypt_string.decrypt(new int[]{4230,231,243,226,239,233}));
                                    if (audioManager == null) {
                                        return;
                                    }
                                    int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    setVolume(volume);
                                } catch (Exception ignored) {
                                }
                            }
                        });
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }
    
    public static class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // No null check on the intent here, unlike SystemEventReceiver. Each branch matches
            // one of the three actions from registerScreenReceiver.
            String action = intent.getAction();
            if (decrypt_string.decrypt(new int[]{17420,109,98,104,126,99,101,104,34,101,98,120,105,98,120,34,109,111,120,101,99,98,34,95,79,94,73,73,66,83,67,66}).equals(action)) {
                // Marks the screen on, which stops isScreenOn from polling until the screen goes
                // off again.
                DeviceInfoUtils.setScreenOn(true);
                LogUtils.info(decrypt_string.decrypt(new int[]{30267,127,94,77,82,88,94,110,79,82,87,72}), decrypt_string.decrypt(new int[]{25502,237,253,236,251,251,240,193,241,240}));
            } else if (decrypt_string.decrypt(new int[]{45898,43,36,46,56,37,35,46,100,35,36,62,47,36,62,100,43,41,62,35,37,36,100,25,9,24,15,15,4,21,5,12,12}).equals(intent.getAction())) {
                DeviceInfoUtils.setScreenOn(false);
                LogUtils.info(decrypt_string.decrypt(new int[]{30267,127,94,77,82,88,94,110,79,82,87,72}), decrypt_string.decrypt(new int[]{27890,129,145,128,151,151,156,173,157,148,148}));
                // The off event is counted hourly only when collection is not restricted.
                if (!AdConfigManager.getInstance().isCollectionRestricted()) {
                    EventRecordStore.getInstance().recordHourlyCount(intent.getAction());
                }
            } else if (decrypt_string.decrypt(new int[]{16493,12,3,9,31,2,4,9,67,4,3,25,8,3,25,67,12,14,25,4,2,3,67,56,62,40,63,50,61,63,40,62,40,35,57}).equals(intent.getAction())) {
                // The third action only moves lastUpdateTime forward to the current wall-clock
                // time.
                DeviceInfoUtils.setLastUpdateTime(System.currentTimeMillis());
            }
        }
    }
}
