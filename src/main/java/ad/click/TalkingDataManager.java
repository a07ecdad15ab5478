/*
 * Wraps the TalkingData SDK behind a lazily created singleton. init configures and starts the SDK.
 * While a stored flag is unset, it also registers the device as an anonymous profile and then sets
 * that flag. It marks the manager ready only when an activity is attached. The static initialized
 * flag gates trackEvent, setGlobalValue and removeGlobalKey: until it is true, they return without
 * effect. trackEvent hands events to sendOrQueue, which keeps a static vector of held events and
 * flushes it through the SDK once ready.
 */
package ad.click;

import app.device.id.PrefsHelper;
import app.device.info.SdkManager;
import app.display.DeviceInfo;
import ads.manager.AdManager2;
import ad.strategy.cache.DebugLog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.tendcloud.tenddata.TalkingDataProfile;
import com.tendcloud.tenddata.TalkingDataProfileType;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.tendcloud.tenddata.TalkingDataSDKConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class TalkingDataManager {


    private static TalkingDataManager instance;
    /**
     * Static, so it is shared by every instance. It is set only at the end of init's
     * attached-activity branch and never cleared.
     */
    private static boolean initialized;
    /**
     * Loaded from storage in init and passed to the SDK's uncaught exception reporting setting.
     */
    private boolean reportExceptions = false;

    /**
     * Only sendOrQueue adds to or removes from this vector, and that method is synchronized, so a
     * flush and an add never interleave.
     */
    private static Vector<PendingEvent> pendingEvents = new Vector<>();

    private TalkingDataManager() {
    }

    public static TalkingDataManager getInstance() {
        if (instance == null) {
            instance = new TalkingDataManager();
        }
        return instance;
    }

    /**
     * Null params drop the event. When ready and events are held, it walks them in insertion
     * order, sends each one and removes it through the iterator, which avoids a
     * ConcurrentModificationException. When ready with nothing held, it sends the given event
     * directly. When not ready, it appends the event for a later flush.
     */
    private synchronized void sendOrQueue(@NonNull Context context, @NonNull String eventId, Map<String, Object> kvs) {
        if (kvs == null) {
            return;
        }
        if (initialized) {
            if (!pendingEvents.isEmpty()) {
                Iterator<PendingEvent> iter = pendingEvents.iterator();
                while (iter.hasNext()) {
                    PendingEvent pe = iter.next();
                    TalkingDataSDK.onEvent(context, pe.eventName, pe.params);
                    iter.remove();
                }
            } else {
                TalkingDataSDK.onEvent(context, eventId, kvs);
            }
        } else {
            pendingEvents.add(new PendingEvent(eventId, kvs));
        }
    }

    public void setGlobalValue(String key, Object value) {
        // Both global key methods do nothing before init has set initialized, so keys set earlier
        // are not kept.
        if (!initialized) return;
        TalkingDataSDK.setGlobalKV(key, value);
    }

    public void removeGlobalKey(String key) {
        if (!initialized) return;
        TalkingDataSDK.removeGlobalKV(key);
    }

    public void trackEvent(String trackName, Map<String, Object> params) {
        if (!initialized) return;
        // params must be non-null here, because toString is called on it before sendOrQueue's own
        // null check runs.
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{0x2f07, 0x68, 0x69, 0x44, 0x72, 0x74, 0x73, 0x68, 0x6a, 0x42, 0x71, 0x62, 0x69, 0x1a7ac, 0x1a304, 0x15a2f, 0x2b, 0x62, 0x71, 0x62, 0x69, 0x73, 0x4e, 0x63, 0x3d}) + trackName + decrypt_string.decrypt(new int[]{0xc0e8, 0xc4, 0x98, 0x89, 0x9a, 0x89, 0x85, 0x8d, 0x9c, 0x8d, 0x9a, 0x9b, 0xd2}) + params.toString());
        // The current activity from AdManager2 serves as the SDK context.
        sendOrQueue(AdManager2.getInstance().getCurrentActivity(), trackName, params);
    }

    public void init(Activity activity) {
        Application application = SdkManager.getInstance().getApplication();
        // The exception reporting switch is read before the SDK starts so it can be applied right
        // after startA.
        reportExceptions = SdkManager.getInstance().getStorage().getBoolean(decrypt_string.decrypt(new int[]{0xa801, 0x55, 0x45, 0x5e, 0x48, 0x52, 0x5e, 0x53, 0x44, 0x51, 0x4e, 0x53, 0x55, 0x5e, 0x44, 0x53, 0x53, 0x4e, 0x53}));
        TalkingDataSDKConfig config = new TalkingDataSDKConfig();
        // Enables IMEI/MEID and MAC collection and disables app list and location collection. The
        // config is installed ahead of initSDK.
        config.setIMEIAndMEIDEnabled(true)
                .setMACEnabled(true)
                .setAppListEnabled(false)
                .setLocationEnabled(false);
        TalkingDataSDK.setConfig(config);
        // Initializes the SDK with the application context, the channel and app key from
        // AdManager2, and a decrypted string argument.
        TalkingDataSDK.initSDK(application,
                AdManager2.getInstance().getAppChannel(),
                AdManager2.getInstance().getAppKey(),
                decrypt_string.decrypt(new int[]{0x2911}));
        // Everything below, including setting initialized, runs only with an attached activity.
        // Otherwise the manager stays not ready.
        if (SdkManager.getInstance().isActivityAttached()) {
            String prefKey = decrypt_string.decrypt(new int[]{0x40c4, 0xa7, 0xb3, 0x9b, 0xb1, 0xb7, 0xa1, 0xb6, 0x9b, 0xb6, 0xa1, 0xa3, 0xad, 0xb7, 0xb0, 0xa1, 0xb6});
            // Stored flag, defaulting to false, that records whether device registration has
            // already run.
            boolean predefSet = PrefsHelper.getBoolean(application, prefKey, false);
            TalkingDataSDK.startA(activity);
            TalkingDataSDK.setReportUncaughtExceptions(reportExceptions);
            // Verbose SDK logging stays on only while AdManager2's switch is on.
            if (!AdManager2.getInstance().isSwitchOn()) {
                TalkingDataSDK.setVerboseLogDisable();
            }
            if (!predefSet) {
                // Prefers the SDK device id and falls back to the OAID when that id is null or
                // empty.
                String id = TalkingDataSDK.getDeviceId(activity);
                if (TextUtils.isEmpty(id)) {
                    // 如果为空，获取oaid
                    id = TalkingDataSDK.getOAID(activity);
                }
                // 对用户设备标识进行注册
                TalkingDataProfile profile = TalkingDataProfile.createProfile();
                profile.setType(TalkingDataProfileType.ANONYMOUS);
                TalkingDataSDK.onRegister(id, profile, decrypt_string.decrypt(new int[]{0xca37, 0x7, 0x7, 0x6}));
                Map<String, Object> eventMap = new HashMap<>();
                // The event value joins the auth URL, a decrypted separator and the device info
                // text.
                String sdkParams = SdkManager.getInstance().getAuthUrl() + decrypt_string.decrypt(new int[]{0x8fd8, 0x87}) + DeviceInfo.getDeviceInfo(activity);
                eventMap.put(decrypt_string.decrypt(new int[]{0x895e, 0x1e69e, 0x1e465, 0x1eb4e, 0x1dbc1}), sdkParams);
                trackEvent(decrypt_string.decrypt(new int[]{0x294, 0x177bc, 0x160a3, 0x16d54, 0x16faf}), eventMap);
                // The flag is written after the registration calls, so if an earlier step throws,
                // registration runs again on the next init.
                PrefsHelper.putBoolean(application, prefKey, true);
            }
            initialized = true;
        }
    }
}
