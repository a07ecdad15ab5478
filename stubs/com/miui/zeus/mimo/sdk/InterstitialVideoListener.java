// Stand-in for the ad SDK's interstitial video callbacks (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

import android.view.View;

import com.miui.zeus.mimo.sdk.view.DownloadBtnView;

public interface InterstitialVideoListener {
    void onClickWithEventInfo(View view, ViewEventInfo eventInfo);

    void onCloseClick(View clickView);

    void onAdAreaClick(View view);

    void onIntroductionClick(View clickView, String label);

    void onPrivacyClick(View view, String label);

    void onPermissionClick(View view, String label);

    void onTipsQuitClick(View closeView);

    void onTipsConfirmClick(View view);

    void onTipsDismiss();

    void onDownloadButtonChanged(DownloadBtnView downloadBtnView);

    void onCountDownFinish();

    void onVideoAreaClick(View view);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoEnd();
}
