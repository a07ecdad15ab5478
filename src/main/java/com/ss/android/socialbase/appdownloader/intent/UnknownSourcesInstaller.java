/*
 * Builds an intent for a fixed action with a URI that names the host app's package. The base class
 * receives null settings and url, so only the context is used. The RequiresApi annotation limits
 * use to API 26 and above.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.RequiresApi;

import com.common.decrypt_string;

@RequiresApi(26)
public class UnknownSourcesInstaller extends BaseIntentProvider {
    public UnknownSourcesInstaller(Context context) {
        super(context, null, null);
    }

    @Override
    public Intent buildIntent() {
        // The URI is a fixed scheme prefix plus this app's own package name, so it targets the
        // calling app.
        Uri uri = Uri.parse(decrypt_string.decrypt(new int[]{19355, 235, 250, 248, 240, 250, 252, 254, 161}) + this.context.getPackageName());
        Intent intent = new Intent(decrypt_string.decrypt(new int[]{50154, 139, 132, 142, 152, 133, 131, 142, 196, 153, 143, 158, 158, 131, 132, 141, 153, 196, 167, 171, 164, 171, 173, 175, 181, 191, 164, 161, 164, 165, 189, 164, 181, 171, 186, 186, 181, 185, 165, 191, 184, 169, 175, 185}), uri);
        // The values match Intent.FLAG_ACTIVITY_NO_HISTORY, FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS and
        // FLAG_ACTIVITY_NEW_TASK. The new-task flag allows starting from a non-activity context.
        intent.addFlags(1073741824);
        intent.addFlags(8388608);
        intent.addFlags(268435456);
        return intent;
    }
}
