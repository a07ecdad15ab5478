// Stand-in for the bundled ad SDK's express-view click listener (outside code, not in this source).
// The renamer gave it the name of the ExpressClickListener interface; this is the class that is built
// with (context, ad, request id, type) and holds one click handler per type.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressViewClickListener extends com.bytedance.sdk.openadsdk.core.click.ComponentRegistry {
    public ExpressViewClickListener(java.lang.Object context, java.lang.Object adInfo, java.lang.Object requestId, int type) {}
    public void setExpressView(java.lang.Object view) { }
}
