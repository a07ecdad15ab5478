// Stand-in for the bundled ad SDK's TTVideoScrollWebPageActivity (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTVideoScrollWebPageActivity extends android.app.Activity {
}
