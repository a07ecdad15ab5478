// Stand-in for the ad mediation SDK's request settings (outside code, not in this source).
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Holds the settings of one ad request.
 */
public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;

    public void setSplashActivity(Activity activity) {
    }

    public void setSplashContainer(ViewGroup container) {
    }

    public void setBannerContainer(ViewGroup container) {
    }

    public void setTemplateContainer(ViewGroup container) {
    }
}
