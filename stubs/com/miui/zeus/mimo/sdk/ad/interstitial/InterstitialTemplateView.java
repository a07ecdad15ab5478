// Stand-in for the ad SDK's interstitial layout templates (outside code, not in this source).
package com.miui.zeus.mimo.sdk.ad.interstitial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.miui.zeus.mimo.sdk.IInterstitialTemplateView;
import com.miui.zeus.mimo.sdk.InterstitialVideoView;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialSkipCountDownView;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.view.DownloadBtnView;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;
import com.miui.zeus.mimo.sdk.view.MimoTemplateAppInfoView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateMarkView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateScoreView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateSixElementsView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateVideoTipsView;

/**
 * One plain text layout: a container holding the texts and the buttons in a column. Pictures and icons
 * are left to the SDK's own templates, so none of their views are offered.
 */
public class InterstitialTemplateView implements IInterstitialTemplateView {
    private final FrameLayout root;
    private final EventRecordRelativeLayout adContainer;
    private final FrameLayout imageVideoContainer;
    private final TextView dspView;
    private final DownloadBtnView downloadView;
    private final TextView summaryView;
    private final TextView brandView;
    private final MimoTemplateMarkView markView;
    private final MimoTemplateScoreView scoreView;
    private final MimoTemplateAppInfoView appInfoView;
    private final MimoTemplateSixElementsView sixElementsView;
    private final ImageView volumeBtn;
    private final ProgressBar progressView;
    private final ImageView closeBtn;
    private final LinearLayout bottomContent;
    private final InterstitialVideoView videoView;
    private final MimoTemplateVideoTipsView videoTipsView;
    private final InterstitialSkipCountDownView skipCountDownView;

    public InterstitialTemplateView(Context context) {
        root = new FrameLayout(context);
        adContainer = new EventRecordRelativeLayout(context);
        root.addView(adContainer);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        adContainer.addView(column);
        imageVideoContainer = new FrameLayout(context);
        videoView = new InterstitialVideoView(context);
        imageVideoContainer.addView(videoView);
        column.addView(imageVideoContainer);
        bottomContent = new LinearLayout(context);
        bottomContent.setOrientation(LinearLayout.VERTICAL);
        column.addView(bottomContent);
        dspView = new TextView(context);
        brandView = new TextView(context);
        summaryView = new TextView(context);
        markView = new MimoTemplateMarkView(context);
        scoreView = new MimoTemplateScoreView(context);
        appInfoView = new MimoTemplateAppInfoView(context);
        sixElementsView = new MimoTemplateSixElementsView(context);
        downloadView = new DownloadBtnView(context);
        View[] rows = {dspView, brandView, summaryView, markView, scoreView, appInfoView,
                sixElementsView, downloadView};
        for (View row : rows) {
            bottomContent.addView(row);
        }
        volumeBtn = new ImageView(context);
        progressView = new ProgressBar(context);
        closeBtn = new ImageView(context);
        videoTipsView = new MimoTemplateVideoTipsView(context);
        videoTipsView.setVisibility(View.GONE);
        skipCountDownView = new InterstitialSkipCountDownView(context);
        root.addView(volumeBtn);
        root.addView(progressView);
        root.addView(closeBtn);
        root.addView(videoTipsView);
        root.addView(skipCountDownView);
    }

    @Override
    public void init(int orientation, InterstitialResType resType) {
        videoView.setVisibility(resType == InterstitialResType.VIDEO ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getTemplateRootView() {
        return root;
    }

    @Override
    public void bindAdInfo(BaseAdInfo adInfo) {
        adContainer.setTag(adInfo);
    }

    @Override
    public void setVisible(boolean visible) {
        root.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setOnPromotionViewClickListener(InterstitialPromotionController.OnPromotionViewClickListener listener) {
    }

    @Override
    public EventRecordRelativeLayout getAdContainer() {
        return adContainer;
    }

    @Override
    public InterstitialVideoView getVideoView() {
        return videoView;
    }

    @Override
    public MimoTemplateVideoTipsView getVideoTipsView() {
        return videoTipsView;
    }

    @Override
    public ViewGroup getBottomContentView() {
        return bottomContent;
    }

    @Override
    public FrameLayout getImageVideoContainer() {
        return imageVideoContainer;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ViewFlipper getAppIconView() {
        return null;
    }

    @Override
    public ImageView getIconImageView() {
        return null;
    }

    @Override
    public int getAppIconRoundingRadius() {
        return 8;
    }

    @Override
    public TextView getDspView() {
        return dspView;
    }

    @Override
    public DownloadBtnView getDownloadView() {
        return downloadView;
    }

    @Override
    public TextView getSummaryView() {
        return summaryView;
    }

    @Override
    public TextView getBrandView() {
        return brandView;
    }

    @Override
    public MimoTemplateMarkView getMarkView() {
        return markView;
    }

    @Override
    public MimoTemplateScoreView getScoreView() {
        return scoreView;
    }

    @Override
    public MimoTemplateAppInfoView getAppInfoView() {
        return appInfoView;
    }

    @Override
    public MimoTemplateSixElementsView getSixElementsView() {
        return sixElementsView;
    }

    @Override
    public ImageView getVolumeBtnView() {
        return volumeBtn;
    }

    @Override
    public ProgressBar getVideoProgressView() {
        return progressView;
    }

    @Override
    public ImageView getCloseBtnView() {
        return closeBtn;
    }

    @Override
    public View getTopOtherView() {
        return null;
    }

    @Override
    public ImageView getVideoBackgroundView() {
        return null;
    }

    @Override
    public ImageView getImageVideoContainerBgView() {
        return null;
    }

    @Override
    public InterstitialSkipCountDownView getSkipCountDownView() {
        return skipCountDownView;
    }
}
