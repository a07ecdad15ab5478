/*
 * Singleton that keeps the prefetch strategy state and its timing, and chooses which prefetcher
 * runs. refresh reads the remote controller JSON, matches the device's manufacturer or brand
 * against two arrays in it, and passes the controller and the current state to StartupPrefetcher
 * or StrategyPrefetcher. Those run on background tasks and report back through setState and
 * setTiming, so the volatile fields are shared across threads.
 */
package com.bytedance.sdk.openadsdk.core.prefetch;

import android.os.Build;

import com.bytedance.sdk.openadsdk.core.cache.ConfigStore;
import com.bytedance.sdk.openadsdk.core.prefetch.strategy.StartupPrefetcher;
import com.bytedance.sdk.openadsdk.core.prefetch.strategy.StrategyPrefetcher;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 预拉取管理器
 */
public class PrefetchManager {

    // 当前策略状态
    private volatile int state = -1;
    // 状态对应的时间戳
    private volatile long timestamp = 0;
    /**
     * Holds the second value given to setTiming; after a timed-out strategy prefetch it is the
     * wall-clock time of that failure, not a length of time.
     */
    private volatile long duration = 0L;

    private static PrefetchManager instance = new PrefetchManager();

    private PrefetchManager() {

    }

    public static PrefetchManager getInstance() {
        return instance;
    }

    public boolean isActive() {
        return state == 0 || state == 3;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Returns 0 without touching state when prefetch is disabled. Otherwise a state of -1 is
     * loaded once from ConfigStore; if that too is -1, it becomes 1 when no controller config
     * exists and 2 when one does.
     */
    public int resolveState() {
        if (!AdConfigManager.getInstance().isPrefetchEnabled()) {
            return 0;
        }
        if (state == -1) {
            int statNew = ConfigStore.getInstance().getStoredVersion();
            if (statNew == -1) {
                if (AppContext.getSettings().getControllerConfig() == null) {
                    state = 1;
                } else {
                    state = 2;
                }
            } else {
                state = statNew;
            }
        }
        return state;
    }

    /**
     * Writes state 1 directly, skipping the ConfigStore save that setState does; a null controller
     * also fails both list checks and ends at state 1.
     */
    public void refresh() {
        JSONObject controller = AppContext.getSettings().getControllerConfig();
        if (controller == null) {
            // 远端没有配置控制器
            state = 1;
        }
        // The first array is checked first, so a device listed in both uses the startup
        // prefetcher.
        if (matchesVendorList(controller)) {
            new StartupPrefetcher().prefetch(controller, state);
        } else if (matchesBrandList(controller)) {
            new StrategyPrefetcher().prefetch(controller, state);
        } else {
            // 没有命中预拉取
            state = 1;
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTiming(long timestamp, long duration) {
        this.timestamp = timestamp;
        this.duration = duration;
    }

    /**
     * Case-insensitive match against Build.MANUFACTURER or Build.BRAND; a null preAdBrand matches
     * nothing because equalsIgnoreCase returns false for null.
     */
    public boolean matchesDevice(String preAdBrand) {

        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        if (manufacturer != null && brand != null) {
            return manufacturer.equalsIgnoreCase(preAdBrand) || brand.equalsIgnoreCase(preAdBrand);
        }
        if (manufacturer != null) {
            return manufacturer.equalsIgnoreCase(preAdBrand);
        }
        if (brand != null) {
            return brand.equalsIgnoreCase(preAdBrand);
        }
        return false;
    }

    public boolean matchesBrandList(JSONObject controller) {
        if (controller == null) {
            return false;
        }

        JSONArray brandList = controller.optJSONArray(decrypt_string.decrypt(new int[]{31508, 119, 117, 120, 120, 118,
                117, 119, 127}));
        if (brandList == null || brandList.length() == 0) {
            return false;
        }
        for (int i = 0; i < brandList.length(); i++) {
            String preAdBrand = brandList.optString(i);
            if (matchesDevice(preAdBrand)) {
                return true;
            }
        }
        return false;
    }

    public boolean matchesVendorList(JSONObject controller) {
        if (controller == null) {
            return false;
        }
        JSONArray brandList = controller.optJSONArray(decrypt_string.decrypt(new int[]{8095, 237, 250, 248, 246, 236,
                235, 250, 237}));
        if (brandList == null || brandList.length() == 0) {
            return false;
        }
        for (int i = 0; i < brandList.length(); i++) {
            String preAdBrand = brandList.optString(i);
            if (matchesDevice(preAdBrand)) {
                return true;
            }
        }
        return false;
    }

    /**
     * ConfigStore is written only when the value changes, so repeated saves of the same state cost
     * no store write.
     */
    public void setState(int status) {
        if (state != status) {
            ConfigStore.getInstance().putStatus(status);
        }
        state = status;
    }

}
