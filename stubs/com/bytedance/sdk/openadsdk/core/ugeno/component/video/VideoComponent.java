// Stand-in for the bundled ad SDK's VideoComponent (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.component.video;

public class VideoComponent extends com.xiaomi.ad.mediation.sdk.gt {
    public VideoComponent() {}
    public boolean isSwitchOn() { return false; }
    public void setSwitchOn(boolean p0) {}
    public void setMuted(boolean p0) {}
    public void play() {}
    public static void restart() {}
    public void resume() {}
    public void setAutoPlay(boolean p0) {}
    public void restoreState(java.lang.Object p0) {}
    public void setMute(boolean p0) {}
    public void pause() {}
    public void release() {}
    public void replay() {}
    public boolean isMute() { return false; }
}
