// Stand-in for the ad mediation SDK's template (SDK-rendered native) loader (outside code, not in this source).
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.List;

/**
 * Loads template ads for one slot. The stand-in has no ad to give and answers through
 * onTemplateAdLoadError.
 */
public class MMAdTemplate {
    private final Context context;
    private final String adUnitId;

    public MMAdTemplate(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        if (listener != null) {
            listener.onTemplateAdLoadError(MMAdError.noFill());
        }
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }
}
