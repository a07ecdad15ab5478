// Stand-in for the bundled ad SDK's p (outside code, not in this source).
// An event-log record: its values in order and its extra text.
package com.bytedance.sdk.openadsdk.core.is.p;

import java.util.ArrayList;
import java.util.List;

public class p {
    protected final List<String> values = new ArrayList<>();
    protected String extra;

    public String getExtra() { return extra; }
}
