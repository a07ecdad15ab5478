/*
 * Static helpers that build OkHttp request bodies: raw byte bodies with a fixed media type,
 * repeated-field form bodies, JSON bodies and multipart builders. The methods keep no state apart
 * from the media type, which is parsed once when the class loads.
 */
package app.net.okhttp;

import com.common.decrypt_string;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Http请求
 */
public class HttpRequestFactory {

    private static final MediaType mediaType = MediaType.parse(decrypt_string.decrypt(new int[]{24693, 20, 5, 5, 25, 28, 22, 20,
            1, 28, 26, 27, 90, 13, 88, 2, 2, 2, 88, 19, 26, 7, 24, 88, 0, 7, 25, 16, 27, 22, 26, 17, 16, 17, 78, 22, 29,
            20, 7, 6, 16, 1, 72, 0, 1, 19, 88, 77}));
    /**
     * 创建JSON请求体
     */
    public static JsonRequestBody newJsonBody() {
        return new JsonRequestBody();
    }

    public static RequestBody createBody(String content) {

        // The string is turned into bytes with the platform default charset, so a null content
        // throws NullPointerException.
        return RequestBody.create(mediaType, content.getBytes());
    }

    /**
     * If url does not already contain the decoded suffix, the suffix is appended once. Every
     * element of objects then becomes a form field named by that url, so all fields share one name
     * and repeat in array order. A null url or objects array throws NullPointerException.
     */
    public static FormBody buildUrl(String url, Object[] objects) {
        FormBody.Builder builder = new FormBody.Builder();

        if (!url.contains(decrypt_string.decrypt(new int[]{32177, 234, 236}))) {
            url = url + decrypt_string.decrypt(new int[]{32177, 234, 236});
        }
        for (Object object : objects
        ) {
            builder.add(url, String.valueOf(object));
        }

        return builder.build();
    }

    public static MultipartUploader newFormBuilder() {
        return new MultipartUploader();
    }

    public static RequestBody createJsonBody(String json) {
        return RequestBody.create(JsonRequestBody.JSON_MEDIA_TYPE,json);
    }

}
