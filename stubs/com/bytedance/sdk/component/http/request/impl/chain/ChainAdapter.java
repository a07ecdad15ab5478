// Stand-in for the SDK HTTP library's chain bridge to the native net client (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request.impl.chain;

import com.bytedance.sdk.component.http.request.HttpResponse2;
import com.bytedance.sdk.component.http.request.Interceptor;
import com.bytedance.sdk.component.http.request.Request2;
import com.bytedance.sdk.component.net.core.NetInterceptor;

import java.io.IOException;

public class ChainAdapter implements Interceptor.Chain {
    private final NetInterceptor.Chain chain;

    public ChainAdapter(NetInterceptor.Chain chain) { this.chain = chain; }

    @Override
    public Request2 request() { return null; }

    @Override
    public HttpResponse2 proceed(Request2 request) throws IOException {
        return new ResponseAdapter(request, chain.proceed());
    }
}
