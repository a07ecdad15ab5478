/*
 * Abstract launch screen that sets an orientation-specific background image, obtains a device
 * identifier, and only then starts ad initialization before handing control to the subclass
 * through showSplash. On a first run, showPrivacy's confirm callback sets up the optional SDKs,
 * arms a 1500 ms timeout and asks two OAID sources at once. When a stored flag exists, fetchAAID
 * looks up the advertising ID on a worker thread instead. The first source to deliver a non-empty
 * ID, or the timeout, sets isOaidSet, stores the value with setAuthUrl and calls getCoing. The
 * flag turns later arrivals into no-ops.
 */
package ad.provider.splash;

import app.device.oaid.OaidHelper;
import app.device.oaid.OaidInfo;
import app.device.oaid.OaidResultCallback;
import app.device.info.AnalyticsManager;
import app.device.info.SdkManager;
import app.permission.flow.ActionCallback;
import app.permission.flow.PermissionHelper;
import app.device.id.PrefsStore;
import app.device.id.ResourceHelper;
import ad.click.TalkingDataManager;
import ads.callback.ActionListener;
import ads.callback.AdPreloader;
import ads.callback.ReportCallback;
import ads.callback.ReportData;
import ads.manager.AdManager2;
import ads.manager.AdStrategyManager;
import ad.strategy.cache.CrashReporter2;
import ad.strategy.cache.DebugLog;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.soldevel.utils.AdvertisingIdClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SplashActivity extends Activity {


    private ImageView iv_splash;
    /**
     * Shared guard between the OAID callbacks, the advertising-ID worker and timeoutRunnable. Each
     * path checks it before calling getCoing, so results that arrive after the first one are
     * dropped.
     */
    private boolean isOaidSet = false;
    /**
     * Uses the looper of the constructing thread, which is the main thread for an activity.
     * fetchAAID posts timeoutRunnable through it from its worker, so the fallback runs on the UI
     * thread.
     */
    private Handler handler = new Handler();
    // 超时仍未获取到OAID时，上报并继续初始化
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isOaidSet) {
                isOaidSet = true;
                DebugLog.getInstance().error(decrypt_string.decrypt(new int[]{55095, 88, 86, 94, 83, 23, 90, 68, 86, 23, 66, 90, 23, 81, 82, 67, 84, 95, 23, 86, 91, 91, 23, 67, 94, 90, 82, 83, 23, 88, 66, 67}));
                AdStrategyManager.getInstance().reportEvent(decrypt_string.decrypt(new int[]{37757, 71875, 117370, 34, 18, 28, 20, 25}), decrypt_string.decrypt(new int[]{18560, 117559, 72534, 70065, 116133, 223, 225, 236, 236, 160, 244, 233, 237, 229, 228, 160, 239, 245, 244}), decrypt_string.decrypt(new int[]{14878}));
                // Stores the same fixed value passed as the event's third argument above, so
                // initialization continues without a real identifier.
                SdkManager.getInstance().setAuthUrl(decrypt_string.decrypt(new int[]{14878}));
                getCoing();
            }
        }
    };
    /**
     * Asks OaidHelper for the OAID and logs both the result and the error text. Only a non-empty
     * udid that arrives while isOaidSet is still false is stored and starts ad init. An empty udid
     * leaves the pending timeout to continue the flow.
     */
    private void fechMSAOaid(){
        OaidHelper.getInstance().init(SdkManager.getInstance().getApplication(), new OaidResultCallback() {
            @Override
            public void onResult(OaidInfo oaidInfo, String errorMsg) {
                DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{62643, 220, 221, 252, 210, 218, 215, 225, 214, 192, 198, 223, 199, 147, 158, 158, 141, 147, 220, 210, 218, 215, 227, 210, 193, 210, 222, 137}) + oaidInfo.toString() + decrypt_string.decrypt(new int[]{29822, 82, 19, 13, 25, 68}) + errorMsg);
                String oaid = oaidInfo.getUdid();
                if(!isOaidSet && !TextUtils.isEmpty(oaid)){
                    isOaidSet = true;
                    SdkManager.getInstance().setAuthUrl(oaid);
                    getCoing();
                }
            }
        });
    }

    /**
     * Runs in parallel with fechMSAOaid after consent. Whichever of the two first returns a
     * non-empty OAID wins, and the other result is ignored by the isOaidSet check.
     */
    private void fechUMOaid(){
        UMConfigure.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                if(!isOaidSet && !TextUtils.isEmpty(oaid)){
                    isOaidSet = true;
                    DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{37701, 42, 43, 16, 8, 2, 32, 49, 10, 36, 44, 33, 101, 104, 104, 123, 101, 42, 36, 44, 33, 127}) + oaid);
                    if(TextUtils.isEmpty(oaid)){
                        AdStrategyManager.getInstance().reportEvent(decrypt_string.decrypt(new int[]{6961, 102543, 82486, 110, 94, 80, 88, 85}), decrypt_string.decrypt(new int[]{51521, 84726, 105111, 102512, 83044, 30, 84726, 105111, 110116, 108497, 30, 20, 12}), decrypt_string.decrypt(new int[]{59845}));
                    }else{
                        AdStrategyManager.getInstance().reportEvent(decrypt_string.decrypt(new int[]{6961, 102543, 82486, 110, 94, 80, 88, 85}), decrypt_string.decrypt(new int[]{55150, 87257, 99512, 111998, 99825, 49, 87257, 99512, 110603, 113150, 49, 59, 35}), decrypt_string.decrypt(new int[]{59845}));
                    }
                    SdkManager.getInstance().setAuthUrl(oaid);
                    getCoing();
                }
            }
        });
    }

    private void fetchAAID() {
        // A new single-thread executor is created on each call and runs only this one lookup.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The advertising-ID lookup runs off the main thread. getCoing posts back to the main
        // looper, so initSoldeVel still runs on the UI thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String aaid = AdvertisingIdClient.o0o0Oo0(getApplicationContext());
                    Log.e(decrypt_string.decrypt(new int[]{47924, 121, 85, 93, 90, 117, 87, 64, 93, 66, 93, 64, 77}), decrypt_string.decrypt(new int[]{34690, 227, 230, 235, 230, 184}) + aaid);
                    // An empty ID or an exception runs the timeout path on the main thread,
                    // which continues init without an identifier.
                    if(!isOaidSet && !TextUtils.isEmpty(aaid)){
                        isOaidSet = true;

                        SdkManager.getInstance().setAuthUrl(aaid);
                        getCoing();

                    } else {
                        handler.post(timeoutRunnable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(timeoutRunnable);
                }
            }
        });
    }

    /**
     * Every identifier path ends here, always after setAuthUrl has stored the value. A main-looper
     * handler is built locally so the call works from fetchAAID's worker thread too, and
     * initSoldeVel starts 500 ms later.
     */
    private void getCoing(){
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                initSoldeVel();
            }
        }, 500);

    }

    /**
     * Starts the ad manager with this activity. Both onAction and onUrlAction end in showSplash on
     * the UI thread, so the subclass gets control whichever callback fires. The URL variant
     * differs only by logging the URL as an error. The report callback does nothing.
     */
    private void initSoldeVel(){
        AdManager2.getInstance().initAd(this, new ActionListener() {
            @Override
            public void onAction() {
                DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{59987, 58, 61, 58, 39, 6, 61, 58, 18, 55, 0, 23, 24, 115, 126, 126, 109, 115, 60, 61, 26, 61, 58, 39, 0, 38, 48, 48, 54, 32, 32}));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showSplash();

                    }
                });

            }

            @Override
            public void onUrlAction(String url) {
                DebugLog.getInstance().error(decrypt_string.decrypt(new int[]{54238, 183, 176, 183, 170, 139, 176, 183, 159, 186, 141, 154, 149, 254, 243, 243, 224, 254, 177, 176, 151, 176, 183, 170, 152, 191, 183, 178, 187, 186, 242, 187, 172, 172, 177, 172, 147, 173, 185, 254, 228, 254}) + url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        showSplash();
                    }
                });

            }
        }, new ReportCallback() {
            @Override
            public void onReport(ReportData tdReporter) {

            }
        });
    }

    /**
     * First-run path. The ad manager is notified as if the activity had resumed, and its preloader
     * is captured before the permission prompt. All further setup waits for onConfirm.
     */
    private void showPrivacy() {
        AdManager2.getInstance().onActivityResumedHook(this);
        AdPreloader preloader = AdManager2.getInstance().getEventListener();
        PermissionHelper.getInstance().requestPermissionsIfNeeded(this, new ActionCallback() {
            @Override
            public void onConfirm() {
                DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{54424, 247, 246, 217, 255, 234, 253, 253, 252, 200, 234, 241, 238, 249, 251, 225}));
                SdkManager.getInstance().setActivityAttached(true);
                AdManager2.getInstance().setConfig(SdkManager.getInstance().getStorage());
                // Each optional SDK is initialized only when its matching config string is
                // non-empty.
                if(!TextUtils.isEmpty(AdManager2.getInstance().getSdkVersion())){
                    CrashReporter2.getInstance().init(AdManager2.getInstance().getSdkVersion());
                }
                if(!TextUtils.isEmpty(AdManager2.getInstance().getAppChannel())){
                    TalkingDataManager.getInstance().init(SplashActivity.this);
                }
                if(!TextUtils.isEmpty(AdManager2.getInstance().getAdConfigValue())){
                    AnalyticsManager.getInstance().initSdk(SplashActivity.this);
                }
                // Armed before both OAID requests. If neither has set isOaidSet within 1500 ms of
                // confirm, the fallback continues without an identifier.
                handler.postDelayed(timeoutRunnable, 1500);
                fechMSAOaid();
                fechUMOaid();
                final long currentTime = System.currentTimeMillis();
                // Overwritten with the current time on every confirm.
                PrefsStore.putLong(decrypt_string.decrypt(new int[]{33966, 219, 192, 199, 207, 202, 241, 219, 221, 203, 220, 241, 221, 218, 207, 220, 218, 241, 201, 207, 195, 203, 241, 218, 199, 195, 203}), currentTime, SdkManager.getInstance().getApplication());
                // The flag defaults to true when absent. On the first confirm a second timestamp
                // is saved and the flag is written false, so later confirms keep that first value.
                if(PrefsStore.getBoolean(decrypt_string.decrypt(new int[]{63179, 190, 165, 162, 170, 175, 148, 162, 184, 148, 165, 174, 188, 148, 190, 184, 174, 185}), true, SdkManager.getInstance().getApplication())){
                    PrefsStore.putLong(decrypt_string.decrypt(new int[]{55534, 155, 128, 135, 143, 138, 177, 155, 157, 139, 156, 177, 156, 139, 137, 135, 157, 154, 139, 156, 177, 154, 135, 131, 139}), System.currentTimeMillis(), SdkManager.getInstance().getApplication());
                    PrefsStore.putBoolean(decrypt_string.decrypt(new int[]{63179, 190, 165, 162, 170, 175, 148, 162, 184, 148, 165, 174, 188, 148, 190, 184, 174, 185}), false, SdkManager.getInstance().getApplication());
                }
                // getEventListener may return null, in which case preloading is skipped.
                if(preloader != null){
                    preloader.preload();
                }
            }
        });
    }

    /**
     * Called on the UI thread once ad initialization reports back through either ActionListener
     * callback.
     */
    public abstract void showSplash();
    /**
     * Starts mainActivity from currentActivity, then finishes this splash activity, whichever
     * activity was passed in.
     */
    public void goToMainAcivity(Activity currentActivity,Class mainActivity) {
        Intent intent = new Intent(currentActivity, mainActivity);
        currentActivity.startActivity(intent);
        finish();
    }


    /**
     * Empty, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Debug logging is only switched on here, never off, so a flag set by an earlier launch
        // stays set.
        if(AdManager2.getInstance().isSwitchOn()){
            DebugLog.debugEnabled = true;
        }
        // The layout and the image view are resolved by resource name through ResourceHelper
        // rather than through generated ids.
        setContentView(ResourceHelper.parseResourceId(this, decrypt_string.decrypt(new int[]{56505, 235, 151, 213, 216, 192, 214, 204, 205, 151, 216, 218, 205, 208, 207, 208, 205, 192, 230, 202, 201, 213, 216, 202, 209})));
        iv_splash = (ImageView) findViewById(ResourceHelper.parseResourceId(this, decrypt_string.decrypt(new int[]{31124, 198, 186, 253, 240, 186, 253, 226, 203, 231, 228, 248, 245, 231, 252})));
        Resources resources = getResources();
        Drawable drawable = null;
        // Portrait picks one image. Any other orientation value, landscape or undefined, picks the
        // second.
        int mOrientation = resources.getConfiguration().orientation;
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            drawable = ResourceHelper.getDrawableResource(this, decrypt_string.decrypt(new int[]{3081, 91, 39, 109, 123, 104, 126, 104, 107, 101, 108, 39, 112, 124, 103, 86, 104, 103, 109, 123, 102, 96, 109, 86, 127, 86, 122, 121, 101, 104, 122, 97}));
        } else {
            drawable = ResourceHelper.getDrawableResource(this, decrypt_string.decrypt(new int[]{56143, 29, 97, 43, 61, 46, 56, 46, 45, 35, 42, 97, 54, 58, 33, 16, 46, 33, 43, 61, 32, 38, 43, 16, 39, 16, 60, 63, 35, 46, 60, 39}));
        }
        // 首选启动图不存在时改用备用图片
        if (drawable == null) {
            // Logs an error, then tries the backup image for the same orientation. If that is also
            // null, setBackground receives null and the view shows no background.
            DebugLog.getInstance().error(decrypt_string.decrypt(new int[]{34010, 123888, 124883, 68955, 125080, 69476, 129972, 119999, 121453, 121658, 118928, 119332, 97238, 117669, 127474, 72194, 69502}));
            if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                drawable = ResourceHelper.getDrawableResource(this, decrypt_string.decrypt(new int[]{40778, 24, 100, 46, 56, 43, 61, 43, 40, 38, 47, 100, 46, 47, 44, 43, 63, 38, 62, 21, 60, 21, 57, 58, 38, 43, 57, 34}));
            } else {
                drawable = ResourceHelper.getDrawableResource(this, decrypt_string.decrypt(new int[]{28395, 185, 197, 143, 153, 138, 156, 138, 137, 135, 142, 197, 143, 142, 141, 138, 158, 135, 159, 180, 131, 180, 152, 155, 135, 138, 152, 131}));
            }
        }
        iv_splash.setBackground(drawable);
        // The stored flag means the privacy flow already ran. The stored config is reused and the
        // advertising-ID path is taken, which skips the permission request, the OAID fetches and
        // the timeout delay.
        if(SdkManager.getInstance().hasStoredFlag()){
            AdManager2.getInstance().setConfig(SdkManager.getInstance().getStorage());
            fetchAAID();
        }else{
            showPrivacy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        // Forwards permission results to the ad manager, which handles the response to the prompt
        // requested in showPrivacy.
        AdManager2.getInstance().onRequestPermissionsResult(requestCode, permissions,grantResults);
    }
}
