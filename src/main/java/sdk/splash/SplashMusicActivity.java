/*
 * Extends the Unity player activity with a splash image laid over the player at start-up and with
 * background music played from an asset. The splash is removed by hideSplashTask, which the
 * main-thread handler runs after a delay and which onPause cancels. The music lives in one static
 * MediaPlayer shared by the instance and static methods. onPause and onStop release it, and
 * onResume rebuilds it through startMusic only when musicPending is true.
 */
package sdk.splash;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;
import android.widget.ImageView;

import com.common.decrypt_string;
import com.cw.jdsz.mi.R;
import com.google.android.gms.Docking;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.IOException;

public class SplashMusicActivity extends UnityPlayerActivity {

    public static final int MESSAGE_WHAT =1000;

    /**
     * Static, so one player is shared across instances. Null means no player exists, and
     * startMusic must then build one.
     */
    private static MediaPlayer mediaPlayer;
    private static AssetManager assetManager;

    public static boolean musicPending = false;
    public ImageView splashView;

    /**
     * Bound to the main looper so that hideSplashTask runs on the UI thread, where views can be
     * removed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==MESSAGE_WHAT ){
                String path = (String) msg.obj;
            }
            super.handleMessage(msg);
        }
    };

    private Runnable hideSplashTask = new Runnable() {
        @Override
        public void run() {
            if (splashView != null) {
                getUnityPlayer(SplashMusicActivity.this).removeViewFromPlayer(splashView);
            }
        }
    };

    /**
     * Gives the anonymous task access to the protected mUnityPlayer field of the Unity base
     * activity.
     */
    public static UnityPlayer getUnityPlayer(SplashMusicActivity activity) {
        return activity.mUnityPlayer;
    }

    public void prepareMusic(){
        // Puts a new player in the static field, then opens the asset, prepares it synchronously
        // and starts it. An IOException is only printed.
        mediaPlayer = new MediaPlayer();
        assetManager = getAssets();
        try {
            AssetFileDescriptor assetFileDescriptor = assetManager.openFd(decrypt_string.decrypt(new int[] {20321, 0, 0, 79, 12, 17, 82}));
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),assetFileDescriptor.getStartOffset(),assetFileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static void startMusic(Context context) {
        try {
            // An existing player is resumed as it is. A new one is built from the asset only when
            // none exists.
            if (mediaPlayer != null) {
                mediaPlayer.start();
            } else {
                mediaPlayer = new MediaPlayer();
                assetManager = context.getAssets();
                AssetFileDescriptor assetFileDescriptor = assetManager.openFd(decrypt_string.decrypt(new int[] {0x34c7,166,166,233,170,183,0xf4}));
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                mediaPlayer.prepare();
                mediaPlayer.start();
                // On the first completion the track restarts and looping is switched on. Later
                // plays then repeat by looping instead of reaching this listener.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mediaPlayer.start();
                        mediaPlayer.setLooping(true);
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void stopMusic(Context context) {
        if (mediaPlayer != null) {
            // Resetting, releasing and nulling the player together mean the next startMusic builds
            // a fresh one.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Placed before super.onCreate because window features must be requested before any
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        splashView = new ImageView(this);
        // Portrait picks the first drawable and every other orientation picks the second.
        // CENTER_CROP fills the view without distorting the image.
        int splashImageResId = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
                R.drawable.faker_android_v_splash : R.drawable.faker_android_h_splash;
        splashView.setImageResource(splashImageResId);
        splashView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        mUnityPlayer.addViewToPlayer(splashView, false);

        // onResume runs right after onCreate and posts the same task after 3000 ms, so the splash
        // is first removed about 3 s after start. This 6000 ms post still runs the removal again
        // later.
        handler.postDelayed(hideSplashTask, 6000);

        Docking.fromActivityOnCreate(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The pending removal is cancelled so that it cannot fire while the activity is paused.
        // onResume posts it again.
        handler.removeCallbacks(hideSplashTask);

        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (splashView != null) {
            handler.postDelayed(hideSplashTask, 3000);
        }
        // Because onPause released the player, music comes back after a pause only when
        // musicPending is set.
        if (musicPending) {
            startMusic(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Repeats the release done in onPause, so the player is also dropped once the activity
        // stops.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }
    }
}
