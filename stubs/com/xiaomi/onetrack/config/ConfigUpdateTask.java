// Stand-in for the analytics SDK's background config update (outside code, not in this source).
package com.xiaomi.onetrack.config;

class ConfigUpdateTask implements Runnable {
    @Override
    public void run() {
        CommonConfigUpdater.update();
    }
}
