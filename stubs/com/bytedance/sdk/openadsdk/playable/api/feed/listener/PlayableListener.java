// Stand-in for the bundled ad SDK's PlayableListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.playable.api.feed.listener;

public class PlayableListener {
    public PlayableListener() {}
    public void onClose() {}
    public org.json.JSONObject getPlayableInfo() { return null; }
    public void onAdState(java.lang.Object p0) {}
    public void onShow(java.lang.Object p0) {}
    public void onHide(java.lang.Object p0) {}
}
