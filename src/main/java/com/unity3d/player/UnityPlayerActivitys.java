package com.unity3d.player;

import ads.manager.AdManager2;
import app.device.info.LoginListener;
import app.device.info.SdkManager;
import app.bridge.LoginHelper;
import app.api.signed.LoginResult;
import app.api.signed.RealNameResult;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.google.android.gms.AdManager;
import com.google.android.gms.Docking;

import java.io.IOException;

/**
 * Game activity that forwards each lifecycle, intent, result and permission callback to SdkManager
 * and the ad managers. It also plays background music.
 */
public class UnityPlayerActivitys extends UnityPlayerActivity
{
    /**
     * Shared by all instances and the static helpers. Null means no player is held. Every release
     * path resets, releases and nulls it, so startMusic builds a fresh one next time.
     */
    private static MediaPlayer player;

    private static AssetManager assetManager;

    /**
     * Resumes a held player, or creates, prepares and starts one from an asset. An IOException is
     * only printed.
     */
    public static void startMusic(Context context){
        try {
            if (player != null) {
                player.start();
            } else {
                player = new MediaPlayer();
                assetManager = context.getAssets();
                AssetFileDescriptor afd = assetManager.openFd(decrypt_string.decrypt(new int[]{55378,51,51,124,63,34,97}));
                player.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
                player.prepare();
                player.start();
                // The first completion restarts playback and turns looping on. After that the
                // player loops by itself, so this callback does not fire again.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        player.start();
                        player.setLooping(true);
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no player is held. The context is not used.
     */
    public static void stopMusic(Context context){
        if(player != null){
            player.reset();
            player.release();
            player = null;
        }
    }

    public void prepareMusic(){
        player = new MediaPlayer();
        assetManager = getAssets();
        try {
            AssetFileDescriptor afd = assetManager.openFd(decrypt_string.decrypt(new int[]{49102,175,175,224,163,190,253}));
            player.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
            player.prepare();
            player.start();
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Only ever set to true here. Once set, every onResume starts the music.
     */
    public static boolean first;

    public static void checkBgMusic(Context context){
        // Private preferences named by the package name plus a suffix. A missing key reads as
        // false and leaves first unchanged.
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName()+decrypt_string.decrypt(new int[]{29021,115,43,111,115,45,49,60,36,56,47,45,47,56,59,46}),Context.MODE_PRIVATE);
        if(preferences.getBoolean(decrypt_string.decrypt(new int[]{52947,177,180,190,166,160,186,176}), false)) {
            first = true;
        }
    }

    private void setYDRHSDKListener() {
        SdkManager.getInstance().addLoginListener(new LoginListener() {
            @Override
            public void onSwitchAccount() {
            }

            @Override
            public void onSwitchAccount(String playerId) {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onRealNameResult(RealNameResult result) {

            }

            @Override
            public void onLoginResult(String code) {

            }

            @Override
            public void onAuthResult(LoginResult result) {

            }

            @Override
            public void onResult(int code, String msg) {
                // Code 4 reports success (1) with a fixed message, and code 5 reports failure (0)
                // with the SDK's message. Other codes are ignored. Errors are printed so the
                // listener never throws back into the SDK.
                String reportKey = decrypt_string.decrypt(new int[]{27666,126,125,117,123,124,77,96,119,97,103,126,102});
                try {
                    switch (code) {
                        case 4:
                            AdManager.getInstance().doLoginReport(reportKey, 1,decrypt_string.decrypt(new int[]{64124,101383,107817,104556,108771}));
                            break;
                        case 5:
                            AdManager.getInstance().doLoginReport(reportKey, 0, msg);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSureQuitResult() {

            }

            @Override
            public void onCancelQuitResult() {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added to the window, which
        // super.onCreate may do.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Docking.fromActivityOnCreate(this);

        // Runs before the first onResume, which reads first.
        checkBgMusic(this);

        setYDRHSDKListener();
        SdkManager.getInstance().attachActivity(this);
        SdkManager.getInstance().dispatchCreate();

        AdManager2.getInstance().initSdk();
        AdManager2.getInstance().onActivityResumedHook(this);
        AdManager2.getInstance().onActivityLaunched(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        SdkManager.getInstance().dispatchStart();
        AdManager2.getInstance().onActivityResumed();
    }

    @Override
    public void onResume() {
        super.onResume();
        SdkManager.getInstance().dispatchResume();
        AdManager2.getInstance().refreshBanner();

        // Music plays only while the activity is visible. onPause and onStop release it, and this
        // starts it again.
        if (first) {
            startMusic(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SdkManager.getInstance().dispatchPause();
        AdManager2.getInstance().onPause();

        // After this release, the next startMusic builds a new player that plays from the start.
        // Exceptions are swallowed so the lifecycle callback always completes.
        try {
            if(player != null) {
                player.reset();
                player.release();
                player = null;
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        AdManager2.getInstance().onUserInteraction();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // onUserInteraction is reliably called only for the touch-down of a gesture, so moves are
        // reported here as well.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            AdManager2.getInstance().onUserInteraction();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onStop() {
        super.onStop();
        SdkManager.getInstance().dispatchStop();
        AdManager2.getInstance().onActivityStopped();

        try {
            if (player != null) {
                player.reset();
                player.release();
                player = null;
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SdkManager.getInstance().dispatchDestroy();
        AdManager2.getInstance().onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        SdkManager.getInstance().dispatchRestart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SdkManager.getInstance().dispatchNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkManager.getInstance().dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SdkManager.getInstance().dispatchPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handed to exit() on the main thread. super is never called, so the activity's
        // default key handling is bypassed for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SdkManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    exit();
                }
            });
        }
        return false;
    }

    /**
     * Exits only when LoginHelper supports the named method. Otherwise back does nothing.
     */
    public void exit() {
        if (LoginHelper.getInstance().isSupportMethod(decrypt_string.decrypt(new int[]{17384,141,144,129,156}))) {
            LoginHelper.getInstance().exitApp();
        }
    }
}
