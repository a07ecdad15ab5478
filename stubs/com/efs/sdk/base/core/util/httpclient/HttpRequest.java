// Stand-in for the monitoring SDK's request builder (outside code, not in this source).
package com.efs.sdk.base.core.util.httpclient;

import com.efs.sdk.base.http.AbsHttpListener;
import com.efs.sdk.base.http.HttpEnv;
import com.efs.sdk.base.http.HttpResponse;
import com.efs.sdk.base.http.IHttpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class HttpRequest {
    public static final class Config {
        public File file;
        public byte[] bodyData;
        public boolean useBodyData;
    }

    public final Config config = new Config();
    private final String url;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, String> params = new HashMap<>();
    private AbsHttpListener listener;
    private HttpTask task;

    public HttpRequest(String url) {
        this.url = url;
    }

    public HttpRequest addHeaders(Map<String, String> values) {
        if (values != null) {
            headers.putAll(values);
        }
        return this;
    }

    public HttpRequest addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public HttpRequest setListener(AbsHttpListener value) {
        listener = value;
        return this;
    }

    /** Makes the task that the listener gets back with the result. */
    public HttpRequest build() {
        task = new HttpTask();
        task.url = url;
        task.headers = headers;
        task.params = params;
        task.file = config.file;
        task.body = config.useBodyData ? config.bodyData : null;
        return this;
    }

    /** Posts the body bytes, or else the file, and hands the result to the listener. */
    public HttpResponse execute() {
        if (task == null) {
            build();
        }
        IHttpUtil http = HttpEnv.getInstance().getHttpUtil();
        HttpResponse response = config.useBodyData ? http.post(url, headers, config.bodyData) : http.post(url, headers, config.file);
        if (listener != null) {
            listener.onResponse(task, response);
        }
        return response;
    }
}
