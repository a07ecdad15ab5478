/*
 * Fetches a shared configuration from a remote endpoint and keeps the level table it carries.
 * start hands a ConfigUpdateTask to BackgroundExecutor, while update runs requestConfig only when
 * needsUpdate allows it. requestConfig builds a map of device and app parameters, sends it through
 * CipherUtils.request and passes the reply to parseConfig. parseConfig saves the accepted section
 * and the next request time in PrefsUtil. getLevels later reads that saved section into
 * levelCache, falling back to defaultLevels, and refresh requests at once.
 */
package com.xiaomi.onetrack.config;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.xiaomi.onetrack.appinfo.PackageUtil2;
import com.xiaomi.onetrack.crypto.DigestUtil;
import com.xiaomi.onetrack.network.CipherUtils;
import com.xiaomi.onetrack.network.NetworkUtil;
import com.xiaomi.onetrack.util.BackgroundExecutor;
import com.xiaomi.onetrack.util.CheckUtils;
import com.xiaomi.onetrack.util.ConfigManager;
import com.xiaomi.onetrack.util.DeviceUtil;
import com.xiaomi.onetrack.util.LogUtil;
import com.xiaomi.onetrack.util.PrefsUtil;
import com.xiaomi.onetrack.util.StringUtil;
import com.xiaomi.onetrack.util.oaid.OaidManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonConfigUpdater {
    public static final String configKey = "l";
    private static final String TAG = "CommonConfigUpdater";
    private static final String timeKey = "t";
    private static final String LEVELS_KEY = "levels";
    private static final String PLATFORM = "Android";
    /**
     * 48 hours in milliseconds; needsUpdate treats a stored next-request time further ahead than
     * this as invalid.
     */
    private static final long TWO_DAYS_MILLIS = 172800000L;
    /**
     * Filled lazily by getLevels from the saved config, with only positive keys and values.
     * Nothing in this class clears it, so once filled, configs saved later are not read again.
     */
    private static ConcurrentHashMap<Integer, Integer> levelCache = new ConcurrentHashMap<>();

    /**
     * 在后台执行配置更新任务
     */
    public static void start() {
        // The request runs on the executor, off the calling thread.
        BackgroundExecutor.execute(new ConfigUpdateTask());
    }

    /**
     * 满足一定条件时更新配置
     */
    public static void update() {
        if (needsUpdate()) {
            requestConfig();
        } else {
            // No request is due, so only a debug line is written.
            LogUtil.debug(decrypt_string.decrypt(new int[]{10892, 207, 227, 225, 225, 227, 226, 207, 227, 226, 234, 229, 235, 217, 252, 232, 237, 248, 233, 254}), decrypt_string.decrypt(new int[]{28979, 112, 92, 94, 94, 92, 93, 112, 92, 93, 85, 90, 84, 102, 67, 87, 82, 71, 86, 65, 19, 119, 92, 86, 64, 19, 93, 92, 71, 19, 94, 86, 86, 71, 19, 67, 65, 86, 65, 86, 66, 70, 90, 64, 90, 71, 86, 64, 19, 85, 92, 65, 19, 65, 86, 66, 70, 86, 64, 71}));
        }
    }

    /**
     * 获取配置的等级，没有配置时返回默认等级
     *
     * @return Map<等级key,等级value>
     */
    public static Map<Integer, Integer> getLevels() {
        // Preferences are read only while the cache is empty; a filled cache is returned as it is.
        if (levelCache.isEmpty()) {
            try {
                String configStr = PrefsUtil.getCommonConfig();
                if (TextUtils.isEmpty(configStr)) {
                    // Nothing saved yet: defaults are returned and the cache stays empty, so the
                    // next call reads preferences again.
                    return defaultLevels();
                }
                JSONObject configJ = new JSONObject(configStr);
                JSONArray levelJA = configJ.optJSONArray(decrypt_string.decrypt(new int[]{5809, 221, 212, 199, 212, 221, 194}));
                // If the array key is absent, optJSONArray gives null and the resulting exception
                // lands in the catch below, so defaults are returned.
                for (int i = 0; i < levelJA.length(); i++) {
                    JSONObject levelJO = levelJA.getJSONObject(i);
                    int levelKey = levelJO.optInt(decrypt_string.decrypt(new int[]{57040, 188}));
                    int levelValue = levelJO.optInt(decrypt_string.decrypt(new int[]{13005, 185}));
                    // optInt yields 0 for a missing or non-numeric field, so such pairs are
                    // dropped; for example {key 0, value 500} is skipped.
                    if (levelKey > 0 && levelValue > 0) {
                        levelCache.put(levelKey, levelValue);
                    }
                }
            } catch (Exception e) {
                // Entries put before the failure stay cached and are returned instead of the
                // defaults.
                String error = decrypt_string.decrypt(new int[]{21965, 170, 168, 185, 129, 168, 187, 168, 161, 132, 163, 185, 168, 191, 187, 172, 161, 142, 162, 163, 171, 164, 170, 247, 237}) +
                        e.toString();
                LogUtil.debug(decrypt_string.decrypt(new int[]{49840, 243, 223, 221, 221, 223, 222, 243, 223, 222, 214, 217, 215, 229, 192, 212, 209, 196, 213, 194}), error);
            }
        }

        // The live concurrent map is returned, not a copy, so a caller's changes reach the cache.
        return levelCache.isEmpty() ? defaultLevels() : levelCache;
    }

    /**
     * Requests at once, skipping the network and timing checks in needsUpdate.
     */
    public static void refresh() {
        requestConfig();
    }

    private static boolean needsUpdate() {
        // 如果没网络，直接返回false,打印日志提示
        if (!NetworkUtil.isNetworkConnected()) {
            LogUtil.warn(decrypt_string.decrypt(new int[]{6360, 155, 183, 181, 181, 183, 182, 155, 183, 182, 190, 177, 191, 141, 168, 188, 185, 172, 189, 170}), decrypt_string.decrypt(new int[]{52563, 61, 54, 39, 115, 58, 32, 115, 61, 60, 39, 115, 48, 60, 61, 61, 54, 48, 39, 54, 55, 114}));
            return false;
        }

        // 如果从没请求过配置，直接返回true
        String config = PrefsUtil.getCommonConfig();
        // An empty value means no response with a config section has been saved yet.
        if (TextUtils.isEmpty(config)) {
            return true;
        }
        // 下次请求时间已到，或下次请求时间在两天以后（时间异常）
        long nextConfigTime = PrefsUtil.getNextConfigTime();
        // Example: a next time three days ahead exceeds two days and triggers a request, while one
        // 1.5 days ahead does not. parseConfig writes 24 to 48 hours ahead, which stays inside
        // this bound.
        return nextConfigTime < System.currentTimeMillis() ||
                nextConfigTime - System.currentTimeMillis() > TWO_DAYS_MILLIS;
    }

    private static void requestConfig() {
        String TAG_HERE = decrypt_string.decrypt(new int[]{39455, 92, 112, 114, 114, 112, 113, 92, 112, 113, 121, 118, 120, 74, 111, 123, 126, 107, 122, 109});
        // CheckUtils.shouldSkip can cancel the request before any parameters are built.
        if (CheckUtils.shouldSkip(TAG_HERE)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        try {
            Context context = PackageUtil2.getAppContext();
            String oaid = OaidManager.getInstance().getOaid(context);
            if (StringUtil.isNotEmpty(oaid)) {
                // A non-empty OAID is sent as a DigestUtil hash; an empty one is sent unchanged.
                oaid = DigestUtil.hashText(oaid);
            }
            params.put(decrypt_string.decrypt(new int[]{27844, 171, 165}), oaid);
            params.put(decrypt_string.decrypt(new int[]{32201, 166, 191}), CheckUtils.getRomVersion());
            params.put(decrypt_string.decrypt(new int[]{43743, 176, 189}), CheckUtils.getOsVersion());
            // The build type selects one of two values for this parameter.
            String act = CheckUtils.isInternationalBuild() ? decrypt_string.decrypt(new int[]{19854, 191}) : decrypt_string.decrypt(new int[]{29240, 8});
            params.put(decrypt_string.decrypt(new int[]{54668, 229, 229}), act);
            params.put(decrypt_string.decrypt(new int[]{23760, 163, 166}), decrypt_string.decrypt(new int[]{32828, 14, 18, 14, 18, 13, 17, 79, 82, 93, 76, 79, 84, 83, 72}));
            params.put(decrypt_string.decrypt(new int[]{50882, 163, 178, 178, 148, 167, 176}), PackageUtil2.getVersionName());
            params.put(decrypt_string.decrypt(new int[]{62258, 83, 68}), CheckUtils.getRegion());
            params.put(decrypt_string.decrypt(new int[]{54497, 140, 141}), DeviceUtil.getDeviceModel());
            params.put(decrypt_string.decrypt(new int[]{23657, 27, 12}), CheckUtils.getLanguage());

            params.put(decrypt_string.decrypt(new int[]{6823, 215, 203, 198, 211, 193, 200, 213, 202}), decrypt_string.decrypt(new int[]{18364, 253, 210, 216, 206, 211, 213, 216}));
            String configUrl = ConfigManager.getInstance().getConfigUrl();
            // An IOException from the request skips parsing and goes to the catch below.
            String resp = CipherUtils.request(configUrl, params, true);
            LogUtil.debug(TAG_HERE, decrypt_string.decrypt(new int[]{23729, 196, 195, 221, 139}) + configUrl + decrypt_string.decrypt(new int[]{27008, 160, 242, 229, 243, 240, 239, 238, 243, 229, 186}) + resp);
            CommonConfigUpdater.parseConfig(resp);
        } catch (IOException e) {
            // On failure no next-request time is written, so the timing check in needsUpdate is
            // unchanged.
            LogUtil.debug(TAG_HERE, decrypt_string.decrypt(new int[]{9415, 181, 162, 182, 178, 162, 180, 179, 132, 171, 168, 178, 163, 131, 166, 179, 166, 253, 231}) + e.toString());
        }
    }

    /**
     * A new map is built on each call, so callers cannot alter the defaults: keys 1, 2 and 3 map
     * to 1000, 15000 and 900000.
     */
    private static HashMap<Integer, Integer> defaultLevels() {
        HashMap<Integer, Integer> levels = new HashMap<>();
        levels.put(1, 1000);
        levels.put(2, 15000);
        levels.put(3, 900000);
        return levels;
    }

    private static void parseConfig(String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        try {
            JSONObject configJson = new JSONObject(config);
            // A non-zero status field drops the whole response, including the next-time update.
            if (configJson.optInt(decrypt_string.decrypt(new int[]{24873, 74, 70, 77, 76})) != 0) {
                return;
            }
            String v = configJson.optString(decrypt_string.decrypt(new int[]{731, 179, 186, 168, 179}));
            JSONObject commonConfig = configJson.optJSONObject(decrypt_string.decrypt(new int[]{9952, 132, 129, 148, 129}));
            // Without this section nothing is saved, but the next-request time is still advanced
            // below.
            if (commonConfig != null) {
                JSONObject nestedConfig = commonConfig.optJSONObject(decrypt_string.decrypt(new int[]{43787, 121, 110, 108, 98, 100, 101, 94, 121, 103}));
                if (nestedConfig != null) {
                    // The nested object goes to ConfigManager before the section is saved.
                    ConfigManager.getInstance().updateConfig(nestedConfig);
                }

                // levelCache is not updated here; getLevels reads this value only while its cache
                // is empty.
                PrefsUtil.setCommonConfig(commonConfig.toString());
                PrefsUtil.setCommonConfigMeta(v);
            }

            // 下次请求时间：一天后，再加上一天以内的随机偏移
            PrefsUtil.setNextConfigTime(System.currentTimeMillis() + 24 * 60 * 60 * 1000 + new Random().nextInt(24 * 60 * 60 * 1000));
        } catch (JSONException e) {
            // A malformed response writes nothing, not even the next-request time.
            String error = decrypt_string.decrypt(new int[]{32563, 64, 82, 69, 86, 112, 92, 94, 94, 92, 93, 112, 95, 92, 70, 87, 119, 82, 71, 82, 9, 19}) +
                    e.toString();
            LogUtil.debug(decrypt_string.decrypt(new int[]{65246, 157, 177, 179, 179, 177, 176, 157, 177, 176, 184, 183, 185, 139, 174, 186, 191, 170, 187, 172}), error);
        }
    }

}
