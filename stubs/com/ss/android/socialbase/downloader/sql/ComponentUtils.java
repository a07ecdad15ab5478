// Stand-in for the bundled download engine's ComponentUtils (outside code, not in this source).
package com.ss.android.socialbase.downloader.sql;

import android.content.Context;

public class ComponentUtils {
    public static boolean isComponentAvailable(Context p0, String p1, String p2) {
        return false;
    }
}
