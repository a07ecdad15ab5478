// Stand-in for the ad SDK's video surface (outside code, not in this source).
package com.miui.zeus.mimo.sdk.video;

import android.content.Context;
import android.widget.FrameLayout;

/** No video player is available: playback does nothing. */
public class TextureVideoView extends FrameLayout {
    public TextureVideoView(Context context) {
        super(context);
    }

    public void startPlayback() {
    }
}
