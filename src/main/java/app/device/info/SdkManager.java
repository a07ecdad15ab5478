package app.device.info;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.api.signed.LoginResult;
import app.api.signed.SignedApiClient;
import app.bridge.BridgeHelper;
import app.bridge.JsBridge;
import app.bridge.LoginHelper;
import app.bridge.PayHandler;
import app.bridge.ReportBridge;
import app.bridge.SdkFacade;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Core of the SDK: holds the application, the current game activity and the configuration, runs
 * the application modules, hands activity events to the registered lifecycle listeners and login
 * results to the login listeners, and answers the channel questions from the plugins.
 */
public class SdkManager {

    /** Configuration bundled with the app (properties format). */
    public static final String CONFIG_ASSET = "sdk_config.properties";
    private static final String PREFS_NAME = "sdk_manager";
    private static final String KEY_ATTACHED = "privacy_confirmed";
    private static final String KEY_DEVICE_ID = "device_id";

    /** Turned on by the sandbox login dialog; read by the debug paths. */
    public static boolean sdkDebug = false;

    private static volatile SdkManager instance;

    private final ParamMap storage = new ParamMap();
    private final List<SdkLifecycleListener> modules = new ArrayList<>();
    private final List<ActivityCallbacks> lifecycleListeners = new ArrayList<>();
    private final List<LoginListener> loginListeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Application application;
    private Activity activity;
    private boolean configLoaded;
    private boolean activityAttached;
    private String authUrl = "";
    private LoginResult cachedLoginResult;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    // ---- application modules ----

    /**
     * Called from Application.attachBaseContext: keeps the application, reads the configuration
     * and hands the base context to each module of the channel.
     */
    public void initModules(Application app, Context base) {
        this.application = app;
        loadConfig(base != null ? base : app);
        modules.clear();
        modules.addAll(SettingsManager.getInstance().createModules());
        for (SdkLifecycleListener module : modules) {
            module.attachContext(base);
        }
    }

    public void startModules(Application app) {
        if (application == null) {
            application = app;
        }
        loadConfig(app);
        for (SdkLifecycleListener module : new ArrayList<>(modules)) {
            module.onCreate();
        }
    }

    public void dispatchConfigChangedToModules(Application app, Configuration newConfig) {
        for (SdkLifecycleListener module : new ArrayList<>(modules)) {
            module.onConfigurationChanged(newConfig);
        }
    }

    public void releaseModules() {
        for (SdkLifecycleListener module : new ArrayList<>(modules)) {
            module.onDestroy();
        }
        modules.clear();
    }

    private void loadConfig(Context context) {
        if (configLoaded || context == null) {
            return;
        }
        try (InputStream in = context.getAssets().open(CONFIG_ASSET)) {
            storage.load(in);
            configLoaded = true;
        } catch (Exception e) {
            PayLogger.getInstance().debug("no sdk config: " + e.getMessage());
        }
    }

    // ---- application, activity and state ----

    public Application getApplication() {
        return application;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * The game activity becomes the SDK's current activity; the bridges bind the channel's
     * plugins (made for this activity): user, pay, login api, share, sdk bridge, extended events.
     */
    public void attachActivity(Activity activity) {
        this.activity = activity;
        if (application == null) {
            application = activity.getApplication();
        }
        loadConfig(activity);
        LoginHelper.getInstance().initSdk();
        PayHandler.getInstance().bindPlugin();
        SdkFacade.getInstance().init();
        BridgeHelper.getInstance().init();
        JsBridge.getInstance().init();
        ReportBridge.getInstance().init();
    }

    public ParamMap getStorage() {
        return storage;
    }

    /**
     * True once the user has confirmed the privacy flow; kept across starts.
     */
    public boolean isActivityAttached() {
        return activityAttached || hasStoredFlag();
    }

    public void setActivityAttached(boolean attached) {
        this.activityAttached = attached;
        SharedPreferences prefs = getPrefs();
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_ATTACHED, attached).apply();
        }
    }

    /**
     * The privacy flow has run on an earlier start.
     */
    public boolean hasStoredFlag() {
        SharedPreferences prefs = getPrefs();
        return prefs != null && prefs.getBoolean(KEY_ATTACHED, false);
    }

    private SharedPreferences getPrefs() {
        Context context = application != null ? application : activity;
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Runs now when already on the main thread, else posts to it.
     */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    // ---- identifiers and configuration values ----

    /**
     * The device identifier found at start (OAID or advertising id, or the fixed value when none
     * came in time). Also stored so later starts can read it.
     */
    public void setAuthUrl(String id) {
        this.authUrl = id == null ? "" : id;
        SharedPreferences prefs = getPrefs();
        if (prefs != null && !TextUtils.isEmpty(id)) {
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public String getStoredDeviceId() {
        if (!TextUtils.isEmpty(authUrl)) {
            return authUrl;
        }
        SharedPreferences prefs = getPrefs();
        return prefs == null ? "" : prefs.getString(KEY_DEVICE_ID, "");
    }

    public String getBaseUrl() {
        return storage.getString("baseUrl");
    }

    public String getFullAuthUrl() {
        String url = storage.getString("authUrl");
        if (url.startsWith("http")) {
            return url;
        }
        return getBaseUrl() + url;
    }

    public String getSignKey() {
        return storage.getString("signKey");
    }

    public String getAppId() {
        return storage.getString("appId");
    }

    public String getStoredAppId() {
        return storage.getString("appId");
    }

    public String getStoredAppKey() {
        return storage.getString("appKey");
    }

    public String getStoredToken() {
        return storage.getString("appToken");
    }

    public String getStoredPlatform() {
        return storage.getString("platform");
    }

    public String getStoredChannelName() {
        return storage.getString("channelName");
    }

    public String getLoginName() {
        return storage.getString("loginName");
    }

    public String getUserName() {
        return storage.getString("userName");
    }

    public String getTerminalId() {
        String id = storage.getString("terminalId");
        return TextUtils.isEmpty(id) ? getStoredDeviceId() : id;
    }

    /**
     * The numeric service id configured under the given name, or the name itself when it is a
     * number. Throws NumberFormatException otherwise.
     */
    public int getServiceId(String serviceName) {
        String value = storage.getString(serviceName, serviceName);
        return Integer.parseInt(value.trim());
    }

    public String resolveChannelId(String key) {
        return storage.getString(key);
    }

    public boolean isSandboxMode() {
        return storage.getBoolean("sandbox");
    }

    // ---- plugins ----

    /**
     * The channel's user plugin exists and handles the named method.
     */
    public boolean isChannelPluginLoaded(String method) {
        Object plugin = SettingsManager.getInstance().getValue(SettingsManager.TYPE_USER);
        return plugin instanceof SupportChecker && ((SupportChecker) plugin).isSupportMethod(method);
    }

    /**
     * The channel's pay plugin exists and handles the named method.
     */
    public boolean isSupportedChannel(String method) {
        Object plugin = SettingsManager.getInstance().getValue(SettingsManager.TYPE_PAY);
        return plugin instanceof SupportChecker && ((SupportChecker) plugin).isSupportMethod(method);
    }

    /**
     * Hands an event to the bridge plugin when it takes events; always logged.
     */
    public void reportEvent(String key, String value) {
        PayLogger.getInstance().debug("event " + key + "=" + value);
        Object plugin = SettingsManager.getInstance().getValue(SettingsManager.TYPE_BRIDGE);
        if (plugin instanceof SdkBridge && ((SdkBridge) plugin).isSupportMethod("recordEvent")) {
            ((SdkBridge) plugin).recordEvent(key, value);
        }
    }

    // ---- login listeners ----

    public void addLoginListener(LoginListener listener) {
        if (listener != null && !loginListeners.contains(listener)) {
            loginListeners.add(listener);
        }
    }

    public void dispatchResult(int code, String msg) {
        for (LoginListener l : new ArrayList<>(loginListeners)) {
            l.onResult(code, msg);
        }
    }

    /**
     * A login token (or the channel's login JSON) came back: listeners get it first, then the
     * login-success result (code 4). The token then goes to the auth server off the main thread;
     * its answer (the account, or only a message) is kept for pay and handed to onAuthResult.
     */
    public void handleLoginResult(final String token) {
        for (LoginListener l : new ArrayList<>(loginListeners)) {
            l.onLoginResult(token);
        }
        dispatchResult(4, token);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final LoginResult result = SignedApiClient.sendWithTerminal(token);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setCachedLoginResult(result);
                    }
                });
            }
        }).start();
    }

    public void setCachedLoginResult(LoginResult result) {
        this.cachedLoginResult = result;
        for (LoginListener l : new ArrayList<>(loginListeners)) {
            l.onAuthResult(result);
        }
    }

    public LoginResult getCachedLoginResult() {
        return cachedLoginResult;
    }

    public void dispatchLogout() {
        cachedLoginResult = null;
        for (LoginListener l : new ArrayList<>(loginListeners)) {
            l.onLogout();
        }
    }

    public void dispatchSwitchAccount() {
        for (LoginListener l : new ArrayList<>(loginListeners)) {
            l.onSwitchAccount();
        }
    }

    public void dispatchSureQuit() {
        for (LoginListener l : new ArrayList<>(loginListeners)) {
            l.onSureQuitResult();
        }
    }

    // ---- activity lifecycle listeners ----

    public void addLifecycleListener(ActivityCallbacks listener) {
        if (listener != null) {
            lifecycleListeners.add(listener);
        }
    }

    private List<ActivityCallbacks> listeners() {
        return new ArrayList<>(lifecycleListeners);
    }

    public void dispatchCreate() {
        for (ActivityCallbacks l : listeners()) {
            l.onCreate();
        }
    }

    public void dispatchStart() {
        for (ActivityCallbacks l : listeners()) {
            l.onStart();
        }
    }

    public void dispatchResume() {
        for (ActivityCallbacks l : listeners()) {
            l.onResume();
        }
    }

    public void dispatchPause() {
        for (ActivityCallbacks l : listeners()) {
            l.onPause();
        }
    }

    public void dispatchStop() {
        for (ActivityCallbacks l : listeners()) {
            l.onStop();
        }
    }

    public void dispatchRestart() {
        for (ActivityCallbacks l : listeners()) {
            l.onRestart();
        }
    }

    /**
     * Listeners hear the destroy first; the activity is then let go.
     */
    public void dispatchDestroy() {
        for (ActivityCallbacks l : listeners()) {
            l.onDestroy();
        }
        activity = null;
    }

    public void dispatchNewIntent(Intent intent) {
        for (ActivityCallbacks l : listeners()) {
            l.onNewIntent(intent);
        }
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityCallbacks l : listeners()) {
            l.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void dispatchPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ActivityCallbacks l : listeners()) {
            l.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
