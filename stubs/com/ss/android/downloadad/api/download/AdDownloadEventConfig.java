// Stand-in for the app-download library's ad download event config and its builder (outside code, not in this source).
package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadEventConfig;

import org.json.JSONObject;

public class AdDownloadEventConfig implements DownloadEventConfig {
    private String clickButtonTag;
    private String clickItemTag;
    private String clickStartLabel;
    private String clickContinueLabel;
    private String clickPauseLabel;
    private String clickInstallLabel;
    private String storageDenyLabel;
    private String clickLabel;
    private String refer;
    private int downloadScene;
    private boolean enableClickEvent = true;
    private boolean enableV3Event;
    private JSONObject paramsJson;

    @Override public String getClickButtonTag() { return clickButtonTag; }
    @Override public String getClickItemTag() { return clickItemTag; }
    @Override public String getClickStartLabel() { return clickStartLabel; }
    @Override public String getClickContinueLabel() { return clickContinueLabel; }
    @Override public String getClickPauseLabel() { return clickPauseLabel; }
    @Override public String getClickInstallLabel() { return clickInstallLabel; }
    @Override public String getStorageDenyLabel() { return storageDenyLabel; }
    @Override public String getClickLabel() { return clickLabel; }
    @Override public String getRefer() { return refer; }
    @Override public void setRefer(String refer) { this.refer = refer; }
    @Override public int getDownloadScene() { return downloadScene; }
    @Override public boolean isEnableClickEvent() { return enableClickEvent; }
    @Override public boolean isEnableV3Event() { return enableV3Event; }
    @Override public JSONObject getParamsJson() { return paramsJson; }

    public void setDownloadScene(int downloadScene) {
        this.downloadScene = downloadScene;
    }

    public static class Builder {
        private final AdDownloadEventConfig config = new AdDownloadEventConfig();

        public Builder setClickButtonTag(String v) { config.clickButtonTag = v; return this; }
        public Builder setClickItemTag(String v) { config.clickItemTag = v; return this; }
        public Builder setClickStartLabel(String v) { config.clickStartLabel = v; return this; }
        public Builder setClickContinueLabel(String v) { config.clickContinueLabel = v; return this; }
        public Builder setClickPauseLabel(String v) { config.clickPauseLabel = v; return this; }
        public Builder setClickInstallLabel(String v) { config.clickInstallLabel = v; return this; }
        public Builder setStorageDenyLabel(String v) { config.storageDenyLabel = v; return this; }
        public Builder setClickOpenLabel(String v) { return this; }
        public Builder setIsEnableNoChargeClickEvent(boolean v) { return this; }
        public Builder setRefer(String v) { config.refer = v; return this; }
        public Builder setDownloadScene(int v) { config.downloadScene = v; return this; }
        public Builder setIsEnableClickEvent(boolean v) { config.enableClickEvent = v; return this; }
        public Builder setIsEnableV3Event(boolean v) { config.enableV3Event = v; return this; }
        public Builder setExtraEventObject(Object v) { return this; }

        public AdDownloadEventConfig build() {
            return config;
        }
    }
}
