package com.valtevio.ydtxcore.net.okhttp;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import app.net.okhttp.InterceptorManager;
import app.net.okhttp.JsonRequestBody;
import app.net.okhttp.MultipartUploader;
import app.net.okhttp.OkHttpManager;
import app.net.okhttp.ProgressResponseBody;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/**
 * The HTTP service of the SDK: one shared client with its interceptors, and factories for the
 * request bodies. getInstance() gives OkHttpManager, which hands each call to its delegate.
 */
public abstract class OkHttpService {

    /** How much of each exchange is logged. */
    public enum LogLevel {
        all, header, base_url
    }

    private static final BodyFactory BODY_FACTORY = new BodyFactory();

    public static OkHttpService getInstance() {
        return OkHttpManager.getInstance();
    }

    public abstract void setLogLevel(LogLevel level);

    public abstract MultipartUploader newFormBuilder();

    public abstract void addExceptionType(Class<? extends IOException> clazz);

    public abstract void setAppInterceptor(InterceptorManager.AppInterceptor interceptor, boolean add);

    public abstract void setNetworkInterceptor(InterceptorManager.NetworkInterceptor interceptor, boolean add);

    /** Turns logging on or off and the retry interceptor on or off, for clients built later. */
    public abstract void setLogAndRetry(boolean log, boolean closeRetry);

    public abstract void setRetryCount(int retryCount);

    public abstract JsonRequestBody newJsonBody();

    public abstract OkHttpClient.Builder newClientBuilder();

    public abstract ProgressResponseBody newDownloadBody(ResponseBody resRequest, File resFile,
            ProgressResponseBody.DownloadProgressListener listener);

    public abstract OkHttpClient getClient();

    public abstract void installHook();

    /** The shared client as an okhttp3 client, for Retrofit. */
    public OkHttpClient getOkHttpClient() {
        return getClient();
    }

    public BodyFactory getBodyFactory() {
        return BODY_FACTORY;
    }

    /** JSON request bodies. */
    public static class BodyFactory {
        public JsonRequestBody createJsonBody(String json) {
            return getInstance().newJsonBody().setContent(json);
        }

        public JsonRequestBody createBody(Map<String, Object> map) {
            return getInstance().newJsonBody().setContent(map);
        }
    }
}
