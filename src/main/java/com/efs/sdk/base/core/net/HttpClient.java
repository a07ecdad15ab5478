/*
 * Sends log data to a server over HTTP and keeps a clock offset learned from the server's replies.
 * Both download and upload sign the request parameters and append a path suffix, chosen by the
 * protocol number, to the base address. Each then sends the signature as a header plus three query
 * parameters and runs the request with the shared listener. parseResponse reads the JSON reply,
 * marks it failed when its business code differs from the expected one, copies one extra field and
 * may reset the static offset. getCorrectedTime reads that offset, and every caller shares it
 * through a volatile static field.
 */
package com.efs.sdk.base.core.net;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.core.util.httpclient.HttpRequest;
import com.efs.sdk.base.http.HttpResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class HttpClient {
    /**
     * -1 means no server time is known yet; otherwise elapsedRealtime plus this value gives
     * server-aligned wall time in milliseconds. Example: server time 1,000,000,000 s is
     * 1,000,000,000,000 ms, and with elapsedRealtime at 50,000 the stored offset is
     * 999,999,950,000.
     */
    private static volatile long timeOffset = -1L;
    /**
     * Set true by the constructor; it gates only the info logs in download and upload, not the
     * error log in parseResponse.
     */
    public boolean logEnabled;

    public static final class InstanceHolder {
        /**
         * The JVM creates the instance when the holder class is first initialised, so getInstance
         * needs no locking.
         */
        private static final HttpClient INSTANCE = new HttpClient((byte) 0);

        public static HttpClient getInstance() {
            return INSTANCE;
        }
    }

    public static HttpClient getInstance() {
        return InstanceHolder.getInstance();
    }

    // Server-corrected time once an offset is known, otherwise the local clock
    public static long getCorrectedTime() {
        // elapsedRealtime is monotonic and unaffected by wall-clock changes, so once an offset
        // exists, later changes to the device clock do not shift the corrected time.
        return timeOffset == -1 ? System.currentTimeMillis() : SystemClock.elapsedRealtime() + timeOffset;
    }

    private HttpClient() {
        this.logEnabled = true;
    }

    public HttpClient(byte b) {
        this();
    }

    @NonNull
    public final HttpResponse download(String url, RequestParams params, File outputFile, boolean blocked) {
        // The signature is computed from params and sent as a header below, while buildUrl only
        // reads logProtocol.
        String token = params.buildSignedParams();
        String url2 = buildUrl(url, params);
        if (this.logEnabled) {
            Log.i(com.common.decrypt_string.decrypt(new int[]{388, 225, 226, 247, 170, 244, 252, 170, 229, 244, 237}), com.common.decrypt_string.decrypt(new int[]{1649, 36, 1, 29, 30, 16, 21, 81, 23, 24, 29, 20, 93, 81, 4, 3, 29, 81, 24, 2, 81}).concat(String.valueOf(url2)));
        }
        Map<String, String> hashMap = new HashMap<>(1);
        hashMap.put(com.common.decrypt_string.decrypt(new int[]{4352, 119, 112, 107, 45, 104, 101, 97, 100, 101, 114}), token);
        HttpRequest request = new HttpRequest(url2).addHeaders(hashMap);
        // This is the one point where download differs from upload: it gives the request a target
        // File, whereas upload gives it a byte array and sets useBodyData.
        request.config.file = outputFile;
        // bodySize becomes text through concatenation with an empty string, and blocked is sent as
        // "true" or "false"; execute's result is returned directly.
        return request.addParam(com.common.decrypt_string.decrypt(new int[]{27091, 167, 170, 163, 182}), params.logType).addParam(com.common.decrypt_string.decrypt(new int[]{9982, 141, 151, 132, 155}), params.bodySize + "").addParam(com.common.decrypt_string.decrypt(new int[]{3788, 170, 160, 163, 187, 147, 160, 165, 161, 165, 184}), Boolean.toString(blocked)).setListener(ResponseListener2.getInstance()).build().execute();
    }

    @NonNull
    public final HttpResponse upload(@NonNull String url, @NonNull RequestParams params, @NonNull byte[] output, boolean blocked) {
        String token = params.buildSignedParams();
        String url2 = buildUrl(url, params);
        if (this.logEnabled) {
            Log.i(com.common.decrypt_string.decrypt(new int[]{9440, 133, 134, 147, 206, 144, 152, 206, 129, 144, 137}), com.common.decrypt_string.decrypt(new int[]{1888, 21, 16, 12, 15, 1, 4, 64, 2, 21, 6, 6, 5, 18, 64, 6, 9, 12, 5, 76, 64, 21, 18, 12, 64, 9, 19, 64}).concat(String.valueOf(url2)));
        }
        Map<String, String> hashMap = new HashMap<>(1);
        hashMap.put(com.common.decrypt_string.decrypt(new int[]{48363, 156, 155, 128, 198, 131, 142, 138, 143, 142, 153}), token);
        HttpRequest request = new HttpRequest(url2).addHeaders(hashMap);
        request.config.bodyData = output;
        // The flag is set together with bodyData so the request sends the byte array.
        request.config.useBodyData = true;
        return request.addParam(com.common.decrypt_string.decrypt(new int[]{36200, 28, 17, 24, 13}), params.logType).addParam(com.common.decrypt_string.decrypt(new int[]{59940, 87, 77, 94, 65}), params.bodySize + "").addParam(com.common.decrypt_string.decrypt(new int[]{64507, 157, 151, 148, 140, 164, 151, 146, 150, 146, 143}), Boolean.toString(blocked)).setListener(ResponseListener2.getInstance()).build().execute();
    }

    private static String buildUrl(@NonNull String url, @NonNull RequestParams reqParams) {
        // Protocol values 1, 2 and 3 each pick a fixed suffix; any other value, including 0, falls
        // through to the default suffix, which is concatenated directly onto url.
        switch (reqParams.logProtocol) {
            case 2:
                return url + com.common.decrypt_string.decrypt(new int[]{47551, 144, 207, 218, 205, 217, 224, 202, 207, 211, 208, 222, 219});
            case 1:
                return url + com.common.decrypt_string.decrypt(new int[]{47116, 35, 109, 124, 97, 83, 96, 99, 107, 127});
            case 3:
                return url + com.common.decrypt_string.decrypt(new int[]{29740, 3, 77, 92, 69, 3, 90, 29, 3, 65, 69, 84, 3, 89, 92, 64, 67, 77, 72});
            default:
                return url + com.common.decrypt_string.decrypt(new int[]{17718, 25, 87, 70, 95, 25, 64, 7, 25, 68, 87, 65, 25, 67, 70, 90, 89, 87, 82});
        }
    }

    public static void parseResponse(@Nullable HttpResponse response) {
        String extraKey = com.common.decrypt_string.decrypt(new int[]{1472, 163, 182, 165, 178});
        // A null, failed or empty response is left untouched, so its business code is never set
        // here.
        if (response == null || !response.succ || TextUtils.isEmpty(response.data)) {
            return;
        }
        try {
            JSONObject resObj = new JSONObject(response.data);
            // If the reply has no code field, the fallback string is stored and then compared on
            // the next check.
            String bizCode = resObj.optString(com.common.decrypt_string.decrypt(new int[]{42725, 134, 138, 129, 128}), com.common.decrypt_string.decrypt(new int[]{48162, 15, 19}));
            response.setBizCode(bizCode);
            // Any code other than the expected value turns succ to false, even though the HTTP
            // call itself succeeded.
            if (!com.common.decrypt_string.decrypt(new int[]{36237, 189}).equals(bizCode)) {
                response.succ = false;
            }
            if (resObj.has(extraKey)) {
                response.extra.put(extraKey, resObj.getString(extraKey));
            }
            String timeKey = com.common.decrypt_string.decrypt(new int[]{16530, 225, 230, 255});
            // Server time is in seconds; resync the offset when the drift is too large
            long serverTimeMs = resObj.getLong(timeKey) * 1000;
            // The threshold of 1,500,000 ms is 25 minutes. Example: with no offset yet, corrected
            // time is currentTimeMillis, and a server 2,000,000 ms ahead triggers a resync while
            // 1,000,000 ms ahead does not.
            timeOffset = Math.abs(serverTimeMs - getCorrectedTime()) > 1500000 ? serverTimeMs - SystemClock.elapsedRealtime() : timeOffset;
        } catch (Throwable e) {
            Log.e(com.common.decrypt_string.decrypt(new int[]{10188, 169, 170, 191, 226, 188, 180, 226, 173, 188, 165}), com.common.decrypt_string.decrypt(new int[]{11393, 226, 233, 228, 226, 234, 209, 249, 211, 228, 245, 244, 243, 239, 161, 228, 243, 243, 238, 243}), e);
        }
    }
}
