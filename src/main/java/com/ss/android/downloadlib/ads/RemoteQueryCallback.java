/*
 * Handles the reply to the GET that RemoteQueryTask issues. A response must pass three checks in
 * turn: non-empty text, a non-empty URL parsed from it, and a non-empty link resolved from that
 * URL; only then is the link opened through openWithLink. If any check fails, or the request
 * errors, the callback opens a URI made from a decoded prefix plus the query, reports that outcome
 * and sends an event with the URI. The error path first stores the Throwable's message in params.
 */
package com.ss.android.downloadlib.ads;

import android.net.Uri;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.download.api.config.RequestCallback;
import com.ss.android.downloadlib.launch.AdDownloadLauncher;

import org.json.JSONObject;

public class RemoteQueryCallback implements RequestCallback {
    public final RemoteQueryTask task;
    public final JSONObject params;

    public RemoteQueryCallback(RemoteQueryTask task, JSONObject params) {
        this.task = task;
        this.params = params;
    }

    @Override
    public void onResponse(String response) {
        // success stays false unless all three steps yield non-empty text, so an empty body goes
        // straight to the fallback.
        boolean success = false;
        if (!TextUtils.isEmpty(response)) {
            String downloadUrl = DownloadJumper.parseResponse(response);
            if (!TextUtils.isEmpty(downloadUrl)) {
                String dp = DownloadJumper.resolveLink(downloadUrl);
                if (!TextUtils.isEmpty(dp)) {
                    success = true;
                    DownloadJumper.openWithLink(this.task.context, this.task.request, this.task.query, dp);
                }
            }
        }
        // Fall back to opening the query URI directly
        if (!success) {
            Uri uri = Uri.parse(decrypt_string.decrypt(new int[]{17812, 249, 245, 230, 255, 241, 224, 174, 187, 187, 240, 241, 224, 245, 253, 248, 231, 171, 253, 240, 169}) + this.task.query);
            AdDownloadLauncher.reportDownloadStatus(DownloadJumper.openUri(this.task.context, uri), this.task.request, true);
            // A response that was unusable reports 10 and 9, while a network error reports 11 and
            // 9, which keeps the two fallbacks apart in the event.
            DownloadJumper.reportEvent(this.task.request, this.params, 10, 9, uri.toString());
        }
    }

    @Override
    public void onError(Throwable th) {
        Uri uri = Uri.parse(decrypt_string.decrypt(new int[]{38986, 39, 43, 56, 33, 47, 62, 112, 101, 101, 46, 47, 62, 43, 35, 38, 57, 117, 35, 46, 119}) + this.task.query);
        AdDownloadLauncher.reportDownloadStatus(DownloadJumper.openUri(this.task.context, uri), this.task.request, true);
        // Default message used only when th is null.
        String str = decrypt_string.decrypt(new int[]{54283, 101, 126, 103, 103});
        if (th != null) {
            str = th.getMessage();
        }
        AdEventUtils.safePut(this.params, decrypt_string.decrypt(new int[]{19782, 50, 50, 34, 41, 49, 40, 42, 41, 39, 34, 35, 52, 25, 43, 35, 53, 53, 39, 33, 35}), str);
        DownloadJumper.reportEvent(this.task.request, this.params, 11, 9, uri.toString());
    }
}
