// Stand-in for the ad SDK's interstitial video view (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

import android.content.Context;

import com.miui.zeus.mimo.sdk.video.TextureVideoView;

public class InterstitialVideoView extends BaseVideoView {
    public InterstitialVideoView(Context context) {
        super(context);
    }

    public void setMute(boolean mute) {
        muted = mute;
    }

    public TextureVideoView getTextureVideoView() {
        return null;
    }

    public void release() {
    }
}
