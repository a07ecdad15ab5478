/*
 * Sends the query to a configured endpoint as an encoded POST body. run reads the global extra
 * config and decodes the endpoint URL with SettingsDecoder from two config fields. It wraps a
 * fixed entry and the query in a small JSON object and encodes that object's bytes through the app
 * download host. The result is posted with an EncryptedPostCallback, which shares this task's
 * fields and a fresh params object.
 */
package com.ss.android.downloadlib.ads;

import android.content.Context;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdRequest;
import com.ss.android.socialbase.appdownloader.util.SettingsDecoder;

import org.json.JSONObject;

public final class EncryptedPostTask implements Runnable {
    public final Context context;
    public final String query;
    public final AdRequest request;

    public EncryptedPostTask(String str, Context context, AdRequest adRequest) {
        this.query = str;
        this.context = context;
        this.request = adRequest;
    }

    @Override
    public void run() {
        JSONObject downloadExtraJson = DownloadGlobals.getExtraJson();
        String optString = downloadExtraJson.optString(decrypt_string.decrypt(new int[]{24666, 41}));
        JSONObject jSONObject = new JSONObject();
        // optString gives an empty string for an absent key, so missing config reaches decode as
        // empty text rather than null.
        String url = SettingsDecoder.decode(downloadExtraJson.optString(decrypt_string.decrypt(new int[]{50992, 72})), optString);
        JSONObject jSONObject2 = new JSONObject();
        AdEventUtils.safePut(jSONObject2, decrypt_string.decrypt(new int[]{4775, 211}), decrypt_string.decrypt(new int[]{49366, 160}));
        AdEventUtils.safePut(jSONObject2, decrypt_string.decrypt(new int[]{32898, 242}), this.query);
        // getBytes uses the platform default charset, which is UTF-8 on Android; the encoded array
        // then replaces the original.
        byte[] bytes = jSONObject2.toString().getBytes();
        bytes = DownloadGlobals.getAppDownloadHost().encode(bytes, bytes.length);
        // The params object starts empty, and the callback adds to it only on its error path.
        DownloadGlobals.getNetworkProvider().post(url, bytes, decrypt_string.decrypt(new int[]{28840, 201, 216, 216, 196, 193, 203, 201, 220, 193, 199, 198, 135, 199, 203, 220, 205, 220, 133, 219, 220, 218, 205, 201, 197, 147, 220, 220, 133, 204, 201, 220, 201, 149, 201}), 0, new EncryptedPostCallback(this, jSONObject));
    }
}
