// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.player.queue) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.av.player.queue;

public class PreloadResult {
    public int code;
    public boolean failed;
    public java.lang.String message;
    public java.lang.String payload;
    public boolean success;
    public PreloadResult() {}
    public PreloadResult(boolean a0, int a1, java.lang.String a2, boolean a3, java.lang.String a4) {}
}
