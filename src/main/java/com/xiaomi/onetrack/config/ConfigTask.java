/*
 * Walks an array of per-package entries in a config JSON object. For each package whose offered
 * version is positive and newer than the version stored by ConfigDbManager, it queues a delayed
 * update message on ConfigApplier's handler. The update must also pass ConfigApplier.shouldUpdate
 * and must not already be marked in ConfigApplier's update map. The package is marked when its
 * message is queued, so later entries and runs skip it while the mark stays TRUE. Delays are
 * random, so packages are not all updated at once.
 */
package com.xiaomi.onetrack.config;

import android.os.Message;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.xiaomi.onetrack.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigTask implements Runnable {
    public final ConfigApplier handler;
    public final JSONObject config;

    public ConfigTask(ConfigApplier applier, JSONObject config) {
        this.handler = applier;
        this.config = config;
    }

    @Override
    public void run() {
        String tag = decrypt_string.decrypt(new int[]{34629, 4, 53, 53, 6, 42, 43, 35, 44, 34, 16, 53, 33, 36, 49, 32, 55});
        LogUtil.log(tag, decrypt_string.decrypt(new int[]{30639, 204, 199, 202, 204, 196, 238, 223, 223, 236, 192, 193, 201, 198, 200, 249, 202, 221, 220, 198, 192, 193, 143, 220, 219, 206, 221, 219}));

        JSONArray apps = config.optJSONArray(decrypt_string.decrypt(new int[]{31037, 94, 82, 83, 91, 84, 90}));
        if (apps != null) {
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.optJSONObject(i);
                String pkg;
                // A non-object array element gets a fixed fallback name, and its version is forced
                // to 0 below, so it can never be scheduled.
                if (app == null) {
                    pkg = decrypt_string.decrypt(new int[]{37206});
                } else {
                    pkg = app.optString(decrypt_string.decrypt(new int[]{25290, 171, 186, 186, 131, 174}));
                }

                LogUtil.log(tag, decrypt_string.decrypt(new int[]{12103, 38, 55, 55, 14, 35, 125, 103}) + pkg);
                if (!TextUtils.isEmpty(pkg)) {
                    int newVersion;
                    if (app == null) {
                        newVersion = 0;
                    } else {
                        // optInt yields 0 when the field is missing or not numeric, which also
                        // fails the newVersion > 0 test.
                        newVersion = app.optInt(decrypt_string.decrypt(new int[]{11423, 233, 250, 237, 236, 246, 240, 241}));
                    }

                    int curVersion = ConfigDbManager.getInstance().getVersion(pkg);
                    boolean updateFlag = ConfigApplier.shouldUpdate(pkg);
                    // The containsKey guard avoids unboxing a null from get for packages that were
                    // never scheduled.
                    boolean mapped = ConfigApplier.getUpdateMap().containsKey(pkg) && (Boolean) ConfigApplier.getUpdateMap().get(pkg);

                    LogUtil.log(tag, decrypt_string.decrypt(new int[]{50910, 178, 177, 189, 191, 178, 254, 168, 187, 172, 173, 183, 177, 176, 228, 254}) + curVersion + decrypt_string.decrypt(new int[]{25111, 59, 55, 100, 114, 101, 97, 114, 101, 55, 97, 114, 101, 100, 126, 120, 121, 45, 55}) + newVersion + decrypt_string.decrypt(new int[]{8485, 9, 5, 70, 68, 75, 112, 85, 65, 68, 81, 64, 31, 5}) + updateFlag + decrypt_string.decrypt(new int[]{48366, 194, 206, 135, 157, 189, 141, 134, 139, 138, 155, 130, 135, 128, 137, 212, 206}) + mapped);

                    // Example: stored version 3, offered 5, shouldUpdate true and not mapped means
                    // an update is scheduled. If 3 is offered instead, newVersion > curVersion
                    // fails and the entry is skipped.
                    if (newVersion > 0 && newVersion > curVersion && updateFlag && !mapped) {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = pkg;
                        // Math.random is in [0, 1), so the delay ranges from 0 up to just under 30
                        // minutes. For example, 0.25 gives 450000 ms.
                        long randomDelayMs = (long) (Math.random() * 1800000.0);
                        LogUtil.log(tag, decrypt_string.decrypt(new int[]{57029, 177, 173, 160, 229, 168, 160, 182, 182, 164, 162, 160, 229, 178, 172, 169, 169, 229, 167, 160, 229, 173, 164, 171, 161, 169, 160, 161, 229, 164, 163, 177, 160, 183, 229}) + randomDelayMs + decrypt_string.decrypt(new int[]{9023, 31, 82, 76}));
                        ConfigApplier.getHandler().sendMessageDelayed(msg, randomDelayMs);
                        // Marking after sending means a duplicate entry for the same package in
                        // this array, or a later run of this task, queues no second message while
                        // the value stays TRUE.
                        ConfigApplier.getUpdateMap().put(pkg, Boolean.TRUE);
                    }
                }
            }
        }
    }
}
