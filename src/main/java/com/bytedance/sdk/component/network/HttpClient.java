/*
 * Builds one RequestOptions from a fluent Builder and hands that same object to several request
 * and download helpers. The Builder gathers timeouts in milliseconds (10000 by default), extra
 * interceptors, a key set and a retry flag; the private constructor turns them into
 * RequestOptions, adding a Monitor interceptor before any others when retryOnFailure is true. init
 * reads appId from Settings and passes it to the Monitor and to ComponentManager; preload also
 * looks components up by appId, so calling it before init uses the int default 0.
 */
package com.bytedance.sdk.component.network;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.component.http.request.Interceptor;
import com.bytedance.sdk.component.http.request.RequestOptions;
import com.bytedance.sdk.component.diagnostics.DebugLog;
import com.bytedance.sdk.component.download.BodyRequest;
import com.bytedance.sdk.component.download.GetRequest;
import com.bytedance.sdk.component.download.HttpLoader;
import com.bytedance.sdk.component.download.ResumableDownload;
import com.bytedance.sdk.component.monitor.ComponentManager;
import com.bytedance.sdk.component.network.monitor.Monitor;
import com.bytedance.sdk.component.network.monitor.Settings;
import com.bytedance.sdk.component.monitor.SyncManager;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class HttpClient {
    /**
     * Stays 0 until init copies it from Settings.
     */
    private int appId;
    private RequestOptions client;
    /**
     * Null unless retryOnFailure was true when build ran.
     */
    private Monitor monitor;

    public static final class Builder {
        private Bundle extras;
        private Set<String> keys;
        public boolean retryOnFailure = true;
        public final List<Interceptor> interceptors = new ArrayList<>();
        public int connectTimeout = 10000;
        public int readTimeout = 10000;
        public int writeTimeout = 10000;

        /**
         * Static accessors used by the HttpClient constructor to read the Builder's private
         * fields.
         */
        public static Bundle getExtras(Builder builder) {
            return builder.extras;
        }

        public static Set getKeys(Builder builder) {
            return builder.keys;
        }

        // Converts the duration to milliseconds, rejecting negative, too large or too small values
        private static int checkDuration(String name, long duration, TimeUnit timeUnit) {
            // Checks run in this order: negative duration, then null unit (Objects.requireNonNull
            // throws NullPointerException), then more than Integer.MAX_VALUE ms, then a positive
            // duration that truncates to 0 ms. Example: 500 microseconds gives toMillis 0 with
            // duration > 0, so it throws; 0 seconds returns 0; 3 seconds returns 3000.
            if (duration >= 0) {
                Objects.requireNonNull(timeUnit, decrypt_string.decrypt(new int[]{45068, 121, 98, 101, 120, 44, 49, 49, 44, 98, 121, 96, 96}));
                long millis = timeUnit.toMillis(duration);
                // 2147483647 is Integer.MAX_VALUE, so the int cast below cannot overflow.
                if (millis <= 2147483647L) {
                    if (millis == 0 && duration > 0) {
                        throw new IllegalArgumentException(name + decrypt_string.decrypt(new int[]{65281, 33, 117, 110, 110, 33, 114, 108, 96, 109, 109, 47}));
                    }
                    return (int) millis;
                }
                throw new IllegalArgumentException(name + decrypt_string.decrypt(new int[]{57493, 181, 225, 250, 250, 181, 249, 244, 231, 242, 240, 187}));
            }
            throw new IllegalArgumentException(name + decrypt_string.decrypt(new int[]{44677, 165, 185, 165, 181}));
        }

        public Builder writeTimeout(long timeout, TimeUnit timeUnit) {
            // The first argument is only the label prefixed to exception messages.
            this.writeTimeout = checkDuration(decrypt_string.decrypt(new int[]{33159, 243, 238, 234, 226, 232, 242, 243}), timeout, timeUnit);
            return this;
        }

        public Builder connectTimeout(long timeout, TimeUnit timeUnit) {
            this.connectTimeout = checkDuration(decrypt_string.decrypt(new int[]{18715, 111, 114, 118, 126, 116, 110, 111}), timeout, timeUnit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit timeUnit) {
            this.readTimeout = checkDuration(decrypt_string.decrypt(new int[]{8643, 183, 170, 174, 166, 172, 182, 183}), timeout, timeUnit);
            return this;
        }

        public Builder retryOnFailure(boolean retryOnFailure) {
            this.retryOnFailure = retryOnFailure;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            // Interceptors keep insertion order; duplicates and nulls are not filtered here.
            this.interceptors.add(interceptor);
            return this;
        }

        /**
         * The set is kept by reference, not copied, and the constructor passes it to headerNames
         * even when null.
         */
        public Builder setKeys(Set<String> set) {
            this.keys = set;
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }
    }

    private HttpClient(Builder builder) {
        RequestOptions.RequestOptionsBuilder requestOptionsBuilder = new RequestOptions.RequestOptionsBuilder();
        // Builder values are already milliseconds, hence TimeUnit.MILLISECONDS; the variable holds
        // the whole builder chain, not only the read timeout.
        RequestOptions.RequestOptionsBuilder readTimeout = requestOptionsBuilder.connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS).writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS).readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS);
        // The Monitor is added to the builder before any user interceptor.
        if (builder.retryOnFailure) {
            this.monitor = new Monitor();
            readTimeout.addInterceptor(this.monitor);
        }
        if (builder.interceptors != null && builder.interceptors.size() > 0) {
            for (Interceptor interceptor : builder.interceptors) {
                readTimeout.addInterceptor(interceptor);
            }
        }
        if (Builder.getExtras(builder) != null) {
            readTimeout.extras(Builder.getExtras(builder));
        }
        readTimeout.headerNames(Builder.getKeys(builder));
        // Built once; newSender, newDownloader, newStreamer and newCaller all wrap this same
        // instance.
        this.client = readTimeout.build();
    }

    /**
     * Static call, so it is not tied to this client instance.
     */
    public static void initLogging() {
        DebugLog.setLevel(DebugLog.Level.DEBUG);
    }

    private static boolean isDebugProcess(Context context) {
        String processName = ProcessUtils.getProcessName(context);
        // True only for a non-null process name ending in one of two decoded suffixes; preload
        // uses it to start components outside the main process.
        return processName != null && (processName.endsWith(decrypt_string.decrypt(new int[]{34832, 42, 96, 101, 99, 120})) || processName.endsWith(decrypt_string.decrypt(new int[]{52931, 249, 179, 182, 176, 171, 176, 166, 177, 181, 170, 160, 166})));
    }

    public RequestOptions getClient() {
        return this.client;
    }

    public HttpLoader newSender() {
        return new HttpLoader(this.client);
    }

    public GetRequest newDownloader() {
        return new GetRequest(this.client);
    }

    /**
     * context is checked before settings, so a null context throws even when settings is also
     * null. ComponentManager receives setEnabled, then setSettings, then init, which is told
     * whether this is the main process.
     */
    public void init(Context context, boolean enabled, Settings settings) {
        if (context != null) {
            if (settings != null) {
                this.appId = settings.getAppId();
                if (this.monitor != null) {
                    this.monitor.setAppId(this.appId);
                }
                ComponentManager.getInstance().forApp(this.appId).setEnabled(enabled);
                ComponentManager.getInstance().forApp(this.appId).setSettings(settings);
                ComponentManager.getInstance().forApp(this.appId).init(context, ProcessUtils.isMainProcess(context));
                return;
            }
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{36796, 200, 206, 197, 245, 210, 213, 200, 253, 216, 232, 232, 242, 217, 200, 156, 245, 232, 232, 253, 216, 242, 217, 200, 248, 217, 204, 217, 210, 216, 156, 213, 207, 156, 210, 201, 208, 208}));
        }
        throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{18856, 220, 218, 209, 225, 198, 193, 220, 233, 204, 252, 252, 230, 205, 220, 136, 203, 199, 198, 220, 205, 208, 220, 136, 193, 219, 136, 198, 221, 196, 196}));
    }

    public ResumableDownload newStreamer() {
        return new ResumableDownload(this.client);
    }

    public BodyRequest newCaller() {
        return new BodyRequest(this.client);
    }

    public void preload(Context context, boolean loadInOtherProcess) {
        // Turned on before any process check, so it is enabled in every process that calls
        // preload.
        SyncManager.setEnabled(true);
        // A debug-named process, or any non-main process when loadInOtherProcess is true, prepares
        // and starts its component.
        if (isDebugProcess(context) || (!ProcessUtils.isMainProcess(context) && loadInOtherProcess)) {
            ComponentManager.getInstance().forApp(this.appId, context).prepare();
            ComponentManager.getInstance().forApp(this.appId, context).start();
        }
        // Separate from the check above: the main process prepares and starts regardless of
        // loadInOtherProcess, and if its name also matches a debug suffix both blocks run.
        if (ProcessUtils.isMainProcess(context)) {
            ComponentManager.getInstance().forApp(this.appId, context).prepare();
            ComponentManager.getInstance().forApp(this.appId, context).start();
        }
    }
}
