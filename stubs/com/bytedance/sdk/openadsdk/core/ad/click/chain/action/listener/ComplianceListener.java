// Stand-in for the bundled ad SDK's ComplianceListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ad.click.chain.action.listener;

public interface ComplianceListener extends com.ss.android.download.api.config.IDownloadButtonClickListener {
    default void handleMarketFailedComplianceDialog() { }
    default void handleComplianceDialog(boolean p0) { }
}
