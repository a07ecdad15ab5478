/*
 * Builds analytics event records: callers set fields through chained setters, then toJson turns
 * them into a JSONObject whose keys are decoded at runtime by decrypt_string.decrypt. The type
 * parameter T is the concrete subclass, so each setter returns that subclass and chains keep their
 * type. toJson leaves out empty strings and non-positive numbers, always writes the count and
 * several process-wide values, and nests a device object built by collectDeviceInfo. Every failure
 * is caught inside toJson, so a caller always gets an object back, possibly a partial one.
 */
package com.bytedance.sdk.openadsdk.core.stats.params;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.DeviceIdCache;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.monitor.ErrorReporter;
import com.common.decrypt_string;

import org.json.JSONObject;

public class EventParams<T extends EventParams> implements JsonConvertible {

    /**
     * 事件类型
     */
    private String type;
    /**
     * Starts with the SDK default, so toJson writes it unless a caller clears it to empty.
     */
    private String adType = com.bytedance.sdk.openadsdk.core.SdkConstants.DEFAULT_AD_TYPE;
    /**
     * 当前时间
     */
    private long timestamp = System.currentTimeMillis() / 1000;
    /**
     * 状态码
     */
    private int resultCode = 0;
    /**
     * 次数
     */
    private int count = 0;
    /**
     * When null or empty, toJson writes AdUtils.getVersionName() under the token's key instead.
     */
    private String token;
    private String source;
    /**
     * 网络状态
     */
    private String network;
    /**
     * 广告位id
     */
    private String slotId;
    /**
     * 名称
     */
    private String title;
    private String pageCount;
    /**
     * 广告唯一id
     */
    private String adId;
    /**
     * 事件名称
     */
    private String eventName;
    /**
     *appId
     */
    private String appId;

    private String packageName;
    // Stored only; toJson does not write these.
    private int eventType;
    private int endCardType;
    private String endCardSubtitle;
    private String requestId;
    private String logExtra;

    // 任一字段写入失败时，直接返回已收集的部分
    private JSONObject collectDeviceInfo() {
        // Because each block returns early, the order of the blocks decides which entries survive:
        // a failure drops that field and every field after it.
        JSONObject result = new JSONObject();
        try {
            // If the constant put succeeds but putAppInfo throws, the returned object still holds
            // the constant entry.
            result.put(decrypt_string.decrypt(new int[]{29174, 153, 133}), 1);
            ErrorReporter.putAppInfo(AppContext.getContext(), result);
        } catch (Exception ignore) {
            return result;
        }
        try {
            result.put(decrypt_string.decrypt(new int[]{53956, 171, 165, 173, 160}), com.bytedance.sdk.openadsdk.core.device.DeviceIdCache.getDeviceId());
        } catch (Exception ignore) {
            return result;
        }
        try {
            result.put(decrypt_string.decrypt(new int[]{26218, 7, 5, 14, 15, 6}), AppInfo.getAppName());
        } catch (Exception ignore) {
            return result;
        }
        try {
            result.put(decrypt_string.decrypt(new int[]{59797, 244, 251, 241, 231, 250, 252, 241, 202, 252, 241}), AppInfo.getAppVersion());
        } catch (Exception ignore) {
            return result;
        }
        try {
            result.put(decrypt_string.decrypt(new int[]{9421, 187, 168, 163, 169, 162, 191}), Build.MANUFACTURER);
        } catch (Exception ignore) {
            return result;
        }
        try {
            result.put(decrypt_string.decrypt(new int[]{19288, 40, 57, 59, 51, 57, 63, 61, 7, 54, 57, 53, 61}), AdUtils.getPackageName2());
        } catch (Exception ignore) {
            return result;
        }
        try {
            result.put(decrypt_string.decrypt(new int[]{4973, 24, 12}), AdUtils.getEncodedUserAgent());
        } catch (Exception ignore) {
            return result;
        }

        try {
            result.put(decrypt_string.decrypt(new int[]{62278, 39, 54, 54, 42, 41, 33, 25, 34, 47, 34}), com.bytedance.sdk.openadsdk.core.AdSettings.getInstance().getSettingsVersion());
        } catch (Exception ignore) {
            return result;
        }
        try {
            // As the last field, a failure here falls through to the shared return, so only this
            // entry is lost.
            result.put(decrypt_string.decrypt(new int[]{21171, 218, 195}), com.bytedance.sdk.openadsdk.core.device.DeviceInfoUtils.getIpv4Address());
        } catch (Exception ignore) {

        }
        return result;
    }

    /**
     * Uses a raw constructor; self() still works because T is EventParams, which matches the
     * runtime class.
     */
    public static EventParams<EventParams> newInstance() {
        EventParams<EventParams> eventParams = new EventParams();
        return eventParams;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAdId() {
        return adId;
    }

    public String getTitle() {
        return title;
    }

    public String getEventName() {
        return eventName;
    }

    public String getType() {
        return type;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getCount() {
        return count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getType())) {
                result.put(decrypt_string.decrypt(new int[]{18997, 65, 76, 69, 80}), getType());
            }
            if (!TextUtils.isEmpty(getSource())) {
                result.put(decrypt_string.decrypt(new int[]{203, 185, 162, 191}), getSource());
            }
            if (!TextUtils.isEmpty(getAdId())) {
                result.put(decrypt_string.decrypt(new int[]{14370, 65, 80, 71, 67, 86, 75, 84, 71, 125, 75, 70}), getAdId());
            }
            if (!TextUtils.isEmpty(getAdType())) {
                result.put(decrypt_string.decrypt(new int[]{47237, 228, 225, 218, 246, 225, 238, 218, 243, 224, 247, 246, 236, 234, 235}), getAdType());
            }
            // Writes a value under this key on every call, so the key is always present.
            if (!TextUtils.isEmpty(getToken())) {
                result.put(decrypt_string.decrypt(new int[]{27160, 121, 104, 104, 71, 110, 125, 106, 107, 113, 119, 118}), getToken());
            } else {
                result.put(decrypt_string.decrypt(new int[]{27160, 121, 104, 104, 71, 110, 125, 106, 107, 113, 119, 118}), AdUtils.getVersionName());
            }
            // Since the field is set at construction, this is skipped only when setTimestamp was
            // given 0 or a negative value.
            if (getTimestamp() > 0) {
                result.put(decrypt_string.decrypt(new int[]{56699, 15, 18, 22, 30, 8, 15, 26, 22, 11}), getTimestamp());
            }
            if (getResultCode() > 0) {
                result.put(decrypt_string.decrypt(new int[]{65453, 204, 201, 217, 212, 221, 200}), getResultCode());
            }
            if (!TextUtils.isEmpty(getNetwork())) {
                result.put(decrypt_string.decrypt(new int[]{59679, 109, 122, 110, 64, 118, 123}), getNetwork());
            }
            result.put(decrypt_string.decrypt(new int[]{28380, 185, 174, 174, 179, 174, 131, 191, 179, 184, 185}), getCount());

            if (!TextUtils.isEmpty(getSlotId())) {
                result.put(decrypt_string.decrypt(new int[]{44452, 193, 214, 214, 203, 214, 251, 201, 215, 195}), getSlotId());
            }
            if (!TextUtils.isEmpty(getTitle())) {
                result.put(decrypt_string.decrypt(new int[]{28324, 193, 220, 208, 214, 197}), getTitle());
            }
            if (!TextUtils.isEmpty(getPageCount())) {
                result.put(decrypt_string.decrypt(new int[]{8466, 123, 127, 115, 117, 119, 77, 103, 96, 126}), getPageCount());
            }

            if (!TextUtils.isEmpty(getEventName())) {
                result.put(decrypt_string.decrypt(new int[]{37512, 237, 254, 237, 230, 252, 215, 237, 240, 252, 250, 233}), getEventName());
            }
            if (!TextUtils.isEmpty(getAppId())) {
                result.put(decrypt_string.decrypt(new int[]{60036, 224, 241, 246, 229, 240, 237, 235, 234}), getAppId());
            }
            // Read from the AdConfigManager singleton when serializing, not stored on this object,
            // so two calls can give different values.
            if (!TextUtils.isEmpty(AdConfigManager.getInstance().getChannel())) {
                result.put(decrypt_string.decrypt(new int[]{58067, 178, 163, 163, 186, 183}), AdConfigManager.getInstance().getChannel());
            }
            if (!TextUtils.isEmpty(getPackageName())) {
                result.put(decrypt_string.decrypt(new int[]{13013, 180, 177, 138, 188, 187, 179, 186}), getPackageName());
            }

            // Both key and value are constants decoded at runtime; no field of this object affects
            // them.
            result.put(decrypt_string.decrypt(new int[]{60644, 148, 136, 145, 131, 141, 138, 187, 146, 129, 150, 151, 141, 139, 138}), decrypt_string.decrypt(new int[]{61833, 191, 167, 189, 167, 186, 167, 185}));
            // These last entries come from the platform and SDK, not from setters, and are the
            // same for every event in a process.
            result.put(decrypt_string.decrypt(new int[]{28476, 85, 79, 99, 76, 80, 73, 91, 85, 82}), SdkConstants.getSdkVersion());
            result.put(decrypt_string.decrypt(new int[]{18644, 187, 167, 139, 181, 164, 189}), Build.VERSION.SDK_INT);
            result.put(decrypt_string.decrypt(new int[]{53320, 43, 39, 38, 38, 23, 60, 49, 56, 45}), ConnectionUtils.getNetworkType(AppContext.getContext()));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        try {
            // Kept in its own try that catches Throwable, so even an Error from device lookups
            // cannot lose the fields already written.
            result.put(decrypt_string.decrypt(new int[]{13676, 8, 9, 26, 5, 15, 9, 51, 5, 2, 10, 3}), collectDeviceInfo());
        } catch (Throwable ignore) {

        }
        return result;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getAdType() {
        return adType;
    }

    public String getToken() {
        return token;
    }

    public String getSource() {
        return source;
    }

    public String getNetwork() {
        return network;
    }

    /**
     * Each setter stores its value as given, null included; toJson later treats null and empty
     * strings alike and leaves those keys out.
     */
    public T setSlotId(String slotId) {
        this.slotId = slotId;
        return self();
    }

    public T setAppId(String appId) {
        this.appId = appId;
        return self();
    }

    public T setSource(String location) {
        this.source = location;
        return self();
    }

    public T setPackageName(String packageName) {
        this.packageName = packageName;
        return self();
    }

    public T setNetwork(String network) {
        this.network = network;
        return self();
    }

    public T setTitle(String title) {
        this.title = title;
        return self();
    }

    public T setAdId(String adId) {
        this.adId = adId;
        return self();
    }

    public T setEventName(String eventName) {
        this.eventName = eventName;
        return self();
    }

    public T setCount(int count) {
        this.count = count;
        return self();
    }

    public T setType(String type) {
        this.type = type;
        return self();
    }

    public T setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return self();
    }

    public T setResultCode(int resultCode) {
        this.resultCode = resultCode;
        return self();
    }

    public T setEventType(int eventType) {
        this.eventType = eventType;
        return self();
    }

    public T setEndCardType(int endCardType) {
        this.endCardType = endCardType;
        return self();
    }

    public T setEndCardSubtitle(String endCardSubtitle) {
        this.endCardSubtitle = endCardSubtitle;
        return self();
    }

    public T setRequestId(String requestId) {
        this.requestId = requestId;
        return self();
    }

    public T setLogExtra(String logExtra) {
        this.logExtra = logExtra;
        return self();
    }

    /**
     * Unchecked cast; it holds only while T names the runtime class, as with ExtendedEventParams
     * and newInstance.
     */
    private T self() {
        return (T) this;
    }
}
