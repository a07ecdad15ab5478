/*
 * Creates the preload pool's worker threads as daemon PriorityThread instances, each named with a
 * fixed prefix followed by its thread id, so every worker gets its own name.
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.util.Log;

import com.common.decrypt_string;

import java.util.concurrent.ThreadFactory;

public final class PreloadThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new PriorityThread(this, runnable);
        String name = decrypt_string.decrypt(new int[]{13543, 132, 148, 141, 184, 145, 142, 131, 130, 136, 184, 151, 149, 130, 139, 136, 134, 131, 184});
        name = name + thread.getId();
        thread.setName(name);
        // Daemon, so idle preload workers do not keep the process alive.
        thread.setDaemon(true);
        if (ProxyManager.DEBUG) {
            String message = decrypt_string.decrypt(new int[]{41777, 95, 84, 70, 17, 65, 67, 84, 93, 94, 80, 85, 17, 69, 89, 84, 80, 85, 11, 17});
            message = message + thread.getName();
            String tag = decrypt_string.decrypt(new int[]{35762, 230, 243, 245, 237, 226, 224, 253, 234, 235, 237, 226, 192, 215, 222, 221, 211, 214, 215, 192});
            Log.i(tag, message);
        }

        return thread;
    }
}
