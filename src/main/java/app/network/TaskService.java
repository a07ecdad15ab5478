package app.network;


import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Url;

public interface TaskService {

    /**
     * 提交请求
     *
     * @param url         请求地址
     * @param header      键值参数
     * @param requestBody 请求体
     * @return 请求调用
     */
    @POST
    Call<ApiResult> postForm(
            @Url String url,
            @HeaderMap Map<String, String> header,
            @Body RequestBody requestBody
    );
}
