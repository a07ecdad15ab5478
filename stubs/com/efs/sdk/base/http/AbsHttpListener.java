// Stand-in for the monitoring SDK's HTTP result listener base (outside code, not in this source).
package com.efs.sdk.base.http;

import com.efs.sdk.base.core.util.concurrent.Task;

public abstract class AbsHttpListener {
    public abstract void onResult(Task task, Object result);

    public abstract void onSuccess(HttpResponse response);

    public abstract void onError(HttpResponse response);

    /** The raw result first, then success or error as the response now says. */
    public final void onResponse(Task task, HttpResponse response) {
        onResult(task, response);
        if (response != null && response.succ) {
            onSuccess(response);
        } else {
            onError(response);
        }
    }
}
