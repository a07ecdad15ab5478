/*
 * Stores a mutable url string and reports a fixed STANDARD policy unless a subclass overrides
 * getPolicy.
 */
package com.bytedance.sdk.component.bridge;

public abstract class BaseRequest<P, R> {
    private String url;

    public String getUrl() {
        return url;
    }

    public Response getPolicy() {
        return Response.STANDARD;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
