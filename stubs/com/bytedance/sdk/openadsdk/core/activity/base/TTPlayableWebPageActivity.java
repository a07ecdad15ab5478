// Stand-in for the bundled ad SDK's TTPlayableWebPageActivity (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTPlayableWebPageActivity extends android.app.Activity {
}
