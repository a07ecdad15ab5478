// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class UgenoComponent<T0> {
    public UgenoComponent() {}
    public UgenoComponent(android.content.Context a0) {}
    public <R extends UgenoComponent> R findById(java.lang.String a0) { return null; }
    public com.xiaomi.ad.mediation.sdk.gt ut(java.lang.String a0) { return null; }
    public void fireEvent() { }
    public <R> R getHeight() { return null; }
    public UgenoComponent getParentComponent() { return null; }
    public android.view.View getView() { return null; }
    public <R> R getViewArea() { return null; }
    public <R> R getWidth() { return null; }
    public boolean hasEvent(int a0) { return false; }
    public void refresh() { }
    public void setVisibility(int a0) { }
}
