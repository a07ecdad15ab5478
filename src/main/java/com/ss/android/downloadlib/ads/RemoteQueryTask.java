/*
 * Builds a GET URL from config and sends the query to it. run reads a key and three encoded parts
 * from the global extra config and decodes the authority, path and parameter name with that key.
 * It assembles a URL with one path segment and one query parameter holding the query, then hands
 * it to the network provider with a RemoteQueryCallback. Any exception on the way is printed and
 * reported as an event.
 */
package com.ss.android.downloadlib.ads;

import android.content.Context;
import android.net.Uri;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdRequest;
import com.ss.android.socialbase.appdownloader.util.SettingsDecoder;

import org.json.JSONObject;

public final class RemoteQueryTask implements Runnable {
    public final Context context;
    public final String query;
    public final AdRequest request;

    public RemoteQueryTask(String query, Context context, AdRequest adRequest) {
        this.query = query;
        this.context = context;
        this.request = adRequest;
    }

    @Override
    public void run() {
        JSONObject downloadExtraJson = DownloadGlobals.getExtraJson();
        // The params object is made outside the try, so the same empty object serves both the
        // callback and the failure report.
        JSONObject jSONObject = new JSONObject();
        try {
            String hostHost = downloadExtraJson.optString(decrypt_string.decrypt(new int[]{8091, 232}));
            String encodedAuthority = downloadExtraJson.optString(decrypt_string.decrypt(new int[]{20339, 17, 4}));
            String queryPath = downloadExtraJson.optString(decrypt_string.decrypt(new int[]{8133, 167, 189}));
            String paramName = downloadExtraJson.optString(decrypt_string.decrypt(new int[]{37636, 102, 125}));
            // All three parts decode with the one key; a missing config entry arrives as an empty
            // string, since optString never returns null.
            String encodedAuthority2 = SettingsDecoder.decode(encodedAuthority, hostHost);
            String queryPath2 = SettingsDecoder.decode(queryPath, hostHost);
            String paramName2 = SettingsDecoder.decode(paramName, hostHost);
            Uri.Builder builder = new Uri.Builder();
            builder.scheme(decrypt_string.decrypt(new int[]{49312, 200, 212, 212, 208, 211}))
                    .authority(encodedAuthority2)
                    .appendPath(queryPath2)
                    .appendQueryParameter(paramName2, this.query);
            DownloadGlobals.getNetworkProvider().execute("GET",
                    builder.build().toString(),
                    null,
                    new RemoteQueryCallback(this, jSONObject));
        } catch (Exception th) {
            th.printStackTrace();
            // Reports 4 and 9 with a decoded prefix plus the query, but unlike the callbacks it
            // opens nothing here.
            DownloadJumper.reportEvent(this.request, jSONObject, 4, 9, decrypt_string.decrypt(new int[]{62668, 161, 173, 190, 167, 169, 184, 246, 227, 227, 168, 169, 184, 173, 165, 160, 191, 243, 165, 168, 241}) + this.query);
        }
    }
}
