// Stand-in for the app-download library's AdOpenHelper (outside code, not in this source).
package com.ss.android.downloadlib.ads;

public class AdOpenHelper {
}
