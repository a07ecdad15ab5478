// Stand-in for the JS bridge library's value codec (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.bridge;

import java.lang.reflect.Type;

public interface Codec {
    <T> T deserialize(String json, Type type);

    <T> String serialize(T value);
}
