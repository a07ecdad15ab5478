/*
 * Drains stored ad-monitor records in batches and sorts each record by whether
 * MonitorRequest.isAllowed accepts its source. canUpload first requires a connected network and a
 * non-zero stored total in EventDbManager. Each round refreshes the manager, takes the next batch,
 * then passes allowed ids to markUploaded and the rest to markPending. The loop stops on an empty
 * batch, on a batch flagged finished, or at the round limit. Any Throwable is caught and logged,
 * so the timer thread that calls this never sees an exception.
 */
package com.xiaomi.onetrack.admonitor;

import com.common.decrypt_string;
import com.xiaomi.onetrack.storage.EventDbManager;
import com.xiaomi.onetrack.storage.ad.AdMonitorRecord;
import com.xiaomi.onetrack.network.MonitorRequest;
import com.xiaomi.onetrack.network.NetworkUtil;
import com.xiaomi.onetrack.util.CheckUtils;
import com.xiaomi.onetrack.util.LogUtil;

import java.util.ArrayList;

public class AdMonitorUploader {
    private static final String uploaderTag = "AdMonitorUploader";

    public static void uploadEvents() {
        String tag = decrypt_string.decrypt(new int[]{22209, 128, 165, 140, 174, 175, 168, 181, 174, 179, 148, 177, 173, 174, 160, 165, 164, 179});
        try {
            if (!canUpload()) {
                return;
            }
            LogUtil.log(tag, decrypt_string.decrypt(new int[]{35476, 121319, 120466, 65903, 121154, 126948, 125434, 119815, 120034, 115870, 116148, 126948, 125434}));
            boolean finished = false;
            // At most 21 batches are handled per run
            for (int i = 0; i <= 20; i++) {
                // refresh is called before every nextBatch, so each round reads from the manager
                // after the previous round's marking calls.
                EventDbManager.getInstance().refresh();
                Batch batch = EventDbManager.getInstance().nextBatch();
                // A null batch, a null record list and an empty list all take the else branch,
                // which ends the whole pass at once and skips the completion log.
                if (batch != null && batch.records != null && batch.records.size() > 0) {
                    ArrayList<Integer> uploadedIds = new ArrayList<>();
                    ArrayList<Integer> pendingIds = new ArrayList<>();
                    // Ids are collected first so each batch costs at most one markUploaded call
                    // and one markPending call, not one call per record.
                    for (AdMonitorRecord record : batch.records) {
                        boolean isAllowed = MonitorRequest.isAllowed(record.getSource());
                        int id = record.getId();
                        if (isAllowed) {
                            uploadedIds.add(id);
                        } else {
                            pendingIds.add(id);
                        }
                    }

                    if (uploadedIds.size() > 0) {
                        EventDbManager.getInstance().markUploaded(uploadedIds);
                    }
                    if (pendingIds.size() > 0) {
                        EventDbManager.getInstance().markPending(pendingIds);
                    }
                    // A finished batch breaks out early. If all 21 rounds run without one, the
                    // check below returns silently.
                    if (batch.finished) {
                        finished = true;
                        break;
                    }
                } else {
                    LogUtil.log(tag, decrypt_string.decrypt(new int[]{64, 93857, 101875, 91937, 85686, 95940, 33, 36, 13, 47, 46, 41, 52, 47, 50, 101360, 89877, 85626, 96826, 130892, 86835, 89158, 102292, 87710}));
                    return;
                }
            }

            // Only a pass that reached a finished batch logs completion; reaching the round limit
            // returns without it.
            if (!finished) {
                return;
            }
            LogUtil.log(tag, decrypt_string.decrypt(new int[]{12812, 66, 99, 44, 97, 99, 126, 105, 44, 109, 104, 44, 97, 99, 98, 101, 120, 99, 126, 44, 126, 105, 111, 99, 126, 104, 127}));
        } catch (Throwable t) {
            // Catching Throwable also absorbs Errors; only the message text is logged, not the
            // stack trace.
            LogUtil.log(tag, decrypt_string.decrypt(new int[]{40619, 222, 219, 199, 196, 202, 207, 239, 202, 223, 202, 139, 255, 195, 217, 196, 220, 202, 201, 199, 206, 145}) + t.getMessage());
        }
    }

    /**
     * Returns false, after logging, at the first failing check, so uploadEvents exits without
     * reading any batch. A disconnected network is tested before the stored total.
     */
    private static boolean canUpload() {
        String tag = decrypt_string.decrypt(new int[]{33901, 44, 9, 32, 2, 3, 4, 25, 2, 31, 56, 29, 1, 2, 12, 9, 8, 31});
        if (CheckUtils.isEmpty(tag)) {
            LogUtil.log(tag, decrypt_string.decrypt(new int[]{53867, 31, 3, 14, 75, 15, 14, 29, 2, 8, 14, 75, 2, 24, 75, 5, 4, 31, 75, 27, 25, 4, 29, 2, 24, 2, 4, 5, 14, 15, 71, 75, 24, 31, 4, 27, 75, 27, 4, 7, 7, 74}));
            return false;
        }
        if (!NetworkUtil.isNetworkConnected()) {
            LogUtil.log(tag, decrypt_string.decrypt(new int[]{1418, 228, 239, 254, 253, 229, 248, 225, 170, 227, 249, 170, 255, 228, 233, 229, 228, 228, 239, 233, 254, 239, 238, 166, 170, 249, 254, 229, 250, 170, 250, 229, 230, 230, 171}));
            return false;
        }
        // A zero total means nothing is stored, so no database batches are requested.
        if (EventDbManager.getInstance().getTotal() == 0L) {
            LogUtil.log(tag, decrypt_string.decrypt(new int[]{20320, 14, 15, 64, 4, 1, 20, 1, 64, 18, 5, 13, 1, 9, 14, 64, 9, 14, 64, 4, 2, 76, 64, 19, 20, 15, 16, 64, 16, 15, 12, 12, 65}));
            return false;
        }
        return true;
    }
}
