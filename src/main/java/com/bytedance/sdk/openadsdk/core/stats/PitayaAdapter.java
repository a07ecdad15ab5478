/*
 * Adapter registered through the ATS annotation as a single instance, implementing
 * DownloadPackageUtils over bridge 10003 from AppContext. init sends a config and two listeners
 * with call 1001. The load callback sets the ready flag, notifies the caller and, only on success,
 * registers for foreground changes. Once the adapter is ready, foreground and background
 * transitions go out with call 1008. invokeMethod forwards named calls with call 1003 and
 * bindListener attaches listeners with call 1004. The bridge side calls back into a shared
 * listener that reads and writes values through EventRouter.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.component.cache.api.CacheEntry;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATS;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.network.NetworkChecker;
import com.bytedance.sdk.openadsdk.core.log.AdLogHelper;
import com.bytedance.sdk.openadsdk.core.report.ReportConstants;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.b;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

@ATS(single = true, value = "pitaya")
public class PitayaAdapter implements ActivityLifecycleTracker.ForegroundListener, DownloadPackageUtils {

    /**
     * Created lazily by initEventListener and handed to the bridge during init; the bridge side
     * uses it to query and store values.
     */
    private EventListener listener;
    /**
     * loading is flipped once by compareAndSet in init and never reset here, so after the first
     * attempt later init calls do not send a new load request.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Mirrors the success flag reported by the load callback.
     */
    private AtomicBoolean ready = new AtomicBoolean(false);

    /**
     * Reached only through registerListener after a successful load, so lifecycle events reach the
     * bridge only once the adapter is ready.
     */
    private void registerSelf() {
        final ActivityLifecycleTracker lifecycleTracker = AdConfigManager.getInstance().getLifecycleTracker();

        if (lifecycleTracker != null) {
            lifecycleTracker.addForegroundListener(this);
        }
    }

    /**
     * Returns null both when bridge 10003 is absent and when the load has not succeeded, so
     * lifecycle events before readiness are dropped.
     */
    private Bridge getBridge() {
        final Bridge bridge = AppContext.getBridge(10003);
        if (bridge == null) {
            return null;
        }

        if (!isReady()) {
            return null;
        }
        return bridge;
    }

    /**
     * Only called inside init's compareAndSet branch, so it builds the listener at most once per
     * instance.
     */
    private void initEventListener() {
        if (listener == null) {
            listener = new BaseEventListener() {
                @Override
                public ValueSet onEvent(int type, Result result) {
                    b builder;
                    String KEY = decrypt_string.decrypt(new int[]{58213, 14, 0, 28});
                    String TABLE = decrypt_string.decrypt(new int[]{12849, 92, 94, 85, 68, 93, 84});

                    try {
                        // 2 reads a stored value, 1 writes one
                        switch (type) {
                            case 2:
                                // Reads the request JSON at key 10 and gets table and key names
                                // through optString, which yields empty strings for absent fields.
                                // The looked-up value is returned as a one-field JSON under key
                                // 37; for key "k" holding "v", the reply is {"k":"v"}.
                                ValueSet values = result.values();
                                JSONObject params = values.objectValue(10, JSONObject.class);
                                String table = params.optString(TABLE);
                                String key = params.optString(KEY);

                                String data = EventRouter.getInstance().query(table, key);
                                JSONObject update = new JSONObject();
                                update.put(key, data);

                                builder = b.a();
                                return builder.a(37, update).b();
                            case 1:
                                // Writes the value field into the table via EventRouter and
                                // replies with a JSON holding a single true flag under key 37.
                                params = result.values().objectValue(10, JSONObject.class);
                                table = params.optString(TABLE);
                                key = params.optString(KEY);
                                String VALUES = decrypt_string.decrypt(new int[]{7613, 203, 220, 209, 200, 216});
                                String values1 = params.optString(VALUES);

                                EventRouter.getInstance().update(table, key, values1);

                                JSONObject object = new JSONObject();
                                String STATE = decrypt_string.decrypt(new int[]{8858, 233, 239, 249, 249, 255, 233, 233});
                                object.put(STATE, true);
                                builder = b.a();
                                return builder.a(37, object).b();
                            default:
                                // Every other code uses BaseEventListener's dispatch, so codes 10,
                                // 3, 4 and 1 keep their base behaviour.
                                return super.onEvent(type, result);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reached only when building a reply throws JSONException, in which case the
                    // caller gets an empty JSON under key 37.
                    return b.a().a(37, new JSONObject()).b();
                }
            };
        }
    }

    /**
     * Checks the lower-cased manufacturer for either of two fixed substrings. A null or empty
     * manufacturer gives false.
     */
    private boolean isRestrictedDevice() {
        String name = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(name)) {
            name = name.toLowerCase();
            String keyword = decrypt_string.decrypt(new int[]{25938, 61, 34, 34, 61});
            if (name.contains(keyword)) {
                return true;
            }
            name = Build.MANUFACTURER;
            name = name.toLowerCase();
            keyword = decrypt_string.decrypt(new int[]{30288, 34, 53, 49, 60, 61, 53});
            return name.contains(keyword);
        }
        return false;
    }

    /**
     * Requires the SDK to be initialized, SDK_VERSION_CODE of at least 5003, Android P (API 28) or
     * newer, and an available network. Restricted manufacturers are excluded only on Android Q
     * (API 29). For example, API 29 on a restricted device gives false, while API 30 on the same
     * device goes on to the network check.
     */
    @ATSMethod(2)
    @Override
    public boolean canUseFeature() {
        if (!SdkConstants.isInitialized()) {
            return false;
        } else if (SdkConstants.SDK_VERSION_CODE >= 5003) {
            int vc = Build.VERSION.SDK_INT;
            if (vc < Build.VERSION_CODES.P) {
                return false;
            }

            if (isRestrictedDevice() && vc == Build.VERSION_CODES.Q) {
                return false;
            }

            return NetworkChecker.isNetworkAvailable(AppContext.getInstance().getAppContext());
        }
        return false;
    }

    @ATSMethod(3)
    @Override
    public boolean isReady() {
        return ready.get();
    }

    @Override
    public void onForeground() {
        try {
            // Lifecycle notifications are skipped while AdConfigManager reports disabled. Any
            // throwable is caught and printed so lifecycle dispatch continues.
            if (AdConfigManager.getInstance().isDisabled()) {
                return;
            }
            Bridge bridge = getBridge();
            if (bridge != null) {
                // Key 36 carries the state: 0 for foreground here and 1 for background in
                // onBackground, both sent with call 1008.
                ValueSet set = b.a().a(36, 0).b();
                bridge.call(1008, set, null);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onBackground() {
        try {
            if (AdConfigManager.getInstance().isDisabled()) {
                return;
            }
            Bridge bridge = getBridge();
            if (bridge != null) {
                ValueSet set = b.a().a(36, 1).b();
                bridge.call(1008, set, null);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @ATSMethod(4)
    @Override
    public void invokeMethod(final String methodName, JSONObject jsonObject, EventListener listener) {
        // Checks only that the bridge exists, not isReady, so calls can reach the bridge before
        // the load completes.
        final Bridge bridge = AppContext.getBridge(10003);
        if (bridge == null) {
            // Without a bridge, the listener receives code 8 with a failed Result whose code is -6
            // and whose values carry the method name at key 5. Without a listener, the call is
            // dropped silently.
            if (listener != null) {
                listener.onEvent(8, new Result() {
                    @Override
                    public int code() {
                        return -6;
                    }

                    @Override
                    public boolean isSuccess() {
                        return false;
                    }

                    @Override
                    public ValueSet values() {
                        b builder = b.a();
                        builder.a(5, methodName);
                        return builder.b();
                    }

                    @Override
                    public String message() {
                        return decrypt_string.decrypt(new int[]{30644, 196, 198, 209, 208, 221, 215, 192, 148, 214, 198, 221, 208, 211, 209, 148, 221, 199, 148, 218, 193, 216, 216});
                    }
                });
            }
            return;
        }
        // A millisecond timestamp goes into a small JSON under key 37; a JSONException there only
        // leaves the timestamp out.
        JSONObject time = new JSONObject();
        String TIME = decrypt_string.decrypt(new int[]{1241, 171, 172, 183, 134, 169, 184, 186, 178, 184, 190, 188, 134, 170, 173, 184, 171, 173});
        try {
            time.put(TIME, System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Method name at 25, arguments at 26, caller's listener at 1 and timestamp JSON at 37,
        // sent with call 1003 and no result type.
        ValueSet set = b.a()
                .a(25, methodName)
                .a(26, jsonObject)
                .a(1, listener)
                .a(37, time)
                .b();
        bridge.call(1003, set, null);
    }

    @ATSMethod(1)
    @Override
    public void init(Context context, EventListener callback) {
        // start track
        long startLoad = System.currentTimeMillis();
        // startLoad is captured by the load callback, which computes the load duration from it.
        final Bridge bridge = AppContext.getBridge(10003);

        final String TAG = decrypt_string.decrypt(new int[]{47777, 209, 200, 213, 192, 216, 192, 254, 196, 217, 213, 254, 209, 205, 212, 198, 200, 207});

        // Callback codes: -1 means failure (no bridge, a failed load or an exception) and 0 means
        // loaded. An adapter that is already ready reports 0 at once without reloading.
        if (bridge == null) {
            LogUtils.i(TAG, decrypt_string.decrypt(new int[]{22953, 204, 209, 221, 235, 219, 192, 205, 206, 204, 250, 204, 219, 223, 192, 202, 204, 137, 192, 218, 137, 199, 220, 197, 197}));
            if (callback != null) {
                callback.onEvent(-1, null);
            }
            return;
        }

        if (isReady()) {
            LogUtils.i(TAG, decrypt_string.decrypt(new int[]{57973, 5, 28, 1, 85, 29, 20, 6, 85, 28, 27, 28, 1, 85, 6, 0, 22, 22, 16, 6, 6}));

            if (callback != null) {
                callback.onEvent(0, null);
            }
            return;
        }

        try {

            // Only the caller that flips loading sends the load request. Later callers, during or
            // after loading, only log, and their callback is never invoked.
            if (loading.compareAndSet(false, true)) {
                // The config combines fixed strings, flags and numbers with the app id and key
                // from SdkConstants.
                final JSONObject config = new JSONObject();

                String KEY = decrypt_string.decrypt(new int[]{48883, 146, 154, 151});
                String V = decrypt_string.decrypt(new int[]{18852, 149, 151, 147, 149});
                config.put(KEY, V);

                KEY = decrypt_string.decrypt(new int[]{63207, 132, 143, 134, 137, 137, 130, 139});
                config.put(KEY, SdkConstants.APP_ID);

                KEY = decrypt_string.decrypt(new int[]{13699, 224, 236, 241, 230, 220, 226, 243, 234, 220, 245, 230, 241, 240, 234, 236, 237});
                config.put(KEY, SdkConstants.APP_KEY);

                KEY = decrypt_string.decrypt(new int[]{50731, 72, 68, 89, 78, 116, 91, 71, 94, 76, 66, 69, 116, 93, 78, 89, 88, 66, 68, 69});
                V = decrypt_string.decrypt(new int[]{61261, 123, 99, 121, 99, 126, 99, 125});
                config.put(KEY, V);

                KEY = decrypt_string.decrypt(new int[]{49873, 181, 180, 179, 164, 182});
                config.put(KEY, false);

                KEY = decrypt_string.decrypt(new int[]{33959, 210, 215, 195, 198, 211, 194});
                config.put(KEY, true);

                KEY = decrypt_string.decrypt(new int[]{49041, 245, 254, 230, 255, 253, 254, 240, 245, 206, 242, 254, 255, 242, 228, 227, 227, 244, 255, 242, 232});
                config.put(KEY, 2);

                KEY = decrypt_string.decrypt(new int[]{13264, 160, 169, 143, 179, 191, 190, 179, 165, 162, 162, 181, 190, 179, 169});
                config.put(KEY, 2);

                KEY = decrypt_string.decrypt(new int[]{29432, 136, 138, 151, 142, 145, 156, 157, 167, 153, 136, 136, 148, 151, 159});
                config.put(KEY, true);

                KEY = decrypt_string.decrypt(new int[]{35165, 46, 57, 54, 2, 46, 56, 46, 46, 52, 50, 51, 2, 52, 57});
                config.put(KEY, ReportConstants.DEFAULT_TYPE);

                // The shared listener must exist before it is placed at key 38.
                initEventListener();

                // Key 21 holds the config, 22 the context, 38 the value-access listener, 1 the
                // load callback and 13 an executor from PoolConstants; the request goes out with
                // call 1001.
                ValueSet set = b.a().a(21, config)
                        .a(22, context)
                        .a(38, listener)
                        .a(1, new BaseEventListener() {
                            @Override
                            public ValueSet handleAdCallback(int type, ResultEvent result) {
                                // ready is set from the result first, so isReady already reflects
                                // the outcome when the caller's callback runs.
                                getReadyFlag(PitayaAdapter.this).set(result.isSuccess());
                                String LOG_TAG = decrypt_string.decrypt(new int[]{25031, 183, 174, 179, 166, 190, 166, 152, 162, 191, 179, 152, 183, 171, 178, 160, 174, 169});
                                if (!result.isSuccess()) {
                                    if (result.getError() != null) {
                                        LogUtils.w(LOG_TAG, decrypt_string.decrypt(new int[]{21269, 101, 124, 97, 53, 112, 103, 103, 122, 103, 47}) + result.getError().toString());
                                    }

                                    if (callback != null) {
                                        callback.onEvent(-1, null);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onEvent(0, null);
                                    }

                                    // Registration for foreground events happens only on success,
                                    // after the caller is notified.
                                    PitayaAdapter.registerListener(PitayaAdapter.this);
                                    LogUtils.i(LOG_TAG, decrypt_string.decrypt(new int[]{17561, 180, 180, 180, 180, 180, 167, 185, 233, 240, 237, 185, 240, 247, 240, 237, 185, 234, 236, 250, 185, 165, 180, 180, 180, 180, 180, 180}));
                                }

                                // Load time is recorded for both success and failure.
                                recordLoadTime(PitayaAdapter.this, System.currentTimeMillis() - startLoad, result);

                                return super.handleAdCallback(type, result);
                            }
                        }).a(13, com.bytedance.sdk.component.pool.PoolConstants.getExecutor())
                        .b();

                bridge.call(1001, set, null);
            } else {
                LogUtils.i(TAG, decrypt_string.decrypt(new int[]{18075, 242, 232, 187, 242, 245, 242, 239, 242, 245, 252}));
            }
        } catch (Throwable throwable) {
            // Any throwable during setup reports -1 to the callback. If it occurs after loading
            // was flipped, later init calls will not resend the request.
            LogUtils.w(TAG, decrypt_string.decrypt(new int[]{24557, 157, 132, 153, 206, 132, 131, 132, 153, 189, 132, 153, 215}) + throwable.getMessage());

            if (callback != null) {
                callback.onEvent(-1, null);
            }
        }
    }

    private void reportLoadTime(long time, ResultEvent result) {
        AdLogHelper.getInstance().logLoadTime(time, result);
    }

    @ATSMethod(5)
    @Override
    public void setCallback(String method, CacheEntry callback) {
    }

    /**
     * These static accessors let the anonymous load callback reach the private flag and methods of
     * the outer instance.
     */
    public static AtomicBoolean getReadyFlag(PitayaAdapter adapter) {
        return adapter.ready;
    }

    public static void registerListener(PitayaAdapter adapter) {
        adapter.registerSelf();
    }

    @ATSMethod(6)
    @Override
    public void bindListener(String table, EventListener callback) {
        // Does nothing without a bridge. Otherwise it sends the table name at 25 and the listener
        // at 1 with call 1004, without checking readiness.
        final Bridge bridge = AppContext.getBridge(10003);
        if (bridge == null) {
            return;
        }

        b set = b.a();
        set.a(1, callback);
        set.a(25, table);

        bridge.call(1004, set.b(), null);
    }

    /**
     * Receives the elapsed milliseconds computed in init, despite the parameter name, and passes
     * them with the event to reportLoadTime.
     */
    public static void recordLoadTime(PitayaAdapter adapter, long startLoad, ResultEvent event) {
        adapter.reportLoadTime(startLoad, event);
    }
}
