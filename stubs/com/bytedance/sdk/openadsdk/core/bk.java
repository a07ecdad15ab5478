// Stand-in for the bundled ad SDK's bk (outside code, not in this source): the end-card web session, built by chained setters; messages to the page have no page to reach here.
package com.bytedance.sdk.openadsdk.core;

import android.view.View;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.settings.gg;

import org.json.JSONObject;

import java.util.Map;

public class bk {
    private final TTBaseVideoActivity activity;

    public bk(TTBaseVideoActivity p0) { this.activity = p0; }

    public bk yp(SSWebView p0) { return this; }
    public bk p(SSWebView p0) { return this; }
    public bk p(gg p0) { return this; }
    public bk yp(String p0) { return this; }
    public bk yp(Object p0) { return this; }
    public bk e(String p0) { return this; }
    public bk e(int p0) { return this; }
    public bk ut(String p0) { return this; }
    public bk p(String p0) { return this; }
    public bk p(Map<String, Object> p0) { return this; }
    public bk p(View p0) { return this; }
    public bk p(com.bytedance.sdk.openadsdk.core.dq.p p0) { return this; }
    public bk p(com.bytedance.sdk.openadsdk.core.dq.o p0) { return this; }
    public bk p(com.bytedance.sdk.openadsdk.mr.p p0) { return this; }
    public bk p(com.bytedance.sdk.openadsdk.core.nb.av p0) { return this; }
    public void p(com.bytedance.sdk.openadsdk.core.dq.yp p0) { }
    public void p(SSWebView.yp p0) { }

    /** The page's load progress. */
    public void p(int p0) { }
    public void q(boolean p0) { }
    public void p(String p0, boolean p1) { }
    public void p(String p0, JSONObject p1) { }
    public void y() { }
    public void ct() { }
    public void jz() { }
    public static Object dq(gg p0) { return null; }
}
