// Stand-in for the monitoring SDK's entry point (outside code, not in this source): not in debug mode,
// and no user id (the vendor's id service is not here).
package com.safedk.android;

public class SafeDK {
    private static final SafeDK INSTANCE = new SafeDK();

    public static SafeDK getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return null;
    }

    public boolean isDebugMode() {
        return false;
    }
}
