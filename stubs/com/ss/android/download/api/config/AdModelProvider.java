// Stand-in for the app-download library's host ad model provider (outside code, not in this source).
package com.ss.android.download.api.config;

import android.app.Dialog;

import com.ss.android.download.api.defaults.DefaultDownloadSettings;
import com.ss.android.download.api.model.DownloadAlertDialogInfo;

public interface AdModelProvider {
    boolean isPrivileged();

    boolean shouldSkip();

    // Shows the download-completed dialog; by default with the platform alert dialog.
    default Dialog showDialog(DownloadAlertDialogInfo info) {
        return new DefaultDownloadSettings().showAlertDialog(info);
    }
}
