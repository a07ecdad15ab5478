// Stand-in for the JS bridge library's host hooks (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.bridge;

public final class BridgeEnvironment {
    /** Lets the host trust or block pages the rules do not cover. */
    public interface Callback {
        boolean matches(String url);

        boolean shouldBlock(String url, String method);
    }

    /** Keeps the rule JSON between runs. */
    public interface Storage {
        void load(String key, LoadCallback callback);

        void save(String key, String value);

        interface LoadCallback {
            default void onLoaded(String value) { }
        }
    }
}
