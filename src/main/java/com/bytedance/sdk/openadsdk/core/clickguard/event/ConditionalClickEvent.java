/*
 * Sends an asynchronous show report for an ad only when a caller-supplied condition is not met.
 * report needs adInfo with a nonzero click flag and a callback whose check() returns false. It
 * then adds a fixed flag of 1 to the stored params and passes them along with the tag and value.
 */
package com.bytedance.sdk.openadsdk.core.clickguard.event;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class ConditionalClickEvent extends BaseClickEvent {
    private Double value;
    /**
     * 附加数据
     */
    private Map<String, Object> params;
    private String tag;
    public Condition2 callback;

    public interface Condition2 {
        public boolean check();
    }

    public ConditionalClickEvent() {
    }

    /**
     * When params is null, the caller's map itself becomes params; otherwise its entries are
     * merged in and replace any equal keys.
     */
    public void addParams(Map<String, Object> params) {
        if (this.params == null) {
            this.params = params;
            return;
        }
        this.params.putAll(params);
    }

    public void setCallback(Condition2 callback) {
        this.callback = callback;
    }

    public ConditionalClickEvent(AdInfo adInfo, Context context) {
        this.adInfo = adInfo;
        this.context = context;
        this.params = new HashMap<>();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    /**
     * The params argument is not read, since the event sends its own stored map, and the result is
     * false on every path.
     */
    @Override
    public boolean report(Map<String, Object> params) {
        if (adInfo == null || adInfo.getClickFlag() == 0) {
            return false;
        }

        if (callback == null) {
            return false;
        }
        if (callback.check()) {
            return false;
        }
        this.params.put(decrypt_string.decrypt(new int[]{32869, 22, 13, 10, 18, 58, 22, 0, 11, 1, 58, 17, 28, 21, 0}), 1);

        AdEventReporter.reportShowAsync(adInfo, tag, this.params, value);
        return false;
    }


}
