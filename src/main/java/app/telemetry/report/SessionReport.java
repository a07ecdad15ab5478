package app.telemetry.report;

/** One ad impression of a session: network, placement and price. */
public class SessionReport extends BaseReport {
    public void setLocale(String locale) {
        put("locale", locale);
    }

    public void setTimezone(String timezone) {
        put("timezone", timezone);
    }

    public void setBatteryLevel(int batteryLevel) {
        put("batteryLevel", batteryLevel);
    }

    public void setFirmId(String firmId) {
        put("firmId", firmId);
    }

    public void setPlacementId(String placementId) {
        put("placementId", placementId);
    }

    public void setDeviceModel(String deviceModel) {
        put("deviceModel", deviceModel);
    }

    public void setPositionId(String positionId) {
        put("positionId", positionId);
    }

    public void setDestAdPlace(String destAdPlace) {
        put("destAdPlace", destAdPlace);
    }

    public void setAdSourceId(String adSourceId) {
        put("adSourceId", adSourceId);
    }

    public void setNetworkType(String networkType) {
        put("networkType", networkType);
    }
}
