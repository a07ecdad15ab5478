// Stand-in for the ad SDK's interstitial template contract (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.miui.zeus.mimo.sdk.ad.interstitial.InterstitialPromotionController;
import com.miui.zeus.mimo.sdk.ad.interstitial.InterstitialResType;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialSkipCountDownView;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.view.DownloadBtnView;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;
import com.miui.zeus.mimo.sdk.view.MimoTemplateAppInfoView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateMarkView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateScoreView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateSixElementsView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateVideoTipsView;

public interface IInterstitialTemplateView {
    void init(int orientation, InterstitialResType resType);

    View getTemplateRootView();

    void bindAdInfo(BaseAdInfo adInfo);

    void setVisible(boolean visible);

    void setOnPromotionViewClickListener(InterstitialPromotionController.OnPromotionViewClickListener listener);

    EventRecordRelativeLayout getAdContainer();

    InterstitialVideoView getVideoView();

    MimoTemplateVideoTipsView getVideoTipsView();

    ViewGroup getBottomContentView();

    FrameLayout getImageVideoContainer();

    ImageView getImageView();

    ViewFlipper getAppIconView();

    ImageView getIconImageView();

    int getAppIconRoundingRadius();

    TextView getDspView();

    DownloadBtnView getDownloadView();

    TextView getSummaryView();

    TextView getBrandView();

    MimoTemplateMarkView getMarkView();

    MimoTemplateScoreView getScoreView();

    MimoTemplateAppInfoView getAppInfoView();

    MimoTemplateSixElementsView getSixElementsView();

    ImageView getVolumeBtnView();

    ProgressBar getVideoProgressView();

    ImageView getCloseBtnView();

    View getTopOtherView();

    ImageView getVideoBackgroundView();

    ImageView getImageVideoContainerBgView();

    InterstitialSkipCountDownView getSkipCountDownView();
}
