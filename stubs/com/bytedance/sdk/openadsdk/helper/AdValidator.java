// Stand-in for the bundled ad SDK's AdValidator (outside code, not in this source).
package com.bytedance.sdk.openadsdk.helper;

public class AdValidator {
}
