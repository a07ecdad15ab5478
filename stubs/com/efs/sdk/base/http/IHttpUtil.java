// Stand-in for the monitoring SDK's HTTP contract (outside code, not in this source).
package com.efs.sdk.base.http;

import java.io.File;
import java.util.Map;

public interface IHttpUtil {
    HttpResponse get(String url, Map<String, String> headers);

    HttpResponse post(String url, Map<String, String> headers, File file);

    HttpResponse post(String url, Map<String, String> headers, byte[] data);

    HttpResponse postAsFile(String url, Map<String, String> headers, byte[] data);
}
