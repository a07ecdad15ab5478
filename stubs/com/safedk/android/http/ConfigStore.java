// Stand-in for the monitoring SDK's config holder (outside code, not in this source): keeps the last
// config body.
package com.safedk.android.http;

public class ConfigStore {
    private String config;

    /** A null body (not modified) keeps the config held. */
    public synchronized void update(String body, String eTag) {
        if (body != null) {
            this.config = body;
        }
    }

    public synchronized void reportFailure(String message) {
    }

    public synchronized void error(String message) {
    }
}
