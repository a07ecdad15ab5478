// Stand-in for the bundled ad SDK's dk (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class dk {
    public Object av;
    public Object po;
    public Object b;
    public java.lang.Object o;
}
