// Stand-in for the bundled ad SDK's TemplateDslStore (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno;

public class TemplateDslStore {
    private static final TemplateDslStore INSTANCE = new TemplateDslStore();
    private final java.util.Map<String, org.json.JSONObject> store = new java.util.concurrent.ConcurrentHashMap<>();
    public TemplateDslStore() {}
    public static TemplateDslStore getInstance() { return INSTANCE; }
    public org.json.JSONObject get(String id, String version) { return store.get(id + "#" + version); }
    public void put(String id, String version, org.json.JSONObject dsl) { if (dsl != null) store.put(id + "#" + version, dsl); }
}
