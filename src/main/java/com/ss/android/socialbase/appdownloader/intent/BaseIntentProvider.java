/*
 * Defines the shared base for the intent builders. Each subclass supplies buildIntent from the
 * context, download settings and url that the constructor stores once in final fields. canResolve
 * asks the package manager whether any activity would handle the intent that buildIntent returns.
 * This lets a caller test a candidate intent before starting it.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public abstract class BaseIntentProvider implements IntentProvider {
    public final Context context;
    public final DownloadSettings task;
    public final String url;

    public BaseIntentProvider(Context context2, DownloadSettings downloadSettings, String str) {
        this.context = context2;
        this.task = downloadSettings;
        this.url = str;
    }

    /**
     * Returns false without a context. A null intent from buildIntent throws inside the try, and
     * like any other failure it yields false.
     */
    public boolean canResolve() {
        if (this.context == null) {
            return false;
        }
        Intent buildIntent = buildIntent();
        try {
            if (buildIntent.resolveActivity(this.context.getPackageManager()) != null) {
                return true;
            }
            return false;
        } catch (Throwable th) {
            // The failure is logged only when download debug logging is on; either way the result
            // is false.
            if (!DownloadLogger.isDebug()) {
                return false;
            }
            Log.e(decrypt_string.decrypt(new int[]{37215, 30, 61, 44, 27, 58, 41, 54, 60, 58, 15, 51, 62, 49}), decrypt_string.decrypt(new int[]{44813, 110, 101, 104, 110, 102, 45, 100, 126, 45, 123, 108, 97, 100, 105, 45, 107, 108, 100, 97, 104, 105, 44}), th);
            return false;
        }
    }
}
