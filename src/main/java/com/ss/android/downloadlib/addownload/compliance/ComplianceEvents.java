/*
 * Sends compliance-related analytics events through DownloadEventLogger, resolving a download id
 * to an AdRequest via AdDownloadManager when the caller passes an id. sendReferEvent records the
 * caller's string as the refer value and then logs a fixed event. The status methods wrap an
 * integer status in an extra JSON object under a fixed key and log a fixed event.
 */
package com.ss.android.downloadlib.addownload.compliance;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.addownload.model.AdRequest;
import com.ss.android.downloadlib.event.DownloadEventLogger;

import org.json.JSONObject;

public class ComplianceEvents {
    public static void sendReferEvent(String event,long downloadId) {
        AdRequest request = AdDownloadManager.getInstance().getAdRequest(downloadId);
        // Logging continues only for a valid request. The caller's event string is written into
        // the model as its refer value.
        if (!request.isValid()) return;
        request.eventConfig.setRefer(event);
        DownloadEventLogger.getInstance().sendEvent(decrypt_string.decrypt(new int[]{41767, 75, 87, 120, 70, 87, 87, 120, 67, 78, 70, 75, 72, 64, 120, 68, 75, 78, 68, 76}), request);
    }

    public static void sendEvent(String event, long downloadId) {
        // Delegates with a null extra object.
        sendEventWithExtra(event, null, downloadId);
    }

    public static void sendEventWithExtra(String event, JSONObject extra, long downloadId) {
        AdRequest request = AdDownloadManager.getInstance().getAdRequest(downloadId);
        // The looked-up request is passed on without the validity check that sendReferEvent
        // applies.
        DownloadEventLogger.getInstance().sendEventWithExtra(event, extra, request);
    }

    public static void sendEventForModel(String event, AdRequest model) {
        DownloadEventLogger.getInstance().sendEvent(event, model);
    }

    public static void sendStatusForModel(int status, AdRequest model) {
        JSONObject ext_json = new JSONObject();
        // A failure while adding the status is only printed. The event is still sent, in that case
        // with an empty extra object.
        try {
            ext_json.putOpt(decrypt_string.decrypt(new int[]{50417, 148, 131, 131, 158, 131, 174, 146, 158, 149, 148}), status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadEventLogger.getInstance().sendEventWithExtra(
                decrypt_string.decrypt(new int[]{18841, 245, 233, 198, 250, 246, 244, 233, 245, 240, 248, 247, 250, 252, 198, 252, 235, 235, 246, 235}),
                ext_json,
                model);
    }

    public static void sendStatusForId(int status, long downloadId) {
        // Works like sendStatusForModel, except the request is first looked up from the download
        // id.
        JSONObject ext_json = new JSONObject();
        try {
            ext_json.putOpt(decrypt_string.decrypt(new int[]{20177, 180, 163, 163, 190, 163, 142, 178, 190, 181, 180}), status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadEventLogger.getInstance().sendEventWithExtra(
                decrypt_string.decrypt(new int[]{18416, 156, 128, 175, 147, 159, 157, 128, 156, 153, 145, 158, 147, 149, 175, 149, 130, 130, 159, 130}),
                ext_json,
                AdDownloadManager.getInstance().getAdRequest(downloadId));
    }
}
