// Stand-in for the app-download library's alert dialog description and builder (outside code, not in this source).
package com.ss.android.download.api.model;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

public class DownloadAlertDialogInfo {
    public interface OnDialogListener {
        void onPositiveClick(DialogInterface dialog);

        void onNegativeClick(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }

    public Context context;
    public String title;
    public String message;
    public String positiveBtnText;
    public String negativeBtnText;
    public boolean cancelable = true;
    public Drawable icon;
    public int scene;
    public OnDialogListener listener;

    public static class Builder {
        private final DownloadAlertDialogInfo info = new DownloadAlertDialogInfo();

        public Builder(Context context) {
            info.context = context;
        }

        public Builder setTitle(String title) { info.title = title; return this; }
        public Builder setMessage(String message) { info.message = message; return this; }
        public Builder setPositiveBtnText(String text) { info.positiveBtnText = text; return this; }
        public Builder setNegativeBtnText(String text) { info.negativeBtnText = text; return this; }
        public Builder setCancelable(boolean cancelable) { info.cancelable = cancelable; return this; }
        public Builder setIcon(Drawable icon) { info.icon = icon; return this; }
        public Builder setScene(int scene) { info.scene = scene; return this; }
        public Builder setDialogListener(OnDialogListener listener) { info.listener = listener; return this; }

        public DownloadAlertDialogInfo build() {
            return info;
        }
    }
}
