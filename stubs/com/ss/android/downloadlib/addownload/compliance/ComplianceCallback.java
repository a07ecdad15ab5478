// Stand-in for the app-download library's compliance info request callback (outside code, not in this source).
package com.ss.android.downloadlib.addownload.compliance;

public interface ComplianceCallback {
    void onSuccess(String functionList);

    void onFailure();
}
