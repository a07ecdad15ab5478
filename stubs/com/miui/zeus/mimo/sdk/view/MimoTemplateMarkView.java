// Stand-in for the ad SDK's app tag line (outside code, not in this source).
package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;

public class MimoTemplateMarkView extends TextView {
    public MimoTemplateMarkView(Context context) {
        super(context);
    }

    public void setMark(List<String> tags) {
        setText(tags == null ? "" : TextUtils.join(" ", tags));
    }
}
