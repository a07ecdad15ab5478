// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class ConfigItem {
    public org.json.JSONObject data;
    public boolean type;
    public ConfigItem() {}
}
