/*
 * Builds an intent whose action is DownloadConstants.vendorName followed by a fixed suffix, so the
 * vendor constants must be initialised first. It carries the inherited url in a string extra, two
 * int extras set to 1 and a boolean extra set to true. It uses the same new-task, clear-task and
 * no-history flags as the other installers.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class StandardInstaller extends BaseIntentProvider {
    public StandardInstaller(Context context, DownloadSettings downloadSettings, String str) {
        super(context, downloadSettings, str);
    }

    @Override
    public Intent buildIntent() {
        // If vendorName is null, string concatenation produces an action starting with the text
        // null, not an error.
        Intent intent = new Intent(DownloadConstants.vendorName + decrypt_string.decrypt(new int[]{30845, 83, 20, 19, 9, 24, 19, 9, 83, 28, 30, 9, 20, 18, 19, 83, 50, 45, 56, 51, 34, 59, 52, 49, 56, 48, 60, 51, 60, 58, 56, 47}));
        intent.putExtra(decrypt_string.decrypt(new int[]{7275, 40, 30, 25, 25, 14, 5, 31, 47, 2, 25}), this.url);
        intent.putExtra(decrypt_string.decrypt(new int[]{23272, 142, 129, 154, 155, 156, 183, 152, 135, 155, 129, 156, 129, 135, 134}), 1);
        intent.putExtra(decrypt_string.decrypt(new int[]{45449, 202, 252, 251, 251, 236, 231, 253, 196, 230, 237, 236}), 1);
        intent.putExtra(decrypt_string.decrypt(new int[]{32584, 43, 39, 37, 102, 33, 57, 39, 39, 102, 59, 45, 43, 61, 58, 45}), true);
        intent.addFlags(268435456);
        intent.addFlags(32768);
        intent.addFlags(1073741824);
        return intent;
    }
}
