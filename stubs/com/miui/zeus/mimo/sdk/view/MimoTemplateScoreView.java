// Stand-in for the ad SDK's rating line (outside code, not in this source).
package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.widget.TextView;

public class MimoTemplateScoreView extends TextView {
    public MimoTemplateScoreView(Context context) {
        super(context);
    }

    public void setScore(float score, String comments) {
        setText(comments == null ? String.valueOf(score) : score + " (" + comments + ")");
    }
}
