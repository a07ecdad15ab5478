// Stand-in for the app-download library's SettingsChecker (outside code, not in this source).
package com.ss.android.downloadlib.ads;

public class SettingsChecker {
}
