// Stand-in for the retry library's task executor (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.retry.api;

import com.bytedance.sdk.component.pool.PoolConstants;

/** Runs retry tasks on the shared pool. */
public class Executor {
    public void execute(Runnable task) { PoolConstants.execute(task); }
}
