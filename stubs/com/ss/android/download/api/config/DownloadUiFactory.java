// Stand-in for the app-download library's host UI factory: toasts and alert dialogs (outside code, not in this source).
package com.ss.android.download.api.config;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DownloadAlertDialogInfo;
import com.ss.android.socialbase.appdownloader.callback.DownloadDialog;

public interface DownloadUiFactory {
    void showToast(int type, Context context, DownloadModel model, String message, Drawable icon, int duration);

    Dialog showAlertDialog(DownloadAlertDialogInfo info);

    static String getTag() {
        return "DownloadUiFactory";
    }

    // Hands a platform dialog to the app-downloader as its dialog handle.
    class DialogWrapper implements DownloadDialog {
        private final Dialog dialog;

        public DialogWrapper(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void show() {
            if (dialog != null) {
                dialog.show();
            }
        }

        @Override
        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }
    }
}
