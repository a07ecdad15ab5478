/*
 * Bridges a game's login, payment, logout and exit calls to the MiCommplatform SDK and reports
 * each outcome through SdkManager.dispatchResult. A single shared integer,
 * GlobalConfig.ReportConfig.logLevel, acts as the session state: 1 is set before a forced init, 3
 * after init, 4 after logout or a failed login, 5 while a login runs, and 6 once logged in.
 * isSdkReady and isLoggedIn only compare that integer, so every method that writes it changes what
 * the others allow. onAppCreate starts the chain: config flag, SDK init, which goes on into login,
 * then the product-code XML that pay later reads.
 */
package app.device.info;

import android.app.Activity;
import android.content.Context;
import android.util.Xml;

import app.bridge.LoginHelper;
import app.device.id.AppHelper;

import com.common.decrypt_string;
import com.solnenix.rhsdk.CWPayParams;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PlatformBridge {
    /**
     * Not read anywhere in this class; the retry limit in initSdk is written as a literal.
     */
    private static final int MAX_RETRIES = 5;
    private static final String LOG_TAG = "CWSDK";
    /**
     * Static, so the count of init attempts made while the level is 2 survives across calls and is
     * never reset here.
     */
    private static int initAttempts = 0;
    /**
     * Holds the debug flag read in applyConfig; it is written together with
     * PayLogger.debugEnabled.
     */
    private boolean appKey = false;
    /**
     * Starts true and is not reassigned in this class, so reportError takes its local branch and
     * sets the logged-in level itself.
     */
    private boolean localMode = true;
    // Product id -> channel product code, filled from the bundled XML config
    private Map<String, String> configMap = new HashMap();
    /**
     * Created lazily by getInstance; all callers share this one bridge and therefore one
     * configMap.
     */
    private static PlatformBridge instance = null;

    private PlatformBridge() {
    }

    /**
     * Creates the bridge on first call and returns that same object afterwards.
     */
    public static PlatformBridge getInstance() {
        if (instance == null) {
            instance = new PlatformBridge();
        }
        return instance;
    }

    /**
     * Falls back to the id itself when no mapping exists, e.g. with {"a" -> "b"}, "a" gives "b"
     * and "c" gives "c".
     */
    private String resolveProductCode(String productId) {
        return this.configMap.containsKey(productId) ? this.configMap.get(productId) : productId;
    }

    /**
     * Returns true only for six fixed product ids, and false for anything else.
     */
    private boolean isKnownProductId(String productId) {
        // The sentinel 65535 matches no case of the second switch, so a string whose hash or text
        // matches no entry falls to false.
        char c = 65535;
        // Switching on hashCode narrows the candidates; the equals check in each case rejects
        // other strings that share a hash.
        switch (productId.hashCode()) {
            case 117594668:
                if (productId.equals(decrypt_string.decrypt(new int[]{19405, 183, 190, 146, 252, 253, 253, 253, 252, 253, 253}))) {
                    c = 0;
                    break;
                }
                break;
            case 117595629:
                if (productId.equals(decrypt_string.decrypt(new int[]{2371, 57, 48, 28, 114, 115, 115, 115, 113, 115, 115}))) {
                    c = 1;
                    break;
                }
                break;
            case 117596590:
                if (productId.equals(decrypt_string.decrypt(new int[]{2422, 12, 5, 41, 71, 70, 70, 70, 69, 70, 70}))) {
                    c = 2;
                    break;
                }
                break;
            case 117597551:
                if (productId.equals(decrypt_string.decrypt(new int[]{2790, 156, 149, 185, 215, 214, 214, 214, 210, 214, 214}))) {
                    c = 3;
                    break;
                }
                break;
            case 117598512:
                if (productId.equals(decrypt_string.decrypt(new int[]{24294, 156, 149, 185, 215, 214, 214, 214, 211, 214, 214}))) {
                    c = 4;
                    break;
                }
                break;
            case 117599473:
                if (productId.equals(decrypt_string.decrypt(new int[]{59712, 58, 51, 31, 113, 112, 112, 112, 118, 112, 112}))) {
                    c = 5;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds the login payload from the account's uid, session id and nickname; it is passed to
     * reportError after a successful miLogin.
     */
    private String buildLoginJson(String uid, String sessionId, String nickname) {
        JSONObject json = new JSONObject();
        try {
            json.put(decrypt_string.decrypt(new int[]{55785, 156, 154, 140, 155, 182, 160, 141}), uid);
            json.put(decrypt_string.decrypt(new int[]{52870, 245, 227, 245, 245, 239, 233, 232, 207, 226}), sessionId);
            json.put(decrypt_string.decrypt(new int[]{40081, 228, 226, 244, 227, 206, 223, 240, 252, 244}), nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Chooses between two purchase shapes: a name/amount order when no product mapping is loaded
     * and the params are not a new-style pay, otherwise a product-code order.
     */
    private MiBuyInfo buildBuyInfo(CWPayParams payParams) {
        MiBuyInfo info = new MiBuyInfo();
        // An empty map here usually means parseConfigXml has not run or found no asset, since
        // onAppCreate loads the map after initSdk.
        if (this.configMap.isEmpty() && !payParams.isNewPay()) {
            PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{28465, 68664, 130784, 128940, 74217, 123400, 66832, 77886}));
            info.setPurchaseName(payParams.getProductName());
            info.setCpOrderId(payParams.getOrderID());
            info.setAmount(payParams.getPrice());
        } else {
            PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{1770, 91619, 101707, 101331, 83977, 98027, 93387, 88549}));
            info.setCpOrderId(payParams.getOrderID());
            // A product counts as mapped if it is one of the fixed ids or a key from the XML;
            // either way resolveProductCode still returns the raw id when the map has no entry.
            if (isKnownProductId(payParams.getProductId()) || this.configMap.containsKey(payParams.getProductId())) {
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{53983, 88356, 98569, 82834, 110001}));
                info.setProductCode(resolveProductCode(payParams.getProductId()));
            } else {
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{57138, 102477, 109082, 101549, 112699, 100980, 101363, 123, 118}));
                info.setProductCode(payParams.getProductId());
            }
        }
        // Each purchase is sent as a count of one, whatever the params say, with the caller's
        // extension passed through as the CP user info.
        info.setCount(1);
        info.setCpUserInfo(payParams.getExtension());
        return info;
    }

    /**
     * Marks the SDK ready and immediately starts a login, so every init path ends in login.
     */
    private void initSdk(Context context) {
        PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{37793, 200, 207, 200, 213, 242, 229, 234}));
        // The attempt counter only moves while the level is exactly 2; after more than five such
        // calls an update dialog is shown instead of counting further.
        if (GlobalConfig.ReportConfig.logLevel == 2) {
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{54107, 112696, 99443, 98630, 101008, 98381, 105846, 117, 117, 117}));
            if (initAttempts > 5) {
                AppHelper.showActivityUpdateDialog(decrypt_string.decrypt(new int[]{37154, 118304, 118554, 66619, 72397}), decrypt_string.decrypt(new int[]{3832, 89858, 105441, 82046, 127476, 99599, 82165, 100217, 104041, 94393, 92725, 82340, 127476, 106232, 89858, 90304, 93431, 88822, 106293, 99629, 81658}), decrypt_string.decrypt(new int[]{38979, 67651, 117177, 128635, 129612}), true);
            } else {
                initAttempts++;
            }
        }
        PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{5277, 244, 243, 244, 233, 206, 217, 214, 189, 176, 176, 163, 189, 254, 242, 243, 233, 248, 229, 233, 167}) + context);
        // Setting level 3 before calling login lets login's isSdkReady check pass, so login does
        // not call back into initSdk and loop.
        GlobalConfig.ReportConfig.logLevel = 3;
        PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{26215, 78970, 81836, 79217, 66679, 79096}));
        SdkManager.getInstance().dispatchResult(1, decrypt_string.decrypt(new int[]{562, 91, 92, 91, 70, 18, 65, 71, 81, 81, 87, 65, 65}));
        // Logs in with SdkManager's activity, not the context passed in.
        login(SdkManager.getInstance().getActivity());
    }

    /**
     * Called through handleFailure with the login JSON after a successful miLogin; in local mode
     * it only sets level 6, otherwise it hands the message to SdkManager.handleLoginResult and
     * leaves the level alone.
     */
    private void reportError(String message) {
        if (this.localMode) {
            GlobalConfig.ReportConfig.logLevel = 6;
        } else {
            SdkManager.getInstance().handleLoginResult(message);
        }
    }

    /**
     * Reads one boolean from the app config and stores it both in appKey and in
     * PayLogger.debugEnabled through a chained assignment.
     */
    private void applyConfig(ParamMap config) {
        PayLogger.debugEnabled = this.appKey = config.getBoolean(decrypt_string.decrypt(new int[]{3227, 216, 204, 201, 211, 196, 223, 222, 217, 206, 220, 196, 214, 212, 223, 222, 200}));
    }

    /**
     * When not logged in, only drops the level to 4 and reports code 9; otherwise the logout runs
     * on the main thread.
     */
    public void logoutIfLoggedIn() {
        if (!isLoggedIn()) {
            GlobalConfig.ReportConfig.logLevel = 4;
            SdkManager.getInstance().dispatchResult(9, decrypt_string.decrypt(new int[]{23735, 195, 223, 210, 151, 194, 196, 210, 197, 151, 217, 216, 195, 151, 219, 216, 208, 222, 217, 210, 211, 153}));
            return;
        }
        SdkManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{46605, 80398, 115493, 120877, 75358, 114806, 124919, 120232, 124398}));
                String message = decrypt_string.decrypt(new int[]{13124, 83263, 90814, 86356, 90587});
                PayLogger.getInstance().debug(message);
                GlobalConfig.ReportConfig.logLevel = 4;
                SdkManager.getInstance().dispatchResult(8, message);
                // After reporting code 8 and dispatching the logout, login2 starts a fresh login
                // at once.
                SdkManager.getInstance().dispatchLogout();
                LoginHelper.getInstance().login2();
            }
        });
    }

    /**
     * Checks run in order: SDK ready, logged in, network; the first that fails reports code 11 and
     * stops the payment.
     */
    public void pay(Activity context, final CWPayParams payParams) {
        if (!isSdkReady()) {
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{52040, 83787, 114272, 110183, 99728, 110270, 78916, 27, 12, 3, 109666, 104789, 103043, 104542}));
            GlobalConfig.ReportConfig.logLevel = 1;
            SdkManager.getInstance().dispatchResult(11, decrypt_string.decrypt(new int[]{46906, 119317, 129506, 126475, 80415, 84022, 105, 126, 113, 118800, 124199, 126705, 123948}));
            // Resets the level to 1 and reinitialises, which also starts a login, but the payment
            // itself is not retried.
            initSdk(context);
        } else if (!isLoggedIn()) {
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{20233, 115466, 80417, 76326, 66001, 76543, 110597, 80417, 77118, 75811, 80242, 69724}));
            GlobalConfig.ReportConfig.logLevel = 4;
            SdkManager.getInstance().dispatchResult(11, decrypt_string.decrypt(new int[]{40642, 130029, 118810, 116723, 70631, 90574, 125930, 130293, 129512, 125113, 115095}));
            LoginHelper.getInstance().login2();
        } else if (!DeviceInfo.isNetworkAvailable(context)) {
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{48690, 78385, 117530, 121629, 127210, 121796, 82238, 115043, 114926, 78316, 122263, 123184, 122890}));
            SdkManager.getInstance().dispatchResult(11, decrypt_string.decrypt(new int[]{59523, 101804, 108123, 111026, 91558, 71567, 104402, 104031, 91997, 101158, 112513, 112315}));
        } else {
            try {
                // miUniPay is called on the main thread with SdkManager's activity rather than the
                // context argument.
                SdkManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{50689, 104705, 106442, 84482, 111401, 108577, 87634, 107310, 100569, 107940, 103906}));
                        MiBuyInfo info = PlatformBridge.buildBuyInfoFor(PlatformBridge.this, payParams);
                        MiCommplatform.getInstance().miUniPay(SdkManager.getInstance().getActivity(), info, new OnPayProcessListener() {
                            @Override
                            public void finishPayProcess(int code) {
                                // Code 0 reports success as code 10; -18006 is only logged, with
                                // nothing dispatched; every other code reports 11 with the code
                                // appended.
                                if (code == 0) {
                                    String successMessage = decrypt_string.decrypt(new int[]{40659, 130044, 118795, 130243, 117836});
                                    PayLogger.getInstance().debug(successMessage);
                                    SdkManager.getInstance().dispatchResult(10, successMessage);
                                } else if (code == -18004) {
                                    SdkManager.getInstance().dispatchResult(11, decrypt_string.decrypt(new int[]{8226, 83213, 93946, 95220, 85418}));
                                } else if (code != -18006) {
                                    String errorMessage = decrypt_string.decrypt(new int[]{57902, 100097, 109814, 113439, 93963, 2, 75, 92, 92, 65, 92, 109, 65, 74, 75, 20});
                                    // -18003 is logged at debug level and returns early, while
                                    // other failures are logged as errors after dispatching.
                                    if (code == -18003) {
                                        PayLogger.getInstance().debug(errorMessage + code);
                                        SdkManager.getInstance().dispatchResult(11, errorMessage + code);
                                        return;
                                    }
                                    SdkManager.getInstance().dispatchResult(11, errorMessage + code);
                                    PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{25464, 8, 25, 1, 88, 30, 25, 17, 20, 88, 27, 23, 28, 29, 88, 17, 11, 88, 66, 88}) + code);
                                } else {
                                    PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{20355, 76622, 65759, 74976, 71851, 114776, 116687, 65966, 110722}));
                                }
                            }
                        });
                    }
                });
            } catch (Exception e) {
                SdkManager.getInstance().dispatchResult(11, decrypt_string.decrypt(new int[]{17238, 75385, 69006, 72295, 118387, 122, 51, 46, 53, 51, 38, 34, 63, 57, 56, 108}) + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills configMap from a bundled asset: each start tag with the expected name gives one
     * product id to product code pair.
     */
    public void parseConfigXml() {
        String configXml = DeviceInfo.readAssetText(SdkManager.getInstance().getActivity(), decrypt_string.decrypt(new int[]{20329, 4, 0, 54, 25, 8, 16, 71, 17, 4, 5}));
        // With no asset the map stays as it was, so buildBuyInfo keeps using its unmapped path if
        // the map is empty.
        if (configXml == null) {
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{33516, 138, 141, 133, 128, 204, 152, 131, 204, 128, 131, 141, 136, 204, 129, 133, 179, 156, 141, 149, 194, 148, 129, 128}));
            return;
        }
        PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{5352, 188, 128, 141, 200, 133, 129, 183, 152, 137, 145, 200, 187, 156, 154, 210}) + configXml);
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(new StringReader(configXml));
            // Event type 1 is XmlPullParser.END_DOCUMENT and 2 is START_TAG; all other events,
            // including text and end tags, are skipped.
            for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
                switch (eventType) {
                    case 2:
                        if (decrypt_string.decrypt(new int[]{51804, 59, 51, 51, 56}).equals(parser.getName())) {
                            String key = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{52881, 225, 227, 254, 245, 228, 242, 229, 216, 213}));
                            String value = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{54542, 121, 111, 124, 107, 125, 103, 106}));

                            // The first entry for a key wins; duplicates are only reported
                            if (!this.configMap.containsKey(key)) {
                                this.configMap.put(key, value);
                            } else {
                                PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{8892, 255, 201, 206, 206, 156, 251, 211, 211, 216, 134, 156}) + key + decrypt_string.decrypt(new int[]{34932, 84, 28, 21, 7, 84, 16, 1, 4, 24, 29, 23, 21, 0, 17, 16, 90}));
                            }
                            // Logged for every matching tag, duplicates included, so the value
                            // shown can differ from the one kept in the map.
                            PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{8892, 255, 201, 206, 206, 156, 251, 211, 211, 216, 134, 156}) + key + decrypt_string.decrypt(new int[]{59497, 82, 73, 30, 8, 27, 12, 26, 0, 13, 83}) + value);
                        }
                        break;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike logoutIfLoggedIn, this logs out whatever the current level is and runs on the calling
     * thread.
     */
    public void logout(Activity context) {
        PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{45645, 109, 122954, 119087, 81771, 123322, 118877, 123090}));
        GlobalConfig.ReportConfig.logLevel = 4;
        SdkManager.getInstance().dispatchResult(8, decrypt_string.decrypt(new int[]{41200, 127735, 115602, 77270, 127751, 115424, 127599}));
        SdkManager.getInstance().dispatchLogout();
        LoginHelper.getInstance().login2();
    }

    /**
     * True only at level 6, which reportError sets after a successful login.
     */
    public boolean isLoggedIn() {
        return GlobalConfig.ReportConfig.logLevel >= 6;
    }

    /**
     * True for level 3 and above, so login in progress and logged-out states both count as ready.
     */
    public boolean isSdkReady() {
        return GlobalConfig.ReportConfig.logLevel >= 3;
    }

    /**
     * Asks the SDK to confirm exit; only result 10001 finishes the activity stack, and any other
     * code leaves the app running.
     */
    public void exit() {
        SdkManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{58698, 92489, 102498, 101226, 95513, 95562, 111792, 101234, 100165, 100079, 112297}));
                MiCommplatform.getInstance().miAppExit(SdkManager.getInstance().getActivity(), new OnExitListner() {
                    @Override
                    public void onExit(int code) {
                        if (code == 10001) {
                            PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{31483, 148, 149, 190, 131, 146, 143, 215, 219, 146, 193, 219}) + code);
                            PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{5965, 100173, 83639, 96629, 95554, 95581, 83410}));
                            SdkManager.getInstance().getActivity().finishAffinity();
                        }
                    }
                });
            }
        });
    }

    /**
     * Reports device info first, then falls through the same ready, network and in-progress checks
     * before starting miLogin.
     */
    public void login(Activity activity) {
        PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{55644, 48, 51, 59, 53, 50, 124, 113, 113, 98, 124, 9, 31, 51, 50, 58, 53, 59, 47, 114, 47, 40, 61, 40, 57, 124, 102, 124}) + GlobalConfig.ReportConfig.logLevel);
        AppHelper.reportDeviceInfo();
        if (!isSdkReady()) {
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{47784, 79531, 118656, 117971, 124413, 122718, 83364, 251, 236, 227, 122242, 125109, 123747, 125374}));
            GlobalConfig.ReportConfig.logLevel = 1;
            SdkManager.getInstance().dispatchResult(5, decrypt_string.decrypt(new int[]{61549, 62, 41, 38, 104263, 107120, 108966, 107387}));
            // initSdk sets level 3 and calls login again with SdkManager's activity, so this path
            // retries login once.
            initSdk(activity);
        } else if (!DeviceInfo.isNetworkAvailable(activity)) {
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{40897, 70594, 125673, 125370, 114836, 129591, 90317, 123024, 123165, 69663, 130148, 116464, 70372}));
            SdkManager.getInstance().dispatchResult(5, decrypt_string.decrypt(new int[]{1403, 47, 19, 30, 91, 21, 30, 15, 12, 20, 9, 16, 91, 21, 20, 12, 91, 18, 8, 91, 14, 21, 26, 13, 26, 18, 23, 26, 25, 23, 30}));
        } else if (GlobalConfig.ReportConfig.logLevel == 5) {
            // A login is already in progress
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{9432, 85947, 95216, 86691, 97165, 92917, 121812, 111338, 85946, 86512, 83695, 111893, 97749, 108763, 86512, 86691, 97165}));
        } else {
            MiCommplatform.getInstance().onUserAgreed(SdkManager.getInstance().getActivity());
            try {
                SdkManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{20595, 121968, 75099, 81491, 114720, 75272, 69414}));
                        // Level 5 is set before miLogin so a second login call made meanwhile hits
                        // the in-progress check.
                        GlobalConfig.ReportConfig.logLevel = 5;
                        MiCommplatform.getInstance().miLogin(SdkManager.getInstance().getActivity(), new OnLoginProcessListener() {
                            @Override
                            public void finishLoginProcess(int code, MiAccountInfo userInfo) {
                                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{2048, 102, 105, 110, 105, 115, 104, 76, 111, 103, 105, 110, 80, 114, 111, 99, 101, 115, 115, 44, 32, 99, 111, 100, 101, 58, 32}).concat(String.valueOf(code)));
                                // On success with account info, the level is set to 5 again, code
                                // 4 is dispatched, and handleFailure passes the JSON to
                                // reportError, which moves to level 6 in local mode; a null
                                // userInfo dispatches nothing.
                                if (code == 0) {
                                    if (userInfo != null) {
                                        GlobalConfig.ReportConfig.logLevel = 5;
                                        String sessionId = userInfo.getSessionId();
                                        String uid = userInfo.getUid();
                                        String nickname = userInfo.getNikename();
                                        PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{63348, 98575, 108577, 103780, 108011, 88, 1, 7, 17, 6, 43, 61, 16, 78}).concat(String.valueOf(uid)).concat(decrypt_string.decrypt(new int[]{34727, 139, 202, 206, 244, 194, 212, 212, 206, 200, 201, 238, 195, 157}).concat(String.valueOf(sessionId))).concat(decrypt_string.decrypt(new int[]{14887, 11, 82, 84, 66, 85, 120, 105, 70, 74, 66, 29}).concat(String.valueOf(nickname))));
                                        String loginJson = PlatformBridge.buildLoginJsonFor(PlatformBridge.this, uid, sessionId, nickname);
                                        SdkManager.getInstance().dispatchResult(4, decrypt_string.decrypt(new int[]{10814, 89157, 95595, 84014, 96417}));
                                        PlatformBridge.handleFailure(PlatformBridge.this, loginJson);
                                    }
                                } else if (code == -18006) {
                                    PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{27737, 67386, 80753, 69182, 123925, 103253, 74324, 124376, 130452, 79188, 67732, 74501}));
                                } else {
                                    String failedMessage = decrypt_string.decrypt(new int[]{60490, 105009, 111391, 111995, 90479});
                                    // -102 and any code other than -12 drop to level 4 and report
                                    // code 5 with a JSON built from the code; -12 drops to level 4
                                    // and closes the activity stack.
                                    if (code == -102) {
                                        PayLogger.getInstance().error(failedMessage);
                                        GlobalConfig.ReportConfig.logLevel = 4;
                                        SdkManager.getInstance().dispatchResult(5, AppHelper.buildJsonParams(code, failedMessage));
                                    } else if (code != -12) {
                                        GlobalConfig.ReportConfig.logLevel = 4;
                                        SdkManager.getInstance().dispatchResult(5, AppHelper.buildJsonParams(code, decrypt_string.decrypt(new int[]{5690, 90177, 84335, 85771, 105247, 125238, 94480, 90591, 99107, 105941})));
                                        PayLogger.getInstance().debug(failedMessage);
                                    } else {
                                        GlobalConfig.ReportConfig.logLevel = 4;
                                        PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{39435, 117213, 128899, 126064, 116062}));
                                        SdkManager.getInstance().getActivity().finishAffinity();
                                    }
                                }
                            }
                        });
                    }
                });
            } catch (Exception e) {
                // Falls back to level 3 so the SDK still counts as ready and a later login can try
                // again.
                GlobalConfig.ReportConfig.logLevel = 3;
                e.printStackTrace();
                SdkManager.getInstance().dispatchResult(5, decrypt_string.decrypt(new int[]{60551, 105212, 111570, 112054, 90530, 171, 226, 255, 228, 226, 247, 243, 238, 232, 233, 189}) + e.getMessage());
            }
        }
    }

    /**
     * Order matters: the config flag is applied before init logs anything, and the product map is
     * loaded only after initSdk has already started login.
     */
    public void onAppCreate(Activity appContext, ParamMap config) {
        applyConfig(config);
        initSdk(appContext);
        parseConfigXml();
        // The lifecycle callbacks only log; they do not change the session level or the map.
        SdkManager.getInstance().addLifecycleListener(new LifecycleCallback() {
            @Override
            public void onCreate() {
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{13713, 254, 255, 210, 227, 244, 240, 229, 244, 191, 191, 191}));
            }

            @Override
            public void onDestroy() {
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{23447, 248, 249, 211, 242, 228, 227, 229, 248, 238, 185, 185, 185}));
            }
        });
    }

    /**
     * Static entry point so the anonymous payment runnable can reach the private builder on this
     * bridge.
     */
    public static MiBuyInfo buildBuyInfoFor(PlatformBridge bridge, CWPayParams payParams) {
        return bridge.buildBuyInfo(payParams);
    }

    /**
     * Despite its name, this is the success path of login: it forwards the login JSON to
     * reportError.
     */
    public static void handleFailure(PlatformBridge bridge, String message) {
        bridge.reportError(message);
    }

    /**
     * Static entry point used by the login listener to reach the private JSON builder.
     */
    public static String buildLoginJsonFor(PlatformBridge bridge, String uid, String sessionId, String nickname) {
        return bridge.buildLoginJson(uid, sessionId, nickname);
    }
}
