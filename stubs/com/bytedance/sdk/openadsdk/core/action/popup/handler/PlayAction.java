// Stand-in for the bundled ad SDK's PlayAction popup action (outside code, not in this source).
// Registered by name with the bridge registry; it handles no action.
package com.bytedance.sdk.openadsdk.core.action.popup.handler;

import com.bytedance.sdk.component.flow.core.handler.ActionHandler;

public class PlayAction implements ActionHandler {
}
