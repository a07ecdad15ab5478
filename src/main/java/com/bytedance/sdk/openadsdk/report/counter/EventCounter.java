/*
 * Tallies ad events in one static three-level map, keyed by the ad type, a sub key read from the
 * ad info and a counter key, and turns the whole tally into nested JSON on request. report reads
 * both outer keys from the ad info and matches the event name against a chain of decrypted names.
 * A match sends it through one private record helper, which hands its own decrypted counter key to
 * incrementCounter. countersToJson reads the same map, and no code in the class removes entries,
 * so counts keep growing across calls.
 */
package com.bytedance.sdk.openadsdk.report.counter;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.stats.DownloadPackageUtils;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventCounter {

    // ad type -> sub key -> counter key -> count
    private static Map<String, Map<String, Map<String, Integer>>> counters = new HashMap<>();

    /**
     * Each record helper differs from the others only in the decrypted counter key it passes to
     * incrementCounter, so each matched event name feeds exactly one counter.
     */
    private static void recordAv(String adType, String subKey) {
        incrementCounter(adType, subKey, decrypt_string.decrypt(new int[]{26681, 73, 92, 102, 90}));
    }

    private static void recordB(String adType, String subKey) {
        incrementCounter(adType, subKey, decrypt_string.decrypt(new int[]{65347, 37, 51, 54, 28, 32}));
    }

    private static void recordE(String adType, String subKey) {
        incrementCounter(adType, subKey, decrypt_string.decrypt(new int[]{3534, 168, 190, 162, 145, 173}));
    }

    private static void recordMr(String adType, String subKey) {
        incrementCounter(adType, subKey, decrypt_string.decrypt(new int[]{52589, 1, 27, 8, 50, 14}));
    }

    private static void recordO(String adType, String subKey) {
        incrementCounter(adType, subKey, decrypt_string.decrypt(new int[]{60277, 25, 3, 6, 0, 42, 22}));
    }

    /**
     * Does nothing for a null or empty event name, since TextUtils.isEmpty treats both as empty.
     */
    public static void report(String event, AdInfo adWrapper) {
        if (TextUtils.isEmpty(event)) {
            return;
        }

        DownloadPackageUtils downloadPackageUtils = AutoService.get(DownloadPackageUtils.class);
        // Counting is skipped only when a DownloadPackageUtils service is registered and reports
        // itself disabled; when AutoService finds none and returns null, counting still goes
        // ahead.
        if (downloadPackageUtils != null && !downloadPackageUtils.isEnabled()) {
            return;
        }

        try {
            // String.valueOf turns the ad type into the first-level key, so an ad type of 5
            // becomes the key "5".
            String adType = String.valueOf(AdUtils.getAdType(adWrapper));

            // If this sub key comes back null, HashMap still accepts it as a key, and
            // countersToJson later writes that group under the name "null".
            String subKey = AdUtils.getStringOpt(adWrapper, decrypt_string.decrypt(new int[]{41603, 174, 178}));
            // The event name is tested against each decrypted name in turn and the first match
            // wins; a name that matches none is dropped without being counted or reported.
            if (event.equals(decrypt_string.decrypt(new int[]{46765, 221, 193, 204, 212, 242, 222, 217, 204, 223,
                    217}))) {
                recordYp(adType, subKey);
            } else if (event.equals(decrypt_string.decrypt(new int[]{44860, 76, 80, 93, 69, 99, 89, 78, 78, 83,
                    78}))) {
                recordAv(adType, subKey);
            } else if (event.equals(decrypt_string.decrypt(new int[]{6567, 203, 200, 198, 195, 248, 209, 206, 195,
                    194, 200, 248, 212, 210, 196, 196, 194, 212, 212}))) {
                recordO(adType, subKey);
            } else if (event.equals(decrypt_string.decrypt(new int[]{46466, 238, 237, 227, 230, 221, 244, 235, 230,
                    231, 237, 221, 231, 240, 240, 237, 240}))) {
                recordMr(adType, subKey);
            } else if (event.equals(decrypt_string.decrypt(new int[]{48301, 203, 200, 200, 201, 242, 221, 204, 216,
                    222, 200}))) {
                recordB(adType, subKey);
            } else if (event.equals(decrypt_string.decrypt(new int[]{8189, 155, 152, 152, 153, 162, 141, 145, 156,
                    132}))) {
                recordE(adType, subKey);
            } else if (event.equals(decrypt_string.decrypt(new int[]{31128, 254, 253, 253, 252, 199, 250, 234, 253,
                    249, 243}))) {
                recordQ(adType, subKey);
            } else if (event.equals(decrypt_string.decrypt(new int[]{60472, 84, 87, 89, 92, 103, 78, 81, 92, 93, 87,
                    103, 75, 76, 89, 74, 76}))) {
                recordT(adType, subKey);
            } else if (event.equals(decrypt_string.decrypt(new int[]{8745, 90, 65, 70, 94}))) {
                recordPlain(adType, subKey);
            } else if (event.equals(decrypt_string.decrypt(new int[]{52018, 84, 87, 87, 86, 109, 93, 68, 87,
                    64}))) {
                recordUt(adType, subKey);
            } else if (event.equals(decrypt_string.decrypt(new int[]{12102, 42, 41, 39, 34, 25, 48, 47, 34, 35, 41,
                    25, 37, 39, 40, 37, 35, 42}))) {
                recordZ(adType, subKey);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void recordQ(String adType, String subKey) {
        incrementCounter(adType, subKey, decrypt_string.decrypt(new int[]{39230, 88, 92, 97, 93}));
    }

    private static void recordT(String adType, String subKey) {
        incrementCounter(adType, subKey, decrypt_string.decrypt(new int[]{10650, 246, 236, 233, 197, 249}));
    }

    private static void recordUt(String adType, String subKey) {
        incrementCounter(adType, subKey, decrypt_string.decrypt(new int[]{57553, 183, 190, 142, 178}));
    }

    private static void recordYp(String adType, String subKey) {
        incrementCounter(adType, subKey, decrypt_string.decrypt(new int[]{52377, 233, 234, 198, 250}));
    }

    private static void recordZ(String adType, String subKey) {
        incrementCounter(adType, subKey, decrypt_string.decrypt(new int[]{9568, 12, 22, 3, 63, 3}));
    }

    private static void recordPlain(String adType, String subKey) {
        incrementCounter(adType, subKey, decrypt_string.decrypt(new int[]{61545, 26, 1, 6, 30, 54, 10}));
    }

    /**
     * Creates the ad-type and sub-key maps on first use, then starts the counter at 1 or adds 1 to
     * it. For example, the first call with ("5", "a", "k") creates both inner maps and stores 1,
     * and a second call reads 1 and stores 2.
     */
    private static void incrementCounter(String adType, String subKey, String counterKey) {
        Map<String, Map<String, Integer>> eventMap = counters.get(adType);
        if (eventMap == null) {
            eventMap = new HashMap<>();
            counters.put(adType, eventMap);
        }

        Map<String, Integer> map = eventMap.get(subKey);
        if (map == null) {
            map = new HashMap<>();
            eventMap.put(subKey, map);
        }

        Integer integer = map.get(counterKey);
        if (integer == null) {
            map.put(counterKey, 1);
        } else {
            map.put(counterKey, integer + 1);
        }
    }

    /**
     * Builds a new JSONObject that mirrors the three map levels, for example {"5":{"a":{"k":2}}};
     * the counts themselves stay in the map after the call.
     */
    public static JSONObject countersToJson() {
        JSONObject json = new JSONObject();
        // When nothing has been counted yet, the caller gets an empty object rather than null.
        if (counters.isEmpty()) {
            return json;
        }

        try {
            for (Map.Entry<String, Map<String, Map<String, Integer>>> entry : counters.entrySet()) {
                String key = entry.getKey();
                Map<String, Map<String, Integer>> map = entry.getValue();

                JSONObject typeJson = new JSONObject();
                // A null inner map is written as an empty object instead of being skipped, so its
                // key still appears in the output.
                if (map != null) {
                    for (Map.Entry<String, Map<String, Integer>> map2 : map.entrySet()) {
                        String sID = String.valueOf(map2.getKey());
                        Map<String, Integer> map3 = map2.getValue();

                        JSONObject countJson = new JSONObject();
                        if (map3 != null) {
                            for (Map.Entry<String, Integer> entry2 : map3.entrySet()) {
                                countJson.put(entry2.getKey(), entry2.getValue());
                            }
                        }
                        typeJson.put(sID, countJson);
                    }
                }
                json.put(key, typeJson);
            }
        } catch (Exception e) {
            // If a put fails partway through, the object filled so far is still returned, so the
            // result may be missing some ad types.
            e.printStackTrace();
        }

        return json;
    }
}
