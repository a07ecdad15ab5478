// Stand-in for the bundled ad SDK's DelegateCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.action.popup;

public class DelegateCallback {
}
