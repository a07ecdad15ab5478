// Stand-in for the ad SDK's skip count-down (outside code, not in this source).
package com.miui.zeus.mimo.sdk.ad.interstitial.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InterstitialSkipCountDownView extends LinearLayout {
    private final TextView skipView;

    public InterstitialSkipCountDownView(Context context) {
        super(context);
        skipView = new TextView(context);
        addView(skipView);
    }

    public View getSkipView() {
        return skipView;
    }
}
