// Stand-in for the bundled ad SDK's PluginLoader (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click.action;

public class PluginLoader {
    private static final PluginLoader INSTANCE = new PluginLoader();
    public static PluginLoader getInstance() { return INSTANCE; }
    public boolean isLegacy() { return false; }
    public Object getLegacyFlag() { return null; }
}
