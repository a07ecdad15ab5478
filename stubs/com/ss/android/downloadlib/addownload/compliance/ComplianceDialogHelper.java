// Stand-in for the app-download library's ComplianceDialogHelper (outside code, not in this source).
package com.ss.android.downloadlib.addownload.compliance;

public class ComplianceDialogHelper {
}
