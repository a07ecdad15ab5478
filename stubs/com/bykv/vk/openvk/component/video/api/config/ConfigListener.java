// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.config) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.config;

public class ConfigListener {
    public ConfigListener() {}
    public void onConfigChanged() { }
}
