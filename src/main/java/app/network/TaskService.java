package app.network;

import OO00O.o0oOooo.O000o0O;
import OO00O.o0oOooo.o0oOO0O_2;

import java.util.Map;

import oOOOo0O.Ooo0O0;
import retrofit2.Call;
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
    @O000o0O
    Call<ApiResult> postForm(
            @Url String url,
            @o0oOO0O_2 Map<String, String> header,
            @Body Ooo0O0 requestBody
    );
}
