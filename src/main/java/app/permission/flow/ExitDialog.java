/*
 * Shows a blocking dialog that lets the user either quit the app or go back. The static show
 * method builds an instance, stores the activity, message and CompletionCallback, then calls
 * initViews. initViews shows an inner AlertDialog filled with a layout looked up by name, then
 * wires its confirm, cancel and text views. Confirm schedules a delayed process exit, cancel runs
 * the callback, and the text opens CWProtocolActivity.
 */
package app.permission.flow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.device.id.ResourceHelper;
import com.common.decrypt_string;
import com.solnenix.rhsdk.permission.CWProtocolActivity;

public class ExitDialog extends Dialog {
    private Activity activity;
    private CompletionCallback callback;
    private String message;
    /**
     * This is the window actually shown; the Dialog superclass is never shown itself.
     */
    private AlertDialog alertDialog;

    public ExitDialog(Activity context, int theme) {
        super(context, theme);
        this.activity = context;
        // The dialog is created here but shown only in initViews. Because it cannot be cancelled
        // and ignores outside touches, only its button handlers close it.
        this.alertDialog = new AlertDialog.Builder(context).create();
        this.alertDialog.setCancelable(false);
        this.alertDialog.setCanceledOnTouchOutside(false);
        // 设置为普通应用窗口类型
        this.alertDialog.getWindow().setType(android.view.WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    // 3秒后结束Activity并退出进程
    private void scheduleExit() {
        // The task is posted on the main looper so finish runs on the UI thread. After 3000 ms the
        // activity finishes and System.exit(0) ends the process; if finish throws, the exit is
        // skipped.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                getActivity(this).finish();
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 3000L);
    }

    public static void exitApp(ExitDialog instance) {
        instance.scheduleExit();
    }

    /**
     * These static accessors let the anonymous click listeners read the instance fields.
     */
    public static Activity getActivity(ExitDialog instance) {
        return instance.activity;
    }

    public static String getMessage(ExitDialog instance) {
        return instance.message;
    }

    public static CompletionCallback getCallback(ExitDialog instance) {
        return instance.callback;
    }

    private void initViews() {
        // The dialog is shown before its content is set, so the layout set next replaces the
        // default AlertDialog content.
        this.alertDialog.show();
        Window window = this.alertDialog.getWindow();
        // Color 0 is fully transparent, so only the custom layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setContentView(ResourceHelper.parseResourceId(this.activity, decrypt_string.decrypt(new int[]{22300, 78, 50, 112, 125, 101, 115, 105, 104, 50, 127, 107, 67, 108, 110, 115, 104, 115, 127, 115, 112, 67, 127, 115, 114, 122, 117, 110, 113, 67, 112, 125, 101, 115, 105, 104})));
        Button confirmButton = (Button) ResourceHelper.findWindowView(window, decrypt_string.decrypt(new int[]{22840, 106, 22, 81, 92, 22, 91, 79, 103, 72, 74, 87, 76, 87, 91, 87, 84, 103, 91, 89, 86, 91, 93, 84}));
        Button cancelButton = (Button) ResourceHelper.findWindowView(window, decrypt_string.decrypt(new int[]{27072, 146, 238, 169, 164, 238, 163, 183, 159, 176, 178, 175, 180, 175, 163, 175, 172, 159, 175, 171}));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm never invokes the callback. It dismisses, shows a toast resolved by
                // name, then schedules the delayed exit.
                ExitDialog.this.dismiss();
                ResourceHelper.showToastResource(ExitDialog.getActivity(ExitDialog.this), decrypt_string.decrypt(new int[]{49056, 242, 142, 211, 212, 210, 201, 206, 199, 142, 195, 215, 255, 208, 197, 210, 205, 201, 211, 211, 201, 207, 206, 255, 197, 216, 201, 212, 255, 212, 201, 208}));
                ExitDialog.exitApp(ExitDialog.this);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitDialog.this.dismiss();
                // The callback may be null, in which case cancel only dismisses.
                if (ExitDialog.getCallback(ExitDialog.this) != null) {
                    ExitDialog.getCallback(ExitDialog.this).onComplete();
                }
            }
        });
        TextView privacyText = (TextView) ResourceHelper.findWindowView(window, decrypt_string.decrypt(new int[]{44857, 107, 23, 80, 93, 23, 90, 78, 102, 73, 75, 86, 77, 86, 90, 86, 85, 102, 88, 93, 93, 75, 11}));
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the protocol screen with the stored message and a fixed string; this
                // handler leaves the dialog open.
                CWProtocolActivity.launch(ExitDialog.getActivity(ExitDialog.this), ExitDialog.getMessage(ExitDialog.this), decrypt_string.decrypt(new int[]{20567, 75135, 78432, 66779, 116423, 76182, 66328, 121849}));
            }
        });
    }

    public static void show(final Activity activity, String info, CompletionCallback callback) {
        // The theme id is resolved by name at run time. The message and callback are stored before
        // initViews, and its listeners read them when clicked.
        ExitDialog instance = new ExitDialog(activity, ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{42786, 112, 12, 81, 86, 91, 78, 71, 12, 65, 85, 125, 82, 71, 80, 79, 75, 81, 81, 75, 77, 76, 125, 70, 75, 67, 78, 77, 69})));
        instance.activity = activity;
        instance.message = info;
        instance.callback = callback;
        instance.initViews();
    }

    @Override
    public void dismiss() {
        // super.dismiss is not called, because only the AlertDialog is ever shown; failures while
        // dismissing are printed and ignored.
        if (this.alertDialog != null) {
            try {
                this.alertDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
