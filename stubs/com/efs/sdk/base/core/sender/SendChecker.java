// Stand-in for the monitoring SDK's send switch (outside code, not in this source).
package com.efs.sdk.base.core.sender;

public final class SendChecker {
    public static final class SingletonHolder {
        private static final SendChecker INSTANCE = new SendChecker();

        public static SendChecker getInstance() {
            return INSTANCE;
        }
    }

    private volatile boolean enabled = true;

    public boolean canSend() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }
}
