// Stand-in for the SDK HTTP library's string helpers (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Strings {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    public static String format(String format, Object... args) { return String.format(Locale.US, format, args); }

    @SafeVarargs
    public static <T> List<T> immutableList(T... items) { return Collections.unmodifiableList(Arrays.asList(items.clone())); }
}
