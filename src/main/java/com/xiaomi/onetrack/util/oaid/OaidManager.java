/*
 * Obtains and caches a device identifier, trying several sources in turn and spacing out repeated
 * attempts. getOaid runs under the class lock. It returns early when disabled or when
 * SystemPropUtil.isBlocked, then returns a usable cached value, then consults shouldThrottle, and
 * only then asks DeviceIdUtil, SecondaryOaidHelper or BrandOaidHelper. Every call that passes the
 * throttle increments retryCount, and only resetRetryCount lowers it again. The disabled flag and
 * the last-attempt time are static and so shared by all instances, while the cache, the counter
 * and the skip flag belong to one instance.
 */
package com.xiaomi.onetrack.util.oaid;

import android.content.Context;
import android.os.SystemClock;

import com.common.decrypt_string;
import com.xiaomi.onetrack.util.CheckUtils;
import com.xiaomi.onetrack.util.DeviceIdUtil;
import com.xiaomi.onetrack.util.LogUtil;
import com.xiaomi.onetrack.util.SystemPropUtil;
import com.xiaomi.onetrack.util.oaid.helpers.BrandOaidHelper;
import com.xiaomi.onetrack.util.oaid.helpers.SecondaryOaidHelper;

public class OaidManager {
    private static final String TAG = "a";
    private static volatile OaidManager instance;
    private static volatile boolean disabled = false;
    /**
     * Starts at a fixed value from decrypt_string.decrypt. isOaidValid and getOaid accept a cached
     * value only when it is non-null and differs from the value each one compares it against.
     */
    private volatile String cachedOaid = decrypt_string.decrypt(new int[]{17931});
    private final int maxRetryCount = 3;
    /**
     * Counts calls that got past the throttle, successful ones included; shouldThrottle uses it to
     * choose the waiting period.
     */
    private volatile int retryCount = 0;
    private static long lastRetryElapsed = 0;
    /**
     * Read inside the class lock on each getOaid call; when true, SecondaryOaidHelper is not
     * consulted at all.
     */
    private boolean skipSecondaryHelper = false;

    public OaidManager() {
    }
    /**
     * Double-checked creation on the volatile field yields one shared instance for callers that
     * use this method.
     */
    public static OaidManager getInstance() {
        if (instance == null) {
            synchronized (OaidManager.class) {
                if (instance == null) {
                    instance = new OaidManager();
                }
            }
        }
        return instance;
    }
    private boolean shouldThrottle() {
        // Once retryCount passes maxRetryCount, that is from the fourth counted attempt on, every
        // call is throttled until resetRetryCount. At retryCount 0 no waiting period applies.
        if (retryCount > maxRetryCount) {
            return true;
        }
        long nowElapsed = SystemClock.elapsedRealtime();
        // Example: after the first attempt retryCount is 1. A call 2000 ms later is refused
        // because 2000 < 3000, while a call 3500 ms later passes and becomes the new reference
        // time. abs keeps the gap non-negative.
        long elapsedSinceLast = Math.abs(nowElapsed - lastRetryElapsed);
        if (retryCount == 1) {
            // [0,3秒)内不处理
            if (elapsedSinceLast < 1000L * 3) {
                return true;
            }
        } else if (retryCount == 2) {
            // [0,10秒)内不处理
            if (elapsedSinceLast < 1000L * 10) {
                return true;
            }
        } else if (retryCount == 3) {
            // [0,60秒)内不处理
            if (elapsedSinceLast < 1000L * 60) {
                return true;
            }
        }
        LogUtil.d(TAG, decrypt_string.decrypt(new int[]{52692, 179, 177, 160, 244, 160, 189, 185, 177, 78542}) + retryCount);
        // Only a call that passes updates the reference time, so refused calls do not push the
        // next allowed attempt further out.
        lastRetryElapsed = nowElapsed;
        return false;
    }

    public void resetRetryCount(){
        retryCount = 0;
    }
    public boolean isOaidValid(){
        return cachedOaid!=null && !cachedOaid.equals(decrypt_string.decrypt(new int[]{8248}));
    }
    /**
     * Static, so it switches getOaid off for every instance; getOaid reads it before taking the
     * lock.
     */
    public static void setDisabled(boolean disabled) {
        OaidManager.disabled = disabled;
        LogUtil.d(TAG, decrypt_string.decrypt(new int[]{61956, 119, 97, 112, 74, 107, 112, 69, 104, 104, 107, 115, 86, 97, 101,
                96, 75, 101, 109, 96, 68894}) + OaidManager.disabled);
    }

    /**
     * 是否跳过二级助手，直接请求三方助手。
     */
    public void setSkipSecondaryHelper(boolean skip) {
        this.skipSecondaryHelper = skip;
        LogUtil.d(TAG, decrypt_string.decrypt(new int[]{44878, 61, 43, 58, 13, 34, 33, 61, 43, 1, 47, 39, 42, 10, 43, 62, 43,
                32, 42, 3, 61, 47, 29, 10, 5, 86100}) + skipSecondaryHelper);
    }

    public String getOaid(Context context) {
        if (disabled) {
            LogUtil.d(TAG, decrypt_string.decrypt(new int[]{10816, 41, 51, 14, 47, 52, 1, 44, 44, 47, 55, 15, 33, 41, 36,
                    120154}) + disabled);
            return decrypt_string.decrypt(new int[]{12010});
        }
        synchronized (OaidManager.class) {
            if (SystemPropUtil.isBlocked()) {
                // In debug mode a blocked system property raises IllegalStateException; otherwise
                // it is logged and a fixed value is returned.
                if (LogUtil.debugMode) {
                    throw new IllegalStateException(decrypt_string.decrypt(new int[]{35312, 180, 159, 158, 215, 132, 208, 133, 131, 149, 208,
                            153, 132, 208, 159, 158, 208, 132, 152, 149, 208, 157, 145, 153, 158, 208, 132, 152,
                            130, 149, 145, 148}));
                } else {
                    LogUtil.e(TAG, decrypt_string.decrypt(new int[]{6791, 224, 226, 243, 200, 230, 238, 227, 175, 174, 167, 243,
                            239, 245, 232, 240, 167, 226, 255, 228, 226, 247, 243, 238, 232, 233, 167, 189, 167, 195,
                            232, 233, 160, 243, 167, 242, 244, 226, 167, 238, 243, 167, 232, 233, 167, 243, 239, 226,
                            167, 234, 230, 238, 233, 167, 243, 239, 245, 226, 230, 227}));
                    return decrypt_string.decrypt(new int[]{29375});
                }
            }

            if (cachedOaid != null && !cachedOaid.equals(decrypt_string.decrypt(new int[]{55479}))) {
                return cachedOaid;
            }

            // 节流放在获取前
            if (shouldThrottle()) {
                // 不需要频繁尝试了
                LogUtil.d(TAG, decrypt_string.decrypt(new int[]{65005, 132, 158, 163, 130, 153, 172, 129, 129, 130,
                        154, 136, 137, 170, 136, 153, 162, 140, 132, 137}));
                return cachedOaid;
            }
            // The throttle above also limits this path. The device id is cached whatever it is,
            // and if it is null or equals the compared value, later calls go on to the throttle
            // again.
            if (CheckUtils.shouldUseDeviceId()) {
                cachedOaid = DeviceIdUtil.getDeviceId(context);
                retryCount++;
                return cachedOaid;
            }

            if (!skipSecondaryHelper) {
                // 1、二级助手获取OAID
                String oaid = new SecondaryOaidHelper().getOaid(context);
                // A secondary result is accepted only when it is non-null and unequal to the
                // decrypt_string.decrypt value. Otherwise control falls through to BrandOaidHelper
                // without counting an attempt here.
                if (oaid != null && !oaid.equals(decrypt_string.decrypt(new int[]{22527}))) {
                    cachedOaid = oaid;
                    retryCount++;
                    return oaid;
                }
            }

            // 2、其他方式获取OAID
            String oaid = new BrandOaidHelper().getOaid(context);
            // Each outcome of this last source increments retryCount. An attempt therefore counts
            // toward the throttle even when both sources came back with nothing usable, and then
            // the previous cache is returned unchanged.
            if (oaid != null) {
                if (!oaid.equals(decrypt_string.decrypt(new int[]{21266}))) {
                    cachedOaid = oaid;
                    retryCount++;
                    return oaid;
                } else {
                    retryCount++;
                    return cachedOaid;
                }
            } else {
                retryCount++;
                return cachedOaid;
            }
        }
    }

}
