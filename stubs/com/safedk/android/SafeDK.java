// Stand-in for the monitoring SDK's entry point (outside code, not in this source): not in debug mode,
// with a user id made once per process.
package com.safedk.android;

import java.util.UUID;

public class SafeDK {
    private static final SafeDK INSTANCE = new SafeDK();
    private final String userId = UUID.randomUUID().toString();

    public static SafeDK getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDebugMode() {
        return false;
    }
}
