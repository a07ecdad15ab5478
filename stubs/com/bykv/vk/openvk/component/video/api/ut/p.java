// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.ut) (outside code, not in this source).
package com.bykv.vk.openvk.component.video.api.ut;

public interface p {
}
