// Stand-in for the ad SDK component library's LoadResult (outside code, not in this source).
package com.bytedance.sdk.component.image;

import java.util.Map;

public class LoadResult {
    public Object getData() { return null; }
    public Map getHeaders() { return null; }
}
