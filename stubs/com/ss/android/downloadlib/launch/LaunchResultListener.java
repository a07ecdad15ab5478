// Stand-in for the app-download library's LaunchResultListener (outside code, not in this source).
package com.ss.android.downloadlib.launch;

public interface LaunchResultListener {
}
