// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.cache2) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.cache2;

public interface Loadable {
    public static final com.bykv.vk.openvk.component.video.cache2.Loadable cacheKey = null;
    public static final com.bykv.vk.openvk.component.video.cache2.Loadable extraHeaderEnabled = null;
    public static final com.bykv.vk.openvk.component.video.cache2.Loadable headers = null;
    public static final com.bykv.vk.openvk.component.video.cache2.Loadable primaryCacheEntry = null;
    public static final com.bykv.vk.openvk.component.video.cache2.Loadable progressMode = null;
    public static final com.bykv.vk.openvk.component.video.cache2.Loadable requestType = null;
    public static final com.bykv.vk.openvk.component.video.cache2.Loadable secondaryCacheEntry = null;
    public static final com.bykv.vk.openvk.component.video.cache2.Loadable sourceType = null;
    public static final com.bykv.vk.openvk.component.video.cache2.Loadable url = null;
}
