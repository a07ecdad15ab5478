// Stand-in for the app-download library's prompt dialog answer callback (outside code, not in this source).
package com.ss.android.downloadlib.addownload.pending;

public interface PromptDialogListener {
    void onConfirm();

    void onCancel();
}
