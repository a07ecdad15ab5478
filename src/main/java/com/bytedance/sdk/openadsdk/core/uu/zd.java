/*
 * Parses a JSON status payload into a code, a count, a message and a detail string, and renders
 * them back as JSON text in toString. p(String) wraps p(JSONObject), which uses opt reads, so
 * missing keys give 0 or empty strings instead of failing. b() treats the code as the success
 * test.
 */
package com.bytedance.sdk.openadsdk.core.uu;

import com.bytedance.sdk.component.utils.nb;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class zd {

    private String detail;
    private int count;

    private int code;
    private String message;

    /**
     * Malformed text never throws here: the parse error is logged and a blank instance is
     * returned, whose code 0 makes b() false.
     */
    public static zd p(String data) {
        zd result;
        try {
            result = zd.p(new JSONObject(data));
        } catch (JSONException e) {
            nb.ut(decrypt_string.decrypt(new int[]{4561, 157, 184, 167, 180, 130, 181, 186, 146, 190, 191, 183, 184, 182}), decrypt_string.decrypt(new int[]{22821, 85, 68, 87, 86, 64, 5, 67, 68, 76, 73, 64, 65, 31}) + e);
            result = new zd();
        }
        return result;
    }

    public boolean b(){
        // Success means the code is exactly 1; for example 0 from a failed parse, or 2, gives
        // false.
        return code == 1;
    }

    public String e() {
        return message;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put(decrypt_string.decrypt(new int[]{6142, 159, 154, 161, 146, 151, 136, 155, 161, 141, 138, 159, 138, 139, 141}), p());
            json.put(decrypt_string.decrypt(new int[]{43792, 113, 96, 96, 79, 121, 116}), yp());
            json.put(decrypt_string.decrypt(new int[]{23030, 134, 151, 132, 130, 152, 147, 132}), e());
            json.put(decrypt_string.decrypt(new int[]{4601, 138, 156, 154, 140, 139, 156, 166, 146, 156, 128}), ut());
        } catch (JSONException e) {
            // After a failed put the error is printed and the text of the keys written so far is
            // returned.
            e.printStackTrace();
        }
        return json.toString();
    }

    public String ut() {
        return detail;
    }

    public int yp(){
        return count;
    }

    public void e(String detail) {
        this.detail = detail;
    }

    public void yp(int count) {
        this.count = count;
    }

    public void yp(String message) {
        this.message = message;
    }

    /**
     * statusJson must not be null, since its opt methods are called without a check.
     */
    public static zd p(JSONObject statusJson) {
        zd result = new zd();
        result.p(statusJson.optInt(decrypt_string.decrypt(new int[]{9076, 21, 16, 43, 24, 29, 2, 17, 43, 7, 0, 21, 0, 1, 7})));
        // yp(int) sets count and yp(String) sets message; the argument type alone decides which of
        // the two fields is written.
        result.yp(statusJson.optInt(decrypt_string.decrypt(new int[]{981, 180, 165, 165, 138, 188, 177})));
        result.yp(statusJson.optString(decrypt_string.decrypt(new int[]{25323, 155, 138, 153, 159, 133, 142, 153})));
        result.e(statusJson.optString(decrypt_string.decrypt(new int[]{16118, 133, 147, 149, 131, 132, 147, 169, 157, 147, 143})));
        return result;
    }

    public int p() {
        return code;
    }

    public void p(int code) {
        this.code = code;
    }

}
