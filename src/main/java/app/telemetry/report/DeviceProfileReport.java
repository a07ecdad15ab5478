package app.telemetry.report;

/** Sent once a session starts: which device, app version and channel. */
public class DeviceProfileReport extends BaseReport {
    public void setOsVersion(String osVersion) {
        put("osVersion", osVersion);
    }

    public void setAppVersion(String appVersion) {
        put("appVersion", appVersion);
    }

    public void setChannel(String channel) {
        put("channel", channel);
    }

    public void setDeviceId(String deviceId) {
        put("deviceId", deviceId);
    }
}
