// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.impl) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.impl;

import android.content.Context;
import com.bytedance.sdk.component.net.NetClient;
import com.bytedance.sdk.component.net.NetClientConfig;

public class NetClientFactory {
    public NetClientFactory() {}
    public static NetClient create(Context p0, NetClientConfig p1) { return null; }
}
