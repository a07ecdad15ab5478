/*
 * Runnable that reacts to an Intent handed to UploadService. For either of two specific actions,
 * it asks UploaderEngine to schedule an upload and tells AdMonitorTimer to send now. Any other
 * action does nothing.
 */
package com.xiaomi.onetrack.upload;

import android.content.Intent;

import com.common.decrypt_string;
import com.xiaomi.onetrack.admonitor.AdMonitorTimer;
import com.xiaomi.onetrack.util.LogUtil;

public class IntentTask implements Runnable {
    public final UploadService service;
    public final Intent intent;

    public IntentTask(UploadService service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public void run() {
        String action = this.intent.getAction();
        boolean matchesFirst = action.equals(decrypt_string.decrypt(new int[]{59335, 166, 169, 163, 181, 168, 174, 163, 233, 174, 169, 179, 162, 169, 179, 233, 166, 164, 179, 174, 168, 169, 233, 148, 132, 149, 130, 130, 137, 152, 136, 129, 129}));
        String secondAction = decrypt_string.decrypt(new int[]{62053, 4, 11, 1, 23, 10, 12, 1, 75, 12, 11, 17, 0, 11, 17, 75, 4, 6, 17, 12, 10, 11, 75, 54, 38, 55, 32, 32, 43, 58, 42, 43});
        if (matchesFirst || action.equals(secondAction)) {
            LogUtil.d(decrypt_string.decrypt(new int[]{8231, 98, 81, 66, 73, 83, 106, 70, 73, 70, 64, 66, 85}),
                    decrypt_string.decrypt(new int[]{51872, 211, 195, 210, 197, 197, 206, 128, 207, 206, 143, 207, 198, 198}));
            // The second action maps to priority 0 and the first to 2. The flag passed to
            // scheduleUpload is false in both cases.
            int priority = action.equals(secondAction) ? 0 : 2;
            UploaderEngine.getInstance().scheduleUpload(priority, false);
            // Runs after scheduling, whichever of the two actions arrived.
            AdMonitorTimer.getInstance().sendUploadNow();
        }
    }
}
