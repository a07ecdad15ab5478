// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class AnimationConfig {
    public AnimationConfig() {}
    public <R> R getAnimationId() { return null; }
    public <R> R getAnimationTag() { return null; }
    public <R> R getAnimationType() { return null; }
    public <R> R getBounceDistance() { return null; }
    public <R> R getBounceType() { return null; }
    public int getDelay() { return 0; }
    public <R> R getDirection() { return null; }
    public <R> R getDirectionalFadeTag() { return null; }
    public int getDuration() { return 0; }
    public int getEndAlpha() { return 0; }
    public <R> R getFadeInTag() { return null; }
    public float getFromScale() { return 0; }
    public <R> R getInterpolator() { return null; }
    public int getIterationCount() { return 0; }
    public <R> R getMode() { return null; }
    public <R> R getPulseValue() { return null; }
    public int getRepeatCount() { return 0; }
    public int getRepeatDelay() { return 0; }
    public int getStartAlpha() { return 0; }
    public int getStartDelay() { return 0; }
    public int getStartOffset() { return 0; }
    public float getToScale() { return 0; }
    public <R> R getTranslateX() { return null; }
    public <R> R getTranslateY() { return null; }
    public <R> R getType() { return null; }
    public void setBackgroundColor(java.lang.String a0) { }
    public void setBorderWidth(int a0) { }
    public void setBounceHeight(int a0) { }
    public void setDelay(double a0) { }
    public void setDirection(java.lang.String a0) { }
    public void setDuration(double a0) { }
    public void setEffectWidth(int a0) { }
    public void setEndOffset(int a0) { }
    public void setFillMode(java.lang.String a0) { }
    public void setId(long a0) { }
    public void setInterval(double a0) { }
    public void setRepeatCount(int a0) { }
    public void setScaleMode(java.lang.String a0) { }
    public void setScaleX(double a0) { }
    public void setScaleY(double a0) { }
    public void setStartOffset(int a0) { }
    public void setSwingCount(int a0) { }
    public void setTimingFunction(java.lang.String a0) { }
    public void setTranslateX(int a0) { }
    public void setTranslateY(int a0) { }
    public <R> R setType(java.lang.String a0) { return null; }
}
