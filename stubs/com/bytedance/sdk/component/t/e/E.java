// Stand-in for the bundled ad SDK's E (outside code, not in this source).
package com.bytedance.sdk.component.t.e;

public class E {
    public E() {}
}
