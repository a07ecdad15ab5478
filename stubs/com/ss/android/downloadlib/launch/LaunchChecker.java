// Stand-in for the app-download library's LaunchChecker (outside code, not in this source).
package com.ss.android.downloadlib.launch;

public class LaunchChecker {
}
