package com.soldevel.nebula;

import app.device.info.SdkManager;
import app.util.DigestUtil;
import app.device.DeviceInfo;
import ad.nebula.core.CodeMapper;
import ad.nebula.core.NebulaAdManager;
import app.device.ConfigStore;
import app.device.ThreadPools;
import app.net.request2.ClickRequest;
import app.net.request2.CloseRequest;
import app.net.request2.ExposeRequest;
import app.net.request2.ShowRequest;
import app.net.request2.SignedRequest;
import app.telemetry.report.CrashReport2;
import app.telemetry.report.DeviceProfileReport;
import app.telemetry.report.EventReport;
import app.telemetry.report.SessionReport;
import ads.manager.AdManager2;
import ads.manager.AdStrategyManager;
import ad.strategy.cache.DebugLog;
import app.net.http.queue.ReportQueue;
import app.net.http.queue.request.JsonReportRequest;
import app.net.http.queue.request.ReportQueueFactory;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background service that turns incoming intents into signed reports and
 * posts them to the Nebula log endpoints.
 */
public class NebulaLogApiService extends Service {
    /**
     * Values of the start command extra.
     */
    public static final int TYPE_NONE = 0x00;
    public static final int TYPE_CONFIG = 0x01;
    public static final int TYPE_INIT_REPORT = 0x02;
    public static final int TYPE_EVENT_REPORT = 0x03;
    public static final int TYPE_AD_NETWORK = 0x04;
    public static final int TYPE_TIMED = 0x05;

    public static final String EXTRA_START_COMMAND = "start_command";
    public static final String EXTRA_AD_NETWORK_INFO = "ad_network_info";
    public static final String EXTRA_DURATION = "duration";
    public static final String EXTRA_LEVEL = "level";
    public static final String EXTRA_INIT_CONFIG = "init_config";
    public static final String EXTRA_PLATFORM_AD_ID = "platform_ad_id";
    private static final String STRING_ONE = "1";
    private static final String STRING_TWO = "2";
    private static final String STRING_THREE = "3";
    public static final String EXTRA_AD_TYPE = "ad_type";
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;
    private static int sTaskCounter;
    public static final int START_TASK_CODE = 100;
    //延迟20s唤醒，再次处理任务
    private static final int ALARM_DELAY_MS = 20_000;
    public static String START_TASK_ACTION_SUFFIX = "_START_TASK_ACTION";
    private static ReportQueue sCachedHelper;

    private String gameCode;
    private String secret;
    private String deviceSerial;
    private String advertisingId;

    private String platformAdId;
    private String deviceOaid;
    private String uniqueId;
    private String appInstanceId;
    private String channel;
    private String subChannel;
    private String osVersion;
    private String packageName;

    // Restarts the service task and re-arms the alarm
    public BroadcastReceiver startTaskReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only this package's own start-task action is handled; any other broadcast reaching
            // this receiver is ignored.
            if ((getPackageName() + START_TASK_ACTION_SUFFIX).equals(action)) {
                DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{61506, 44, 39, 32, 55, 46, 35, 98, 111, 111, 124, 98, 48, 39, 33, 39, 43, 52, 39, 98, 35, 98, 32, 48, 45, 35, 38, 33, 35, 49, 54}));
                // Restarts the service by starting it again. onStartCommand then queues a new
                // task.
                Intent intentService = new Intent(NebulaLogApiService.this, NebulaLogApiService.class);
                intentService.putExtra(decrypt_string.decrypt(new int[]{57503, 236, 235, 254, 237, 235, 192, 252, 240, 242, 242, 254, 241, 251}), START_TASK_CODE);
                startService(intentService);

                int version = Build.VERSION.SDK_INT;
                // Each time the receiver fires it re-arms a single alarm 20 s out, which makes a
                // repeating cycle. Below API 19 no alarm is re-armed, so the cycle stops after
                // this run.
                if (version >= 23) {
                    //延迟
                    getAlarmManager(NebulaLogApiService.this).setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + ALARM_DELAY_MS, getAlarmIntent(NebulaLogApiService.this));
                } else if (version >= 19) {
                    // setExact is used because plain set() may be batched and delayed from API 19
                    // on. Unlike the branch above, this alarm is not allowed to fire while the
                    // device is idle.
                    getAlarmManager(NebulaLogApiService.this).setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + ALARM_DELAY_MS, getAlarmIntent(NebulaLogApiService.this));
                }
            }
        }
    };

    public static AlarmManager getAlarmManager(NebulaLogApiService nebulaService) {
        return nebulaService.alarmManager;
    }

    public static PendingIntent getAlarmIntent(NebulaLogApiService nebulaService) {
        return nebulaService.alarmIntent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service can only be started, never bound.
        throw new UnsupportedOperationException(decrypt_string.decrypt(new int[]{40296, 38, 7, 28, 72, 17, 13, 28, 72, 1, 5, 24, 4, 13, 5, 13, 6, 28, 13, 12}));
    }

    @Override
    public void onCreate() {
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{65024, 110, 101, 98, 117, 108, 97, 32, 45, 45, 62, 32, 78, 101, 98, 117, 108, 97, 76, 111, 103, 65, 112, 105, 83, 101, 114, 118, 105, 99, 101, 32, 111, 110, 67, 114, 101, 97, 116, 101}));
        super.onCreate();
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(getPackageName() + START_TASK_ACTION_SUFFIX), PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles each intent on a single background thread.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_NOT_STICKY the system does not recreate the service with a null intent, but a
        // null is still guarded here. All handling goes through this one call, so handleIntent's
        // field writes only happen on the tasks it queues.
        if (intent != null) {
            ThreadPools.runOnSingleThread(() -> {
                handleIntent(intent);
            });
        }
        // If the process is killed, pending work is dropped rather than redelivered.
        return START_NOT_STICKY;
    }

    /**
     * 初始化上报
     */
    private void sendInitReport() {
        DeviceProfileReport deviceProfileReport = new DeviceProfileReport();
        deviceProfileReport.setGameCode(gameCode);
        deviceProfileReport.setRequestId(ConfigStore.generateRandomId());
        deviceProfileReport.setTime(String.valueOf(System.currentTimeMillis() / 1000));
        deviceProfileReport.setUniqueId(uniqueId);
        deviceProfileReport.setOsVersion(osVersion);
        deviceProfileReport.setAppVersion(channel);
        if (!TextUtils.isEmpty(subChannel)) {
            deviceProfileReport.setChannel(subChannel);
        }
        deviceProfileReport.setPlatformAdId(platformAdId);
        deviceProfileReport.setAdvertisingId(advertisingId);
        deviceProfileReport.setDeviceSerial(deviceSerial);
        deviceProfileReport.setDeviceOaid(deviceOaid);
        deviceProfileReport.setDeviceId(appInstanceId);
        deviceProfileReport.setPackageName(packageName);
        SignedRequest exposeRequest = new ExposeRequest(deviceProfileReport);
        exposeRequest.setSalt(secret);
        sendRequest(exposeRequest);
    }

    private void handleIntent(Intent intent) {
        // The config is treated as missing only when both gameCode and secret are empty. An intent
        // that arrives in this state only sets up config: its task is not dispatched, whatever its
        // type.
        if (TextUtils.isEmpty(gameCode) && TextUtils.isEmpty(secret)) {
            // try to restore cached config
            NebulaInitConfig cached = ConfigStore.loadConfig(this);

            // A cached config is applied first, so an intent without config still leaves the
            // service ready for the next intent.
            if (cached != null) {
                applyConfig(cached);
            }
            int type = intent.getIntExtra(decrypt_string.decrypt(new int[]{56683, 24, 31, 10, 25, 31, 52, 8, 4, 6, 6, 10, 5, 15}), 0);
            if (type == TYPE_CONFIG) {
                NebulaInitConfig config = (NebulaInitConfig) intent.getSerializableExtra(decrypt_string.decrypt(new int[]{51827, 26, 29, 26, 7, 44, 16, 28, 29, 21, 26, 20}));
                // Storage is rewritten only when the incoming config differs from the cached one.
                // When nothing was cached, cached is null and equals is false, so the config is
                // always saved.
                if (config != null && !config.equals(cached)) {
                    applyConfig(config);
                    ConfigStore.saveConfig(this, config);
                }

            }
        } else {

            // First run: collect the device identifiers
            if (appInstanceId == null) {
                // Field order matters here. resolveUniqueId reads platformAdId, advertisingId,
                // deviceSerial and deviceOaid, so it must run after all four are set.
                platformAdId = DeviceInfo.getImei(AdManager2.getInstance().getCurrentActivity());
                deviceOaid = DeviceInfo.getDeviceId(this);
                advertisingId = SdkManager.getInstance().getAuthUrl();
                deviceSerial = DeviceInfo.getAndroidId(this);
                uniqueId = resolveUniqueId();
                osVersion = DeviceInfo.getAppVersion(this);
                // appInstanceId doubles as the "already collected" flag. While it stays null,
                // every intent repeats this collection.
                appInstanceId = ConfigStore.getDefaultValue(this);
                packageName = getPackageName();
            }
            dispatchTask(intent);
        }
    }


    /**
     * 分发任务
     */
    private void dispatchTask(Intent intent) {
        int type = intent.getIntExtra(decrypt_string.decrypt(new int[]{50174, 141, 138, 159, 140, 138, 161, 157, 145, 147, 147, 159, 144, 154}), TYPE_NONE);
        switch (type) {
            case TYPE_INIT_REPORT:
                sendInitReport();
                break;
            case TYPE_EVENT_REPORT:
                sendEventReport();
                break;
            case TYPE_AD_NETWORK:
                AdNetworkInfo adNetworkInfo = (AdNetworkInfo) intent.getSerializableExtra(decrypt_string.decrypt(new int[]{57625, 120, 125, 70, 119, 124, 109, 110, 118, 107, 114, 70, 112, 119, 127, 118}));
                // Ad infos with type 0 are dropped without a report.
                if (adNetworkInfo.getAdType() != 0) {
                    sendAdNetworkInfo(adNetworkInfo);
                }
                break;
            case TYPE_TIMED:
                long duration = intent.getLongExtra(decrypt_string.decrypt(new int[]{27712, 36, 53, 50, 33, 52, 41, 47, 46}), 0);
                int count = intent.getIntExtra(decrypt_string.decrypt(new int[]{42007, 123, 114, 97, 114, 123}), 0);
                DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{34102, 88, 83, 84, 67, 90, 87, 22, 27, 27, 8, 22, 82, 67, 68, 87, 66, 95, 89, 88, 12}) + duration);
                // Only a positive duration is reported. A missing extra defaults to 0 and is
                // skipped, and a missing count is sent as 0.
                if (duration > 0) {
                    sendTimedReport(duration, count);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 时长上报
     */
    private void sendTimedReport(long duration, int count) {
        EventReport eventReport = new EventReport();
        eventReport.setGameCode(gameCode);
        eventReport.setRequestId(ConfigStore.generateRandomId());
        // Time is whole seconds since the epoch; milliseconds are truncated, not rounded.
        eventReport.setTime(String.valueOf(System.currentTimeMillis() / 1000));
        eventReport.setUniqueId(uniqueId);
        eventReport.setTimestamp(duration);
        eventReport.setEventCount(count);
        eventReport.setPackageName(packageName);
        eventReport.setMessage(channel);

        // The event name is set only for a non-empty subChannel; otherwise it keeps the report's
        // default.
        if (!TextUtils.isEmpty(subChannel)) {
            eventReport.setEventName(subChannel);
        }
        SignedRequest request = new CloseRequest(eventReport);
        request.setSalt(secret);
        // Goes through enqueueRequest, which does nothing, so this report is built and signed but
        // never sent.
        enqueueRequest(request);
    }

    private void sendDurationReport(long duration) {
        EventReport eventReport = new EventReport();
        eventReport.setGameCode(gameCode);
        eventReport.setRequestId(ConfigStore.generateRandomId());
        eventReport.setTime(String.valueOf(System.currentTimeMillis() / 1000));
        eventReport.setUniqueId(uniqueId);
        eventReport.setTimestamp(duration);
        eventReport.setPackageName(packageName);
        eventReport.setMessage(channel);
        if (!TextUtils.isEmpty(subChannel)) {
            eventReport.setEventName(subChannel);
        }
        // Same report as sendTimedReport with the count fixed at 0.
        eventReport.setEventCount(0);
        SignedRequest request = new CloseRequest(eventReport);
        request.setSalt(secret);
        enqueueRequest(request);
    }

    private void sendEventReport() {
        CrashReport2 crashReport = new CrashReport2();
        crashReport.setGameCode(gameCode);
        crashReport.setRequestId(ConfigStore.generateRandomId());
        crashReport.setTime(String.valueOf(System.currentTimeMillis() / 1000));
        crashReport.setUniqueId(uniqueId);
        crashReport.setOsVersion(osVersion);
        crashReport.setStackTrace(channel);
        if (!TextUtils.isEmpty(subChannel)) {
            crashReport.setErrorMessage(subChannel);
        }
        crashReport.setPlatformAdId(platformAdId);
        crashReport.setAdvertisingId(advertisingId);
        crashReport.setDeviceSerial(deviceSerial);
        crashReport.setDeviceOaid(deviceOaid);
        crashReport.setPackageName(packageName);
        SignedRequest request = new ShowRequest(crashReport);
        request.setSalt(secret);
        sendRequest(request);
    }

    /**
     * 广告上报
     */
    private void sendAdNetworkInfo(AdNetworkInfo info) {
        SessionReport sessionReport = new SessionReport();
        sessionReport.setGameCode(gameCode);
        sessionReport.setRequestId(ConfigStore.generateRandomId());
        sessionReport.setTime(String.valueOf(System.currentTimeMillis() / 1000));
        sessionReport.setUniqueId(uniqueId);
        sessionReport.setLocale(osVersion);
        sessionReport.setTimezone(channel);
        sessionReport.setBatteryLevel(info.getAdType());
        sessionReport.setPackageName(packageName);
        String adNetwork = info.getAdNetwork();
        // The firm id is mapped and set only for one fixed network name. For every other network,
        // the firm id is left unset.
        if (decrypt_string.decrypt(new int[]{36236, 235, 254, 227, 225, 227, 254, 233}).equals(adNetwork)) {
            sessionReport.setFirmId(CodeMapper.mapValue(info.getNetworkFirmId()));
        }
        sessionReport.setPlacementId(info.getNetworkPlacementId());
        int ecpm = info.getEcpm();
        // A negative eCPM is clamped to 0 before scaling.
        if (ecpm < 0) {
            ecpm = 0;
        }
        // Divides by 10000 and keeps four decimals. For example, 12345 becomes "1.2345", 5 becomes
        // "0.0005" and 0 becomes "0.0000". Dividing by a power of ten always terminates, so
        // divide() cannot throw here.
        String ecpmValue = BigDecimal.valueOf(ecpm).divide(BigDecimal.valueOf(10000)).setScale(4, RoundingMode.HALF_UP).toString();
        sessionReport.setDeviceModel(ecpmValue);
        String id = info.getPositionId();
        // Extra parameters are looked up by the ad's position id. An empty or absent entry is
        // replaced by the fixed fallback on the next line.
        String extra = (String) NebulaAdManager.getExtraParams().get(id);
        extra = TextUtils.isEmpty(extra) ? decrypt_string.decrypt(new int[]{47150}) : extra;
        sessionReport.setPositionId(extra);
        String userAgent = info.getDestoonAdPlace();
        // Empty values in these string fields are replaced by the same fixed fallback, so the
        // report never carries an empty value there.
        userAgent = TextUtils.isEmpty(userAgent) ? decrypt_string.decrypt(new int[]{47150}) : userAgent;
        sessionReport.setDestAdPlace(userAgent);
        String inetAddress = info.getAdSourceId();
        inetAddress = TextUtils.isEmpty(inetAddress) ? decrypt_string.decrypt(new int[]{47150}) : inetAddress;
        sessionReport.setAdSourceId(inetAddress);
        sessionReport.setNetworkType(info.getNetworkType());
        sessionReport.setPlatformAdId(platformAdId);
        sessionReport.setAdvertisingId(advertisingId);
        sessionReport.setDeviceSerial(deviceSerial);
        sessionReport.setDeviceOaid(deviceOaid);
        SignedRequest request = new ClickRequest(sessionReport);
        request.setSalt(secret);
        sendRequest(request);
    }

    private void sendAdPlaceReport(AdNetworkInfo info) {
        SessionReport sessionReport = new SessionReport();
        sessionReport.setGameCode(gameCode);
        sessionReport.setRequestId(ConfigStore.generateRandomId());
        sessionReport.setTime(String.valueOf(System.currentTimeMillis() / 1000));
        sessionReport.setUniqueId(uniqueId);
        sessionReport.setLocale(osVersion);
        sessionReport.setTimezone(channel);
        sessionReport.setBatteryLevel(info.getAdType());
        sessionReport.setPackageName(packageName);
        sessionReport.setPositionId(info.getAdPlace());
        sessionReport.setPlatformAdId(platformAdId);
        sessionReport.setAdvertisingId(advertisingId);
        sessionReport.setDeviceSerial(deviceSerial);
        sessionReport.setDeviceOaid(deviceOaid);
        SignedRequest request = new ClickRequest(sessionReport);
        request.setSalt(secret);
        String url = request.getUrl();
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{39761, 63, 52, 51, 36, 61, 48, 113, 124, 124, 111, 113, 35, 52, 32, 113, 36, 35, 61, 107}) + url);
        try {
            // If signing fails, the request is never queued; the failure is only logged.
            JSONObject params = request.signParams();
            DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{12013, 131, 136, 143, 152, 129, 140, 205, 192, 192, 211, 205, 157, 130, 158, 153, 205, 143, 130, 137, 148, 215}) + params);
            JsonReportRequest jsonObjectRequest = new JsonReportRequest(1, url, params,
                    response -> {
                        if (null != response) {
                            DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{17992, 38, 45, 42, 61, 36, 41, 104, 101, 101, 118, 104, 58, 45, 59, 56, 39, 38, 59, 45, 114}) + response);
                        }
                    }, error -> {
                if (null != error) {
                    DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{27567, 193, 202, 205, 218, 195, 206, 143, 130, 130, 145, 143, 221, 202, 222, 218, 202, 220, 219, 143, 202, 221, 221, 192, 221, 149}) + error);
                }
            });
            // Queued on the shared process-wide queue. Responses and errors here are only logged,
            // with no event reported.
            getOrCreateHelper().add(jsonObjectRequest);
        } catch (JSONException e) {
            DebugLog.getInstance().error(decrypt_string.decrypt(new int[]{13513, 167, 172, 171, 188, 165, 168, 233, 228, 228, 247, 233, 156, 185, 173, 168, 189, 172, 136, 173, 154, 161, 166, 190, 157, 168, 186, 162, 135, 166, 190, 233, 131, 154, 134, 135, 140, 177, 170, 172, 185, 189, 160, 166, 167, 243}) + e.getMessage());
            e.printStackTrace();
        }
    }

    // Intentionally empty: these requests are not sent.
    private void enqueueRequest(SignedRequest report) {
    }

    private void sendRequest(SignedRequest report) {
        // A null report is ignored.
        if (report == null) {
            return;
        }
        String url = report.getUrl();
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{23019, 133, 142, 137, 158, 135, 138, 203, 198, 198, 213, 203, 153, 142, 154, 203, 158, 153, 135, 209}) + url);
        try {
            // Signing uses the salt set by the caller, which is the secret from the config.
            JSONObject params = report.signParams();
            DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{4278, 216, 211, 212, 195, 218, 215, 150, 155, 155, 136, 150, 198, 217, 197, 194, 150, 212, 217, 210, 207, 140}) + params);
            JsonReportRequest jsonObjectRequest = new JsonReportRequest(1, url, params,
                    response -> {
                        if (null != response) {
                            DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{33422, 224, 235, 236, 251, 226, 239, 174, 163, 163, 176, 174, 252, 235, 253, 254, 225, 224, 253, 235, 180}) + response);

                            // A successful response only reports an event when the response is
                            // non-null.
                            AdStrategyManager.getInstance().reportEvent(decrypt_string.decrypt(new int[]{5179, 90387, 95756, 100, 103889, 85921, 88690, 97275, 96512}), decrypt_string.decrypt(new int[]{16970, 74853}), decrypt_string.decrypt(new int[]{54215}));
                        }
                    }, error -> {
                if (null != error) {
                    AdStrategyManager.getInstance().reportEvent(decrypt_string.decrypt(new int[]{22814, 76854, 80681, 65, 121076, 66180, 71511, 79582, 78885}), decrypt_string.decrypt(new int[]{42470, 127424}), error.getMessage());
                    DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{20444, 178, 185, 190, 169, 176, 189, 252, 241, 241, 226, 252, 174, 185, 173, 169, 185, 175, 168, 252, 185, 174, 174, 179, 174, 230}) + error);

                }
            });
            // Queued on the shared queue. Delivery happens asynchronously, so this method returns
            // before any response arrives.
            getOrCreateHelper().add(jsonObjectRequest);
        } catch (JSONException e) {
            // A signing failure is reported as an event carrying the exception message, and no
            // request is queued.
            AdStrategyManager.getInstance().reportEvent(decrypt_string.decrypt(new int[]{36267, 129155, 126876, 244, 68673, 120369, 115682, 123499, 123024}), decrypt_string.decrypt(new int[]{58912, 111110}), decrypt_string.decrypt(new int[]{51330, 215, 242, 230, 227, 246, 231, 195, 230, 209, 234, 237, 245, 214, 227, 241, 233, 204, 237, 245, 162, 231, 250, 225, 231, 242, 246, 235, 237, 236, 184}) + e.getMessage());
            DebugLog.getInstance().error(decrypt_string.decrypt(new int[]{37818, 212, 223, 216, 207, 214, 219, 154, 151, 151, 132, 154, 239, 202, 222, 219, 206, 223, 251, 222, 233, 210, 213, 205, 238, 219, 201, 209, 244, 213, 205, 154, 223, 194, 217, 223, 202, 206, 211, 213, 212, 128}) + e.getMessage());
        }
    }


    private ReportQueue getOrCreateHelper() {
        // The queue is static, so it is created once per process and survives the service being
        // destroyed and recreated. It is built from the context of the first instance that asks
        // for it.
        if (sCachedHelper == null) {
            sCachedHelper = ReportQueueFactory.newQueue(this);
        }

        return sCachedHelper;
    }

    private void applyConfig(NebulaInitConfig cfg) {
        // Only these four fields come from the config; the device identifiers are collected
        // separately in handleIntent.
        gameCode = cfg.getGameCode();
        secret = cfg.getSecret();
        channel = cfg.getChannel();
        subChannel = cfg.getSubChannel();
    }

    private String resolveUniqueId() {
        String platformAdId1 = platformAdId;
        String value;
        // Priority order is platformAdId, then advertisingId, then deviceSerial, then deviceOaid.
        // platformAdId and deviceSerial are also skipped when they equal a fixed placeholder
        // value. advertisingId is only checked for emptiness.
        if (!TextUtils.isEmpty(platformAdId1) && !decrypt_string.decrypt(new int[]{64123, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75}).equals(platformAdId1)) {
            value = platformAdId;
        } else if (!TextUtils.isEmpty(advertisingId)) {
            value = advertisingId;
        } else if (!TextUtils.isEmpty(deviceSerial) && !decrypt_string.decrypt(new int[]{13153, 81, 81, 81, 81, 81, 81, 81, 81, 81, 81, 81, 81, 81, 81, 81, 81}).equals(deviceSerial)) {
            value = deviceSerial;
        } else {
            value = deviceOaid;
        }
        // The raw identifier is never reported directly; only its SHA-1 digest is stored as
        // uniqueId.
        return DigestUtil.hexDigestPrimary(value);
    }

}
