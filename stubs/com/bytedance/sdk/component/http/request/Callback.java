// Stand-in for the SDK HTTP library's response callback (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request;

/** The same callback as CallFactory under the name some callers use. */
public interface Callback extends CallFactory {
}
