// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.yp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.yp;

public class ActionListener {
    public ActionListener() {}
    public void onItemClick(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.DownloadPackageUtils a2) { }
    public void onItemEvent(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.DownloadPackageUtils a2, int a3) { }
}
