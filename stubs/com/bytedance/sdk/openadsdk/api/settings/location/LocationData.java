// Stand-in for the bundled ad SDK's LocationData (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.settings.location;

public interface LocationData {
    default double getLongitude() { return 0; }
    default double getLatitude() { return 0; }
}
