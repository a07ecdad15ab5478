// Stand-in for the ad SDK's interstitial interaction callback (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

public interface DownloadRecordManager {
    void onAdClick();

    void onAdClosed();

    void onAdError(MimoAdError error, DiagnosisInfo info);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoEnd();
}
