/*
 * A single OkHttp interceptor that runs two registered lists around each call. Network
 * interceptors rewrite the outgoing request in registration order, then the chain proceeds, then
 * app interceptors transform the response in order. Registration and the per-call snapshot both
 * lock this object, so the lists may change while calls run; each call works on the copy taken at
 * its start. A factory also supplies an app interceptor that turns an empty successful body into a
 * retryable error.
 */
package app.net.okhttp;

import com.common.decrypt_string;
import com.valtevio.ydtxcore.net.okhttp.impl.OkHttpExceptionInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器
 */
public class InterceptorManager implements Interceptor {

    /**
     * The setters change both lists while holding this object's lock and keep entries unique by
     * equals.
     */
    public List<NetworkInterceptor> networkInterceptors = new ArrayList<>(10);
    public List<AppInterceptor> appInterceptors = new ArrayList<>(10);
    public static final String CHECK_LENGTH_ERROR = "checkLengthError";


    /**
     * Adds the interceptor when add is true and it is not already present, so duplicates are
     * ignored, or removes it when add is false. Returns this for chaining.
     */
    public synchronized InterceptorManager setAppInterceptor(AppInterceptor interceptor, boolean add){
        if (add){
            if (!appInterceptors.contains(interceptor)){
                appInterceptors.add(interceptor);
            }
        }else {
            appInterceptors.remove(interceptor);
        }
        return this;
    }
    /**
     * Uses the same add-once or remove rule as setAppInterceptor, applied to the network list.
     */
    public synchronized InterceptorManager setNetworkInterceptor(NetworkInterceptor interceptor, boolean add){
        if (add){
            if (!networkInterceptors.contains(interceptor)){
                networkInterceptors.add(interceptor);
            }
        }else {
            networkInterceptors.remove(interceptor);
        }
        return this;
    }

    /**
     * 应用拦截器, 在收到响应后处理响应
     */
    public interface AppInterceptor {

        /**
         * Returning null keeps the previous response. Throwing OkHttpAppException aborts the call,
         * while any other exception is printed and stops the remaining app interceptors.
         */
        Response process(Response preResponse, Interceptor.Chain chain) throws OkHttpExceptionInterceptor.OkHttpAppException;
    }

    /**
     * 网络拦截器, 在请求发出前处理请求
     */
    public interface NetworkInterceptor {

        /**
         * The returned request is passed to the next interceptor, even if it is null. The original
         * request is used only when the final result is null.
         */
        Request process(Request beforeRequest, Interceptor.Chain chain);
    }
    /**
     * 核心拦截处理
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        //网络拦截处理
        request = runNetworkInterceptors(request, chain);
        Response response = chain.proceed(request);
        //应用拦截处理
        response = runAppInterceptors(response, chain);

        return response;
    }


    /**
     * 执行网络拦截
     */
    private Request runNetworkInterceptors(Request beforeRequest, Interceptor.Chain chain){
        Request httpRequest = beforeRequest;
        NetworkInterceptor[] array;
        synchronized (this){
            // The list is copied under the lock so interceptors run without holding it, and a
            // registration made during a call neither affects that call nor breaks the iteration.
            array = networkInterceptors.toArray(new NetworkInterceptor[0]);
        }
        // If an interceptor throws, later ones are skipped and the request produced so far is
        // sent. For example, with A, B and C where B throws, the result of A goes to the network.
        try {
            if (array != null && array.length > 0){
                for (NetworkInterceptor interceptor : array) {
                    httpRequest = interceptor.process(httpRequest, chain);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // A null result from the last interceptor falls back to the untouched original request.
        if (httpRequest != null){
            return httpRequest;
        }
        return beforeRequest;
    }

    /**
     * 执行应用拦截
     */
    private Response runAppInterceptors(Response preResponse, Interceptor.Chain chain) throws OkHttpExceptionInterceptor.OkHttpAppException{
        Response httpResponse = preResponse;
        AppInterceptor[] array;
        synchronized (this){
            array = appInterceptors.toArray(new AppInterceptor[0]);
        }
        // Only OkHttpAppException escapes to intercept; any other exception stops the loop, is
        // printed, and the response built so far is returned.
        try {
            if (array != null && array.length > 0){
                for (AppInterceptor interceptor : array) {
                    httpResponse = interceptor.process(httpResponse, chain);
                }
            }
        }catch (Exception e){
            if (e instanceof OkHttpExceptionInterceptor.OkHttpAppException){
                throw e;
            }
           e.printStackTrace();
        }

        if (httpResponse != null){
            return httpResponse;
        }
        return preResponse;
    }

    /**
     * DefaultService registers this interceptor by default whenever it creates its
     * InterceptorManager.
     */
    public static AppInterceptor createLengthCheckInterceptor() {
        return (preContent, chain) -> {
            Request request = chain.request();
            //请求带有长度检查标记时,成功响应的长度为0则视为错误
            if (request.header(decrypt_string.decrypt(new int[]{14885, 70, 77, 64, 70, 78, 105, 64, 75, 66, 81, 77, 96, 87, 87, 74, 87})) != null) {
                if (preContent.isSuccessful()){
                    if (preContent.body() != null
                            && preContent.body().contentLength() == 0L){
                        Logger2.info(decrypt_string.decrypt(new int[]{59113, 129, 136, 154, 201, 133, 140, 135, 142, 157, 129, 201, 143, 128, 145, 201, 129, 140, 136, 141, 140, 155, 201}));
                        // When the request may be retried, the body is closed first to release the
                        // connection, and then OkHttpAppException is thrown. runAppInterceptors
                        // rethrows that exception, so the empty response never reaches the caller.
                        // Otherwise the empty response is returned unchanged.
                        if (OkHttpExceptionInterceptor.canRetry(request)){
                            try {
                                preContent.close();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            throw new OkHttpExceptionInterceptor.OkHttpAppException(decrypt_string.decrypt(new int[]{60235, 41, 36, 47, 50, 107, 39, 46, 37, 44, 63, 35, 107, 34, 56, 107, 123}));
                        }
                    }
                }
            }
            return preContent;
        };
    }



}
