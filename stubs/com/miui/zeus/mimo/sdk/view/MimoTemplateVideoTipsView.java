// Stand-in for the ad SDK's video tips overlay (outside code, not in this source).
package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.widget.RelativeLayout;

public class MimoTemplateVideoTipsView extends RelativeLayout {
    public MimoTemplateVideoTipsView(Context context) {
        super(context);
    }

    public void onShow() {
        setVisibility(VISIBLE);
    }
}
