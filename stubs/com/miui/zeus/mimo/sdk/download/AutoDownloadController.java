// Stand-in for the ad SDK's auto download (outside code, not in this source).
package com.miui.zeus.mimo.sdk.download;

import android.app.Activity;
import android.view.View;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

/** App downloads are a vendor service: none is started. */
public class AutoDownloadController {
    public AutoDownloadController(Activity activity) {
    }

    public boolean tryDownload(View view, BaseAdInfo adInfo, boolean silent, Object listener) {
        return false;
    }

    public void destroy() {
    }
}
