/*
 * Turns calls that arrive through the Bridge interface into actions on a LiveAdController. call()
 * routes on an integer selector: 0 goes to dispatchGet, which uses the name in slot 0 to choose a
 * code lookup, a constant, a result handler or a callback-map handler; 1 builds and sends an event
 * report; 2 and 3 forward state changes. Arguments are read by position from the incoming
 * ValueSet, and most readers return null or false rather than throw when a slot is missing or
 * malformed. The controller given to the constructor is the only state, and every controller call
 * goes through it.
 */
package com.bytedance.sdk.openadsdk.core.live.bridge;

import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.device.CodeConverter;
import com.bytedance.sdk.openadsdk.core.live.EventTracker;
import com.bytedance.sdk.openadsdk.core.live.ad.LiveAdController;
import com.bytedance.sdk.openadsdk.core.report.event.EventReportBuilder;
import com.bytedance.sdk.openadsdk.report.decorator.EventCallback;
import com.common.decrypt_string;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveAdBridge implements Bridge {
    /**
     * Receives every state change, result, callback and close produced by this bridge; set once in
     * the constructor.
     */
    public final LiveAdController controller;

    public LiveAdBridge(LiveAdController liveAdController) {
        this.controller = liveAdController;
    }

    // Reads the integer argument either from an array or from a map, depending on the host version.
    private Integer readIntegerArgument(ValueSet set) {
        String version = EventTracker.getInstance().getVersion();
        // With no version known, no argument can be read, so null is returned and lookupByCode
        // returns null as well.
        if (version == null) {
            return null;
        }
        // The version has characters replaced and is then prefix-tested against a fixed string; a
        // non-matching version reads the argument from a map in slot 1, a matching one from an
        // array in slot 1.
        if (!version.replaceAll(decrypt_string.decrypt(new int[]{51228, 50}), decrypt_string.decrypt(new int[]{20517})).startsWith(decrypt_string.decrypt(new int[]{39695, 61, 62, 62, 61}))) {
            Map map = (Map) set.objectValue(1, Map.class);
            if (map == null || map.size() == 0) {
                return null;
            }
            // A missing or non-numeric map value makes Integer.valueOf throw, and lookupByCode
            // catches that and returns null.
            return Integer.valueOf((String) map.get(decrypt_string.decrypt(new int[]{57065, 136, 141, 189, 144, 153, 140})));
        }
        Object[] values = (Object[]) set.arrayValue(1, Object[].class);
        if (values == null || values.length == 0) {
            return null;
        }
        // A first element that is not an Integer throws ClassCastException, which is also caught
        // by lookupByCode.
        return (Integer) values[0];
    }

    /**
     * A missing map in slot 1 is ignored without calling the controller.
     */
    private void handleCallbackSet(ValueSet set) {
        Map<String, String> map = (Map) set.objectValue(1, Map.class);
        if (map == null) {
            return;
        }
        this.controller.handleCallback(map);
    }

    /**
     * Only the lookup name and the constant name produce a value; the other two names act only for
     * their side effects, and an empty or unknown name also gives null.
     */
    private Object dispatchGet(ValueSet set) {
        String name = set.stringValue(0);
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (name.equals(decrypt_string.decrypt(new int[]{9625, 254, 252, 237, 219, 240, 253, 253, 240, 247, 254, 205, 246, 242, 252, 247}))) {
            return lookupByCode(set);
        }
        if (name.equals(decrypt_string.decrypt(new int[]{39237, 34, 32, 49, 21, 36, 43, 34, 41, 32, 21, 41, 48, 34, 44, 43, 19, 32, 55, 54, 44, 42, 43}))) {
            // Returned boxed as an Integer and cast unchecked to the caller's T.
            return 6430;
        }
        if (name.equals(decrypt_string.decrypt(new int[]{23944, 231, 230, 201, 253, 252, 224, 203, 233, 228, 228, 234, 233, 235, 227}))) {
            handleResult(set);
        } else if (name.equals(decrypt_string.decrypt(new int[]{14515, 193, 214, 195, 220, 193, 199, 227, 210, 221, 212, 223, 214, 246, 197, 214, 221, 199}))) {
            handleCallbackSet(set);
        }
        return null;
    }

    /**
     * The numeric-string field becomes a boolean by comparing with zero, so "2" gives true and "0"
     * gives false; a missing map, missing field or non-numeric text throws, is only logged, and
     * the controller is not called.
     */
    private void handleResult(ValueSet set) {
        try {
            Map map = (Map) set.objectValue(1, Map.class);
            this.controller.onResult(Integer.valueOf((String) map.get(decrypt_string.decrypt(new int[]{608, 9, 19, 63, 1, 21, 20, 8}))).intValue() != 0, (String) map.get(decrypt_string.decrypt(new int[]{44257, 142, 145, 132, 143, 190, 148, 136, 133})));
        } catch (Exception e) {
            LogUtils.error(decrypt_string.decrypt(new int[]{39520, 44, 9, 22, 5, 51, 5, 18, 22, 9, 3, 5, 34, 18, 9, 4, 7, 5}), new Object[]{e});
        }
    }

    /**
     * Chains readIntegerArgument, CodeConverter.convert and the AppContext lookup; any Throwable
     * on that path is logged with its message and yields null.
     */
    private Object lookupByCode(ValueSet set) {
        try {
            Integer code = readIntegerArgument(set);
            if (code == null) {
                return null;
            }
            return AppContext.getInstance().lookup(CodeConverter.convert(code.intValue()));
        } catch (Throwable t) {
            LogUtils.log(decrypt_string.decrypt(new int[]{36691, 7, 7, 31, 58, 37, 54, 0, 23, 56, 17, 33, 58, 55, 52, 54}), decrypt_string.decrypt(new int[]{14925, 36, 35, 59, 34, 38, 40, 10, 40, 57, 15, 36, 41, 41, 36, 35, 42, 25, 34, 38, 40, 35, 109, 43, 44, 36, 33, 40, 41, 119}) + t.getMessage());
            return null;
        }
    }

    /**
     * A null ValueSet returns null for every selector; only selector 0 can return a non-null
     * value.
     */
    @Override
    public <T> T call(int i, ValueSet set, Class<T> cls) {
        if (set == null) {
            return null;
        }
        switch (i) {
            case 0:
                return (T) dispatchGet(set);
            case 1:
                // Slots are read as flag 0, slot name 1, request id 2 and extra-parameter map 3.
                reportEvent(set.booleanValue(0), set.stringValue(1), set.stringValue(2), (Map) set.objectValue(3, Map.class));
                return null;
            case 2:
                // The third argument comes from the fixed boolean key in the map at slot 2, not
                // from a plain boolean slot.
                this.controller.onStateChanged(set.intValue(0), set.stringValue(1), getBooleanFlag(set, 2));
                return null;
            case 3:
                // Code 1000 reports state 1 and also closes unless the flag is true; code 1001
                // reports state -2 with the message in slot 1; any other code changes nothing.
                int code = set.intValue(0);
                boolean booleanFlag = getBooleanFlag(set, 4);
                if (1000 == code) {
                    this.controller.onStateChanged(1, null, booleanFlag);
                    if (!booleanFlag) {
                        this.controller.onClose();
                    }
                } else if (1001 == code) {
                    this.controller.onStateChanged(-2, set.stringValue(1), booleanFlag);
                }
            // Case 3 falls through into default, which returns null as the other cases do.
            default:
                return null;
        }
    }

    /**
     * Copies the extra map into a JSONObject; putOpt drops entries whose key or value is null, and
     * exceptions are printed, never rethrown.
     */
    public void reportEvent(boolean flag, String slot, String requestId, Map<String, String> map) {
        JSONObject params = new JSONObject();
        try {
            if (map != null && !map.isEmpty()) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (!params.has(entry.getKey())) {
                        params.putOpt(entry.getKey(), entry.getValue());
                    }
                }
            }
            // Tag and category come from params with optString, so a missing key sends an empty
            // string; the ad type is a fixed string.
            new EventReportBuilder().setSlot(slot).setRequestId(requestId).setAdType(decrypt_string.decrypt(new int[]{48396, 121, 97, 105, 98, 107})).setTag(params.optString(decrypt_string.decrypt(new int[]{25326, 152, 143, 130, 155, 139}))).setCategory(params.optString(decrypt_string.decrypt(new int[]{31464, 132, 135, 143, 183, 141, 144, 156, 154, 137}))).send(new EventCallback() {
                @Override
                public void decorate(JSONObject jsonObject) throws JSONException {
                    // Runs on the outgoing event JSON and adds each of the two params values only
                    // when it is non-empty.
                    if (!TextUtils.isEmpty(params.optString(decrypt_string.decrypt(new int[]{52493, 108, 105, 82, 104, 117, 121, 127, 108, 82, 105, 108, 121, 108})))) {
                        jsonObject.put(decrypt_string.decrypt(new int[]{52493, 108, 105, 82, 104, 117, 121, 127, 108, 82, 105, 108, 121, 108}), params.optString(decrypt_string.decrypt(new int[]{52493, 108, 105, 82, 104, 117, 121, 127, 108, 82, 105, 108, 121, 108})));
                    }
                    if (!TextUtils.isEmpty(params.optString(decrypt_string.decrypt(new int[]{2218, 195, 217, 245, 197, 222, 194, 207, 216, 245, 201, 194, 203, 196, 196, 207, 198})))) {
                        jsonObject.put(decrypt_string.decrypt(new int[]{2218, 195, 217, 245, 197, 222, 194, 207, 216, 245, 201, 194, 203, 196, 196, 207, 198}), params.optString(decrypt_string.decrypt(new int[]{2218, 195, 217, 245, 197, 222, 194, 207, 216, 245, 201, 194, 203, 196, 196, 207, 198})));
                    }
                    // The default for this key is written only when the report has none, so a
                    // value set earlier is kept.
                    String key = decrypt_string.decrypt(new int[]{31166, 215, 205, 225, 223, 218, 225, 219, 200, 219, 208, 202});
                    if (!jsonObject.has(key)) {
                        jsonObject.putOpt(key, decrypt_string.decrypt(new int[]{60742, 119}));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value is turned into a string and parsed, so Boolean.TRUE or "TRUE" in any case gives
     * true; a missing map or key, any other value, or a thrown error gives false.
     */
    private boolean getBooleanFlag(ValueSet set, int i) {
        String key = decrypt_string.decrypt(new int[]{54567, 72, 73, 75, 94, 114, 87, 67, 70, 83, 66, 116, 83, 70, 83, 66});
        try {
            Map map = (Map) set.objectValue(i, Map.class);
            if (map != null && map.containsKey(key)) {
                return Boolean.parseBoolean(String.valueOf(map.get(key)));
            }
            return false;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * No values are exposed through this bridge.
     */
    @Override
    public ValueSet values() {
        return null;
    }
}
