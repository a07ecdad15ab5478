// Stand-in for the ad SDK's ad info holder (outside code, not in this source).
package com.miui.zeus.mimo.sdk.server.api;

import android.app.Activity;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.click.ClickEventType;

import java.util.ArrayList;
import java.util.List;

public class BaseAdInfo {
    public String templateType;
    public boolean videoAd;
    public boolean verticalAd;
    public boolean appDownloadAd;
    public String imgLocalPath;
    public String iconLocalPath;
    public String adMark;
    public String summary;
    public String appName;
    public String appDeveloper;
    public String appVersion;
    public String appPrivacy;
    public String appPermission;
    public String appIntroduction;
    public String totalDownloadNum;
    public String apkSize;
    public float appRatingScore;
    public String appCommentNum;
    public List<String> appTags = new ArrayList<>();
    public boolean useAppElements;
    public boolean showFullVideoTips;
    public int closeButtonDelay;
    private boolean buttonDownload;

    public void setLaunchActivity(Activity activity) {
    }

    public String getTemplateType() {
        return templateType;
    }

    public boolean isVideoAd() {
        return videoAd;
    }

    public boolean isVerticalAd() {
        return verticalAd;
    }

    public boolean isAppDownloadAd() {
        return appDownloadAd;
    }

    public String getImgLocalPath() {
        return imgLocalPath;
    }

    public String getIconLocalPath() {
        return iconLocalPath;
    }

    public CharSequence getAdMarkSpannable() {
        return adMark;
    }

    public String getSummary() {
        return summary;
    }

    public String getTemplateAppName() {
        return appName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDeveloper() {
        return appDeveloper;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppPrivacy() {
        return appPrivacy;
    }

    public String getAppPermission() {
        return appPermission;
    }

    public String getAppIntroduction() {
        return appIntroduction;
    }

    public String getTotalDownloadNum() {
        return totalDownloadNum;
    }

    public String getApkSize() {
        return apkSize;
    }

    public float getAppRatingScore() {
        return appRatingScore;
    }

    public String getAppCommentNum() {
        return appCommentNum;
    }

    public List<String> getAppTags() {
        return appTags;
    }

    public boolean isUseAppElements() {
        return useAppElements;
    }

    public boolean isShowFullVideoTips() {
        return showFullVideoTips;
    }

    public int getInterstitialAdCloseButtonDelay() {
        return closeButtonDelay;
    }

    public boolean isButtonDownload() {
        return buttonDownload;
    }

    public void setButtonDownload(boolean value) {
        buttonDownload = value;
    }

    /** Download ads start a download when clicked; others just open. */
    public ClickEventType typeOf(ClickAreaType area) {
        return appDownloadAd ? ClickEventType.CLICK_NO_AUTO_DOWNLOAD : ClickEventType.CLICK_NORMAL;
    }
}
