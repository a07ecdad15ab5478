// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.yp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.yp;

public class av {
    public av() {}
    public void p(android.view.View a0, com.bytedance.sdk.component.adexpress.yp.ck a1) { }
    public void p(int a0, java.lang.String a1) { }
    public static <R> R a() { return null; }
    public static com.bytedance.sdk.component.adexpress.yp.av dj() { return null; }
    public static org.json.JSONObject e() { return null; }
    public static <R> R g() { return null; }
    public static <R> R is() { return null; }
    public static <R> R nb() { return null; }
    public static <R> R pm() { return null; }
    public static <R> R se() { return null; }
    public static <R> R uu() { return null; }
    public static <R> R wo() { return null; }
    public static <R> R x() { return null; }
    public void yp() { }
}
