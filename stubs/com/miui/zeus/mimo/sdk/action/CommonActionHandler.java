// Stand-in for the ad SDK's click action handler (outside code, not in this source).
package com.miui.zeus.mimo.sdk.action;

import android.content.Context;

import com.miui.zeus.mimo.sdk.base.BaseMimoDownloadListener;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;

/** A click is acted on once at a time; the action itself (landing page, download) is the vendor's. */
public class CommonActionHandler<T> {
    public interface OnActionListener {
        void onAction(boolean isCpmClick);
    }

    private OnActionListener actionListener;
    private boolean processing;

    public CommonActionHandler(Context context) {
    }

    public void setDownloadListener(BaseMimoDownloadListener listener) {
    }

    public void setActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    public boolean isProcessing() {
        return processing;
    }

    public boolean canClick(T adInfo, ClickAreaType area) {
        return adInfo != null && !processing;
    }

    public void handleClick(T adInfo, ClickAreaType area) {
        processing = true;
        try {
            if (actionListener != null) {
                actionListener.onAction(area == ClickAreaType.TYPE_CPM_BUTTON);
            }
        } finally {
            processing = false;
        }
    }

    public void destroy() {
        actionListener = null;
    }
}
