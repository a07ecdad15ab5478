// Stand-in for the monitoring SDK's config holder (outside code, not in this source): keeps the last
// config body, its entity tag and the last failure.
package com.safedk.android.http;

public class ConfigStore {
    private String config;
    private String eTag;
    private String lastFailure;

    /** A null body (not modified) keeps the config held. */
    public synchronized void update(String body, String eTag) {
        if (body != null) {
            this.config = body;
        }
        this.eTag = eTag;
    }

    public synchronized void reportFailure(String message) {
        this.lastFailure = message;
    }

    public synchronized void error(String message) {
        this.lastFailure = message;
    }

    public synchronized String getConfig() {
        return config;
    }

    public synchronized String getLastFailure() {
        return lastFailure;
    }
}
