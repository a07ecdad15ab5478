/*
 * Worker thread for the preload pool that lowers its own Android thread priority before running
 * its task, keeping preloads behind other work.
 */
package com.bykv.vk.openvk.component.video.cache2;

import com.bytedance.sdk.component.executor3.ProxyThread;
import com.common.decrypt_string;

public class PriorityThread extends ProxyThread {
    public final PreloadThreadFactory factory;

    public PriorityThread(PreloadThreadFactory factory, Runnable runnable) {
        // The name given here is replaced by setName in PreloadThreadFactory.newThread.
        super(runnable, decrypt_string.decrypt(new int[]{21126, 214, 244, 227, 234, 233, 231, 226, 227, 244, 162, 178, 162, 183}));
        this.factory = factory;
    }

    @Override
    public void run() {
        try {
            // Android priority 10 is the background level. If setting it fails, the error is
            // printed and the task still runs.
            android.os.Process.setThreadPriority(10);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        super.run();
    }
}
