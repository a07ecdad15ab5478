/*
 * A process-wide singleton facade that forwards every OkHttp service call to a replaceable
 * delegate, which defaults to DefaultService. DefaultService lazily builds one shared OkHttpClient
 * whose interceptors run in this order: exception handling, optional close-retry, the
 * InterceptorManager, then optional logging. The log and retry flags matter only if they are set
 * before the first getClient call, because the client is built once and cached. Interceptor lists,
 * exception types and the retry count can still change later, since the client keeps the same
 * interceptor objects.
 */
package app.net.okhttp;

import com.valtevio.ydtxcore.net.okhttp.OkHttpService;
import com.valtevio.ydtxcore.net.okhttp.impl.OkHttpExceptionInterceptor;
import com.valtevio.ydtxcore.net.okhttp.impl.OkHttpLogInterceptor;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import app.thread.ThreadManagerAccess;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public class OkHttpManager extends OkHttpService {

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates the instance only once.
     */
    public static class SingletonHolder {
        public static OkHttpManager INSTANCE = new OkHttpManager();
    }

    public static OkHttpManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    private OkHttpManager(){}

    /**
     * Swapping the delegate redirects all later calls. Clients already obtained from the old
     * delegate keep working as before.
     */
    private OkHttpService delegate = new DefaultService();

    public void setDelegate(OkHttpService delegate){
        this.delegate = delegate;
    }

    @Override
    public void setLogLevel(LogLevel level) {
        delegate.setLogLevel(level);
    }

    @Override
    public MultipartUploader newFormBuilder() {
        return delegate.newFormBuilder();
    }

    @Override
    public void addExceptionType(Class<? extends IOException> clazz) {
        delegate.addExceptionType(clazz);
    }

    @Override
    public void setAppInterceptor(InterceptorManager.AppInterceptor interceptor, boolean add) {
        delegate.setAppInterceptor(interceptor,add);
    }

    @Override
    public void setNetworkInterceptor(InterceptorManager.NetworkInterceptor interceptor, boolean add) {
        delegate.setNetworkInterceptor(interceptor,add);
    }

    @Override
    public void setLogAndRetry(boolean log, boolean closeRetry) {
        delegate.setLogAndRetry(log,closeRetry);
    }

    @Override
    public void setRetryCount(int retryCount) {
        delegate.setRetryCount(retryCount);
    }

    public static class DefaultService extends OkHttpService{
        /**
         * The field is static, so once it is built every DefaultService instance returns this same
         * client.
         */
        private static OkHttpClient client;
        private boolean logEnabled;
        private boolean retryEnabled = true;

        private InterceptorManager interceptors;
        private OkHttpExceptionInterceptor exceptionInterceptor;
        private OkHttpLogInterceptor logInterceptor;
        private CloseRetryInterceptor retryInterceptor;

        private DefaultService(){}

        /**
         * The manager is created lazily with the length-check interceptor already registered, so
         * every client built here applies that check.
         */
        private InterceptorManager getInterceptors(){
            if (interceptors == null){
                interceptors = new InterceptorManager();
                interceptors.setAppInterceptor(InterceptorManager.createLengthCheckInterceptor(),true);
            }
            return interceptors;
        }

        private OkHttpExceptionInterceptor getExceptionInterceptor(){
            if (exceptionInterceptor == null){
                exceptionInterceptor = new OkHttpExceptionInterceptor();
                // SocketTimeoutException is registered by default, and addExceptionType adds more
                // types to the same interceptor.
                exceptionInterceptor.addExceptionType(SocketTimeoutException.class);
            }
            return exceptionInterceptor;
        }

        public OkHttpLogInterceptor getLogInterceptor(){
            if (logInterceptor == null){
                logInterceptor = new OkHttpLogInterceptor();
                // Creating the interceptor sets the BODY level. setLogLevel calls back into this
                // getter, which now sees the field assigned, so there is no recursion.
                setLogLevel(LogLevel.all);
            }
            return logInterceptor;
        }

        public CloseRetryInterceptor getRetryInterceptor(){
            if (retryInterceptor == null){
                retryInterceptor = new CloseRetryInterceptor();
            }
            return retryInterceptor;
        }

        @Override
        public void setLogLevel(LogLevel level) {
            OkHttpLogInterceptor.Level l;
            // all maps to BODY and header maps to HEADERS; any other value, including null, maps
            // to BASIC.
            if (level == LogLevel.all){
                l = OkHttpLogInterceptor.Level.BODY;
            }else if (level == LogLevel.header){
                l = OkHttpLogInterceptor.Level.HEADERS;
            }else {
                l = OkHttpLogInterceptor.Level.BASIC;
            }
            getLogInterceptor().setLevel(l);
        }

        @Override
        public JsonRequestBody newJsonBody() {
            return HttpRequestFactory.newJsonBody();
        }

        @Override
        public OkHttpClient.Builder newClientBuilder() {
            return getClient().newBuilder();
        }

        @Override
        public ProgressResponseBody newDownloadBody(ResponseBody resRequest, File resFile, ProgressResponseBody.DownloadProgressListener listener) {
            return new ProgressResponseBody(resRequest, resFile).setListener(listener);
        }

        @Override
        public MultipartUploader newFormBuilder() {
            return HttpRequestFactory.newFormBuilder();
        }

        @Override
        public void addExceptionType(Class<? extends IOException> clazz) {
            getExceptionInterceptor().addExceptionType(clazz);
        }

        @Override
        public void setAppInterceptor(InterceptorManager.AppInterceptor interceptor, boolean add) {
            getInterceptors().setAppInterceptor(interceptor,add);
        }

        @Override
        public void setNetworkInterceptor(InterceptorManager.NetworkInterceptor interceptor, boolean add) {
            getInterceptors().setNetworkInterceptor(interceptor,add);
        }

        @Override
        public void setLogAndRetry(boolean log, boolean closeRetry) {
            // These flags are read only when the client is first built.
            logEnabled = log;
            retryEnabled = closeRetry;
        }

        @Override
        public void setRetryCount(int retryCount) {
            getRetryInterceptor().setMaxRetries(retryCount);
        }

        @Override
        public synchronized OkHttpClient getClient() {
            if (client == null){
                // The timeouts are 10 s to connect and 15 s each for write and read. Calls are
                // dispatched on the shared cached executor.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(15, TimeUnit.SECONDS)
                        .dispatcher(new Dispatcher(ThreadManagerAccess.getThreadExecutors().getCachedExecutor()));

                // OkHttp runs interceptors in the order they are added, so this one is outermost
                // and sees the outcome of retries and of every inner interceptor.
                builder.addInterceptor(this.getExceptionInterceptor());

                // When retryEnabled is true, false is passed to retryOnConnectionFailure and the retry interceptor
                // is added. When it is false, true is passed and no retry interceptor is added.
                if (retryEnabled){
                    builder.retryOnConnectionFailure(false)
                            .addInterceptor(this.getRetryInterceptor());
                }else {
                    builder.retryOnConnectionFailure(true);
                }

                builder.addInterceptor(this.getInterceptors());

                // Logging is innermost, so it records the request after the network interceptors
                // have rewritten it and the response before the app interceptors change it.
                if (logEnabled){
                    builder.addInterceptor(this.getLogInterceptor());
                }

                client = builder.build();
            }
            return client;
        }

        @Override
        public void installHook() {
            OkHttpHook.hookDispatcher();
        }
    }

    @Override
    public OkHttpClient getClient() {
        return delegate.getClient();
    }

    @Override
    public void installHook() {
        delegate.installHook();
    }

    @Override
    public ProgressResponseBody newDownloadBody(ResponseBody resRequest, File resFile, ProgressResponseBody.DownloadProgressListener listener) {
        return delegate.newDownloadBody(resRequest,resFile,listener);
    }

    @Override
    public JsonRequestBody newJsonBody() {
        return delegate.newJsonBody();
    }

    @Override
    public OkHttpClient.Builder newClientBuilder() {
        return delegate.newClientBuilder();
    }
}
