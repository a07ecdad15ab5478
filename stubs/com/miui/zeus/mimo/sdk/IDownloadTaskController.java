// Stand-in for the ad SDK's video ad renderer (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

/** No video player is available: rendering plays nothing and reports nothing. */
public class IDownloadTaskController {

    public void setBitmapId(String value) {
    }

    public void setTemplateView(IInterstitialTemplateView value) {
    }

    public void setAdInfo(BaseAdInfo value) {
    }

    public void setFullVideo(boolean value) {
    }

    public void setListener(InterstitialVideoListener value) {
    }

    /** No video player here: nothing is played, so nothing is reported to the listener. */
    public void render() {
    }
}
