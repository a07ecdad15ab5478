// Stand-in for the bundled ad SDK's ItemClickListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ad.click.chain.action.listener;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

public interface ItemClickListener {
    default void onItemClick(DownloadModel p0, DownloadEventConfig p1, DownloadController p2) { }
}
