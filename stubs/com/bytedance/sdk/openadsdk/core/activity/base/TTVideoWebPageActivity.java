// Stand-in for the bundled ad SDK's TTVideoWebPageActivity (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTVideoWebPageActivity extends android.app.Activity {
}
