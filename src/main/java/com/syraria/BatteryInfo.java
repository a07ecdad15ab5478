package com.syraria;

import org.json.JSONException;
import org.json.JSONObject;

/** Battery state at one moment: level in percent, charging or not, temperature in 0.1 °C. */
public final class BatteryInfo {
    public final int level;
    public final boolean charging;
    public final int temperature;

    public BatteryInfo(int level, boolean charging, int temperature) {
        this.level = level;
        this.charging = charging;
        this.temperature = temperature;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("level", level);
        json.put("charging", charging);
        json.put("temperature", temperature);
        return json;
    }
}
