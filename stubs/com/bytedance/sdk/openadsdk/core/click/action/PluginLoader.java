// Stand-in for the bundled ad SDK's PluginLoader (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click.action;

public class PluginLoader {
    public static PluginLoader getInstance() { return null; }
    public boolean isLegacy() { return false; }
    public Object getLegacyFlag() { return null; }
}
