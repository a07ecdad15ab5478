/*
 * Full-screen dialog that shows a text message with a close icon. The constructor sets a
 * transparent background and a 0.7 dim behind the dialog. onCreate applies the cutout and
 * immersive flags before it inflates the layout and binds the views. onStart then stretches the
 * window to full width.
 */
package ad.provider.splash;

import app.device.id.ResourceHelper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.soldevel.rhsdk.R;

public class MessageDialog extends Dialog {

    /**
     * Read once in onCreate, which runs on the first show, so a later change does not update text
     * that is already displayed.
     */
    public String message;

    public MessageDialog(@NonNull Activity context, String message) {
        super(context, R.style.Dialog_Chance);
        this.message = message;

        // 设置背景为透明
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 添加背景遮罩
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0 leaves the content behind the dialog unchanged and 1 makes it black. At 0.7 it is
        // mostly darkened.
        lp.dimAmount = 0.7f;
        getWindow().setAttributes(lp);
    }

    private void dismissOnClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 设置内容覆盖刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        // Set before super.onCreate and setContentView, so the window is already full screen when
        // the content is laid out.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chance_dialog_layout);
        TextView tvMsg = findViewById(ResourceHelper.parseResourceId(getContext(), decrypt_string.decrypt(new int[]{6854, 148, 232, 175, 162, 232, 165, 174, 167, 168, 165, 163, 153, 178, 176})));
        ImageView ivClose = findViewById(ResourceHelper.parseResourceId(getContext(), decrypt_string.decrypt(new int[]{55284, 166, 218, 157, 144, 218, 151, 156, 149, 154, 151, 145, 171, 151, 152, 155, 135, 145, 171, 157, 130})));

        // A null or empty message leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(message)) {
            tvMsg.setText(message);
        }

        // The close icon is the only dismiss control wired up here.
        ivClose.setOnClickListener(v -> dismissOnClick(v));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Runs on every start: the width matches the screen and the height wraps the message.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 适应屏幕
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

}
