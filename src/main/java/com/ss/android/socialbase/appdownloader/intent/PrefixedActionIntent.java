/*
 * Builds an intent whose action is the shared intent prefix joined to a fixed suffix. It carries
 * the url and an int extra of 1, and starts as a new task that clears any existing task and keeps
 * no history.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class PrefixedActionIntent extends BaseIntentProvider {
    public PrefixedActionIntent(Context context, DownloadSettings downloadSettings, String str) {
        super(context, downloadSettings, str);
    }

    @Override
    public Intent buildIntent() {
        Intent intent = new Intent(DownloadConstants.INTENT_PREFIX + decrypt_string.decrypt(new int[]{33800, 38, 110, 97, 100, 109, 101, 105, 102, 105, 111, 109, 122, 38, 97, 102, 124, 109, 102, 124, 38, 105, 107, 124, 97, 103, 102, 38, 74, 90, 71, 95, 91, 77, 90, 87, 78, 65, 68, 77}));
        intent.putExtra(decrypt_string.decrypt(new int[]{17864, 139, 189, 186, 186, 173, 166, 188, 140, 161, 186}), this.url);
        intent.putExtra(decrypt_string.decrypt(new int[]{53464, 155, 173, 170, 170, 189, 182, 172, 149, 183, 188, 189}), 1);
        // These are FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_NO_HISTORY.
        intent.addFlags(268435456);
        intent.addFlags(32768);
        intent.addFlags(1073741824);
        return intent;
    }
}
