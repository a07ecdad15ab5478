/*
 * Wraps a caller-supplied view in a dialog with a transparent background, no title, the
 * full-screen window flag and a 0.7 dim behind it. The view is set as content in onCreate, and the
 * dialog cannot be cancelled by the user. On show the window shrinks to wrap its content and is
 * centered.
 */
package ad.provider.splash;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.soldevel.rhsdk.R;

public class ContentDialog extends Dialog {
    public View contentView;

    public ContentDialog(@NonNull Activity context, View view) {
        super(context, R.style.Dialog_Msg);

        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // requestFeature must run before any content is set; here the content view is attached
        // only later, in onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 0.7 darkens the activity behind the dialog to 70 percent; 0 would leave it undimmed.
        params.dimAmount = 0.7f;
        getWindow().setAttributes(params);

        contentView = view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // Back presses and outside taps no longer close the dialog, so the caller must dismiss it
        // in code.
        setCancelable(false);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the content view exists before the
        // window is resized.
        super.show();
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        getWindow().setAttributes(wlp);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.transparent));
        // Clearing the decor padding lets the content reach the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }
}
