// Stand-in for the bundled ad SDK's B_3 (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class B_3 extends android.widget.TextView {
    public B_3() { super((android.content.Context) null); }
}
