// Stand-in for the login SDK's string helper (outside code, not in this source).
package com.tencent.mm.opensdk.utils;

public final class d {
    private d() {}

    /** Whether the text is null or empty. */
    public static boolean b(String text) {
        return text == null || text.length() == 0;
    }
}
