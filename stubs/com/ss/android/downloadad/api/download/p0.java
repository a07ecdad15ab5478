// Stand-in for the app-download library's p0 (outside code, not in this source).
package com.ss.android.downloadad.api.download;

public class p0 {
}
