// Stand-in for the bundled ad SDK's MarketConfig (outside code, not in this source).
package com.bytedance.sdk.openadsdk.ext.market.model;

public class MarketConfig {
}
