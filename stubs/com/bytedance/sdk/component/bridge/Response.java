// Stand-in for the JS bridge library's permission level (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.bridge;

import java.util.Locale;

/** Permission levels, lowest first; a call is allowed when the granted level is not below the needed one. */
public enum Response {
    BASIC, STANDARD, TRUSTED, DEFAULT;

    public static Response parse(String name) {
        if (name != null) {
            for (Response r : values()) {
                if (r.name().equals(name.toUpperCase(Locale.US))) return r;
            }
        }
        return BASIC;
    }
}
