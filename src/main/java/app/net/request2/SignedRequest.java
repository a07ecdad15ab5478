/*
 * Base for report requests: subclasses provide getUrl, and signParams turns the owner report into
 * JSON and adds a signature to it. The signature is a hex digest of all top-level parameter values
 * plus the salt, sorted and joined. Keys are left out, so the same values under any keys sign the
 * same. owner must be set before signParams is called, because it is dereferenced without a check.
 */
package app.net.request2;

import app.util.DigestUtil;
import app.telemetry.report.BaseReport;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.soldevel.nebula.utils.Comparators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签名上报请求的基类，子类提供url
 */
public abstract class SignedRequest {

    public static final String TEST_HOST = "http://app.log.dev.test.example:16000";
    public static final String PROD_HOST = "https://app.report.example/hclog";

    private String salt;
    public boolean debug = false;
    public BaseReport owner;

    /**
     * Converts each top-level value to a string with String.valueOf, so numbers, booleans and
     * nested objects become their text form; a null json gives an empty map.
     */
    private Map<String, String> toMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        if (null != json) {
            Iterator<String> iterator = json.keys();
            while (null != iterator && iterator.hasNext()) {
                String key = iterator.next();
                String item = String.valueOf(json.opt(key));
                map.put(key, item);
            }
        }
        return map;
    }

    public abstract String getUrl();

    public void setSalt(String salt) {
        this.salt = salt;
    }

    /**
     * 将所有参数值与salt排序拼接后计算签名，并写回参数
     */
    public JSONObject signParams() throws JSONException {
        JSONObject json = owner.toJson();
        Map<String, String> map = toMap(json);
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            list.add(entry.getValue());
        }
        list.add(salt);
        Collections.sort(list, Comparators.stringComparator());
        // The list always holds at least the salt, so toArray returns an array of exactly
        // list.size() with no empty slot.
        String[] strings = list.toArray(new String[1]);
        String sign = DigestUtil.hexDigestPrimary(TextUtils.join(decrypt_string.decrypt(new int[]{17947}), strings));
        // The signature is written into the same JSONObject that was signed, under a key from
        // decrypt_string, and that object is returned.
        json.put(decrypt_string.decrypt(new int[]{718, 189, 167, 169, 160}), sign);
        return json;
    }

    public String getSalt() {
        return salt;
    }

    public BaseReport getOwner() {
        return owner;
    }
}
