/*
 * Routes login, account switching, logout, exit, real-name, anti-addiction, custom-interface and
 * order-data calls to one GameSdkInterface object held in the sdk field. When that object is
 * missing or a named channel plugin is not loaded, it falls back to SdkManager dispatches or local
 * dialogs instead. Callers get the single shared LoginHelper through getInstance and must call
 * initSdk first; until then every method that needs sdk returns early, logs, or takes its fallback
 * path. The sandbox path shows a text-input dialog whose confirm button passes the typed token to
 * SdkManager.handleLoginResult. GlobalConfig.ReportConfig fields are read (retryCount, logLevel)
 * and written (logLevel, debugEnabled) here, so they carry state from one login attempt to the
 * next.
 */
package app.bridge;

import app.device.id.AppHelper;
import app.device.id.ResourceHelper;
import app.device.info.GameSdkInterface;
import app.device.info.GlobalConfig;
import app.device.info.PayLogger;
import app.device.info.PayOrder;
import app.device.info.SdkManager;
import app.device.info.SettingsManager;
import app.device.info.StringResultCallback;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.common.decrypt_string;

/**
 * Lazily created singleton; the private constructor means getInstance is the only way to get an
 * object, so the sdk field below is effectively global state.
 */
public class LoginHelper {

    private static LoginHelper instance;
    /**
     * Null until initSdk runs; each public entry point checks it before use, directly or through
     * isSupportMethod.
     */
    private GameSdkInterface sdk;

    private LoginHelper() {
    }

    /**
     * Creates the instance on first call and returns the same object afterwards. The check and
     * assignment are not synchronized, so the first call should come from a single thread.
     */
    public static LoginHelper getInstance() {
        if (instance == null) {
            instance = new LoginHelper();
        }
        return instance;
    }

    // 供匿名内部类访问 sdk
    public static GameSdkInterface getSdk(LoginHelper helper) {
        // Reads the field at call time, so the login confirm callback uses whatever sdk holds when
        // the user taps, not when the dialog was built.
        return helper.sdk;
    }

    /**
     * Takes object number 1 from SettingsManager and casts it; if that object does not implement
     * GameSdkInterface the cast throws ClassCastException here rather than later. Calling it again
     * replaces the previous sdk.
     */
    public void initSdk() {
        sdk = (GameSdkInterface) SettingsManager.getInstance().createInstance(1);
    }

    // login actions
    public void startCustomLogin(String param) {
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{45895, 43, 40, 32, 46, 41, 111, 20, 51, 53, 46, 41, 32, 103, 36, 50, 52, 51, 40, 42, 3, 38, 51, 38, 110, 120574, 122770, 80876, 4, 23, 81732, 116335}));

        // 沙箱输入框
        if (!SdkManager.getInstance().isChannelPluginLoaded(
                decrypt_string.decrypt(new int[]{53739, 135, 132, 140, 130, 133})) 
                && SdkManager.getInstance().isSandboxMode()) {
            // Reached only when the named channel plugin is absent and sandbox mode is on. It runs
            // before the sdk null check, so a token can be entered by hand even if initSdk never
            // ran.
            showInputDialog(false);
            return;
        }

        // Unlike login2, a missing sdk here ends silently with no result dispatched to SdkManager.
        if (sdk == null) {
            return;
        }

        // Blocks login once retryCount exceeds 3: with retryCount 4 a dialog is shown and login is
        // skipped, while with 3 login proceeds. Nothing in this class increments or resets
        // retryCount.
        if (GlobalConfig.ReportConfig.retryCount > 3) {
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{36982, 118607, 115084, 124429, 118563, 118644, 118350, 127910, 125260, 129072}));
            // checkUpdate only picks which title, message and button texts the blocking dialog
            // shows; both branches pass true as the last argument and then return.
            if (AppHelper.checkUpdate()) {
                AppHelper.showActivityUpdateDialog(
                        decrypt_string.decrypt(new int[]{62377, 236, 219, 219, 198, 219}),
                        decrypt_string.decrypt(new int[]{41035, 18, 36, 62, 107, 35, 42, 61, 46, 107, 45, 42, 34, 39, 46, 47, 107, 63, 36, 107, 39, 36, 44, 107, 34, 37, 107, 38, 62, 39, 63, 34, 59, 39, 46, 107, 63, 34, 38, 46, 56, 103, 107, 59, 39, 46, 42, 56, 46, 107, 40, 35, 46, 40, 32, 107, 63, 35, 46, 107, 37, 46, 63, 60, 36, 57, 32, 107, 46, 37, 61, 34, 57, 36, 37, 38, 46, 37, 63, 107, 42, 37, 47, 107, 46, 51, 34, 63, 107, 63, 35, 46, 107, 44, 42, 38, 46, 107, 42, 37, 47, 107, 63, 57, 50, 107, 42, 44, 42, 34, 37, 101}),
                        decrypt_string.decrypt(new int[]{54002, 183, 170, 187, 166}),
                        true
                );
            } else {
                AppHelper.showActivityUpdateDialog(
                        decrypt_string.decrypt(new int[]{39992, 125507, 115565, 115514, 115200}),
                        decrypt_string.decrypt(new int[]{51785, 109281, 103706, 104452, 103251, 106856, 113714, 103708, 103288, 83820, 79173, 82366, 107145, 109996, 111896, 111765, 113126, 103114, 103487, 88649, 105395, 107633, 108614, 106055, 88964, 82332, 129611}),
                        decrypt_string.decrypt(new int[]{22703, 116911, 67925, 79511, 80544}),
                        true
                );
            }
            return;
        }

        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{51769, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 122, 110, 108, 74, 92, 75, 25, 85, 86, 94, 80, 87, 17, 106, 77, 75, 80, 87, 94, 25, 90, 76, 74, 77, 86, 84, 125, 88, 77, 88, 16, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20}));
        // Passes the caller's param through unchanged.
        sdk.loginCustom(param);
    }


    /**
     * Same gate sequence as startCustomLogin (sandbox dialog, sdk check, retry limit). It adds a
     * result dispatch when sdk is missing and an optional confirmation step, all inside one try so
     * any exception is printed instead of reaching the caller.
     */
    public void login2() {
        // Built before the try because it serves as both the log text and the payload of result
        // code 5 when sdk is null.
        String msg = decrypt_string.decrypt(new int[]{233, 95890, 90044, 88536, 101836, 197, 156, 154, 140, 155, 185, 133, 156, 142, 128, 135, 85715, 96915});
        try {
            PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{43391, 19, 16, 24, 22, 17, 117958, 116138, 74196, 60, 47, 75132, 121943}));

            // 沙箱输入框
            if (!SdkManager.getInstance().isChannelPluginLoaded(decrypt_string.decrypt(new int[]{36890, 118, 117, 125, 115, 116})) && SdkManager.getInstance().isSandboxMode()) {
                showInputDialog(false);
                return;
            }

            if (sdk == null) {
                PayLogger.getInstance().forceDebug(msg);
                // Result code 5 is the same code the sandbox dialog's cancel button dispatches, so
                // listeners see both cases alike.
                SdkManager.getInstance().dispatchResult(5, msg);
                return;
            }

            // Same retry cutoff as startCustomLogin: more than 3 shows a dialog and skips login.
            if (GlobalConfig.ReportConfig.retryCount > 3) {
                PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{20875, 69298, 65649, 75760, 69342, 69257, 69555, 78427, 75953, 80333}));
                boolean hasUpdate = AppHelper.checkUpdate();
                if (hasUpdate) {
                    AppHelper.showActivityUpdateDialog(decrypt_string.decrypt(new int[]{13376, 5, 50, 50, 47, 50}), decrypt_string.decrypt(new int[]{38628, 189, 139, 145, 196, 140, 133, 146, 129, 196, 130, 133, 141, 136, 129, 128, 196, 144, 139, 196, 136, 139, 131, 196, 141, 138, 196, 137, 145, 136, 144, 141, 148, 136, 129, 196, 144, 141, 137, 129, 151, 200, 196, 148, 136, 129, 133, 151, 129, 196, 135, 140, 129, 135, 143, 196, 144, 140, 129, 196, 138, 129, 144, 147, 139, 150, 143, 196, 129, 138, 146, 141, 150, 139, 138, 137, 129, 138, 144, 196, 133, 138, 128, 196, 129, 156, 141, 144, 196, 144, 140, 129, 196, 131, 133, 137, 129, 196, 133, 138, 128, 196, 144, 150, 157, 196, 133, 131, 133, 141, 138, 202}), decrypt_string.decrypt(new int[]{40670, 155, 134, 151, 138}), true);
                } else {
                    AppHelper.showActivityUpdateDialog(decrypt_string.decrypt(new int[]{12591, 83796, 93818, 93741, 93975}), decrypt_string.decrypt(new int[]{53524, 111036, 101959, 99161, 100366, 113205, 108399, 101953, 100389, 89137, 77336, 88803, 113108, 112369, 110149, 110536, 107195, 100759, 102242, 82196, 98542, 114476, 111387, 99610, 82137, 88769, 123158}), decrypt_string.decrypt(new int[]{64882, 93554, 109704, 103242, 106365}), true);
                }
            } else {
                PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{23063, 58, 58, 58, 58, 58, 58, 58, 58, 58, 58, 58, 84, 64, 66, 100, 114, 101, 55, 123, 120, 112, 126, 121, 63, 62, 58, 58, 58, 58, 58, 58, 58, 58, 58, 58, 58}));
                // logLevel 5 inserts a confirmation dialog before login; any other value calls
                // sdk.login directly.
                if (GlobalConfig.ReportConfig.logLevel == 5) {
                    AppHelper.showActivityConfirmDialog(decrypt_string.decrypt(new int[]{42166, 117407, 81182, 116582, 122252}), decrypt_string.decrypt(new int[]{61659, 92123, 98048, 96407, 106235, 90248, 110283, 107308, 100000, 110478, 103062, 94246, 98048, 106942, 106211, 103124}), decrypt_string.decrypt(new int[]{56415, 109092, 99082}), true, new AppHelper.ResultCallback() {
                        @Override
                        public void onSuccess() {
                            try {
                                // Lowering logLevel to 4 before logging in means a later login2
                                // call skips this dialog and logs in directly.
                                GlobalConfig.ReportConfig.logLevel = 4;
                                GlobalConfig.ReportConfig.debugEnabled = true;
                                // The callback runs later on the dialog's click, so it refetches
                                // sdk through getSdk and has its own try; the outer catch in
                                // login2 has already finished by then.
                                getSdk(LoginHelper.this).login();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Declining leaves logLevel at 5 and starts no login, so the next login2
                        // call asks again.
                        @Override
                        public void onFailure() {
                        }
                    });
                } else {
                    sdk.login();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With an sdk, forwards the order unchanged; without one, handleSdkResult shows a toast and
     * logs every field instead. Exceptions are caught and only their message is logged, so callers
     * never see a failure.
     */
    public void submitExtraData(PayOrder order) {
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{43084, 63, 57, 46, 33, 37, 56, 9, 52, 56, 62, 45, 8, 45, 56, 45, 118261, 115865, 73959, 15, 28, 74831, 122212, 96, 74831, 122212, 118202, 118646, 40, 45, 56, 45, 24, 53, 60, 41, 118}) + order.getPayType());
        try {
            // Pay type 4 only adds an info log line; it does not change which path the order takes
            // below.
            if (order.getPayType() == 4) {
                PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{30694, 179, 182, 162, 167, 178, 163, 198, 181, 179, 165, 198, 200, 178, 191, 182, 163, 185, 170, 163, 176, 163, 170, 185, 179, 182, 200}));
            }

            if (sdk != null) {
                sdk.submitExtraData(order);
            } else {
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{38181, 130792, 116256, 71974, 122893, 127061, 128587, 121647, 121349, 128640, 116422}));
                // Fallback when initSdk has not run or produced nothing.
                handleSdkResult(order);
            }
        } catch (Exception e) {
            // Only e.getMessage() is logged, so the stack trace of the failure is lost here.
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{53546, 7, 7, 106272, 111503, 111706, 111172, 82995, 88773, 16, 7, 7, 32}) + e.getMessage());
        }
    }

    /**
     * Chooses a toast by order.getPayType(): types 1 to 5 each log one line and post a toast with
     * a fixed prefix plus order.toString(); any other type only logs. All paths then fall through
     * to the field dump.
     */
    private void handleSdkResult(PayOrder order) {
        switch (order.getPayType()) {
            case 1:
                PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{13584, 107801, 88057, 86557, 92081, 91000, 86246, 97050, 96816, 86112, 87678}));
                // Toasts must be shown on the UI thread, so each case posts a Runnable through
                // SdkManager.runOnMainThread. The Runnable reads order when it runs, which may be
                // after this method returns.
                SdkManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ResourceHelper.showToast(SdkManager.getInstance().getActivity(), decrypt_string.decrypt(new int[]{19325, 121716, 76180, 76912, 72156, 72981, 77451, 75949, 67033, 81493, 76106, 66716, 76562, 71, 119}) + order.toString());
                    }
                });
                break;

            case 2:
                PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{45849, 123138, 126435, 80587, 78187, 120559, 130323, 130105, 120425, 118903}));
                SdkManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ResourceHelper.showToast(SdkManager.getInstance().getActivity(), decrypt_string.decrypt(new int[]{38664, 115987, 117234, 73434, 71034, 127742, 128216, 121260, 123424, 128319, 121065, 128871, 50, 2}) + order.toString());
                    }
                });
                break;

            case 3:
                PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{633, 101794, 86812, 93249, 90230, 92047, 85107, 85337, 91913, 90391}));
                SdkManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ResourceHelper.showToast(SdkManager.getInstance().getActivity(), decrypt_string.decrypt(new int[]{57317, 86078, 102016, 111069, 114154, 113171, 113717, 102721, 109261, 114130, 102404, 114570, 223, 239}) + order.toString());
                    }
                });
                break;

            case 4:
                PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{52994, 83664, 85360, 105541, 111013, 109300, 98568, 98338, 109170, 109676}));
                SdkManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ResourceHelper.showToast(SdkManager.getInstance().getActivity(), decrypt_string.decrypt(new int[]{65339, 95977, 97609, 109692, 98716, 105165, 105707, 111007, 100883, 105740, 110810, 106324, 1, 49}) + order.toString());
                    }
                });
                break;

            case 5:
                PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{7891, 102099, 85801, 94443, 97500, 97061, 86233, 86515, 97187, 97725}));
                SdkManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ResourceHelper.showToast(SdkManager.getInstance().getActivity(), decrypt_string.decrypt(new int[]{52588, 89452, 105622, 107348, 110435, 108698, 110268, 99272, 112708, 110427, 98957, 109827, 86, 102}) + order.toString());
                    }
                });
                break;

            default:
                // No toast for unknown pay types such as 0 or 6; the field dump below still runs.
                PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{48764, 126730, 124415, 122553, 126921, 121738, 127094, 127324, 121612, 122130}));
        }

        // Dumps every order field between two banner lines through forceDebug, one getter per
        // line. Each line is a decrypted label concatenated with the value, so null fields print
        // as "null".
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{49935, 37, 37, 37, 37, 90, 124, 106, 125, 74, 119, 123, 125, 110, 75, 110, 123, 110, 47, 95, 125, 102, 97, 123, 47, 77, 106, 104, 102, 97, 37, 37, 37, 37}));
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{8487, 99, 70, 83, 70, 115, 94, 87, 66, 26}) + order.getPayType());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{8442, 169, 159, 136, 140, 159, 136, 179, 190, 199}) + order.getStatus());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{52270, 125, 75, 92, 88, 75, 92, 96, 79, 67, 75, 19}) + order.getNonce());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{36333, 191, 130, 129, 136, 164, 169, 208}) + order.getDescription());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{1181, 207, 242, 241, 248, 211, 252, 240, 248, 160}) + order.getMchId());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{12084, 102, 91, 88, 81, 120, 81, 66, 81, 88, 9}) + order.getToken2());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{23597, 96, 66, 67, 72, 84, 99, 88, 64, 16}) + order.getToken());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{23142, 52, 9, 10, 3, 33, 7, 11, 3, 40, 7, 11, 3, 91}) + order.getSignature());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{53456, 181, 168, 164, 162, 177, 148, 177, 164, 181, 237}) + order.getNotifyUrl());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{53341, 18, 41, 53, 56, 47, 46, 96}) + order.getPayData());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{28263, 32, 6, 10, 2, 41, 6, 10, 2, 90}) + order.getProductId());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{57217, 243, 238, 237, 228, 194, 243, 228, 224, 245, 228, 213, 232, 236, 228, 188}) + order.getAmount());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{17796, 246, 235, 232, 225, 200, 225, 242, 225, 232, 209, 244, 208, 237, 233, 225, 185}) + order.getCreateTime());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{63276, 6, 6, 6, 6, 121, 95, 73, 94, 105, 84, 88, 94, 77, 104, 77, 88, 77, 12, 124, 94, 69, 66, 88, 12, 105, 66, 72, 6, 6, 6, 6}));
    }

    /**
     * Delegates to isSupportMethod on the singleton, which is this same object because the
     * constructor is private.
     */
    public boolean isSupported(String methodName) {
        return getInstance().isSupportMethod(methodName);
    }

    /**
     * Returns false when sdk is null. exitGame relies on this to choose its fallback path instead
     * of calling a null sdk.
     */
    public boolean isSupportMethod(String methodName) {
        if (sdk == null) {
            return false;
        }
        return sdk.isSupportMethod(methodName);
    }


    /**
     * Logs, then forwards to sdk.realNameRegister, or does nothing when sdk is null.
     */
    public void startRealNameRegister() {
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{41563, 41, 62, 58, 55, 21, 58, 54, 62, 9, 62, 60, 50, 40, 47, 62, 41, 116706, 118414, 76528, 24, 11, 77400, 120691}));

        if (sdk == null) {
            return;
        }
        sdk.realNameRegister();
    }

    /**
     * Logs, then forwards to sdk.queryAntiAddiction; with no sdk nothing is dispatched, so callers
     * get no response.
     */
    public void queryAntiAddiction() {
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{48923, 106, 110, 126, 105, 98, 90, 117, 111, 114, 90, 127, 127, 114, 120, 111, 114, 116, 117, 121506, 119758, 79792, 88, 75, 78616, 117299}));

        if (sdk == null) {
            return;
        }
        sdk.queryAntiAddiction();
    }

    /**
     * Both ids are forwarded unchanged; a null sdk makes this a logged no-op.
     */
    public void thirdAccountBind(String bindId, String bindToken) {
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{40536, 44, 48, 49, 42, 60, 25, 59, 59, 55, 45, 54, 44, 26, 49, 54, 60, 130017, 127629, 71411, 27, 8, 70235, 125808}));
        if (sdk == null) {
            return;
        }
        sdk.thirdAccountBind(bindId, bindToken);
    }

    /**
     * Does anything only when the plugin named by exitMethod is loaded. The same string is then
     * used as the method name asked of the sdk, so one name drives both checks.
     */
    public void exitGame() {
        String exitMethod = decrypt_string.decrypt(new int[]{53815, 82, 79, 94, 67, 112, 86, 90, 82, 120, 89, 114, 79, 94, 67});
        if (SdkManager.getInstance().isChannelPluginLoaded(exitMethod)) {
            PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{30953, 196, 196, 196, 196, 196, 196, 196, 196, 196, 196, 196, 170, 190, 188, 154, 140, 155, 201, 140, 145, 128, 157, 174, 136, 132, 140, 166, 135, 172, 145, 128, 157, 154, 193, 192, 196, 196, 196, 196, 196, 196, 196, 196, 196, 196, 196}));
            try {
                // With sdk null, isSupported returns false, so the SdkManager fallback runs
                // instead.
                if (isSupported(exitMethod)) {
                    this.sdk.exitGameOnExit();
                } else {
                    // Notifies SdkManager of the quit before closing the activity task.
                    // finishAffinity closes this activity and the ones below it in the same task.
                    SdkManager.getInstance().dispatchSureQuit();
                    SdkManager.getInstance().getActivity().finishAffinity();
                }
            } catch (Exception e) {
                // Any failure, including a missing activity, is printed and logged with its
                // message; the app then stays open.
                e.printStackTrace();
                PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{23283, 222, 222, 70905, 79958, 81795, 80285, 118762, 119068, 201, 222, 222, 249}) + e.getMessage());
            }
        }
    }

    /**
     * The callback goes only to the sdk; when sdk is null the method logs and returns without
     * invoking callback, so callers waiting on it get no reply.
     */
    public void callCustomInterface(String interfaceType, String param, StringResultCallback callback) {
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{46491, 248, 238, 232, 239, 244, 246, 210, 245, 239, 254, 233, 253, 250, 248, 254, 118818, 121166, 81200, 216, 203, 80280, 114867, 183, 246, 254, 239, 243, 244, 255, 213, 250, 246, 254, 161}) + interfaceType);
        if (sdk == null) {
            PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{9037, 56, 62, 40, 63, 29, 33, 56, 42, 36, 35, 93559, 88375}));
            return;
        }
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{3950, 67, 67, 67, 67, 67, 67, 67, 67, 67, 67, 67, 45, 57, 59, 29, 11, 28, 78, 13, 27, 29, 26, 1, 3, 39, 0, 26, 11, 28, 8, 15, 13, 11, 70, 71, 67, 67, 67, 67, 67, 67, 67, 67, 67, 67, 67}));
        sdk.customInterface(interfaceType, param, callback);
    }

    /**
     * Without the switch-account plugin it handles the switch locally: it lowers logLevel to 4,
     * dispatches the switch, then sends result code 8. With the plugin it delegates to
     * sdk.switchLogin.
     */
    public void switchAccount() {
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{37715, 32, 36, 58, 39, 48, 59, 31, 60, 52, 58, 61, 128746, 130950, 72696, 16, 3, 73552, 124539}));
        if (!SdkManager.getInstance().isChannelPluginLoaded(decrypt_string.decrypt(new int[]{32289, 82, 86, 72, 85, 66, 73, 109, 78, 70, 72, 79}))) {
            // Setting logLevel to 4 here also means the next login2 call skips its confirmation
            // dialog.
            GlobalConfig.ReportConfig.logLevel = 4;
            SdkManager.getInstance().dispatchSwitchAccount();
            // Result code 8 is also used by logout, but there it is sent before the logout
            // dispatch instead of after.
            SdkManager.getInstance().dispatchResult(8, decrypt_string.decrypt(new int[]{6126, 83433, 95372, 105160, 82969, 95742, 83313}));
        } else {
            if (sdk == null) {
                return;
            }
            PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{6145, 44, 44, 44, 44, 44, 44, 44, 44, 44, 44, 44, 66, 86, 84, 114, 100, 115, 33, 114, 118, 104, 117, 98, 105, 77, 110, 102, 104, 111, 41, 40, 44, 44, 44, 44, 44, 44, 44, 44, 44, 44, 44}));
            sdk.switchLogin();
        }
    }

    /**
     * Mirrors switchAccount: without the named plugin it sets logLevel to 4, sends result 8 and
     * dispatches logout locally; with the plugin it calls sdk.logout.
     */
    public void logout() {
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{51553, 13, 14, 6, 14, 20, 21, 109784, 107956, 82378, 34, 49, 83298, 113737}));
        if (!SdkManager.getInstance().isChannelPluginLoaded(decrypt_string.decrypt(new int[]{42061, 33, 34, 42, 34, 56, 57}))) {
            GlobalConfig.ReportConfig.logLevel = 4;
            SdkManager.getInstance().dispatchResult(8, decrypt_string.decrypt(new int[]{19495, 80476, 73181, 77367, 73400}));
            SdkManager.getInstance().dispatchLogout();
        } else {
            // A null sdk on the plugin path means no logout happens and nothing is dispatched.
            if (sdk == null) {
                return;
            }
            PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{20423, 234, 234, 234, 234, 234, 234, 234, 234, 234, 234, 234, 132, 144, 146, 180, 162, 181, 231, 171, 168, 160, 168, 178, 179, 239, 238, 234, 234, 234, 234, 234, 234, 234, 234, 234, 234, 234}));
            sdk.logout();
        }
    }

    /**
     * Forwards to sdk.exit with no plugin check, unlike exitGame; a null sdk is logged and
     * ignored.
     */
    public void exitApp() {
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{35832, 157, 128, 145, 140, 126529, 124717, 66387, 187, 168, 67579, 130768}));
        if (sdk == null) {
            PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{28566, 227, 229, 243, 228, 198, 250, 227, 241, 255, 248, 74156, 71148}));
            return;
        }
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{23506, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 145, 133, 135, 161, 183, 160, 242, 183, 170, 187, 166, 250, 251, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255}));
        sdk.exit();
    }

    /**
     * Only acts when the account-center plugin is loaded and sdk is set; otherwise the call does
     * nothing and logs nothing beyond the first line.
     */
    public void openAccountCenter() {
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{47027, 192, 219, 220, 196, 242, 208, 208, 220, 198, 221, 199, 240, 214, 221, 199, 214, 193, 119306, 121702, 81688, 240, 227, 80816, 115355}));
        if (SdkManager.getInstance().isChannelPluginLoaded(decrypt_string.decrypt(new int[]{29351, 212, 207, 200, 208, 230, 196, 196, 200, 210, 201, 211, 228, 194, 201, 211, 194, 213}))) {
            if (sdk == null) {
                return;
            }
            PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{57397, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 118, 98, 96, 70, 80, 71, 21, 70, 93, 90, 66, 116, 86, 86, 90, 64, 91, 65, 118, 80, 91, 65, 80, 71, 29, 28, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24}));
            sdk.showAccountCenter();
        }
    }

    /**
     * Builds a cancelable dialog with a prefilled EditText and two buttons. The parameter chooses
     * between reporting an event and submitting the typed text as a login token; the callers in
     * this class both pass false.
     */
    private void showInputDialog(boolean realNameInput) {
        // Without an activity there is no context to build the views, so the dialog is skipped and
        // no result is dispatched.
        if (SdkManager.getInstance().getActivity() == null) {
            return;
        }
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{38518, 91, 91, 91, 91, 91, 91, 91, 91, 91, 91, 91, 130135, 128169, 3, 5, 19, 4, 86, 26, 25, 17, 31, 24, 94, 37, 2, 4, 31, 24, 17, 86, 21, 3, 5, 2, 25, 27, 50, 23, 2, 23, 95, 91, 91, 91, 91, 91, 91, 91, 91, 91, 91, 91}));
        final EditText editText = new EditText(SdkManager.getInstance().getActivity());
        // Prefills the field with a default value so a tester can confirm without typing.
        editText.setText(decrypt_string.decrypt(new int[]{27255, 3, 18, 4, 3, 35, 24, 28, 18, 25, 66, 67}));
        AlertDialog.Builder builder = new AlertDialog.Builder(SdkManager.getInstance().getActivity());
        builder.setTitle(decrypt_string.decrypt(new int[]{47416, 118595, 124525}));
        builder.setMessage(decrypt_string.decrypt(new int[]{30961, 127750, 128866, 76180, 128471, 76550}));
        builder.setView(editText);
        builder.setCancelable(true);
        DialogInterface.OnClickListener inputClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Text is trimmed, so surrounding spaces are removed, and whitespace-only input
                // becomes an empty token that is still passed on.
                String loginToken = editText.getText().toString().trim();
                // realNameInput is captured by the listener, which Java allows because the
                // parameter is never reassigned.
                if (realNameInput) {
                    SdkManager.getInstance().reportEvent(decrypt_string.decrypt(new int[]{33135}), decrypt_string.decrypt(new int[]{52467, 188, 165, 182, 161, 160, 182, 178, 160, 172, 167, 188, 166, 161, 186, 160, 167, 160}));
                } else {
                    SdkManager.getInstance().handleLoginResult(loginToken);
                }

                // Set after either branch, so any confirm click switches SdkManager into debug
                // mode, even one with an empty token.
                SdkManager.sdkDebug = true;
                dialog.dismiss();
            }
        };
        builder.setPositiveButton(decrypt_string.decrypt(new int[]{26173, 73299, 81319}), inputClick);
        DialogInterface.OnClickListener cancelClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cancel button logs and dispatches result code 5 with the same text, matching
                // the code login2 sends when sdk is null.
                PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{49733, 108644, 106650, 111678, 105744, 105332, 85856}));
                SdkManager.getInstance().dispatchResult(5, decrypt_string.decrypt(new int[]{49733, 108644, 106650, 111678, 105744, 105332, 85856}));
                dialog.dismiss();
            }
        };
        // Cancel is placed on the neutral button slot. Dismissing by back press or an outside tap
        // (setCancelable true) runs neither listener, so nothing is dispatched.
        builder.setNeutralButton(decrypt_string.decrypt(new int[]{55851, 100861, 112547}), cancelClick);
        // show() returns at once; results arrive later through the button listeners.
        builder.show();
    }
}
