// Stand-in for a bundled SDK class (com.bykv.vk.component.ttvideo) (outside code, not in this source). // gen:comp
package com.bykv.vk.component.ttvideo;

public class PreloaderURLItem {
    public PreloaderURLItem() {}
    public PreloaderURLItem(java.lang.String a0, java.lang.Object a1, long a2, java.lang.String[] a3, java.lang.String a4) {}
    public void setCallBackListener(com.bykv.vk.component.ttvideo.IPreLoaderItemCallBackListener a0) { }
}
