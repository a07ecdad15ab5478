// Stand-in for the bundled ad SDK's LocationData (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.settings.location;

public interface LocationData {
    default Object getLongitude() { return null; }
    default Object getLatitude() { return null; }
}
