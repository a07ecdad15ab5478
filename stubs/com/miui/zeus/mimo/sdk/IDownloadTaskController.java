// Stand-in for the ad SDK's video ad renderer (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

/** No video player is available: rendering plays nothing and reports nothing. */
public class IDownloadTaskController {
    private String bitmapId;
    private IInterstitialTemplateView templateView;
    private BaseAdInfo adInfo;
    private InterstitialVideoListener listener;

    public void setBitmapId(String value) {
        bitmapId = value;
    }

    public void setTemplateView(IInterstitialTemplateView value) {
        templateView = value;
    }

    public void setAdInfo(BaseAdInfo value) {
        adInfo = value;
    }

    public void setFullVideo(boolean value) {
    }

    public void setListener(InterstitialVideoListener value) {
        listener = value;
    }

    /** No video player here: nothing is played, so nothing is reported to the listener. */
    public void render() {
    }
}
