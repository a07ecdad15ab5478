// Stand-in for the ad SDK's app disclosure line (outside code, not in this source).
package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class MimoTemplateSixElementsView extends TextView {
    public interface OnItemClickListener {
        void onPrivacyClick(View view, String url);

        void onIntroductionClick(View view, String url);

        void onPermissionClick(View view, String url);
    }


    public MimoTemplateSixElementsView(Context context) {
        super(context);
    }

    public void setElements(String name, String developer, String version, String privacy, String permission,
                            String introduction, boolean showAll) {
        setText(name + " " + developer + " " + version);
    }

    public void setOnItemClickListener(OnItemClickListener value) {
    }
}
