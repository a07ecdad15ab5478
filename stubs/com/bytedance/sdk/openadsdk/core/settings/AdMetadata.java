// Stand-in for the bundled ad SDK's AdMetadata (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;
import java.util.Map;
import org.json.JSONArray;

import java.util.List;

public class AdMetadata {
    public String getDeveloperName() { return null; }
    public String getVersionName() { return null; }
    public String getPermissionsUrl() { return null; }
    public List getPermissionList() { return null; }
    public String getPrivacyUrl() { return null; }
    public String getFunctionUrl() { return null; }
    public String getAppPackage() { return null; }
    public void setType(int p0) { }
    public void setValues(JSONArray p0) { }
    public Map<String, String> getProperties() { return null; }
    public String getName() { return null; }
    public String getNote() { return null; }
    public String getVersion() { return null; }
    public String getOwner() { return null; }
    public String getLink() { return null; }
    public String getDetailLink() { return null; }
    public String getSummary() { return null; }
    public String getPackageName() { return null; }
    public float getOwnerName() { return 0f; }
    public JSONArray getOwnerId() { return null; }
    public <R> R getDownloadUrl() { return null; }
    public java.lang.String getDescription() { return null; }
}
