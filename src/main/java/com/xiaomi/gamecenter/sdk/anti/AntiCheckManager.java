/*
 * Runs a periodic anti-addiction check for the game SDK on a background handler thread, through
 * one eagerly created instance. After init stores the application context, startCheck reads the
 * user's anti-addiction info from the SDK service and pushes the parsed user, game and config into
 * MiAntiSDK. If the user is not exempt, it marks checking as enabled and queues a check every five
 * minutes. Each queued message re-reads the info on the handler thread and queues the next check
 * while the result stays the same. When the result flips, shared state flags are set and MiAntiSDK
 * is reset and reloaded without queueing another check, and stopCheck drops any queued check.
 */
package com.xiaomi.gamecenter.sdk.anti;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.xiaomi.gamecenter.sdk.IGameCenterSDK;
import com.xiaomi.gamecenter.sdk.SDKConnection;
import com.xiaomi.gamecenter.sdk.anti.bean.GameInfo;
import com.xiaomi.gamecenter.sdk.anti.bean.UserInfo;
import com.xiaomi.gamecenter.sdk.anti.core.reporter.HeartBeatTimeReporter;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Handler.Callback so its own handleMessage receives every message posted to mHandler.
 */
public class AntiCheckManager implements Handler.Callback {

    /**
     * 5分钟检查一遍服务器上防沉迷是否打开
     */
    public static final int CHECK_INTERVAL_MS = 5 * 60 * 1000;

    /**
     * The only message code handled; handleMessage matches it by the literal 1 in its switch, so
     * changing this value needs that case changed too.
     */
    public static final int MSG_CHECK = 1;

    /**
     * Checked at the start of each method except the constructor and getInstance through
     * PatchProxy.proxy; when the result reports isSupported, the method returns at once, using the
     * proxy's result where it has a return value, instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by init; fetchAntiInfo and handleMessage call getPackageName on it, so init must run
     * before startCheck or any check, or a NullPointerException escapes, since it is not among the
     * exceptions fetchAntiInfo catches.
     */
    private Context mContext;
    /**
     * Replaced together with mGameInfo only when the service returns all three JSON sections.
     */
    private UserInfo mUserInfo;
    private GameInfo mGameInfo;
    /**
     * Started in the constructor; mHandler is bound to its looper, so handleMessage and every
     * periodic fetch run on this thread rather than the caller's.
     */
    private HandlerThread mHandlerThread = new HandlerThread(getClass().getSimpleName());
    private Handler mHandler;
    /**
     * Set true only by startCheck and never reset in this class; once true each MSG_CHECK
     * re-fetches, while false a handled message does nothing and queues nothing.
     */
    private boolean mAntiEnabled = false;

    /**
     * Built when the class is initialized, so the handler thread is already running before any
     * init call.
     */
    private static final AntiCheckManager INSTANCE = new AntiCheckManager();

    private AntiCheckManager() {
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper(), this);
    }

    public static AntiCheckManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param ms 间隔多少毫秒之后进行反沉迷检测
     */
    private void scheduleCheck(int ms) {
        if (PatchProxy
                .proxy(
                        new Object[]{
                                new Integer(ms)
                        },
                        this,
                        changeQuickRedirect,
                        false,
                        367,
                        new Class[]{
                                Integer.TYPE
                        },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        String log = decrypt_string.decrypt(new int[]{10653, 241, 242, 242, 237, 189, 252, 243, 233, 244, 189, 240, 248,
                238, 238, 252, 250, 248, 189, 249, 248, 241, 252, 228, 248, 249, 189}) + ms;
        Logger.d(decrypt_string.decrypt(new int[]{13007, 130, 166, 142, 161, 187, 166, 156, 139, 132}), log);
        // Queued MSG_CHECK messages are not removed first, so each call adds one more; with ms 0
        // the message is handled as soon as the handler thread reaches it.
        mHandler.sendEmptyMessageDelayed(MSG_CHECK, ms);
    }

    /**
     * 规划下一次检查防沉迷的时间
     */
    private void scheduleNextCheck() {
        if (PatchProxy
                .proxy(new Object[]{}, this, changeQuickRedirect, false, 366, new Class[]{}, Void.TYPE)
                .isSupported) {
            return;
        }
        // The delay is 5 * 60 * 1000 = 300000 ms, so checks repeat about every five minutes while
        // the result stays the same.
        scheduleCheck(CHECK_INTERVAL_MS);
    }

    /**
     * @return 返回防沉迷是否打开
     * @brief 从sdk中提取防沉迷信息并更新到内存中
     */
    private boolean fetchAntiInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 368, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            // Every failure path below returns false, which startCheck treats as not enabled and
            // handleMessage treats as a state change.
            IGameCenterSDK sdk = SDKConnection.getService(true);
            if (sdk == null) {
                return false;
            }
            String antiInfo = sdk.userAntiInfo();
            // Null or empty info text returns false without touching the stored user or game info.
            if (TextUtils.isEmpty(antiInfo)) {
                return false;
            }
            JSONObject jSONObject = new JSONObject(antiInfo);
            JSONObject userJson = jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{29633, 180, 178, 164, 179, 136, 175, 167, 174}));
            JSONObject extraJson = jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{60613, 161, 160, 179, 172, 166, 160, 140, 171, 163, 170}));
            JSONObject gameJson = jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{5029, 194, 196, 200, 192, 236, 203, 195, 202}));
            // optJSONObject gives null for a missing or non-object value, so if any of the three
            // sections is absent nothing is updated.
            if (userJson == null || extraJson == null || gameJson == null) {
                return false;
            }
            // Missing string keys become empty strings and missing boolean keys become false
            // through optString and optBoolean, so a sparse section still builds objects rather
            // than failing.
            this.mUserInfo = new UserInfo(userJson.optString(decrypt_string.decrypt(new int[]{20913, 215, 196, 216, 213})),
                    userJson.optString(decrypt_string.decrypt(new int[]{23727, 192, 223, 202, 193, 230, 203})),
                    userJson.optString(decrypt_string.decrypt(new int[]{62948, 139, 148, 129, 138, 183, 129, 151, 151, 141, 139, 138})));
            this.mUserInfo.setExtra(userJson.optString(decrypt_string.decrypt(new int[]{18304, 240, 233})));
            this.mUserInfo.setPrimaryFlag(userJson.optBoolean(decrypt_string.decrypt(new int[]{16474, 51, 41, 27, 62, 47, 54, 46})));
            this.mUserInfo.setSecondaryFlag(userJson.optBoolean(decrypt_string.decrypt(new int[]{53270, 127, 101, 64, 127, 101, 127, 98, 121, 100})));
            this.mGameInfo = new GameInfo(gameJson.optString(decrypt_string.decrypt(new int[]{64325, 36, 53, 53, 12, 33})), this.mContext.getPackageName(), gameJson.optBoolean(decrypt_string.decrypt(new int[]{14761, 192, 218, 239, 198, 219, 202, 204, 251, 204, 200, 197, 231, 200, 196, 204})), gameJson.optBoolean(decrypt_string.decrypt(new int[]{19211, 98, 120, 88, 98, 101, 108, 103, 110, 88, 79, 64})));
            // The new game, user and config reach MiAntiSDK before the result is computed, so it
            // is updated even when the user turns out to be exempt.
            MiAntiSDK.setGameInfo(this.mGameInfo);
            MiAntiSDK.setUserInfo(this.mUserInfo);
            MiAntiSDK.applyConfig(this.mGameInfo.getConfig());
            // True means checking applies; an exempt user gives false.
            return !this.mUserInfo.isExempt();
        } catch (RemoteException | JSONException e) {
            Logger.e(decrypt_string.decrypt(new int[]{48176, 125, 89, 113, 94, 68, 89, 99, 116, 123}), decrypt_string.decrypt(new int[]{8377, 218, 209, 220, 218, 210, 153, 204, 202, 220, 203, 153, 216, 215, 205, 208, 153, 202, 205, 216, 205, 220, 153, 223, 216, 208, 213, 220, 221, 153, 131, 153}) + Logger.getStackTraceString(e));
            return false;
        }
    }

    /**
     * @brief 初始化
     * @param context
     */
    public void init(Context context) {
        if (PatchProxy
                .proxy(
                        new Object[]{
                                context
                        },
                        this,
                        changeQuickRedirect,
                        false,
                        361,
                        new Class[]{
                                Context.class
                        },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        // Stores the application context rather than the passed one; a null context throws here.
        this.mContext = context.getApplicationContext();
    }

    /**
     * @brief 启动防沉迷检测
     */
    public void startCheck() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 363, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // This first fetch runs on the caller's thread, unlike later checks, which run on the
        // handler thread.
        boolean mResult = fetchAntiInfo();
        String log = decrypt_string.decrypt(new int[]{28577, 200, 207, 200, 213, 129, 192, 207, 213, 200, 129, 210, 213,
                192, 213, 196, 129, 155, 129}) + mResult;
        Logger.d(decrypt_string.decrypt(new int[]{5356, 161, 133, 173, 130, 152, 133, 191, 168, 167}), log);
        // When false, mAntiEnabled keeps its current value and nothing is queued.
        if (mResult) {
            this.mAntiEnabled = true;
            scheduleNextCheck();
        }
    }

    /**
     * @brief 立即触发一次防沉迷检查
     *        <p>
     *        如果防沉迷检查已经关闭，会停止检查
     */
    public void triggerCheckNow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 364, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Whether this immediate check does anything depends on mAntiEnabled when it is handled;
        // any periodic message already queued stays in place.
        scheduleCheck(0);
    }

    /**
     * @brief 停止防沉迷检测
     */
    public void stopCheck() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 365, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        Logger.d(decrypt_string.decrypt(new int[]{49913, 180, 144, 184, 151, 141, 144, 170, 189, 178}), decrypt_string.decrypt(new int[]{35936, 19, 20, 15, 16, 64, 12, 15, 15, 16, 64, 1, 14, 20, 9, 64, 13, 5, 19, 19, 1, 7, 5}));
        // Removes only queued MSG_CHECK messages; mAntiEnabled stays set, so a later
        // triggerCheckNow with an unchanged result restarts the five-minute cycle.
        mHandler.removeMessages(MSG_CHECK);
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        PatchProxyResult result = PatchProxy
                .proxy(
                        new Object[]{
                                message
                        },
                        this,
                        changeQuickRedirect,
                        false,
                        362,
                        new Class[]{
                                Message.class
                        },
                        Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String tag = decrypt_string.decrypt(new int[]{33127, 42, 14, 38, 9, 19, 14, 52, 35, 44});
        switch (message.what) {
            case 1:
                if (this.mAntiEnabled) {
                    boolean actionAnti = fetchAntiInfo();
                    // With mAntiEnabled true, a differing result means the fetch returned false,
                    // for example because the user became exempt or the service call failed.
                    if (actionAnti != this.mAntiEnabled) {
                        Logger.e(tag, decrypt_string.decrypt(new int[]{40896, 179, 165, 178, 182, 169, 163, 165, 224, 161, 174, 180, 169, 224, 179, 180, 161, 180, 165, 224, 163, 168, 161, 174, 167, 165, 164, 236, 224, 179, 164, 171, 224, 163, 175, 174, 180, 169, 174, 181, 165}));
                        // The static flags are set before resetState and reload run with the app's
                        // package name; returning here queues no next check, which ends the cycle.
                        MiAntiConstants.antiStateChanged = true;
                        HeartBeatTimeReporter.stateChanged = true;
                        MiAntiSDK.resetState(this.mContext.getPackageName());
                        MiAntiSDK.reload(this.mContext.getPackageName());
                        return true;
                    }
                    scheduleNextCheck();
                }
                // Returning false lets Handler go on to its own handleMessage after this callback.
                return false;
            default:
                // Unknown codes are logged together with the whole message and left unhandled.
                Logger.e(tag, decrypt_string.decrypt(new int[]{57138, 71, 92, 89, 92, 93, 69, 92, 18, 83, 92, 70, 91, 18, 94, 93, 93, 66, 87, 64, 18, 95, 65, 85, 18, 8, 18}) + message);
                return false;
        }
    }
}
