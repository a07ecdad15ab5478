// Stand-in for the app-download library's ad download controller and its builder (outside code, not in this source).
package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadController;

import java.util.Map;

public class AdDownloadController implements DownloadController {
    // Rewrites the market-open parameters before the market is opened.
    public interface MarketInterceptor {
        Map<String, Object> intercept(Map<String, Object> params);
    }

    private int linkMode;
    private int downloadMode;
    private boolean enableBackDialog;
    private boolean addToDownloadManage = true;
    private boolean enableShowComplianceDialog = true;
    private boolean autoDownloadOnCardShow;
    private boolean enableNewActivity = true;
    private boolean enableAH = true;
    private boolean enableAM = true;
    private Object extraObject;

    public void setDownloadMarketInterceptor(MarketInterceptor interceptor) { }
    public void setEnableOppoAutoDownload(boolean enable) { }

    @Override public int getLinkMode() { return linkMode; }
    @Override public void setLinkMode(int linkMode) { this.linkMode = linkMode; }
    @Override public int getDownloadMode() { return downloadMode; }
    @Override public void setDownloadMode(int downloadMode) { this.downloadMode = downloadMode; }
    @Override public boolean isEnableBackDialog() { return enableBackDialog; }
    @Override public boolean isAddToDownloadManage() { return addToDownloadManage; }
    @Override public boolean enableShowComplianceDialog() { return enableShowComplianceDialog; }
    @Override public boolean isAutoDownloadOnCardShow() { return autoDownloadOnCardShow; }
    @Override public boolean enableNewActivity() { return enableNewActivity; }
    @Override public void setEnableNewActivity(boolean enable) { this.enableNewActivity = enable; }
    @Override public boolean enableAH() { return enableAH; }
    @Override public boolean enableAM() { return enableAM; }
    @Override public Object getExtraObject() { return extraObject; }

    public static class Builder {
        private final AdDownloadController controller = new AdDownloadController();

        public Builder setLinkMode(int v) { controller.linkMode = v; return this; }
        public Builder setDownloadMode(int v) { controller.downloadMode = v; return this; }
        public Builder setIsEnableBackDialog(boolean v) { controller.enableBackDialog = v; return this; }
        public Builder setIsAddToDownloadManage(boolean v) { controller.addToDownloadManage = v; return this; }
        public Builder setEnableShowComplianceDialog(boolean v) { controller.enableShowComplianceDialog = v; return this; }
        public Builder setEnableNewActivity(boolean v) { controller.enableNewActivity = v; return this; }
        public Builder setEnableAH(boolean v) { controller.enableAH = v; return this; }
        public Builder setEnableAM(boolean v) { controller.enableAM = v; return this; }
        public Builder setIsEnableMultipleDownload(boolean v) { return this; }
        public Builder setShouldUseNewWebView(boolean v) { return this; }

        public AdDownloadController build() {
            return controller;
        }
    }
}
