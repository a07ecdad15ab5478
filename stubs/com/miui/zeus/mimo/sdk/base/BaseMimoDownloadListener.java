// Stand-in for the ad SDK's download callback (outside code, not in this source).
package com.miui.zeus.mimo.sdk.base;

public interface BaseMimoDownloadListener {
    void onDownloadFinished();
}
