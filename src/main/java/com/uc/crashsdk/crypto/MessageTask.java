/*
 * Carries an integer task code and an optional argument array, and routes them to a handler class
 * chosen by the code's range. execute() runs synchronously and returns the target's boolean result
 * for the 35x, 45x and 75x codes. run() is the Runnable path that ThreadDispatcher uses when it
 * posts a task, and covers code 10 and the 100 to 800 codes. Any code that matches no case is
 * logged with toString() and otherwise ignored.
 */
package com.uc.crashsdk.crypto;

import com.common.decrypt_string;
import com.uc.crashsdk.CrashEnvironment;
import com.uc.crashsdk.CrashRuntime;
import com.uc.crashsdk.CrashStateManager;
import com.uc.crashsdk.StateFileManager;

/**
 * Runnable task used by the dispatcher and message handlers.
 */
public class MessageTask implements Runnable {
    /**
     * Always true here, so the AssertionError branches never throw and an unknown code only logs.
     */
    private static final boolean assertionsOff = true;
    private final Object[] args;
    private final int taskCode;

    public MessageTask(int taskCode) {
        this.taskCode = taskCode;
        // Targets that receive a task built this way get a null argument array.
        this.args = null;
    }

    public MessageTask(int taskCode, Object[] args) {
        this.taskCode = taskCode;
        this.args = args;
    }

    /**
     * Execute immediately on the calling thread.
     */
    public final boolean execute() {
        switch (taskCode) {
            case 351:
            case 352:
            case 353:
            case 354:
                return ConfigReloader.executeTask(taskCode, args);
            case 451:
            case 452:
                return CrashEnvironment.executeTask(taskCode, args);
            case 751:
            case 752:
            case 753:
            case 754:
            case 755:
            case 756:
                return StateFileManager.dispatch(taskCode, args);
        }
        // Reached only for codes that have no case; logs a message plus toString(), so the code
        // appears in the log, then reports failure.
        String desc = decrypt_string.decrypt(new int[]{10264, 77, 118, 115, 118, 119, 111, 118, 56, 107, 97, 118, 123, 56, 106, 109, 118, 118, 121, 122, 116, 125, 34, 56});
        desc += toString();
        Logger2.d(decrypt_string.decrypt(new int[]{38752, 3, 18, 1, 19, 8, 19, 4, 11}), desc);
        if (!assertionsOff) {
            throw new AssertionError();
        }
        return false;
    }

    /**
     * Run as a Runnable on a background/worker thread.
     */
    @Override
    public void run() {
        switch (taskCode) {
            case 10:
                // Code 10 is the wrapper that ThreadDispatcher.postDelayed creates; runTask takes
                // the caller's Runnable from args[0] and runs it.
                ThreadDispatcher.runTask(taskCode, args);
                return;
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
                CrashStateManager.handleTask(taskCode);
                return;
            case 201:
            case 202:
                CrashRuntime.handleTask(taskCode);
                return;
            case 301:
            case 302:
            case 303:
                ConfigReloader.handleTask(taskCode, args);
                return;
            case 401:
            case 402:
            case 403:
            case 405:
            case 406:
            case 407:
            case 408:
            case 409:
            case 410:
            case 411:
            case 412:
            case 413:
            case 414:
            case 415:
            case 416:
                // Code 404 has no case here, so it falls to the default branch.
                CrashEnvironment.handleTask(taskCode, args);
                return;
            case 500:
                SdkStatusManager.handleTask(taskCode);
                return;
            case 700:
                StateFileManager.handleTask(taskCode);
                return;
            case 800:
                FileUtil2.handleMessage(taskCode);
                return;
            default:
                String desc = decrypt_string.decrypt(new int[]{29893, 144, 171, 174, 171, 170, 178, 171, 229, 164, 182, 188, 171, 166, 229, 183, 176, 171, 171, 164, 167, 169, 160, 255, 229});
                desc += toString();
                Logger2.d(decrypt_string.decrypt(new int[]{13258, 169, 184, 171, 185, 162, 185, 174, 161}), desc);
                if (!assertionsOff) {
                    throw new AssertionError();
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Appends the task code to Object's identity string, so an unhandled task's log line shows
        // which code it carried.
        return super.toString() + decrypt_string.decrypt(new int[]{62287, 15, 46, 44, 59, 38, 32, 33, 16}) + taskCode;
    }
}
