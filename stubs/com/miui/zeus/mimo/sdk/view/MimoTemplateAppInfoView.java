// Stand-in for the ad SDK's app info line (outside code, not in this source).
package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.widget.TextView;

public class MimoTemplateAppInfoView extends TextView {
    public MimoTemplateAppInfoView(Context context) {
        super(context);
    }

    public void setAppInfo(String downloads, String size) {
        setText((downloads == null ? "" : downloads) + " " + (size == null ? "" : size));
    }
}
