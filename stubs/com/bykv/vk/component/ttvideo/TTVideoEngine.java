// Stand-in for a bundled SDK class (com.bykv.vk.component.ttvideo) (outside code, not in this source). // gen:comp
package com.bykv.vk.component.ttvideo;

public class TTVideoEngine {
    public TTVideoEngine() {}
    public static void addTask(com.bykv.vk.component.ttvideo.PreloaderURLItem a0) { }
    public static <R> R getCacheInfoByFilePath(java.lang.String a0, java.lang.String a1) { return null; }
}
