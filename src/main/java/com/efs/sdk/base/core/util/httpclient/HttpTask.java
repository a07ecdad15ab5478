/*
 * Runs one HTTP request as a Task. execute dispatches to the shared HttpUtil from HttpEnv, chosen
 * by the method string and by which payload fields are filled. The fields must be set before
 * execute runs, and method must be non-null because equals is called on it.
 */
package com.efs.sdk.base.core.util.httpclient;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.core.util.concurrent.Task;
import com.efs.sdk.base.http.HttpEnv;

import java.io.File;
import java.util.Map;

public final class HttpTask implements Task {
    public boolean asFile = false;
    public Map<String, String> headers;
    public File file;
    public String method;
    public Map<String, String> params;
    public String url;
    public byte[] body;

    @Nullable
    @Override
    public final Object execute() {
        String requestMethod = this.method;
        // The first recognised method needs only url and headers. The body, file and asFile fields
        // are ignored for it.
        if (requestMethod.equals(decrypt_string.decrypt(new int[]{12774, 129, 131, 146}))) {
            return HttpEnv.getInstance().getHttpUtil().get(this.url, this.headers);
        }
        // A method other than the two recognised ones is logged as an error and yields null.
        if (!requestMethod.equals(decrypt_string.decrypt(new int[]{29119, 207, 208, 204, 203}))) {
            Log.e(decrypt_string.decrypt(new int[]{10645, 240, 243, 230, 187, 224, 225, 252, 249, 187, 253, 225,
                    225, 229}), new StringBuilder(decrypt_string.decrypt(new int[]{2369, 51, 36, 48, 52, 36, 50, 53, 97, 47,
                    46, 53, 97, 50, 52, 49, 49, 46, 51, 53, 97, 44, 36, 53, 41, 46, 37, 97, 102})).append(this.method).append(decrypt_string.decrypt(new int[]{47584, 199})).toString());
            return null;
        }
        byte[] bodyBytes = this.body;
        // A missing or empty body falls back to posting the file. For example, a body of length 0
        // with file set uploads the file.
        if (bodyBytes == null || bodyBytes.length <= 0) {
            return HttpEnv.getInstance().getHttpUtil().post(this.url, this.headers, this.file);
        }
        // When a body is present, asFile chooses between postAsFile and a plain post of the bytes.
        return this.asFile ? HttpEnv.getInstance().getHttpUtil().postAsFile(this.url, this.headers, this.body) : HttpEnv.getInstance().getHttpUtil().post(this.url, this.headers, this.body);
    }
}
