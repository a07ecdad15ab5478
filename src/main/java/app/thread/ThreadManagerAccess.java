/*
 * Static entry point that returns the DefaultThreadManager singleton or swaps the delegate it
 * forwards to.
 */
package app.thread;

public class ThreadManagerAccess {
    public static void setThreadExecutors(ThreadExecutors executors){
        DefaultThreadManager.getInstance().setDelegate(executors);
    }
    public static ThreadExecutors getThreadExecutors(){
        return DefaultThreadManager.getInstance();
    }
}
