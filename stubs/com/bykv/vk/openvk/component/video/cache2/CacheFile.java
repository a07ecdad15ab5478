// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.cache2) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.cache2;

public class CacheFile {
    public CacheFile() {}
    public CacheFile(java.io.File a0, java.lang.String a1) {}
    public void allocate(long a0) { }
    public void close() { }
    public <R> R read(byte[] a0) { return null; }
    public void seek(int a0) { }
    public void write(byte[] a0, int a1, int a2) { }
    public static class CacheFileException extends java.lang.RuntimeException {
        public CacheFileException() {}
    }
}
