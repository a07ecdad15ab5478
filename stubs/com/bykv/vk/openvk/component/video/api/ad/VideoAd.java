// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.ad) (outside code, not in this source).
package com.bykv.vk.openvk.component.video.api.ad;

public interface VideoAd extends com.bykv.vk.openvk.component.video.api.player.PlaybackCallback {
}
