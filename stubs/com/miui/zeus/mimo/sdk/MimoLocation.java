// Stand-in for the ad SDK's location value (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

public class MimoLocation {
    private final double latitude;
    private final double longitude;

    public MimoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
