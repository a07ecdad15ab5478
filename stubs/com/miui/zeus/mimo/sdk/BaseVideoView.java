// Stand-in for the ad SDK's video view base (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/** No video player is available: it never plays. */
public class BaseVideoView extends FrameLayout {
    protected boolean muted;

    public BaseVideoView(Context context) {
        super(context);
    }

    public void resumeVideo() {
    }

    public void pauseVideo() {
    }

    public boolean isPlaying() {
        return false;
    }
}
