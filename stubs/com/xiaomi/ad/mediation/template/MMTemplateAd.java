// Stand-in for the ad mediation SDK's loaded template ad (outside code, not in this source).
package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.MMAdError;

/**
 * A loaded template ad, rendered by the SDK into the container given in the request.
 */
public interface MMTemplateAd {
    void showAd(TemplateAdInteractionListener listener);

    void destroy();

    interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onError(MMAdError error);
    }
}
