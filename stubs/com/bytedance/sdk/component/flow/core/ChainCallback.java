// Stand-in for the ad SDK component library's ChainCallback (outside code, not in this source).
package com.bytedance.sdk.component.flow.core;

import java.util.Map;

public class ChainCallback {
    public void onSuccess(Map<String,Object> p0) { }
    public void onFail(Map<String,Object> p0) { }
}
