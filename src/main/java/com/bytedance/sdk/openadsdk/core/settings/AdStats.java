/*
 * Plain holder for a path, title, host, version and three int settings. Its toJson writes six of
 * them to a new JSONObject under keys decoded at run time by decrypt_string.decrypt. The title is
 * stored and returned but never serialized, and nothing here reads the object back from JSON.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import org.json.JSONObject;

public class AdStats {

    private String path;
    private int level;
    private int interval;
    private int quota;
    private String title;
    private String host;
    private String version;

    public int getLevel() {
        return level;
    }

    public int getInterval() {
        return interval;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public int getQuota() {
        return quota;
    }

    /**
     * Any exception while adding a key is logged through its toString, and the partly filled
     * object is still returned rather than the error being rethrown.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(decrypt_string.decrypt(new int[]{5726, 63, 46, 46, 1, 48, 63, 51, 59}), getPath());
            json.put(decrypt_string.decrypt(new int[]{56757, 212, 197, 197, 234, 198, 220, 207, 208}), getLevel());
            json.put(decrypt_string.decrypt(new int[]{50847, 252, 240, 242, 242, 250, 241, 235, 192, 241, 234, 242}), getQuota());
            json.put(decrypt_string.decrypt(new int[]{1146, 30, 21, 13, 20, 22, 21, 27, 30, 37, 15, 8, 22}), getVersion());
            json.put(decrypt_string.decrypt(new int[]{54014, 142, 159, 157, 149, 159, 153, 155, 161, 144, 159, 147, 155}), getHost());
            // The interval goes in last, so a failure on any earlier put leaves it out of the
            // result.
            json.put(decrypt_string.decrypt(new int[]{26830, 189, 173, 161, 188, 171}), getInterval());
        } catch (Exception t) {
            LogUtils.logError(t.toString());
        }
        return json;
    }

    /**
     * No render fields are kept here, so these answer 0 or null.
     */
    public int getRenderType() {
        return 0;
    }

    public String getRenderValue() {
        return null;
    }

    public int getRenderMode() {
        return 0;
    }

    public String getRenderExtra() {
        return null;
    }

    public String getHost() {
        return host;
    }

    public String getVersion() {
        return version;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Despite the parameter name, this sets level, the value toJson writes under its second key.
     */
    public void setLevel(int count) {
        this.level = count;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }
}
