// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.cache) (outside code, not in this source): the same root dir as StorageUtils. // gen:comp
package com.bytedance.sdk.component.adexpress.cache;

import java.io.File;

public class CacheDirs {
    public CacheDirs() {}
    public static File getRootDir() { return StorageUtils.getRootDir(); }
}
