// Stand-in for the app-download library's confirm/cancel prompt dialog (outside code, not in this source).
package com.ss.android.downloadlib.addownload.pending;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public class PromptDialog {
    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private String confirmText;
        private String cancelText;
        private boolean cancelable = true;
        private PromptDialogListener callback;
        private DownloadActionListener cancelCallback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setMessage(String message) { this.message = message; return this; }
        public Builder setConfirmText(String text) { this.confirmText = text; return this; }
        public Builder setCancelText(String text) { this.cancelText = text; return this; }
        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
        public Builder setCallback(PromptDialogListener callback) { this.callback = callback; return this; }
        public Builder setCancelCallback(DownloadActionListener callback) { this.cancelCallback = callback; return this; }

        // Confirm calls onConfirm; the cancel button calls the cancel callback (or onCancel);
        // dismissing by back calls onCancel.
        public Dialog build() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
                                callback.onConfirm();
                            }
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (callback != null) {
                                callback.onCancel();
                            }
                        }
                    });
            if (cancelText != null) {
                builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelCallback != null) {
                            cancelCallback.delete();
                        } else if (callback != null) {
                            callback.onCancel();
                        }
                    }
                });
            }
            return builder.create();
        }
    }
}
