// Stand-in for the app-download library's default UI factory: platform toasts and alert dialogs (outside code, not in this source).
package com.ss.android.download.api.defaults;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.ss.android.download.api.config.DownloadSettings;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DownloadAlertDialogInfo;

public class DefaultDownloadSettings implements DownloadSettings {
    @Override
    public void showToast(int type, Context context, DownloadModel model, String message, Drawable icon, int duration) {
        if (context != null && message != null) {
            Toast.makeText(context, message, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Dialog showAlertDialog(final DownloadAlertDialogInfo info) {
        if (info == null || info.context == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(info.context)
                .setTitle(info.title)
                .setMessage(info.message)
                .setCancelable(info.cancelable)
                .setIcon(info.icon);
        if (info.positiveBtnText != null) {
            builder.setPositiveButton(info.positiveBtnText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (info.listener != null) {
                        info.listener.onPositiveClick(dialog);
                    }
                }
            });
        }
        if (info.negativeBtnText != null) {
            builder.setNegativeButton(info.negativeBtnText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (info.listener != null) {
                        info.listener.onNegativeClick(dialog);
                    }
                }
            });
        }
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (info.listener != null) {
                    info.listener.onCancel(dialog);
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
