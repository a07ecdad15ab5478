// Stand-in for the bundled ad SDK's material meta of an ad (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class MaterialMeta {
    private int imageMode;
    private int imageHeight;
    private String description;
    private int materialType;

    public int getImageMode() { return imageMode; }
    public int getImageHeight() { return imageHeight; }
    public String getDescription() { return description; }
    public int getMaterialType() { return materialType; }
}
