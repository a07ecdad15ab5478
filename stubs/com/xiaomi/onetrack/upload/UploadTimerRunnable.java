// Stand-in for the analytics SDK's timer start-up task (outside code, not in this source).
package com.xiaomi.onetrack.upload;

class UploadTimerRunnable implements Runnable {
    private final UploadTimer timer;

    UploadTimerRunnable(UploadTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.start(false);
    }
}
