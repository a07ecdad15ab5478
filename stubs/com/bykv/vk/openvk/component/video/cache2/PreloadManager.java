// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.cache2) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.cache2;

public class PreloadManager {
    public PreloadManager() {}
    public boolean containsUrl(java.lang.Object a0, java.lang.String a1) { return false; }
    public static com.bykv.vk.openvk.component.video.cache2.PreloadManager getInstance() { return null; }
    public <R> R getPrimaryCache() { return null; }
    public <R> R getSecondaryCache() { return null; }
    public void setCacheListener(com.bykv.vk.openvk.component.video.cache3.LruFileCache a0) { }
    public void setDatabaseManager(com.bykv.vk.openvk.component.video.database.DatabaseManager a0) { }
}
