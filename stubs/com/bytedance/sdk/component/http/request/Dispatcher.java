// Stand-in for the SDK HTTP library's dispatcher (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request;

public class Dispatcher {
}
