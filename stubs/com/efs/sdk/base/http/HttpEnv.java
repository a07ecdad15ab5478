// Stand-in for the monitoring SDK's HTTP environment holder (outside code, not in this source).
package com.efs.sdk.base.http;

import com.efs.sdk.base.core.util.httpclient.HttpUtilImpl;

public final class HttpEnv {
    private static final HttpEnv INSTANCE = new HttpEnv();
    private IHttpUtil httpUtil = HttpUtilImpl.getInstance();

    public static HttpEnv getInstance() {
        return INSTANCE;
    }

    public IHttpUtil getHttpUtil() {
        return httpUtil;
    }
}
