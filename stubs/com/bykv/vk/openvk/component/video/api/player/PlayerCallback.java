// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.player) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.player;

public class PlayerCallback implements com.bykv.vk.openvk.component.video.api.player.PlaybackCallback {
    public PlayerCallback() {}
}
