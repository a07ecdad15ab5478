/*
 * Builds an install intent whose action and one extra key share a single constant; that extra
 * carries the inherited url, and a boolean extra is set to true. The activity starts in a fresh
 * task that replaces any existing one and keeps no history.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class PackageIntentInstaller extends BaseIntentProvider {
    public PackageIntentInstaller(Context context, DownloadSettings downloadSettings, String str) {
        super(context, downloadSettings, str);
    }

    @Override
    public Intent buildIntent() {
        Intent intent = new Intent(decrypt_string.decrypt(new int[]{17177, 122, 118, 116, 55, 120, 119, 125, 107, 118, 112, 125, 55, 127, 112, 117, 124, 116, 120, 119, 120, 126, 124, 107, 55, 86, 73, 92, 87, 70, 95, 86, 85, 93, 92, 75}));
        intent.putExtra(decrypt_string.decrypt(new int[]{17177, 122, 118, 116, 55, 120, 119, 125, 107, 118, 112, 125, 55, 127, 112, 117, 124, 116, 120, 119, 120, 126, 124, 107, 55, 86, 73, 92, 87, 70, 95, 86, 85, 93, 92, 75}), this.url);
        intent.putExtra(decrypt_string.decrypt(new int[]{51510, 85, 89, 91, 24, 95, 71, 89, 89, 24, 69, 83, 85, 67, 68, 83}), true);
        // The flag values match Intent.FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_CLEAR_TASK and
        // FLAG_ACTIVITY_NO_HISTORY.
        intent.addFlags(268435456);
        intent.addFlags(32768);
        intent.addFlags(1073741824);
        return intent;
    }
}
