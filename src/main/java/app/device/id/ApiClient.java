/*
 * Sends JSON POST requests to URLs the caller supplies. Each method moves certain entries out of
 * the caller's parameter map into request headers, wraps what is left under one key of a JSON
 * body, and adds device, app and user details from RequestHeaders.DeviceInfo and the SdkManager
 * singleton. postSigned uses the shared OkHttp client and throws on failure. postJson and
 * postWithHeaders open a URL connection themselves and report failures as returned strings.
 * reportEvent passes a digest-signed event to HttpUtils for an asynchronous call. The class keeps
 * no state of its own, but every method except reportEvent changes the map it is given, and each
 * step is logged through PayLogger.
 */
package app.device.id;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.valtevio.ydtxcore.net.okhttp.OkHttpService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;

import app.device.info.PayLogger;
import app.device.info.SdkManager;
import app.net.callback.ResultCallback;
import app.net.request.HttpUtils;
import app.net.okhttp.JsonRequestBody;
import app.util.DigestUtil;

import http.HttpRequest;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用API客户端类
 *
 * 提供各种HTTP请求方法的统一实现，支持不同类型的API调用。
 */
public class ApiClient {

    /**
     * 发送带设备信息请求头的POST请求
     *
     * @param url 请求URL
     * @param params 请求参数
     * @return 响应结果
     * @throws IOException 网络异常
     */
    public static String postSigned(String url, final Map<String, String> params)
            throws IOException {
        // Outer body object. It ends up holding a single entry, whose value is the params map
        // after the header entries are removed.
        final Map<String, Object> map = new HashMap<>();
        // Map.get returns null for a missing key, so a caller that leaves out any of these three
        // entries gets a null header value here rather than an error.
        final String firstValue = params.get(decrypt_string.decrypt(new int[]{12236,191,165,171,162}));
        final String secondValue = params.get(decrypt_string.decrypt(new int[]{16209,37,57,56,35,53,18,57,48,63,63,52,61,24,53}));
        final String thirdValue = params.get(decrypt_string.decrypt(new int[]{54965,193,220,216,208,198,193,212,216,197}));

        // 从params中移除已取出的参数，它们改由请求头发送
        params.remove(decrypt_string.decrypt(new int[]{12236,191,165,171,162}));
        // The caller's own map is changed. After this call it no longer holds these entries, so
        // passing the same map to a second call finds them missing and sends null values instead.
        params.remove(decrypt_string.decrypt(new int[]{16209,37,57,56,35,53,18,57,48,63,63,52,61,24,53}));
        params.remove(decrypt_string.decrypt(new int[]{54965,193,220,216,208,198,193,212,216,197}));

        // 可选参数：存在则取出并移除，否则使用应用ID拼接默认后缀
        String optionalValue;
        // containsKey is checked rather than get, so an entry that is present with a null value is
        // still taken and removed, and its null reaches the header instead of the fallback.
        if (params.containsKey(decrypt_string.decrypt(new int[]{20239,123,106,97,106,98,106,97,123,70,107}))) {
            optionalValue = params.get(decrypt_string.decrypt(new int[]{20239,123,106,97,106,98,106,97,123,70,107}));
            params.remove(decrypt_string.decrypt(new int[]{20239,123,106,97,106,98,106,97,123,70,107}));
        } else {
            // Fallback is the current app id from SdkManager with a fixed suffix appended. An app
            // id of 1001, for example, gives a header value of 1001 followed by that suffix.
            optionalValue = SdkManager.getInstance().getAppId() + decrypt_string.decrypt(new int[]{12830});
        }

        // 将剩余参数包装进请求体
        map.put(decrypt_string.decrypt(new int[]{34420,6,17,5}), params);

        // Serialised after the removals above, so the body never repeats the entries that travel
        // as headers. The two log lines that follow record the URL and the body.
        final String json = new JSONObject(map).toString();
        PayLogger logger = PayLogger.getInstance();
        logger.error(decrypt_string.decrypt(new int[]{60523,30,25,7,75,81,75}) + url);
        logger = PayLogger.getInstance();
        logger.error(decrypt_string.decrypt(new int[]{9236,120,123,115,125,122,66,38,91,95,92,96,96,100,68,123,103,96,52,46,52,112,117,96,117,52,41,30}) + json);

        // Both the client and the body factory come from the OkHttpService singleton, so this call
        // uses that shared client's configuration for timeouts and connection reuse.
        final OkHttpClient httpClient = OkHttpService.getInstance().getClient();
        final JsonRequestBody body = OkHttpService.getInstance().getBodyFactory().createJsonBody(json);

        // 构建HTTP请求
        HttpRequest.Builder builder = new HttpRequest.Builder().url(url).body(body);

        // 添加请求头
        builder = builder.header(decrypt_string.decrypt(new int[]{12420,197,241,240,236,235,246,237,254,229,240,237,235,234}), firstValue)
                .header(decrypt_string.decrypt(new int[]{52976,153,157,149,153}), RequestHeaders.DeviceInfo.getDeviceId())
                .header(decrypt_string.decrypt(new int[]{36967,10,8,3,2,11}), RequestHeaders.DeviceInfo.getOsVersion())
                .header(decrypt_string.decrypt(new int[]{43087,58,43,38,43}), RequestHeaders.DeviceInfo.getAppVersion(SdkManager.getInstance().getApplication()))
                .header(decrypt_string.decrypt(new int[]{12512,141,129,131}), AppHelper.encodeParam(RequestHeaders.DeviceInfo.getDeviceToken(SdkManager.getInstance().getApplication())))
                .header(decrypt_string.decrypt(new int[]{30961,135,148,131,130,152,158,159,191,144,156,148}), RequestHeaders.DeviceInfo.getChannelInfo(SdkManager.getInstance().getApplication()))
                .header(decrypt_string.decrypt(new int[]{26291,195,223,210,199,213,220,193,222}), decrypt_string.decrypt(new int[]{55557,100,107,97,119,106,108,97}))
                .header(decrypt_string.decrypt(new int[]{30352,253,198,245,226,227,249,255,254}), decrypt_string.decrypt(new int[]{59687,22,23,23}))
                .header(decrypt_string.decrypt(new int[]{16209,37,57,56,35,53,18,57,48,63,63,52,61,24,53}), secondValue)
                .header(decrypt_string.decrypt(new int[]{20239,123,106,97,106,98,106,97,123,70,107}), optionalValue)
                .header(decrypt_string.decrypt(new int[]{54965,193,220,216,208,198,193,212,216,197}), thirdValue)
                .header(decrypt_string.decrypt(new int[]{15906,80,71,86,80,91,125,65,78,77,81,71}), decrypt_string.decrypt(new int[]{4261,198,201,202,214,192}))
                .header(decrypt_string.decrypt(new int[]{64510,157,150,155,157,149,178,155,144,153,138,150,187,140,140,145,140}), decrypt_string.decrypt(new int[]{60935,104,119,98,105}))
                .header(decrypt_string.decrypt(new int[]{15330,128,151,145,139,167,154,150}), SdkManager.getInstance().getUserName())
                .header(decrypt_string.decrypt(new int[]{22636,13,28,5,37,8}), RequestHeaders.DeviceInfo.getScreenSize());

        final Request request = builder.build();
        logger = PayLogger.getInstance();
        logger.debug(decrypt_string.decrypt(new int[]{50448,98,117,97,101,117,99,100,85735,108882,105508,42}) + request.url());

        Response response = null;
        try {
            // 执行HTTP请求
            response = httpClient.newCall(request).execute();
            // isSuccessful is true only for status codes 200 to 299. Any other status is turned
            // into the IOException thrown below.
            if (!response.isSuccessful()) {
                logger = PayLogger.getInstance();
                logger.error(decrypt_string.decrypt(new int[]{43836,78,89,79,76,83,82,79,89,28,85,79,28,90,93,85,80,18,89,78,78,83,78,127,83,88,89,28,6,28}) + response.code());

                String errMsg;
                // A 401 gets a fixed message with no status code. Every other failing status gets
                // a prefix followed by the number, so a 500 gives a message ending in 500.
                if (response.code() == 401){
                    errMsg = decrypt_string.decrypt(new int[]{56023,103661,103505,99527,100640,98654,101311,75227,86304,111127,113970,108076,107528,114465,85795,103690,113110,103641,100800,103547,114465,85795,103639,88867});
                }else{
                    errMsg = decrypt_string.decrypt(new int[]{36643,81,70,80,83,76,77,80,70,3,74,80,3,69,66,74,79,13,70,81,81,76,81,96,76,71,70,25}) + response.code();
                }
                throw new IOException(errMsg);
            }
            // string() reads the whole body into memory and closes the body. Closing the response
            // again in the finally block after the body has been consumed has no further effect.
            final String responseBody = response.body().string();
            logger = PayLogger.getInstance();
            logger.error(decrypt_string.decrypt(new int[]{50648,180,183,191,177,182,151,147,144,172,172,168,136,183,171,172,248,245,245,230,248,170,189,171,168,183,182,171,189,138,189,171,173,180,172,248,226,248,210}) + responseBody);

            return responseBody;
        } catch (Exception e) {
            logger = PayLogger.getInstance();
            logger.error(decrypt_string.decrypt(new int[]{44069,96,93,70,64,85,81,76,74,75,11}) + e.getMessage());

            throw e;
        } finally {
            // Runs on success and on failure alike. response is still null when execute() itself
            // threw, which is why the close is guarded.
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{50912,134,137,142,129,140,140,153,206}));
            if (response != null) {
                PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{2855,68,75,72,84,66,9}));
                response.close();
            }
        }
    }

    /**
     * 上报事件数据
     *
     * @param url 上报URL
     * @param type 上报类型
     * @param code 事件代码
     * @param info 事件描述
     * @param callback 回调接口
     */
    public static void reportEvent(String url, final int type, final int code, final String info, final ResultCallback callback) {
        // Read once and reused for both the digest and the body, so the two carry the same time.
        // Reading the clock twice could make them differ by a few milliseconds.
        final long currentTimeMillis = System.currentTimeMillis();
        // 对上报内容与时间戳计算摘要，随请求头发送
        final String hexDigestSecondary = DigestUtil.hexDigestSecondary(decrypt_string.decrypt(new int[]{63,92,80,82,79,80,81,90,81,75,118,91,2}) + type + decrypt_string.decrypt(new int[]{46893,11,89,72,67,72,64,72,67,89,100,73,16}) + code + decrypt_string.decrypt(new int[]{1620,114,32,61,57,49,39,32,53,57,36,105}) + currentTimeMillis + decrypt_string.decrypt(new int[]{54349,107}) + info);
        // The digest input joins labelled type, code, time and info values in a fixed order. The
        // body built here carries only type, code and time, so info is reflected only through the
        // digest header.
        final JSONObject jsonObject = new JSONObject();
        // put with an int or long value only fails on a null key. These catches print the trace
        // and carry on with the object as built so far.
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{3159,52,56,58,39,56,57,50,57,35,30,51}), type);
            jsonObject.put(decrypt_string.decrypt(new int[]{4546,182,167,172,167,175,167,172,182,139,166}), code);
            jsonObject.put(decrypt_string.decrypt(new int[]{2975,235,246,242,250,236,235,254,242,239}), currentTimeMillis);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event fields go one level down, under a single key of the outer object, in the same
        // one-key wrapping style the other methods use.
        final JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put(decrypt_string.decrypt(new int[]{9672,186,173,185}), jsonObject);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }

        // The only extra header for this request: the digest computed above, under one fixed name.
        // HttpUtils delivers the outcome to the callback.
        final Map<String, String> map = new HashMap<>();
        map.put(decrypt_string.decrypt(new int[]{49526,55,3,2,30,25,4,31,12,23,2,31,25,24}), hexDigestSecondary);

        // 发起网络请求
        HttpUtils.requestAsync(url, jsonObject2.toString(), map, callback);
    }

    /**
     * 标准JSON POST请求
     * 用于处理常规的JSON格式请求
     *
     * @param urlDomain 完整的请求URL
     * @param apiParameter 请求参数
     * @return 响应结果
     */
    public static String postJson(String urlDomain, TreeMap<String, String> apiParameter) {
        // Declared outside the try so the finally block can release the connection and the reader
        // whichever path the method takes.
        HttpURLConnection conn = null;
        InputStreamReader reader = null;
        String respString = "";

        Map<String, Object> apiMap = new HashMap<String, Object>();
        // 取出并移除需改由请求头发送的参数
        String firstValue = null;
        // These two entries are read only when present, so a missing one leaves the header value
        // null. Either way, a present entry is removed from the caller's TreeMap.
        if (apiParameter.containsKey(decrypt_string.decrypt(new int[]{8866,209,203,197,204}))) {
            firstValue = apiParameter.get(decrypt_string.decrypt(new int[]{8866,209,203,197,204}));
            apiParameter.remove(decrypt_string.decrypt(new int[]{8866,209,203,197,204}));
        }

        String secondValue = null;
        if (apiParameter.containsKey(decrypt_string.decrypt(new int[]{26762,254,227,231,239,249,254,235,231,250}))) {
            secondValue = apiParameter.get(decrypt_string.decrypt(new int[]{26762,254,227,231,239,249,254,235,231,250}));
            apiParameter.remove(decrypt_string.decrypt(new int[]{26762,254,227,231,239,249,254,235,231,250}));
        }

        // 可选参数：存在则取出并移除，否则使用应用ID拼接默认后缀
        String optionalValue = null;
        // Same rule as in postSigned: a present entry wins, even one with a null value. Otherwise
        // the app id with a fixed suffix is used.
        if (apiParameter.containsKey(decrypt_string.decrypt(new int[]{52992,116,101,110,101,109,101,110,116,73,100}))) {
            optionalValue = apiParameter.get(decrypt_string.decrypt(new int[]{52992,116,101,110,101,109,101,110,116,73,100}));
            apiParameter.remove(decrypt_string.decrypt(new int[]{52992,116,101,110,101,109,101,110,116,73,100}));
        }else{
             optionalValue=SdkManager.getInstance().getAppId()+decrypt_string.decrypt(new int[]{55509});
        }

        // 将剩余参数包装进请求体
        apiMap.put(decrypt_string.decrypt(new int[]{63528,90,77,89}), apiParameter);

        try {
            String msg = new JSONObject(apiMap).toString();
            // 记录请求信息
            PayLogger logger = PayLogger.getInstance();
            logger.error(decrypt_string.decrypt(new int[]{62826,31,24,6,74,80,74}) + urlDomain);
            logger = PayLogger.getInstance();
            logger.error(decrypt_string.decrypt(new int[]{28320,193,213,212,200,242,197,193,204,238,193,205,197,246,146,239,235,232,212,212,208,240,207,211,212,128,154,128,196,193,212,193,128,157,170}) + msg);

            // 按协议选择连接类型
            URL url = new URL(urlDomain);
            // The protocol name is upper-cased before the comparison, so a URL written in either
            // case matches. Both branches produce an HttpURLConnection and receive the same
            // settings below.
            if (url.getProtocol().toUpperCase().equals(decrypt_string.decrypt(new int[]{48220,20,8,8,12,15}))) {
                HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
                conn = httpsConn;
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }

            // 设置HTTP连接参数
            conn.setDoInput(true);
            // doOutput must be true before getOutputStream is called further down, or the body
            // cannot be written.
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");

            // 设置请求头
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{10767,76,96,97,123,106,97,123,34,91,118,127,106}), decrypt_string.decrypt(new int[]{11997,188,173,173,177,180,190,188,169,180,178,179,242,183,174,178,179}));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{57941,22,61,52,39,38,48,33}), decrypt_string.decrypt(new int[]{35246,219,218,200,131,150}));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{28926,189,145,144,144,155,157,138,151,145,144}), decrypt_string.decrypt(new int[]{4696,59,52,55,43,61}));

            conn.setUseCaches(false);
            // Connect and read each wait up to 20000 ms, that is 20 seconds. When a limit is hit,
            // a SocketTimeoutException ends up in the catch below.
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            // The values taken out of the parameters are attached here. Every request property
            // must be set before getOutputStream, because properties cannot be changed once the
            // connection is open.
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{42484,181,129,128,156,155,134,157,142,149,128,157,155,154}), firstValue);
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{52992,116,101,110,101,109,101,110,116,73,100}), optionalValue);
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{26762,254,227,231,239,249,254,235,231,250}), secondValue);
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{62556,49,10,57,46,47,53,51,50}), decrypt_string.decrypt(new int[]{34699,186,187,187}));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{39982,76,91,93,71,107,86,90}), SdkManager.getInstance().getUserName());

            logger = PayLogger.getInstance();
            logger.debug(decrypt_string.decrypt(new int[]{44916,60,17,21,16,17,6,84,78,84}) + conn.getRequestProperties().toString());
            // 提交数据
            conn.getOutputStream().write(msg.getBytes());
            logger = PayLogger.getInstance();
            // The first getResponseCode() completes the exchange and reads the status line. Later
            // calls return the stored code without sending the request again.
            logger.info(urlDomain + decrypt_string.decrypt(new int[]{28196,4,71,75,74,74,65,71,80,77,75,74,25,26}) + conn.getResponseCode());
            // Only exactly 200 is read as a body. Another success status, such as 201 or 204,
            // falls into the last branch and is reported like an error.
            if(conn.getResponseCode()==200){
                reader = new InputStreamReader(conn.getInputStream());

                // 逐行读取响应数据
                BufferedReader bufferedReader = new BufferedReader(reader);
                StringBuffer sbf = new StringBuffer();
                String line;
                // readLine drops line breaks and the lines are appended with no separator. A body
                // spread over three lines, {, "a":1 and }, therefore comes back as {"a":1}.
                while ((line = bufferedReader.readLine()) != null) {
                    sbf.append(line);
                }
                respString = sbf.toString();
            }else if(conn.getResponseCode()==401){
                // A 401 returns a fixed message instead of any body, so the caller receives it as
                // an ordinary string.
                respString = decrypt_string.decrypt(new int[]{40203,119601,119693,115483,118524,116354,117859,90631,71420,128459,129774,123376,123860,129277,67839,119510,130570,119557,118300,119719,129277,67839,119563,72959});
            }else {
                StringBuilder stringBuilder2 = new StringBuilder();
                // A 500 status, for example, yields the fixed prefix followed by 500.
                respString =stringBuilder2.append(decrypt_string.decrypt(new int[]{27173,64,87,87,74,87,119,64,86,85,74,75,86,64,102,74,65,64,31})).append(conn.getResponseCode()).toString();
            }

            logger = PayLogger.getInstance();
            logger.info(decrypt_string.decrypt(new int[]{39325,196,217,245,233,233,237,205,242,238,233,189,237,242,238,233,70250,128479,239,248,238,232,241,233,91783}) + respString);

        } catch (Exception e) {
            // Any failure, including timeouts and malformed URLs, becomes a returned string made
            // of a fixed prefix and the exception message. No Exception escapes, so callers must
            // tell errors from responses by their content.
            e.printStackTrace();
            PayLogger logger = PayLogger.getInstance();
            logger.error(decrypt_string.decrypt(new int[]{35531,132,188,165,136,163,170,165,165,174,167,131,191,191,187,155,164,184,191,235,65852,124553,95697,174,185,185,164,185,235,162,165,173,164,241}) + e.getMessage());

            StringBuilder stringBuilder2 = new StringBuilder();
            return stringBuilder2.append(decrypt_string.decrypt(new int[]{63826,55,42,49,55,34,38,59,61,60,67144})).append(e.getMessage()).toString();
        } finally{
            // Runs even after the return in the catch. disconnect releases the connection, and the
            // reader exists only when a 200 response was opened for reading.
            if (conn != null) {
                conn.disconnect();
            }
            if (reader != null) {
                try
                 {
                    reader.close();
                 }
                 catch (IOException e)
                 {
                    e.printStackTrace();
                 }
            }
        }
        return respString;
    }

    /**
     * 带附加请求头的POST请求
     * 在请求头中携带调用方传入的凭证及设备信息
     *
     * @param urlDomain 请求URL
     * @param apiParameter 请求参数
     * @param token 作为请求头发送的凭证
     * @return 响应结果
     */
    public static String postWithHeaders(String urlDomain, TreeMap<String, String> apiParameter, String token) {
        HttpURLConnection conn = null;
        InputStreamReader reader = null;
        String respString = "";

        Map<String, Object> apiMap = new HashMap<String, Object>();
        // 可选参数的默认值，同时作为应用ID的后缀
        String defaultValue = decrypt_string.decrypt(new int[]{32658});
        String firstOptional = defaultValue;
        // When an optional entry is present, it replaces the default and is removed from the
        // caller's map, so it travels only as a header.
        if (apiParameter.containsKey(decrypt_string.decrypt(new int[]{59595,191,163,162,185,175,136,163,170,165,165,174,167,130,175}))) {
            firstOptional = apiParameter.get(decrypt_string.decrypt(new int[]{59595,191,163,162,185,175,136,163,170,165,165,174,167,130,175}));
            apiParameter.remove(decrypt_string.decrypt(new int[]{59595,191,163,162,185,175,136,163,170,165,165,174,167,130,175}));
        }
        String secondOptional = defaultValue;
        if (apiParameter.containsKey(decrypt_string.decrypt(new int[]{13635,55,42,46,38,48,55,34,46,51}))) {
            secondOptional = apiParameter.get(decrypt_string.decrypt(new int[]{13635,55,42,46,38,48,55,34,46,51}));
            apiParameter.remove(decrypt_string.decrypt(new int[]{13635,55,42,46,38,48,55,34,46,51}));
        }
        String thirdOptional = defaultValue;
        if (apiParameter.containsKey(decrypt_string.decrypt(new int[]{32180,215,219,217,196,219,218,209,218,192,253,208}))) {
            thirdOptional = apiParameter.get(decrypt_string.decrypt(new int[]{32180,215,219,217,196,219,218,209,218,192,253,208}));
            apiParameter.remove(decrypt_string.decrypt(new int[]{32180,215,219,217,196,219,218,209,218,192,253,208}));
        }
        // Whatever remains of the map after the three removals becomes the nested body object.
        apiMap.put(decrypt_string.decrypt(new int[]{13108,70,81,69}), apiParameter);
        try {
            String msg = new JSONObject(apiMap).toString();
            PayLogger logger = PayLogger.getInstance();
            logger.info(decrypt_string.decrypt(new int[]{36855,184,128,153,180,159,150,153,153,146,155,191,131,131,135,167,152,132,131,215,135,152,132,131,66560,123829,205,215,147,150,131,150,215,202,215}) + msg);
            URL url = new URL(urlDomain);
            // Same protocol check as in postJson. Both branches end with an HttpURLConnection that
            // gets identical settings.
            if (url.getProtocol().toUpperCase().equals(decrypt_string.decrypt(new int[]{45677,37,57,57,61,62}))) {
                HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
                conn = httpsConn;
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }

            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{2274,161,141,140,150,135,140,150,207,182,155,146,135}), decrypt_string.decrypt(new int[]{62854,231,246,246,234,239,229,231,242,239,233,232,169,236,245,233,232}));

            conn.setRequestProperty(decrypt_string.decrypt(new int[]{48514,193,234,227,240,241,231,246}), decrypt_string.decrypt(new int[]{17530,15,14,28,87,66}));

            conn.setRequestProperty(decrypt_string.decrypt(new int[]{26621,190,146,147,147,152,158,137,148,146,147}), decrypt_string.decrypt(new int[]{15418,89,86,85,73,95}));

            conn.setUseCaches(false);
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            // The token argument goes straight into a header, with no check here for null or
            // emptiness.
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{39161,184,140,141,145,150,139,144,131,152,141,144,150,151}), token);
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{34983,206,202,194,206}), RequestHeaders.DeviceInfo.getDeviceId());
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{10109,16,18,25,24,17}), RequestHeaders.DeviceInfo.getOsVersion());
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{1949,232,249,244,249}), RequestHeaders.DeviceInfo.getAppVersion(SdkManager.getInstance().getApplication()));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{11498,135,139,137}), AppHelper.encodeParam(RequestHeaders.DeviceInfo.getDeviceToken(SdkManager.getInstance().getApplication())));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{43904,246,229,242,243,233,239,238,206,225,237,229}), RequestHeaders.DeviceInfo.getChannelInfo(SdkManager.getInstance().getApplication()));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{32541,112,75,120,111,110,116,114,115}), decrypt_string.decrypt(new int[]{54650,75,74,74}));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{57026,178,174,163,182,164,173,176,175}), decrypt_string.decrypt(new int[]{47782,199,200,194,212,201,207,194}));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{59595,191,163,162,185,175,136,163,170,165,165,174,167,130,175}), firstOptional);
            // Built on each call from the current SdkManager app id and the same default suffix
            // used for the optional entries.
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{3361,85,68,79,68,76,68,79,85,104,69}), SdkManager.getInstance().getAppId() + defaultValue);
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{13635,55,42,46,38,48,55,34,46,51}), secondOptional);
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{48634,152,143,137,147,191,130,142}), SdkManager.getInstance().getUserName());
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{31562,43,58,35,3,46}), RequestHeaders.DeviceInfo.getScreenSize());
            // Network details are read through SdkManager's current activity, while the other
            // DeviceInfo calls here use the application object.
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{2357,86,89,65,99,80,71,70,92,90,91}), RequestHeaders.DeviceInfo.getNetworkInfo(SdkManager.getInstance().getActivity()));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{31338,26,1,13,41,2,11,4,4,15,6,35,14}), SdkManager.getInstance().getLoginName());
            // 第三个可选参数非空时才加入请求头
            if (!TextUtils.isEmpty(thirdOptional)) {
                // TextUtils.isEmpty is true for both null and a zero-length string, so in either
                // case this header is left out entirely instead of being sent empty.
                conn.setRequestProperty(decrypt_string.decrypt(new int[]{32180,215,219,217,196,219,218,209,218,192,253,208}), thirdOptional);
            }

            logger = PayLogger.getInstance();
            logger.debug(decrypt_string.decrypt(new int[]{22270,182,155,159,154,155,140,222,196,222}) + conn.getRequestProperties().toString());
            // Every header above must be set before this write, because getOutputStream opens the
            // connection and properties cannot change after that.
            conn.getOutputStream().write(msg.getBytes());
            logger = PayLogger.getInstance();
            StringBuilder stringBuilder2 = new StringBuilder();
            logger.info(stringBuilder2.append(urlDomain).append(decrypt_string.decrypt(new int[]{42192,240,179,191,190,190,181,179,164,185,191,190,237,238})).append(conn.getResponseCode()).toString());
            // Response handling matches postJson: only 200 is read line by line, and 401 or any
            // other code becomes a fixed string.
            if(conn.getResponseCode()==200){
                reader = new InputStreamReader(conn.getInputStream());

                BufferedReader bufferedReader = new BufferedReader(reader);
                StringBuffer sbf = new StringBuffer();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    sbf.append(line);
                }
                respString = sbf.toString();
            }else if(conn.getResponseCode()==401){
                respString = decrypt_string.decrypt(new int[]{25270,76940,76848,81062,78145,80191,78814,105914,125249,68214,66899,73293,72809,67392,128834,77163,65975,76984,78241,76826,67392,128834,76982,123714});
            }else {
                stringBuilder2 = new StringBuilder();
                respString =stringBuilder2.append(decrypt_string.decrypt(new int[]{11461,160,183,183,170,183,151,160,182,181,170,171,182,160,134,170,161,160,255})).append(conn.getResponseCode()).toString();
            }

            logger = PayLogger.getInstance();
            logger.info(decrypt_string.decrypt(new int[]{15507,202,215,251,231,231,227,195,252,224,231,179,227,252,224,231,112484,86225,225,246,224,230,255,231,115593}) + respString);
        } catch (Exception e) {
            // As in postJson, a failure returns a prefixed message. If the exception has no
            // message, StringBuilder appends the word null after the prefix.
            e.printStackTrace();
            PayLogger logger = PayLogger.getInstance();
            logger.error(decrypt_string.decrypt(new int[]{4426,5,61,36,9,34,43,36,36,47,38,2,62,62,58,26,37,57,62,106,105149,97544,126544,47,56,56,37,56,106,35,36,44,37,112}) + e.getMessage());

            StringBuilder stringBuilder2 = new StringBuilder();
            return stringBuilder2.append(decrypt_string.decrypt(new int[]{5435,94,67,88,94,75,79,82,84,85,125473})).append(e.getMessage()).toString();
        } finally{
            // Runs after a normal return and after the return in the catch alike, releasing the
            // connection and, when a 200 body was read, the reader.
            if (conn != null) {
                conn.disconnect();
            }
            if (reader != null) {
                try
                 {
                    reader.close();
                 }
                 catch (IOException e)
                 {
                    e.printStackTrace();
                 }
            }
        }
        return respString;
    }
}
