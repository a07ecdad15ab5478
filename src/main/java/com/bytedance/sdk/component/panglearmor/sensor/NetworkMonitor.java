/*
 * Reports the device's connectivity state and buckets stored event records into per-hour arrays.
 * The lazily built singleton's constructor fetches the connectivity and telephony system services
 * from the app context, leaving them null when no context exists. It also sets the hour window
 * once from MonitorConfig's refresh interval in hours, so a later config update does not change
 * the window unless setHourWindow is called. updateNetworkType runs the detection and caches the
 * resulting code. The two load methods read records from EventRecordStore and index them by hours
 * back from either the current time or the newest record.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.panglearmor.AppContextProvider;
import com.common.decrypt_string;

import java.lang.reflect.Method;
import java.util.LinkedList;

import org.json.JSONObject;

/**
 * 网络监控器类
 * 使用单例模式实现网络状态的监控和检测
 * 包含网络类型检测、SIM卡状态检测、网络统计等功能
 */
public class NetworkMonitor {

    private static volatile NetworkMonitor instance = null;
    private ConnectivityManager connectivityManager = null;
    /**
     * Holds -1 until updateNetworkType runs, then one of the codes 0 to 3.
     */
    private volatile int networkType = -1;
    /**
     * Length of every array returned by the load methods, kept between 1 and 168 by setHourWindow.
     */
    private volatile int hourWindow;

    private TelephonyManager telephonyManager = null;

    /**
     * 构造函数
     * 初始化网络监控器，获取系统服务
     * 设置默认的小时窗口，
     */
    public NetworkMonitor() {
        Context context = AppContextProvider.getContext();
        if (context != null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(decrypt_string.decrypt(new int[]{57549
                    , 174, 162, 163, 163, 168, 174, 185, 164, 187, 164, 185, 180}));
            telephonyManager = (TelephonyManager) context.getSystemService(decrypt_string.decrypt(new int[]{42033, 65,
                    89, 94, 95, 84}));
        }
        // The default 43200000 ms becomes 43200000 / 1000 / 60 / 60 = 12 hours.
        setHourWindow((int) (MonitorConfig.getInstance().getRefreshIntervalMillis() / 1000 / 60 / 60));
    }

    /**
     * 单例模式获取实例
     * 使用双重检查锁定确保线程安全
     *
     * @return NetworkMonitor单例实例
     */
    public static NetworkMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) instance = new NetworkMonitor();
            }
        }
        return instance;
    }

    /**
     * 检测当前网络类型
     * 根据不同版本的Android系统使用相应的API
     * 支持WiFi、移动网络和蜂窝数据检测
     *
     * @return 网络类型：0=无网络, 1=WiFi, 2=移动网络, 3=WiFi且移动数据已开启
     */
    private int detectNetworkType() {
        // Returns 0 when there is no connectivity manager, no available active network, or any
        // exception. On API 23 and up it also returns 0 when the active network or its
        // capabilities are null.
        NetworkInfo networkInfo = null;
        try {
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
            if (networkInfo != null && networkInfo.isAvailable()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Network network = connectivityManager.getActiveNetwork();
                    if (network != null) {
                        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                        if (capabilities != null) {
                            boolean isMobile =
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                            boolean isWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                            // WiFi is tested before cellular, so a network with both transports
                            // reports 1 or 3. Code 3 also needs the reflective mobile-data check,
                            // which returns false on any failure, and then the result falls back
                            // to 1.
                            if (isMobileDataEnabled(connectivityManager) && isWifi)
                                return 3; //WiFi且移动数据已开启
                            if (isWifi) return 1; //WiFi
                            if (isMobile) return 2;
                            return 0; //没有网络
                        }
                    }

                } else {
                    // Below API 23 the legacy type constant of the NetworkInfo decides the code
                    // instead of transport capabilities.
                    int type = networkInfo.getType();
                    if (type == ConnectivityManager.TYPE_WIFI) {
                        if (isMobileDataEnabled(connectivityManager)) return 3; //WiFi且移动数据已开启
                        return 1;
                    } else if (type == ConnectivityManager.TYPE_MOBILE) return 2; //移动网络
                    return 0; // 其他网络类型
                }

            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * 获取SIM卡状态
     *
     * @return SIM卡状态码：
     * SIM_STATE_READY = 5, SIM_STATE_UNKNOWN = 0
     * SIM_STATE_ABSENT = 1, SIM_STATE_PIN_REQUIRED = 2
     * SIM_STATE_PUK_REQUIRED = 3, SIM_STATE_NETWORK_LOCKED = 4
     */
    public int getSimState() {
        if (telephonyManager != null) {
            return telephonyManager.getSimState();
        }
        // -1 marks a missing telephony manager and cannot be confused with the platform's SIM
        // state codes.
        return -1;
    }


    /**
     * 加载指定小时窗口内的事件统计数据
     * 从事件记录存储中读取记录
     *
     * @return 按小时分组的事件计数数组
     */
    @NonNull
    public int[] loadHourlyCounts() {
        // Index i holds the record from i hours before the current hour. With current hour 1000, a
        // record in hour 997 goes to index 3. Future records and records at least hourWindow hours
        // old are dropped. Each record assigns rather than adds, so of two records in the same
        // hour the later one in the list wins.
        int[] hourCounts = new int[hourWindow];
        LinkedList<JSONObject> windowData = EventRecordStore.getInstance()
                .getRecords(decrypt_string.decrypt(new int[]{63545, 74, 73, 102, 74, 90, 75, 92, 92, 87}));
        if (windowData != null && windowData.size() > 0) {
            int currentHour = (int) (System.currentTimeMillis() / 1000 / 60 / 60);
            // 处理数据分组
            for (JSONObject item : windowData) {
                // A missing timestamp defaults to 0, which lands far outside the window and is
                // dropped.
                long timestamp = item.optLong(decrypt_string.decrypt(new int[]{20145, 197}), 0);
                int count = item.optInt(decrypt_string.decrypt(new int[]{12922, 12, 27, 22}), 0);
                int hour = (int) (timestamp / 1000 / 60 / 60);
                int hoursAgo = currentHour - hour;

                if (hoursAgo >= 0 && hoursAgo < hourWindow) {
                    hourCounts[hoursAgo] = count;
                }
            }
        }
        return hourCounts;

    }

    /**
     * 更新网络类型状态
     * 重新检测当前网络类型并更新内部状态
     *
     * @return 当前网络类型：0=无网络, 1=WiFi, 2=移动网络, 3=WiFi且移动数据已开启
     */
    public int updateNetworkType() {
        networkType = detectNetworkType();
        return networkType;
    }

    /**
     * 从最后一条记录开始加载小时统计数据
     * 基于最新记录的时间戳进行统计
     *
     * @return 按小时分组的事件计数数组
     */
    @NonNull
    public int[] loadHourlyCountsFromLast() {
        // Same bucketing as loadHourlyCounts, but the reference hour comes from the last record's
        // timestamp, so index 0 is that record's hour even if it is many hours old.
        int[] hourCounts = new int[hourWindow];
        LinkedList<JSONObject> windowData = EventRecordStore.getInstance()
                .getRecords(decrypt_string.decrypt(new int[]{9560, 43, 40, 7, 54, 61, 44}));
        if (windowData != null && windowData.size() > 0) {
            int currentHour = (int) (windowData.getLast().optLong(decrypt_string.decrypt(new int[]{36898, 86})
                    , 0) / 1000 / 60 / 60);
            // 处理数据分组
            for (JSONObject item : windowData) {
                long timestamp = item.optLong(decrypt_string.decrypt(new int[]{36898, 86}), 0);
                int count = item.optInt(decrypt_string.decrypt(new int[]{62661, 179, 164, 169}), 0);
                int hour = (int) (timestamp / 1000 / 60 / 60);
                int hoursAgo = currentHour - hour;
                if (hoursAgo >= 0 && hoursAgo < hourWindow) {
                    hourCounts[hoursAgo] = count;
                }
            }
        }
        return hourCounts;

    }

    /**
     * 检测移动数据是否启用
     * 通过反射调用ConnectivityManager的隐藏方法
     *
     * @param connectivityManager 连接管理器实例
     * @return true表示移动数据已启用，false表示未启用
     */
    private static boolean isMobileDataEnabled(ConnectivityManager connectivityManager) {
        // Looks up a no-argument declared method by name on ConnectivityManager, makes it
        // accessible and invokes it. Any failure, including a missing method or a null result that
        // fails unboxing, yields false.
        try {
            String methodName = decrypt_string.decrypt(new int[]{63351, 16, 18, 3, 58, 24, 21, 30, 27, 18, 51, 22, 3,
                    22, 50, 25, 22, 21, 27, 18, 19});
            Method getMobileDataEnabledMethod =
                    ConnectivityManager.class.getDeclaredMethod(methodName);
            getMobileDataEnabledMethod.setAccessible(true);
            return (boolean) getMobileDataEnabledMethod.invoke(connectivityManager);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 设置小时窗口大小
     * 限制窗口大小在1到168小时之间
     *
     * @param hourWindow 小时窗口大小
     */
    public void setHourWindow(int hourWindow) {
        // An input of 0 becomes 1 and 200 becomes 168.
        if (hourWindow < 1) {
            this.hourWindow = 1; // 最小1小时
        } else if (hourWindow > 168) {
            this.hourWindow = 168; // 最大168小时（7天）
        } else {
            this.hourWindow = hourWindow;
        }
    }

}
