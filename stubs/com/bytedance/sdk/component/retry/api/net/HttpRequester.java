// Stand-in for the retry library's requester: a GET through HttpURLConnection (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.retry.api.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequester {
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected String url;

    public void addHeader(String name, String value) { if (name != null && value != null) headers.put(name, value); }

    public void setUrl(String url) { this.url = url; }

    public HttpResponse execute() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(10_000);
        c.setReadTimeout(10_000);
        for (Map.Entry<String, String> e : headers.entrySet()) c.setRequestProperty(e.getKey(), e.getValue());
        int code = c.getResponseCode();
        InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
        if (in != null) in.close();
        return new HttpResponse(code, c.getResponseMessage());
    }
}
