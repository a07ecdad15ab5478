/*
 * Base for Retrofit API clients. A subclass supplies the URL and the debug flag, and this class
 * builds the service with a Gson converter on an OkHttp client taken from the shared
 * OkHttpService. buildRequest wraps a string payload in a request body through that service's body
 * factory.
 */
package app.network.base;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valtevio.ydtxcore.net.okhttp.OkHttpService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApiClient {
    public abstract String getBaseUrl();

    /**
     * 创建接口服务
     *
     * @param service   接口类
     * @param <Service> 接口类型
     * @return 接口实例
     */
    public <Service> Service createService(Class<Service> service) {
        String baseUrl = getBaseUrl();
        // An empty or null base URL throws before any Retrofit objects are built.
        if (TextUtils.isEmpty(baseUrl)) {
            throw new RuntimeException(decrypt_string.decrypt(new int[]{37928, 91, 77, 90, 94, 77, 90, 8, 74, 73, 91, 77, 8, 93, 90, 68, 8, 75, 73, 70, 70, 71, 92, 8, 74, 77, 8, 70, 93, 68, 68, 9}));
        }
        // Maps Java fields to snake_case JSON names (for example, errorCode becomes "error_code"),
        // and lenient mode accepts loosely formed JSON.
        Gson gson = new GsonBuilder().
                setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).
                setLenient().
                create();
        // Each call builds a new Retrofit instance, and Retrofit rejects a base URL whose path
        // does not end in "/".
        Service apiService = new Retrofit.Builder().
                client(buildRetrofit()).
                addConverterFactory(GsonConverterFactory.create(gson)).
                baseUrl(baseUrl).
                build().
                create(service);
        return apiService;
    }

    /**
     * 配置并返回OkHttpClient，日志等级随debug环境切换
     *
     * @return OkHttpClient实例
     */
    public OkHttpClient buildRetrofit() {
        // These calls change settings on the shared OkHttpService instance before its client is
        // returned.
        OkHttpService.getInstance().setLogAndRetry(true, true);
        OkHttpService.getInstance().setLogLevel(isDebug() ? OkHttpService.LogLevel.all : OkHttpService.LogLevel.base_url);
        return OkHttpService.getInstance().getOkHttpClient();
    }


    /**
     * 构建请求体
     *
     * @param object 请求数据
     * @return 请求体
     */
    public RequestBody buildRequest(String object) {
        Map<String, Object> data = new HashMap<>();
        // The payload is stored under one fixed key, so the body always holds a single entry.
        data.put(decrypt_string.decrypt(new int[]{1613, 47, 34, 41, 52}), object);
        return OkHttpService.getInstance().getBodyFactory().createBody(data);
    }

    /**
     * 是否为debug环境
     */
    public boolean isDebug() {
        // Defaults to false. TaskClient overrides it with its static debug flag.
        return false;
    }
}
