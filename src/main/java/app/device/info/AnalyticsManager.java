/*
 * Wraps Umeng analytics behind a lazily created singleton. loadConfig copies three settings from a
 * ParamMap into fields that the getters expose. initSdk starts Umeng only when SdkManager reports
 * an attached activity, and it records that in initialized, which gates the profile sign-in and
 * sign-out calls. initSdk also registers a lifecycle listener whose callbacks log each event and,
 * on destroy, tell Umeng the process is ending. The profile methods do nothing until initSdk has
 * taken its attached-activity branch.
 */
package app.device.info;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.common.decrypt_string;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class AnalyticsManager {
    private static final String TAG = "CWSDK";
    private static AnalyticsManager instance;
    private boolean logEnabled = false;
    private String appKey;
    private String channel;
    /**
     * Becomes true only inside initSdk's attached-activity branch and is never reset in this
     * class. While it is false, signInProfile and signOffProfile return without calling Umeng.
     */
    private boolean initialized = false;

    public static AnalyticsManager getInstance() {
        // The instance is created on the first call and the same object is returned afterwards, so
        // every caller shares one set of config fields and one initialized flag.
        if (instance == null) instance = new AnalyticsManager();
        return instance;
    }

    /**
     * Reads the log flag, app key and channel from the config. Missing keys give whatever
     * SdkConfig returns.
     */
    public void loadConfig(ParamMap config) {
        // Each of the three lines looks up one key: the first as a boolean, the next two as
        // strings. Calling loadConfig again overwrites all three fields.
        logEnabled = config.getBoolean(decrypt_string.decrypt(new int[] {41933, 142, 154, 159, 133, 146, 137, 136, 143, 152, 138, 146, 128, 130, 137, 136, 158}));
        appKey = config.getString(decrypt_string.decrypt(new int[] {61967, 90, 66, 106, 97, 104, 80, 78, 95, 95, 68, 74, 86}));
        channel = config.getString(decrypt_string.decrypt(new int[] {61872, 229, 253, 213, 222, 215, 239, 243, 248, 241, 254, 254, 245, 252}));
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void signOffProfile() {
        if (!initialized) return;
        MobclickAgent.onProfileSignOff();
    }

    public void signInProfile(String id, String type) {
        if (!initialized) return;
        // The arguments are swapped on the way through: type becomes the first (provider) argument
        // of onProfileSignIn and id becomes the user-id argument.
        MobclickAgent.onProfileSignIn(type, id);
    }

    public void initSdk(final Activity act) {

        // When no activity is attached, Umeng is left uninitialized, but the lifecycle listener
        // below is still registered.
        if (SdkManager.getInstance().isActivityAttached()) {
            // The three-argument overload is used, so the appKey and channel read by loadConfig
            // are not passed to Umeng here.
            UMConfigure.init(act, UMConfigure.DEVICE_TYPE_PHONE,
                    decrypt_string.decrypt(new int[] {60592})
            );
            // AUTO lets Umeng record activity page views itself, so no manual page start and end
            // calls are made.
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            // The grant result is passed as the constant true; the config is not consulted here.
            UMConfigure.submitPolicyGrantResult(act.getApplicationContext(), true);
            initialized = true;
        }

        // addLifecycleListener is called on every initSdk call, whether or not Umeng was started.
        // Every callback only writes a debug log, except onDestroy.
        SdkManager.getInstance().addLifecycleListener(new LifecycleCallback() {
            @Override
            public void onBackPressed() {
                Log.d(decrypt_string.decrypt(new int[] {6087, 132, 144, 148, 131, 140}),
                        decrypt_string.decrypt(new int[] {15332, 139, 138, 166, 133, 135, 143, 180, 150, 129, 151, 151, 129, 128, 202, 202, 202}));
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                Log.d(decrypt_string.decrypt(new int[] {16133, 70, 82, 86, 65, 78}),
                        decrypt_string.decrypt(new int[] {36631, 120, 121, 84, 120, 121, 113, 126, 112, 98, 101, 118, 99, 126, 120, 121, 84, 127, 118, 121, 112, 114, 115, 57, 57, 57}));
            }

            @Override
            public void onNewIntent(Intent intent) {
                Log.d(decrypt_string.decrypt(new int[] {33725, 254, 234, 238, 249, 246}), decrypt_string.decrypt(new int[] {25458, 29, 28, 60, 23, 5, 59, 28, 6, 23, 28, 6, 92, 92, 92}));
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Log.d(decrypt_string.decrypt(new int[] {20764, 95, 75, 79, 88, 87}),
                        decrypt_string.decrypt(new int[] {52216, 151, 150, 185, 155, 140, 145, 142, 145, 140, 129, 170, 157, 139, 141, 148, 140, 214, 214, 214}));
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                Log.d(decrypt_string.decrypt(new int[] {44805, 70, 82, 86, 65, 78}),
                        decrypt_string.decrypt(new int[] {26776, 247, 246, 202, 253, 233, 237, 253, 235, 236, 200, 253, 234, 245, 241, 235, 235, 241, 247, 246, 202, 253, 235, 237, 244, 236, 182, 182, 182}));
            }

            @Override
            public void onRestart() {
                Log.d(decrypt_string.decrypt(new int[] {1301, 86, 66, 70, 81, 94}),
                        decrypt_string.decrypt(new int[] {60270, 1, 0, 60, 11, 29, 26, 15, 28, 26, 64, 64, 64}));
            }

            @Override
            public void onStart() {
                Log.d(decrypt_string.decrypt(new int[] {48518, 197, 209, 213, 194, 205}), decrypt_string.decrypt(new int[] {60426, 101, 100, 89, 126, 107, 120, 126, 36, 36, 36}));
            }

            @Override
            public void onCreate() {
                Log.d(decrypt_string.decrypt(new int[] {33865, 10, 30, 26, 13, 2}), decrypt_string.decrypt(new int[] {12436, 251, 250, 215, 230, 241, 245, 224, 241, 186, 186, 186}));
            }

            @Override
            public void onResume() {
                Log.d(decrypt_string.decrypt(new int[] {3047, 164, 176, 180, 163, 172}), decrypt_string.decrypt(new int[] {63718, 137, 136, 180, 131, 149, 147, 139, 131, 200, 200, 200}));
            }

            @Override
            public void onStop() {
                Log.d(decrypt_string.decrypt(new int[] {62488, 91, 79, 75, 92, 83}), decrypt_string.decrypt(new int[] {56614, 73, 72, 117, 82, 73, 86, 8, 8, 8}));
            }

            @Override
            public void onPause() {
                Log.d(decrypt_string.decrypt(new int[] {31254, 85, 65, 69, 82, 93}), decrypt_string.decrypt(new int[] {4028, 211, 210, 236, 221, 201, 207, 217, 146, 146, 146}));
            }

            @Override
            public void onDestroy() {
                Log.d(decrypt_string.decrypt(new int[] {9641, 234, 254, 250, 237, 226}),
                        decrypt_string.decrypt(new int[] {49615, 160, 161, 139, 170, 188, 187, 189, 160, 182, 225, 225, 225}));
                // Runs whether or not initialized is true, passing whichever activity SdkManager
                // currently holds.
                MobclickAgent.onKillProcess(SdkManager.getInstance().getActivity());
            }
        });
    }
}
