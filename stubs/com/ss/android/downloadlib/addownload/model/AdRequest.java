// Stand-in for the app-download library's request record (model, event config, controller under one id) (outside code, not in this source).
package com.ss.android.downloadlib.addownload.model;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.info.AdDownloadInfo;

import java.util.List;

import org.json.JSONObject;

public class AdRequest implements AdDownloadInfo {
    public long id;
    public DownloadModel model;
    public DownloadEventConfig eventConfig;
    public DownloadController controller;

    public AdRequest() {
    }

    public AdRequest(long id, DownloadModel model, DownloadEventConfig eventConfig, DownloadController controller) {
        this.id = id;
        this.model = model;
        this.eventConfig = eventConfig;
        this.controller = controller;
    }

    public long getId() {
        return id;
    }

    // A request is usable only with a model and an event config.
    public boolean isValid() {
        return model != null && eventConfig != null && controller != null;
    }

    public boolean isInvalid() {
        return !isValid();
    }

    @Override
    public int getModelType() {
        return model == null ? 0 : model.getModelType();
    }

    public int getOrigin() {
        return eventConfig == null ? 0 : eventConfig.getDownloadScene();
    }

    @Override public boolean isEnableNewActivity() { return controller != null && controller.enableNewActivity(); }
    @Override public String getDownloadUrl() { return model == null ? null : model.getDownloadUrl(); }
    @Override public String getClickButtonTag() { return eventConfig == null ? null : eventConfig.getClickButtonTag(); }
    @Override public String getRefer() { return eventConfig == null ? null : eventConfig.getRefer(); }
    @Override public long getExtraValue() { return model == null ? 0L : model.getExtraValue(); }
    @Override public int getFunnelType() { return model == null ? 0 : model.getFunnelType(); }
    @Override public int getIndex() { return 0; }
    @Override public JSONObject getExtra() { return model == null ? null : model.getExtra(); }
    @Override public int getCallScene() { return eventConfig == null ? 0 : eventConfig.getDownloadScene(); }
    @Override public boolean isAd() { return model != null && model.isAd(); }
    @Override public boolean isEnableV3Event() { return eventConfig != null && eventConfig.isEnableV3Event(); }
    @Override public String getLogExtra() { return model == null ? null : model.getLogExtra(); }
    @Override public String getPackageName() { return model == null ? null : model.getPackageName(); }
    @Override public String getDeepLinkOpenUrl() { return model == null || model.getDeepLink() == null ? null : model.getDeepLink().getOpenUrl(); }
    @Override public JSONObject getEventExtra() { return eventConfig == null ? null : eventConfig.getParamsJson(); }
    @Override public DownloadController getDownloadController() { return controller; }
    @Override public DownloadModel getDownloadModel() { return model; }
    @Override public DownloadEventConfig getDownloadEventConfig() { return eventConfig; }
    @Override public JSONObject getDownloadParams() { return eventConfig == null ? null : eventConfig.getParamsJson(); }
    @Override public JSONObject getDownloadSettings() { return model == null ? null : model.getDownloadSettings(); }
    @Override public Object getExtraObject() { return controller == null ? null : controller.getExtraObject(); }
    @Override public List<String> getClickTrackUrls() { return model == null ? null : model.getClickTrackUrls(); }
    @Override public long getAdId() { return model == null ? 0L : model.getId(); }

    // A request records no event tag, start time, duration or speed.
    @Override public String getEventTag() { return eventConfig == null ? null : eventConfig.getClickButtonTag(); }
    @Override public long getStartTime() { return 0L; }
    @Override public void setLastDuration(long lastDuration) { }
    @Override public void setMaxSpeed(long maxSpeed) { }
    @Override public boolean isAutoDownloadOnCardShow() { return controller != null && controller.isAutoDownloadOnCardShow(); }
}
