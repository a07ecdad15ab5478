/*
 * Measures network quality at most once a minute and records it by hour of day and connection
 * type. The lazily created singleton from e() is driven through b(), which reads a config JSON
 * when u_2.yp().zc() is true and hands it to p(JSONObject). That method picks a config section by
 * connection type and takes its first entry's target, count and timeout. measureLevel turns two
 * probe results into a level from 0 to 4 and sends a report. storeLevel saves the level under the
 * ut() key and in a JSON history, then sends a change event. The running flag and lastMeasureTime
 * are the shared state that limits how often this happens.
 */
package com.bytedance.sdk.openadsdk.core.u.e;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.q.e.yp.yp;
import com.bytedance.sdk.component.diagnostics.q;
import com.bytedance.sdk.component.utils.ck;
import com.bytedance.sdk.openadsdk.core.cache.ut;
import com.bytedance.sdk.openadsdk.core.is.nb;
import com.bytedance.sdk.openadsdk.core.stats.o;
import com.bytedance.sdk.openadsdk.core.stats.t;
import com.bytedance.sdk.openadsdk.core.stats.yp_2;
import com.bytedance.sdk.openadsdk.core.u_2;
import com.bytedance.sdk.openadsdk.core.x_2;
import com.common.decrypt_string;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkQualityMonitor extends o implements yp_2 {
    /**
     * Set by b() before the work and cleared after it, so a call made while a run is in progress
     * returns at once.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Only storeLevel sets this, and only for a real level. A run that yields -1 leaves the
     * 60-second window closed, so the next b() call tries again.
     */
    private long lastMeasureTime;
    /**
     * volatile is needed for the double-checked locking in e(), so no thread sees a partly built
     * instance.
     */
    private static volatile NetworkQualityMonitor instance;

    private NetworkQualityMonitor() {
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static NetworkQualityMonitor e() {
        if (instance == null) {
            synchronized (NetworkQualityMonitor.class) {
                if (instance == null) {
                    instance = new NetworkQualityMonitor();
                }
            }
        }
        return instance;
    }

    // Key made of the hour of day and a suffix that depends on the connection type.
    public static String ut() {
        Calendar calendar = Calendar.getInstance();
        // Field 11 is Calendar.HOUR_OF_DAY, from 0 to 23. At 14:30 the key holds 14 plus the
        // connection suffix, so later readings in the same hour on the same connection type
        // overwrite earlier ones.
        int hour = calendar.get(11);
        String suffix = ck.ut(u_2.getContext()) ? decrypt_string.decrypt(new int[]{58520, 239}) : decrypt_string.decrypt(new int[]{29545, 10});
        return decrypt_string.decrypt(new int[]{10241, 112, 94}) + hour + suffix;
    }

    // Runs at most once a minute and never twice at the same time.
    public void b() {
        // If the last stored level was at time t, a call at t+59s returns here and a call at t+61s
        // goes on.
        if (System.currentTimeMillis() - this.lastMeasureTime < 60000) {
            return;
        }
        AtomicBoolean guard = this.running;
        if (guard == null || guard.get()) {
            return;
        }
        this.running.set(true);
        try {
            // Nothing is measured unless zc() is true. The config object comes from ei().
            if (u_2.yp().zc()) {
                p(u_2.yp().ei());
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String message = decrypt_string.decrypt(new int[]{34291, 129, 134, 157, 182, 133, 146, 159, 134, 146, 135,
                    150, 167, 146, 128, 152, 211, 149, 146, 154, 159, 150, 151}) + throwable.getMessage();
            Log.e(decrypt_string.decrypt(new int[]{32196, 138, 161, 176, 151, 176, 165, 176, 161, 151, 176, 182,
                    165, 176, 161, 163, 189}), message);
        }

        this.running.set(false);
    }

    public void p(JSONObject object) {
        if (object == null) {
            return;
        }
        // -1 means no measurement. The final storeLevel(level) call then does nothing.
        int level = -1;
        // Wi-Fi is tested first. The cellular branch is reached only when this is false.
        boolean onWifi = ck.ut(u_2.getContext());
        String timeoutKey = decrypt_string.decrypt(new int[]{23248, 164, 185, 189, 181, 191, 165, 164});
        String countKey = decrypt_string.decrypt(new int[]{28395, 136, 132, 158, 133, 159});
        String targetKey = decrypt_string.decrypt(new int[]{48866, 150, 131, 144, 133, 135, 150});
        String listKey = decrypt_string.decrypt(new int[]{65381, 22, 17, 0, 21, 22});
        String tag = decrypt_string.decrypt(new int[]{56848, 94, 117, 100, 67, 100, 113, 100, 117, 67, 100, 98, 113, 100,
                117, 119, 105});
        if (onWifi) {
            String sectionKey = decrypt_string.decrypt(new int[]{26113, 118, 104, 103, 104});
            try {
                JSONObject section = object.optJSONObject(sectionKey);
                if (section == null) {
                    return;
                }

                JSONArray entries = section.optJSONArray(listKey);
                if (entries != null && entries.length() > 0) {
                    // Only the first entry is used. getString and getInt throw JSONException when
                    // a key is missing; the catch below handles it and level stays -1.
                    JSONObject entry = entries.getJSONObject(0);
                    String target = entry.getString(targetKey);
                    int count = entry.getInt(countKey);
                    // The config gives the timeout in seconds, so a value of 3 becomes 3000 ms.
                    int timeoutMillis = entry.getInt(timeoutKey) * 1000;
                    WifiInfo wifiInfo = x_2.yp();
                    // This default stays in the network id when x_2.yp() returns null.
                    String bssid = decrypt_string.decrypt(new int[]{26639});
                    if (wifiInfo != null) {
                        bssid = wifiInfo.getBSSID();
                    }

                    // Mode 2 is passed. The network id is a fixed prefix joined to the BSSID.
                    level = this.measureLevel(target, 2, count, timeoutMillis, decrypt_string.decrypt(new int[]{58947, 52, 42, 37, 42, 28}) + bssid);
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
                String message = decrypt_string.decrypt(new int[]{62749, 122, 120, 105, 61, 115, 120, 105, 61, 110, 105, 124,
                        105, 120, 61, 106, 116, 123, 116, 61, 123, 124, 116, 113, 120, 121, 39, 61}) + exception.getMessage();
                Log.e(tag, message);
            }
        } else if (ck.b(u_2.getContext()) || ck.q(u_2.getContext())) {
            String sectionKey = decrypt_string.decrypt(new int[]{43715, 160, 166, 175, 175, 182, 175, 162, 177});
            try {
                JSONObject section = object.optJSONObject(sectionKey);
                if (section == null) {
                    return;
                }

                JSONArray entries = section.optJSONArray(listKey);
                if (entries != null && entries.length() > 0) {
                    JSONObject entry = entries.getJSONObject(0);
                    String target = entry.getString(targetKey);
                    int count = entry.getInt(countKey);
                    int timeoutMillis = entry.getInt(timeoutKey) * 1000;
                    // Here the network id joins ck.av's result with x_2.wo().
                    String networkId = ck.av(u_2.getContext()) + x_2.wo();
                    level = this.measureLevel(target, 2, count, timeoutMillis, networkId);
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
                String message = decrypt_string.decrypt(new int[]{40895, 216, 218, 203, 159, 209, 218, 203, 159, 204, 203,
                        222, 203, 218, 159, 210, 208, 221, 214, 211, 218, 159, 217, 222, 214, 211, 218, 219, 133,
                        159}) + exception.getMessage();
                Log.e(tag, message);
            }
        }

        // storeLevel returns at once for -1, so a missing section or a failed parse stores
        // nothing.
        storeLevel(level);
    }

    @Override
    public String p(String key) {
        // The key argument is ignored. The value read is always the one under the current ut()
        // key, with a default, so it reflects the current hour and connection type.
        return yp.p(this.p(), u_2.getContext()).yp(ut(), decrypt_string.decrypt(new int[]{26152}));
    }

    @Override
    public void p(String key, String value) {
        // Writes into the store named by p(), the same store the read above uses.
        yp.p(this.p(), u_2.getContext()).p(key, value);
    }

    private void storeLevel(int level) {
        String tag = decrypt_string.decrypt(new int[]{26300, 242, 217, 200, 239, 200, 221, 200, 217, 239, 200, 206, 221,
                200, 217, 219, 197});
        if (level == -1) {
            return;
        }

        // The throttle window starts only once a real level exists.
        this.lastMeasureTime = System.currentTimeMillis();
        String key = ut();
        // The level goes to the key-value store before the history update. If the history step
        // fails, this write still stands.
        this.p(key, String.valueOf(level));

        try {
            String stored = ut.p().zd();
            JSONObject history;
            // An empty stored history starts a new object. A malformed one makes the constructor
            // throw, which the catch below logs, and no event is sent.
            if (TextUtils.isEmpty(stored)) {
                history = new JSONObject();
            } else {
                history = new JSONObject(stored);
            }

            // previousLevel is -1 when this hour and connection key has no earlier level.
            int previousLevel = history.optInt(key, -1);
            history.put(key, level);
            ut.p().qx(history.toString());
            JSONObject event = new JSONObject();
            event.put(decrypt_string.decrypt(new int[]{10855, 19, 14, 10, 2}), key);
            event.put(decrypt_string.decrypt(new int[]{15654, 72, 67, 81, 119, 82, 95}), level);
            event.put(decrypt_string.decrypt(new int[]{23638, 57, 58, 50, 7, 34, 47}), previousLevel);
            event.put(decrypt_string.decrypt(new int[]{37652, 103, 100, 120, 70, 113, 115, 125, 123, 122}),
                    com.bytedance.sdk.openadsdk.core.u.ut.p.q());
            String message = decrypt_string.decrypt(new int[]{53022, 107, 110, 122, 127, 106, 123, 80, 123, 106, 79, 107,
                    127, 114, 119, 106, 103, 36, 62, 112, 123, 105, 79, 106, 103, 36, 62}) + level
                    + decrypt_string.decrypt(new int[]{5039, 143, 192, 195, 203, 254, 219, 214, 149, 143}) + previousLevel;
            Log.d(tag, message);
            // The event carries the key, the new and previous levels, and the value of
            // com.bytedance.sdk.openadsdk.core.u.ut.p.q().
            nb.p().e(event);
        } catch (Exception exception) {
            exception.printStackTrace();
            String message = decrypt_string.decrypt(new int[]{50191, 122, 127, 107, 110, 123, 106, 65, 106, 123, 94, 122, 110, 99,
                    102, 123, 118, 47, 105, 110, 102, 99, 106, 107, 53, 47}) + exception.getMessage();
            Log.e(tag, message);
        }
    }

    private int measureLevel(String target, int mode, int count, int timeoutMillis, String networkId) {
        String tag = decrypt_string.decrypt(new int[]{33025, 79, 100, 117, 82, 117, 96, 117, 100, 82, 117, 115, 96, 117,
                100, 102, 120});
        // Both probes use the same target, count and timeout; only the first also takes mode.
        int probeResult = q.p(target, mode, count, timeoutMillis);
        float probeValue = q.p(target, count, timeoutMillis);
        // Level 0 to 4 from the two probe results.
        int level;
        if (probeResult > 0 && probeResult < 50) {
            level = 0;
        } else if (probeResult >= 100) {
            if (probeValue > 0.0F) {
                level = 3;
            } else {
                level = 1;
            }
        } else if (probeValue > 0.0F) {
            level = 2;
        } else {
            level = 4;
        }

        // If a put throws, the partly filled report is still sent below.
        JSONObject report = new JSONObject();
        try {
            report.put(decrypt_string.decrypt(new int[]{7992, 81, 92, 93, 86, 76, 81, 94, 81, 93, 74}), networkId);
            report.put(decrypt_string.decrypt(new int[]{38623, 177, 186, 171, 168, 176, 173, 180, 128, 174, 170,
                    190, 179, 182, 171, 166}), level);
            report.put(decrypt_string.decrypt(new int[]{55435, 249, 255, 255}), probeResult);
            report.put(decrypt_string.decrypt(new int[]{22108, 48, 51, 47, 40}), probeValue);
            String key = ut();
            report.put(decrypt_string.decrypt(new int[]{11811, 87, 74, 78, 70, 121, 76, 77, 70}), key);
            String message = decrypt_string.decrypt(new int[]{43536, 119, 117, 100, 94, 117, 100, 103, 127, 98, 123, 67,
                    100, 113, 100, 117, 48}) + report.toString();
            Log.d(tag, message);
        } catch (JSONException exception) {
            exception.printStackTrace();
            String message = decrypt_string.decrypt(new int[]{148, 243, 241, 224, 218, 241, 224, 227, 251, 230, 255, 199, 224,
                    245, 224, 241, 180, 242, 245, 253, 248, 241, 240}) + exception.getMessage();
            Log.e(tag, message);
        }

        // Sent on every call, whatever happened while building the report, and before the caller
        // stores the level.
        nb.p().yp(report);
        return level;
    }

    @Override
    public String p() {
        // Name of the store used by both p(String) and p(String, String).
        return decrypt_string.decrypt(new int[]{54950, 200, 195, 210, 209, 201, 212, 205});
    }

    @Override
    public void p(int type, t event) {
    }

    @Override
    public JSONObject yp(Context context) {
        // Always returns null, whatever the context.
        return null;
    }

    @Override
    public boolean yp() {
        // Always returns true.
        return true;
    }
}
