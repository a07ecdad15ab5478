// Stand-in for the ad SDK's download tip animation (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.view.DownloadBtnView;

public class DownloadTipController {
    private DownloadBtnView view;
    private boolean running;

    public DownloadTipController(boolean loop) {
    }

    public void attach(DownloadBtnView value) {
        view = value;
    }

    public void start() {
        running = view != null;
    }

    public boolean isRunning() {
        return running;
    }

    public void cancel() {
        running = false;
    }
}
