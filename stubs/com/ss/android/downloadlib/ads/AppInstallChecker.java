// Stand-in for the app-download library's AppInstallChecker (outside code, not in this source).
package com.ss.android.downloadlib.ads;

public class AppInstallChecker {
}
