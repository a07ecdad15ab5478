// Stand-in for the monitoring SDK's config holder (outside code, not in this source): nothing reads
// what it is given, so it keeps nothing.
package com.safedk.android.http;

public class ConfigStore {
    public synchronized void update(String body, String eTag) {
    }

    public synchronized void reportFailure(String message) {
    }

    public synchronized void error(String message) {
    }
}
