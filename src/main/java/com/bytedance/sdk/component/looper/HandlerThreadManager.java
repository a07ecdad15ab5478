/*
 * A process-wide singleton that hands out MessageHandler objects backed by HandlerThreads, reusing
 * pooled LooperThreads when it can. obtainHandler first asks the pool for an idle LooperThread,
 * giving it the new callback and renaming its thread. Otherwise it starts a new HandlerThread.
 * recycleHandler gives a LooperThread back to the pool, quitting its looper if the pool refuses
 * it. quitHandlerSafely quits a looper only once its queue is idle, checking again every second.
 */
package com.bytedance.sdk.component.looper;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.MessageHandler;
import com.common.decrypt_string;

public class HandlerThreadManager {

    private final ObjectPool<LooperThread> threadPool;

    /**
     * One shared handler made on the first getHandler call; later calls return the same instance.
     */
    private Handler handler;

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, so class initialization gives lazy creation
         * without explicit locking.
         */
        private static final HandlerThreadManager INSTANCE = new HandlerThreadManager();

        public static HandlerThreadManager getInstance() {
            return INSTANCE;
        }
    }

    private HandlerThreadManager() {
        threadPool = ObjectPool.create(2);
    }

    public static HandlerThreadManager getInstance() {
        return InstanceHolder.getInstance();
    }


    public static void quitHandlerSafely(HandlerThreadManager manager, Handler target, Handler handler) {
        manager.quitLooperWhenIdle(target, handler);
    }

    private void quitLooperWhenIdle(final Handler target, Handler handler) {
        // Below Android M the idle check is unavailable, so nothing is done and the looper keeps
        // running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (target.getLooper().getQueue().isIdle()) {
                // On an idle queue, leftover callbacks are removed and the looper quits at once.
                target.removeCallbacksAndMessages(null);
                target.getLooper().quit();
            } else {
                // A busy queue is checked again after 1000 ms through the other handler, repeating
                // until it is idle.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HandlerThreadManager.quitHandlerSafely(HandlerThreadManager.this, target, handler);
                    }
                }, 1000);
            }
        }
    }

    private LooperThread createThread(MessageHandler.Callback callback, String name) {
        HandlerThread thread = new HandlerThread(name);
        // The HandlerThread is started before wrapping, so its looper exists when LooperThread
        // needs it.
        thread.start();
        LooperThread looperThread = new LooperThread(thread, callback);
        return looperThread;
    }

    public Handler getHandler() {
        if (handler == null) {
            synchronized (HandlerThreadManager.class) {
                if (handler == null) {
                    int[] data = new int[]{25435, 56, 40, 49, 4, 50, 52, 4, 51, 58, 53, 63, 55, 62, 41};
                    String name = decrypt_string.decrypt(data);
                    handler = obtainNamedHandler(name);
                }
            }
        }
        return handler;
    }

    public MessageHandler obtainHandler(MessageHandler.Callback callback, final String name) {
        LooperThread looperThread = threadPool.acquire();
        if (looperThread != null) {
            looperThread.setCallback(callback);
            // a reused thread takes the requested name
            looperThread.post(new Runnable() {
                @Override
                public void run() {
                    Thread.currentThread().setName(name);
                }
            });
        } else {
            looperThread = createThread(callback, name);
        }
        return looperThread;
    }

    public MessageHandler obtainNamedHandler(String name) {
        // No callback is bound, so the handler has no callback of its own.
        MessageHandler handler = obtainHandler(null, name);
        return handler;
    }

    public boolean recycleHandler(MessageHandler handler) {
        if (handler instanceof LooperThread) {
            LooperThread looperThread = (LooperThread) handler;
            // When the pool refuses the thread, its looper is quit. The method returns true for
            // any LooperThread and false for other handlers, which are left alone.
            if (!threadPool.release(looperThread)) {
                looperThread.quitLooper();
            }
            return true;
        } else {
            return false;
        }
    }
}
