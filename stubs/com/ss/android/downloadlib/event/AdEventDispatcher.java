// Stand-in for the app-download library's AdEventDispatcher (outside code, not in this source).
package com.ss.android.downloadlib.event;

public class AdEventDispatcher {
}
