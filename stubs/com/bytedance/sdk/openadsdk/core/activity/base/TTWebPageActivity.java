// Stand-in for the bundled ad SDK's TTWebPageActivity (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTWebPageActivity extends android.app.Activity {
}
