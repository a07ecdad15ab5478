// Stand-in for the bundled ad SDK's FilterNode (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.model.filter;

public class FilterNode {
}
