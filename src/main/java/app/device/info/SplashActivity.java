package app.device.info;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.decrypt_string;

/**
 * Launch screen that fades in an image over two seconds and then opens an activity whose class is
 * named at runtime.
 */
public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is looked up by name in this app's package instead of through R;
        // getIdentifier returns 0 when no such resource exists.
        int resId = getResources().getIdentifier(decrypt_string.decrypt(new int[]{44506, 163, 190, 168, 178, 133, 169, 170, 182, 187, 169, 178}), decrypt_string.decrypt(new int[]{48561, 221, 208, 200, 222, 196, 197}), getPackageName());
        setContentView(resId);

        showSplashImage();
    }

    /**
     * 显示启动图片
     */
    private void showSplashImage() {
        // Fades from fully transparent to opaque; with a repeat count of 0 it plays once, so
        // REVERSE mode never takes effect.
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(0);
        animation.setDuration(2000);

        int resourceId = getResources().getIdentifier(decrypt_string.decrypt(new int[]{60334, 215, 202, 220, 198, 241, 221, 222, 194, 207, 221, 198, 241, 199, 195, 201}), decrypt_string.decrypt(new int[]{57452, 5, 8}), getPackageName());
        // findViewById returns null when the id is not in the current layout, which is what sends
        // control to the fallback below.
        ImageView imageView = findViewById(resourceId);
        if (imageView == null) {
            int layoutId = getResources().getIdentifier(decrypt_string.decrypt(new int[]{4641, 88, 69, 83, 73, 126, 82, 81, 77, 64, 82, 73, 126, 77, 64, 88, 78, 84, 85}), decrypt_string.decrypt(new int[]{57452, 5, 8}), getPackageName());
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(layoutId, null);
            // The first child of the fallback layout must be an ImageView, or this cast throws
            // ClassCastException.
            imageView = (ImageView) relativeLayout.getChildAt(0);
        }
        imageView.setAnimation(animation);
        // The listener is set in the same onCreate pass, before any frame is drawn, so it is in
        // place before the animation can start or end.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startTargetActivity(); // 动画结束后才启动目标页面
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 跳转到目标页面并关闭当前页面
     */
    private void startTargetActivity() {
        String className = decrypt_string.decrypt(new int[]{54422, 237, 207, 210, 196, 222, 197, 210, 221, 201, 209, 247, 251, 243, 201, 215, 245, 226, 255, 224, 255, 226, 239, 235});
        try {
            // A missing class is caught below: the stack trace is printed and finish() is skipped,
            // so the splash stays open.
            Class<?> mClass = Class.forName(className);
            startActivity(new Intent(SplashActivity.this, mClass));
            // Finishing after startActivity keeps Back from returning to the splash.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
