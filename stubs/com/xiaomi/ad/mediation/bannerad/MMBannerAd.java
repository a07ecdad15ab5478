// Stand-in for the ad mediation SDK's loaded banner ad (outside code, not in this source).
package com.xiaomi.ad.mediation.bannerad;

/**
 * A loaded banner, shown into the container given in the request.
 */
public interface MMBannerAd {
    void show(AdBannerActionListener listener);

    void destroy();

    interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }
}
