/*
 * Builds an intent with a fixed action that carries the download url under one extra and two
 * boolean extras set to true. It starts as a new task that clears any existing task and keeps no
 * history.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class FixedActionIntent extends BaseIntentProvider {
    public FixedActionIntent(Context context, DownloadSettings downloadSettings, String str) {
        super(context, downloadSettings, str);
    }

    @Override
    public Intent buildIntent() {
        Intent intent = new Intent(decrypt_string.decrypt(new int[]{27217, 50, 62, 60, 127, 48, 63, 53, 35, 62, 56, 53, 127, 55, 56, 61, 52, 60, 48, 63, 48, 54, 52, 35, 127, 23, 24, 29, 20, 14, 30, 1, 20, 31}));
        intent.putExtra(decrypt_string.decrypt(new int[]{22612, 18, 61, 56, 49, 4, 53, 32, 60, 0, 59, 22, 49, 27, 36, 49, 58, 21, 50, 32, 49, 38, 7, 55, 53, 58}), this.url);
        intent.putExtra(decrypt_string.decrypt(new int[]{34416, 19, 31, 29, 94, 25, 1, 31, 31, 94, 3, 21, 19, 5, 2, 21}), true);
        intent.putExtra(decrypt_string.decrypt(new int[]{27938, 109, 82, 71, 76, 114, 67, 80, 71, 76, 86, 99, 76, 70, 110, 77, 65, 67, 86, 75, 77, 76, 102, 71, 81, 86, 100, 75, 78, 71}), true);
        // These are FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_CLEAR_TASK (32768) and
        // FLAG_ACTIVITY_NO_HISTORY.
        intent.addFlags(268435456);
        intent.addFlags(32768);
        intent.addFlags(1073741824);
        return intent;
    }
}
