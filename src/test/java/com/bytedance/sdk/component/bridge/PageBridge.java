package com.bytedance.sdk.component.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** A bridge with no WebView for the bridge tests: it records what would be sent back to the page. */
public class PageBridge extends BridgeBase {
    public final List<String> results = new ArrayList<>();

    @Override public String getUrl() { return "https://page.test/index.html"; }

    @Override public Context getContext(BridgeRequest request) { return RuntimeEnvironment.getApplication(); }

    @Override public void setup(BridgeRequest request) { }

    @Override public void dispatchEvent(String group) { }

    @Override public void dispatchResult(String json, Request2 request) { results.add(json); }
}
