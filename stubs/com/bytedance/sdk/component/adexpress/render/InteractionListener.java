// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.render) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.render;

public class InteractionListener {
    public InteractionListener() {}
    public void onInteraction(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.DownloadPackageUtils a2) { }
    public void onInteraction(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.DownloadPackageUtils a2, int a3) { }
}
