// Stand-in for the app-download library's MobileDataChecker (outside code, not in this source).
package com.ss.android.downloadlib.addownload.check;

public class MobileDataChecker {
}
