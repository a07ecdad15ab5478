/*
 * A RequestBody that holds JSON text, set from a JSONObject, JSONArray, string or map, and writes
 * it as UTF-8 with a fixed JSON media type. The last setContent call wins. The content is read
 * only when OkHttp writes the body, so changes made after the request is built still take effect.
 */
package app.net.okhttp;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonRequestBody extends RequestBody {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse(decrypt_string.decrypt(new int[]{62902, 215, 198, 198, 218, 223, 213,
            215, 194, 223, 217, 216, 153, 220, 197, 217, 216, 141, 213, 222, 215, 196, 197,
            211, 194, 139, 195, 194, 208, 155, 142}));
    private String content;
    public JsonRequestBody setContent(JSONObject contentObject){
        content = contentObject.toString();
        return this;
    }
    public JsonRequestBody setContent(JSONArray contentArray){
        content = contentArray.toString();
        return this;
    }
    public JsonRequestBody setContent(String jsonContent){
        content = jsonContent;
        return this;
    }
    public JsonRequestBody setContent(Map<String, Object> map){
        content =  new JSONObject(map).toString();
        return this;
    }

    /**
     * Null or empty content falls back to the text of an empty JSON object, so the body is never
     * zero length.
     */
    public String getContent(){
        if (!TextUtils.isEmpty(content)){
           return content;
        }

        return new JSONObject().toString();
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        // contentLength is not overridden, so OkHttp sees an unknown length of -1 and the text is
        // encoded only here.
        bufferedSink.writeUtf8(getContent());
    }

    @Override
    public MediaType contentType() {
        return JSON_MEDIA_TYPE;
    }

}
