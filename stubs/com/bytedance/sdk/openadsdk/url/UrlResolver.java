// Stand-in for the bundled ad SDK's UrlResolver (outside code, not in this source).
package com.bytedance.sdk.openadsdk.url;

public class UrlResolver {
}
