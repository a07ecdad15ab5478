/*
 * Holds two int switches that both start at 1; toJson writes them as JSON, and each getter returns
 * true only when its value equals 1.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import org.json.JSONObject;

public class SwitchState {

    public int status = 1;

    public int type = 1;

    public SwitchState() {
    }

    public JSONObject toJson() {
        JSONObject obj = new JSONObject();

        try {
            obj.put(decrypt_string.decrypt(new int[]{8820, 21, 28}), status);
        } catch (Exception e) {
            LogUtils.e(e.toString());
            // If the first put fails, the object is returned without the second entry.
            return obj;
        }

        try {
            obj.put(decrypt_string.decrypt(new int[]{42730, 139, 135}), type);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

        return obj;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getStatus() {
        return this.status == 1;
    }

    public boolean getType() {
        return this.type == 1;
    }
}
