/*
 * Keeps a JSON object together with a code, label and url read from it, plus an enabled flag that
 * only setEnabled changes.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.openadsdk.core.ugeno.template2.TemplateConfig;
import com.common.decrypt_string;

import org.json.JSONObject;

public class ResultHolder {
  private int code;
  private String url;
  private JSONObject json;
  private String label;
  private boolean enabled;

  public ResultHolder(JSONObject data) {
    // With null data, code stays 0 and url, label and json stay null.
    if (data != null) {
      json = data;
      code = data.optInt(decrypt_string.decrypt(new int[]{44897, 5, 8, 0, 13, 14, 6, 62, 21, 24, 17, 4}));
      label = data.optString(decrypt_string.decrypt(new int[]{43382, 2, 19, 27, 6, 26, 23, 2, 19, 41, 3, 4, 26}));
      url = data.optString(decrypt_string.decrypt(new int[]{64548, 80, 65, 73, 84, 72, 69, 80, 65, 123, 73, 64, 17}));
    }
    
    // Runs whether or not data was null, so it may receive a null url and label.
    TemplateConfig tplConfig = new TemplateConfig();
    tplConfig.setUrl(getUrl());
    tplConfig.setLabel(getLabel());
  }

  public String getUrl() {
    return this.url;
  }

  public int getCode() {
    return this.code;
  }

  public JSONObject getJson() {
    return this.json;
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  public String getLabel() {
    return this.label;
  }

  /**
   * Returns the same stored reference as getJson.
   */
  public JSONObject getRawJson() {
    return this.json;
  }

  public void setEnabled(boolean flag) {
    this.enabled = flag;
  }
}
