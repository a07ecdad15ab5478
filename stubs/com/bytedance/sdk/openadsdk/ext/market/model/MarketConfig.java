// Stand-in for the bundled ad SDK's MarketConfig (outside code, not in this source).
package com.bytedance.sdk.openadsdk.ext.market.model;

import java.util.Map;

public class MarketConfig {
    public void applyTo(int p0, Map<String,Object> p1) { }
}
