// Stand-in for the app-download library's ComplianceCallback (outside code, not in this source).
package com.ss.android.downloadlib.addownload.compliance;

public interface ComplianceCallback {
}
