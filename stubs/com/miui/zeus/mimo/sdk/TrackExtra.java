// Stand-in for the ad SDK's tracking extras (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;

public class TrackExtra {
    public final String type;
    public final ClickAreaType area;
    public final String measureInfo;

    private TrackExtra(String type, ClickAreaType area, String measureInfo) {
        this.type = type;
        this.area = area;
        this.measureInfo = measureInfo;
    }

    public static TrackExtra withType(String type, String measureInfo) {
        return new TrackExtra(type, null, measureInfo);
    }

    public static TrackExtra withArea(ClickAreaType area, String measureInfo) {
        return new TrackExtra(null, area, measureInfo);
    }

    public static TrackExtra withTypeAndArea(String type, ClickAreaType area, String measureInfo) {
        return new TrackExtra(type, area, measureInfo);
    }
}
