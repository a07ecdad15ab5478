// Stand-in for the bundled ad SDK's DislikeManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.api.model.filter.FilterNode;
import com.bytedance.sdk.openadsdk.core.dislike.feedback.DislikeGroup;
import java.util.List;

public class DislikeManager {
    public void applyFilters(DislikeGroup p0, List<FilterNode> p1) { }
}
