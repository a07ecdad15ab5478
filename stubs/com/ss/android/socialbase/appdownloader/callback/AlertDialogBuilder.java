// Stand-in for the app-downloader's alert dialog builder interface (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.callback;

import android.content.DialogInterface;

public interface AlertDialogBuilder {
    AlertDialogBuilder setTitle(int titleId);

    AlertDialogBuilder setMessage(String message);

    AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener);

    AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener);

    AlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener);

    AlertDialogBuilder setCancelable(boolean cancelable);

    DownloadDialog build();
}
