// Stand-in for the bundled ad SDK's TemplateDslStore (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno;

public class TemplateDslStore {
    public TemplateDslStore() {}
    public static <R> R getInstance() { return null; }
}
