// Stand-in for the app-download library's UrlChecker (outside code, not in this source).
package com.ss.android.downloadlib.addownload.check;

public class UrlChecker {
}
