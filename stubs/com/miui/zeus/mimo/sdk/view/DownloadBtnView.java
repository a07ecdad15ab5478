// Stand-in for the ad SDK's download button (outside code, not in this source).
package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public class DownloadBtnView extends TextView {
    private boolean bringToFront;

    public DownloadBtnView(Context context) {
        super(context);
    }

    public void bindAdInfo(BaseAdInfo adInfo, boolean autoDownload, boolean showTip) {
        setText(adInfo.isAppDownloadAd() ? "Download" : "Open");
    }

    public void setBringToFront(boolean value) {
        bringToFront = value;
        if (value) {
            bringToFront();
        }
    }

    public boolean shouldShowDownloadTip(BaseAdInfo adInfo) {
        return adInfo.isAppDownloadAd();
    }
}
