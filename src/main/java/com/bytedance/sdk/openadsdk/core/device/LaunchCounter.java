/*
 * Counts calls to handleIntent in a KvStorage store, together with a second count of intents that
 * carry flag bit 0x800000. Both counters are read and written in a runnable posted to the handler
 * from HandlerUtils, not on the caller's thread. When the flagged count reaches 10, the current
 * total is reported as an event through AdLogHelper, and both counters restart from zero. The
 * store is opened lazily, and one instance is shared through getInstance.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.content.Intent;

import com.bytedance.sdk.component.storage.KvStorage;
import com.bytedance.sdk.openadsdk.core.log.AdLogHelper;
import com.bytedance.sdk.openadsdk.core.stats.params.EventParams;
import com.bytedance.sdk.openadsdk.core.stats.params.JsonConvertible;
import com.bytedance.sdk.openadsdk.stats.task.RequestTask;
import com.common.decrypt_string;

import org.json.JSONObject;

public class LaunchCounter {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile LaunchCounter instance = null;
    private KvStorage storage;

    /**
     * Opens the store on the first call and reuses it afterwards.
     */
    private KvStorage getStorage() {
        if (storage == null) {
            String cacheKey = decrypt_string.decrypt(new int[]{
                    27344, 184, 185, 180, 181, 143, 162, 181, 179, 181,
                    190, 164, 143, 177, 179, 164, 185, 166, 185, 164,
                    169, 143, 162, 181, 179, 191, 162, 180, 181, 162
            });
            storage = StorageFactory.get(cacheKey);
        }
        return storage;
    }

    public static LaunchCounter getInstance() {
        if (instance == null) {
            synchronized (LaunchCounter.class) {
                if (instance == null) {
                    instance = new LaunchCounter();
                }
            }
        }
        return instance;
    }

    public void handleIntent(Intent intent) {
        // The flag is read on the calling thread; only the resulting boolean is captured by the
        // posted runnable.
        boolean failed = (intent.getFlags() & 0x800000) == 0x800000;
        com.bytedance.sdk.component.utils.HandlerUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                String totalKey = decrypt_string.decrypt(new int[]{
                        48111, 142, 131, 131, 176, 142, 140, 155, 134, 153,
                        134, 155, 150, 176, 140, 128, 154, 129, 155
                });
                // Both counts start at 0 when no value has been stored yet.
                int totalCount = getStorageOf(LaunchCounter.this).getInt(totalKey, 0);
                totalCount++;
                if (failed) {
                    String failKey = decrypt_string.decrypt(new int[]{
                            27779, 235, 234, 231, 230, 220, 226, 224, 247, 234,
                            245, 234, 247, 250, 220, 224, 236, 246, 237, 247
                    });
                    int failCount = getStorageOf(LaunchCounter.this).getInt(failKey, 0);
                    failCount++;
                    // Example: with a stored flagged count of 9 and a total of 40, this call makes
                    // them 10 and 41, reports 41, and stores 0 for both.
                    if (failCount >= 10) { // 10 次重置
                        saveCountFor(LaunchCounter.this, totalCount);
                        totalCount = 0;
                        failCount = 0;
                    }
                    getStorageOf(LaunchCounter.this).putInt(failKey, failCount);
                }
                // Written for every call, flagged or not, after the flagged count has been saved.
                getStorageOf(LaunchCounter.this).putInt(totalKey, totalCount);
            }
        });
    }

    /**
     * Sends one event built from a JSON object holding count under a single key, with a fixed type
     * and a fixed string as the second argument to sendEvent. Any Throwable from submitting it is
     * ignored.
     */
    private void saveCount(int count) {
        try {
            AdLogHelper.getInstance().sendEvent(
                    new RequestTask() {
                        @Override
                        public JsonConvertible createEvent() throws Exception {
                            JSONObject json = new JSONObject();
                            json.put(decrypt_string.decrypt(new int[]{
                                    53184, 161, 163
                            }), count);
                            return EventParams.newInstance()
                                    .setType(decrypt_string.decrypt(new int[]{
                                            47546, 210, 211, 222, 223, 229, 219, 217, 206, 211,
                                            204, 211, 206, 195, 229, 200, 223, 217, 213, 200,
                                            222
                                    }))
                                    .setEventName(json.toString());
                        }
                    },
                    decrypt_string.decrypt(new int[]{
                            54929, 249, 248, 245, 244, 206, 240, 242, 229, 248,
                            231, 248, 229, 232, 206, 227, 244, 242, 254, 227,
                            245
                    })
            );
        } catch (Throwable ignored) {
        }
    }

    /**
     * Static accessors that the runnable in handleIntent uses to reach this instance's storage and
     * saveCount.
     */
    public static KvStorage getStorageOf(LaunchCounter counter) {
        return counter.getStorage();
    }

    public static void saveCountFor(LaunchCounter counter, int count) {
        counter.saveCount(count);
    }
}
