// Stand-in for the bundled SDK's bridge caller (outside code, not in this source). // hand:comp (by tt-c: the same call/values contract as Bridge, which callers assign both ways)
package com.bykv.vk.openvk.api.proto;

public interface Caller extends Bridge {
}
