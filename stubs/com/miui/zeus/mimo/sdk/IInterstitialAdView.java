// Stand-in for the ad SDK's interstitial view contract (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.graphics.Bitmap;

import com.miui.zeus.mimo.sdk.ad.interstitial.InterstitialAdView;
import com.miui.zeus.mimo.sdk.base.BaseMimoDownloadListener;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public interface IInterstitialAdView {
    void setOnInteractionEventListener(DownloadRecordManager interactionListener);

    void setDownloadListener(BaseMimoDownloadListener listener);

    void setAdInfo(Activity activity, BaseAdInfo adInfo);

    void setInterstitialViewCreateListener(InterstitialAdView.ViewCreateListener listener);

    void setVideoBitmap(Bitmap bitmap);

    void setBitmapId(String bitmapId);

    void destroy();

    void pause();

    void resume();

    void setMute(boolean mute);

    boolean onBackPressed();
}
