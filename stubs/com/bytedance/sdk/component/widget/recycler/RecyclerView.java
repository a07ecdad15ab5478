// Stand-in for a bundled SDK class (com.bytedance.sdk.component.widget.recycler) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.widget.recycler;

public class RecyclerView {
    public RecyclerView() {}
    public static class g {
        public g() {}
    }
}
