// Stand-in for the SDK's optional native net client response (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.net.core;

public class NetResponse {
}
