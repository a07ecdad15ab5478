/*
 * A serializable holder for the details of one network request, filled in by handlers such as
 * ResponseHandler, which sets contentType, bodySize and responseBody.
 */
package com.efs.sdk.net.model;

import com.common.decrypt_string;

import java.io.Serializable;
import java.util.Map;

public final class NetRecord implements Serializable {
    /**
     * ResponseHandler sets this to the byte count of the decoded text body, or to 0 for non-text
     * responses.
     */
    public long bodySize;
    public String contentType;
    public int code;
    public long costTime;
    public String host;
    public String ip;
    public String message;
    public String method;
    public long receiveSize;
    public Map<String, String> requestHeaders;
    /**
     * ResponseHandler fills this only when body collection is enabled, the text is under 10240
     * bytes and the content type matches one of its three markers.
     */
    public String responseBody;
    public Map<String, String> responseHeaders;
    public String url;

    @Override
    public final String toString() {
        // Only url, ip, host, code, contentType, costTime and message appear in the output.
        // Headers, bodies and sizes are left out, and the string fields are wrapped in single
        // quotes.
        return decrypt_string.decrypt(new int[]{46733, 194, 230, 197, 249, 249, 253, 196, 227, 249,
                232, 255, 238, 232, 253, 249, 226, 255, 192, 226, 233, 225, 232, 246, 224, 223, 232, 252, 248, 232, 254,
                249, 196, 233, 176, 170}) + this.url + '\'' + decrypt_string.decrypt(new int[]{25324, 192, 204, 129, 185, 158, 128, 209, 203}) + this.ip + '\'' + decrypt_string.decrypt(new int[]{39303, 171, 167, 234, 202, 226, 243, 239, 232, 227, 186, 160}) + this.host + '\'' + decrypt_string.decrypt(new int[]{8859, 183, 187, 246, 200, 239, 250, 239, 238, 232, 166}) + this.code + decrypt_string.decrypt(new int[]{12950, 186, 182, 251, 213, 249, 248, 226, 243, 248, 226, 194,
                239, 230, 243, 171, 177}) + this.contentType + '\'' + decrypt_string.decrypt(new int[]{3587, 47, 35, 110, 64, 113, 102, 98, 119, 102, 87, 106, 110,
                102, 62}) + this.costTime + decrypt_string.decrypt(new int[]{61056, 172, 160, 237, 195, 213, 210, 204, 189, 167}) + this.message + '\'' + '}';
    }
}
