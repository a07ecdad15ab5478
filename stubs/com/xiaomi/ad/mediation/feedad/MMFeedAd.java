// Stand-in for the ad mediation SDK's loaded feed ad (outside code, not in this source).
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.List;

/**
 * The material of a loaded feed ad; the app draws it and registers its views for clicks.
 */
public interface MMFeedAd {
    String getTitle();

    String getDescription();

    String getIconUrl();

    List<String> getImageUrls();

    String getCTAText();

    void registerView(Context context, ViewGroup container, List<View> clickViews, FeedAdInteractionListener listener);

    void destroy();

    interface FeedAdInteractionListener {
        void onAdShown();

        void onAdClicked();

        void onAdError(MMAdError error);
    }
}
