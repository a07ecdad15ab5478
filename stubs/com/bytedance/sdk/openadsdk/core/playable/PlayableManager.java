// Stand-in for the bundled ad SDK's PlayableManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.playable;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class PlayableManager {
    public static PlayableManager getInstance() { return null; }
    public boolean isPlayable(AdInfo p0) { return false; }
}
