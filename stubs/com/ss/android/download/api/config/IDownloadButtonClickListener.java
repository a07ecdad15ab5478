// Stand-in for the app-download library's download button callback interface (outside code, not in this source).
package com.ss.android.download.api.config;

public interface IDownloadButtonClickListener {
    void handleComplianceDialog(boolean confirmed);

    void handleMarketFailedComplianceDialog();
}
