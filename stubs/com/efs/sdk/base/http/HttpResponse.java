// Stand-in for the monitoring SDK's HTTP result holder (outside code, not in this source).
package com.efs.sdk.base.http;

import java.util.HashMap;
import java.util.Map;

public class HttpResponse {
    public boolean succ;
    public String data;
    public Map<String, String> extra = new HashMap<>();
    private int httpCode;
    private String bizCode;
    private String reqUrl;

    public void setHttpCode(int code) {
        httpCode = code;
        succ = code == 200;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setBizCode(String code) {
        bizCode = code;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setReqUrl(String url) {
        reqUrl = url;
    }

    public String getReqUrl() {
        return reqUrl;
    }

    @Override
    public String toString() {
        return "HttpResponse{code=" + httpCode + ", biz=" + bizCode + ", url=" + reqUrl + ", data=" + data + "}";
    }
}
