/*
 * Reads a url and a nonzero id from the launching intent and hands them to DownloadJumper. It
 * finishes itself through AppInstallHelper on every exit path except a delayed jump. A popup flag
 * together with a non-empty extra takes the jumpWithExtra path. Otherwise a global extra-JSON
 * integer decides whether the jump is delayed. onPause also finishes the activity, so it does not
 * linger after losing the foreground.
 */
package com.ss.android.downloadlib.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.ads.DownloadJumper;
import com.ss.android.downloadlib.log.DownloadLogger;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;

public class JumpKllkActivity extends TTDelegateActivity {

    @Override
    public void onPause() {
        super.onPause();
        AppInstallHelper.finishActivity(this);
    }

    @Override
    public void processIntent() {
        Intent intent = getIntent();
        // With no intent there is nothing to jump to, so the activity logs and finishes before any
        // extra is read.
        if (getIntent() == null) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{6395, 147, 154, 149, 159, 151, 158, 178, 149, 143, 158, 149, 143, 219, 146, 136, 219, 149, 142, 151, 151}));
            AppInstallHelper.finishActivity(this);
            return;
        }
        String url = intent.getStringExtra(decrypt_string.decrypt(new int[]{6390, 134}));
        long id = intent.getLongExtra(decrypt_string.decrypt(new int[]{30068, 29, 16}), 0);
        // 0 is the default passed to getLongExtra, so a missing id is rejected the same way as an
        // empty url.
        if (TextUtils.isEmpty(url) || id == 0) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{45881, 94, 92, 77, 105, 88, 90, 82, 88, 94, 92, 25, 86, 75, 25, 80, 93, 25, 80, 74, 25, 87, 76, 85, 85}));
            AppInstallHelper.finishActivity(this);
            return;
        }
        boolean isPopup = intent.getBooleanExtra(decrypt_string.decrypt(new int[]{41755, 127, 119}), false);
        String adCid = intent.getStringExtra(decrypt_string.decrypt(new int[]{56739, 193, 200}));
        // The popup path needs both a true flag and a non-empty extra; with only one of them the
        // normal jump below runs.
        if (isPopup & !TextUtils.isEmpty(adCid)) {
            DownloadJumper.jumpWithExtra(this, url, id, adCid, true);
            AppInstallHelper.finishActivity(this);
            return;
        }

        // The jump is delayed only when the global extra JSON holds exactly 1 under this key; a
        // missing key reads as 0, meaning no delay.
        boolean isDelay = DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{36967, 6, 5}), 0) == 1;
        DownloadJumper.jump(this, url, id, isDelay);
        // A delayed jump leaves the activity open, and onPause finishes it later.
        if (!isDelay) {
            AppInstallHelper.finishActivity(this);
        }
    }
}
