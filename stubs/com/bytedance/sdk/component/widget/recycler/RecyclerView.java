// Stand-in for a bundled SDK class (com.bytedance.sdk.component.widget.recycler) (outside code, not in this source).
package com.bytedance.sdk.component.widget.recycler;

public class RecyclerView extends com.xiaomi.ad.mediation.sdk.O {
    public RecyclerView() {}
    public boolean ck() { return false; }
    public void e(int a0) { }
    public int getScrollState() { return 0; }
    public static class g extends com.xiaomi.ad.mediation.sdk.hb.a {
        public g() {}
    }
}
