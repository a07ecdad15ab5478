// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.cache2) (outside code, not in this source). // hand:comp compb
package com.bykv.vk.openvk.component.video.cache2;

/** A request that runs on a pool thread. */
public interface Loadable extends Runnable {
}
