// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.database) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.database;

public class CacheEntry {
    public java.lang.String content;
    public java.lang.String extra;
    public java.lang.Object headerValue;
    public java.lang.String key;
    public int length;
    public long time;
    public int type;
    public java.lang.Object url;
    public CacheEntry() {}
    public CacheEntry(java.lang.String a0, java.lang.String a1, int a2, int a3, java.lang.String a4) {}
}
