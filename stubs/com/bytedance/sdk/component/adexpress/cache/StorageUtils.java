// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.cache) (outside code, not in this source): the SDK's root dir is the app's cache dir. // gen:comp
package com.bytedance.sdk.component.adexpress.cache;

import java.io.File;

public class StorageUtils {
    public StorageUtils() {}
    public static File getRootDir() { return com.bytedance.sdk.openadsdk.core.AppContext.getContext().getCacheDir(); }
}
