/*
 * Handles the reply to the encrypted POST that EncryptedPostTask sends. A successful response
 * goes, with the task's context, query and request, to DownloadJumper.handlePostResponse. On error
 * the callback opens a URI made from a decoded prefix plus the query, reports whether that open
 * worked, stores the error message in params and then reports an event with the URI.
 */
package com.ss.android.downloadlib.ads;

import android.net.Uri;

import com.common.decrypt_string;
import com.ss.android.download.api.config.RequestCallback;
import com.ss.android.downloadlib.launch.AdDownloadLauncher;

import org.json.JSONObject;

public class EncryptedPostCallback implements RequestCallback {
    public final EncryptedPostTask task;
    public final JSONObject params;

    public EncryptedPostCallback(EncryptedPostTask encryptedPostTask, JSONObject jSONObject) {
        this.task = encryptedPostTask;
        this.params = jSONObject;
    }

    @Override
    public void onResponse(String str) {
        DownloadJumper.handlePostResponse(this.task.context, this.task.query, str, this.task.request, this.params);
    }

    @Override
    public void onError(Throwable th) {
        Uri parse = Uri.parse(decrypt_string.decrypt(new int[]{31753, 100, 104, 123, 98, 108, 125, 51, 38, 38, 109, 108, 125, 104, 96, 101, 122, 54, 96, 109, 52}) + this.task.query);
        AdDownloadLauncher.reportDownloadStatus(DownloadJumper.openUri(this.task.context, parse), this.task.request, true);
        // This decoded default is the message only when th is null; otherwise the Throwable's
        // message replaces it, even if that message is null.
        String str = decrypt_string.decrypt(new int[]{36017, 223, 196, 221, 221});
        if (th != null) {
            str = th.getMessage();
        }
        AdEventUtils.safePut(this.params, decrypt_string.decrypt(new int[]{22219, 191, 191, 175, 164, 188, 165, 167, 164, 170, 175, 174, 185, 148, 166, 174, 184, 184, 170, 172, 174}), str);
        DownloadJumper.reportEvent(this.task.request, this.params, 7, 5, parse.toString());
    }
}
