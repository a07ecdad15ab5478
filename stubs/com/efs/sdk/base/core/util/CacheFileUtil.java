// Stand-in for the monitoring SDK's cache folder helper (outside code, not in this source).
package com.efs.sdk.base.core.util;

import android.content.Context;

import java.io.File;

public final class CacheFileUtil {
    public static File getCacheDir(Context context, String appId) {
        return new File(new File(context.getCacheDir(), "efs"), String.valueOf(appId));
    }
}
