// Stand-in for a bundled SDK class (com.bytedance.sdk.component.panglearmor.channel) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.panglearmor.channel;

public class FileInfoJson {
    public FileInfoJson() {}
    public static <R> R fromFile(java.io.File a0) { return null; }
    public static void putList(org.json.JSONObject a0, java.lang.String a1, java.util.List<java.lang.String> a2, boolean a3) { }
}
