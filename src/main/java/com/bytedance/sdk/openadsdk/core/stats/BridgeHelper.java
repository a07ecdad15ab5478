/*
 * Gates and starts the download-package service. Three static predicates read a user level or
 * integer flags from config JSON, and each is true only when the value is exactly 1. initialize
 * checks SDK readiness and asks the bridge whether a component is enabled (call 6) and loaded
 * (call 7). If it is not loaded, initialize prepares it, then hands a forwarding listener to the
 * DownloadPackageUtils implementation found through AutoService.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.cache.ConfigStore;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.b;

import org.json.JSONObject;

public class BridgeHelper {

    public static boolean isFeatureEnabled() {
        int s = ConfigStore.getInstance().getUserLevel();
        return s == 1;
    }

    /**
     * A missing config gives false, and a missing or non-integer key defaults to 0 through optInt,
     * which is also false.
     */
    public static boolean isConfigEnabled() {
        final JSONObject config = AppContext.getInstance().getConfigJson();
        if (config == null) {
            return false;
        }

        String KEY = decrypt_string.decrypt(new int[]{40518, 48, 47, 34, 35, 41, 25, 37, 39, 37, 46, 35});
        int s = config.optInt(KEY, 0);

        return s == 1;
    }

    public static boolean isOtherConfigEnabled() {
        final JSONObject config = AppContext.getInstance().getConfigJson();
        if (config == null) {
            return false;
        }

        String KEY = decrypt_string.decrypt(new int[]{20024, 72, 74, 93, 103, 92, 74, 87, 72});
        int s = config.optInt(KEY, 0);

        return s == 1;
    }

    public static void initialize(final EventListener callback) {
        // The bridge is fetched before the readiness check, and after the check it is used without
        // a null test.
        final Bridge bridge = AdConfigManager.getInstance().getBridge();
        boolean ready = AppContext.getInstance().isSdkReady();
        if (!ready) {
            return;
        }

        int ID = 1;

        String KEY = decrypt_string.decrypt(new int[]{55831, 116, 120, 122, 57, 117, 110, 99, 114, 115, 57, 116, 100, 125, 57, 114, 111, 99});

        // The same ValueSet, built with id 1 and the name at key 0, serves both the enabled query
        // (call 6) and the loaded query (call 7).
        ValueSet set = b.a(ID).a(0, KEY).b();
        Boolean enable = bridge.call(6, set, Boolean.class);

        String TAG = decrypt_string.decrypt(new int[]{8160, 140, 145, 141, 148});
        String LOG = decrypt_string.decrypt(new int[]{55190, 243, 238, 226, 182, 230, 250, 182, 255, 248, 229, 226, 247, 250, 250, 172, 182})  + enable;

        LogUtils.i(TAG, LOG);

        // Returns without loading anything when the component reports it is disabled.
        if (!enable) {
            return;
        }

        Boolean loaded = bridge.call(7, set, Boolean.class);
        // When not yet loaded, prepare is attempted with false as its second argument.
        // Initialization stops if prepare reports failure and otherwise continues as if the
        // component were loaded.
        if (!loaded) {
            LOG = decrypt_string.decrypt(new int[]{51637, 208, 205, 193, 149, 197, 217, 149, 217, 218, 212, 209, 149, 198, 193, 212, 199, 193});
            LogUtils.i(TAG, LOG);
            boolean success = AppInfoProvider.getInstance().prepare(bridge, false);

            LOG = decrypt_string.decrypt(new int[]{37245, 24, 5, 9, 93, 13, 17, 93, 17, 18, 28, 25, 93, 27, 20, 19, 20, 14, 21, 81, 93, 15, 24, 14, 8, 17, 9, 71, 93})  + success;
            LogUtils.i(TAG, LOG);

            if (!success) {
                return;
            }
        }

        // If no implementation is registered, nothing is initialized and the callback is never
        // called.
        final DownloadPackageUtils service = AutoService.getService(DownloadPackageUtils.class);
        if (service != null) {
            service.init(AppContext.getContext(), new EventListener() {
                @Override
                public ValueSet onEvent(int type, Result result) {
                    final String LOG = decrypt_string.decrypt(new int[]{43569, 84, 73, 69, 17, 65, 93, 17, 65, 69, 72, 17, 88, 95, 88, 69, 98, 69, 80, 69, 68, 66, 17, 11, 17})  + type;
                    LogUtils.i(decrypt_string.decrypt(new int[]{51456, 108, 113, 109, 116}), LOG);

                    if (callback != null) {
                        callback.onEvent(type, result);
                    }
                    return null;
                }
            });
        }
    }
}
