/*
 * Shows a full-screen consent page whose buttons open protocol pages, leave the page, or open a
 * consent dialog whose disagree button records refusal and shuts the app's processes down. View
 * ids are looked up by name at runtime through ResourceHelper, and the dialog is kept in a field
 * so its dismiss button can close it. The window is set up so that neither the back key nor a
 * touch outside it closes the page, leaving the buttons as the way out.
 */
package com.soldevel.ui;

import ad.provider.splash.ContentDialog;
import app.device.id.PrefsHelper;
import app.device.id.ResourceHelper;
import app.device.info.SdkManager;
import app.permission.flow.PermissionHelper;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.decrypt_string;
import com.solnenix.rhsdk.permission.CWProtocolActivity;
import com.soldevel.rhsdk.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GdprConsentActivity extends Activity {
    /**
     * Set by showConsentDialog and cleared in onDestroy; null until the dialog is first shown, and
     * each new showing replaces it.
     */
    public ContentDialog dialog;


    /**
     * close
     */
    private void onExitClick(View view) {
        finish();
    }

    /**
     * 不同意退出应用
     */
    private void onDisagreeClick(View view) {
        // The refusal flag is stored first, while this process is still alive.
        PrefsHelper.putBoolean(GdprConsentActivity.this,
                decrypt_string.decrypt(new int[]{47067, 184, 172, 132, 171, 169, 178, 173, 186, 184, 162, 132, 191, 178, 186, 183, 180, 188, 132, 168, 179, 180, 172, 190, 191}),
                false);
        try {
            // Process ids are collected before finishAffinity closes this task's activities; the
            // list holds only processes whose name equals the package name exactly.
            List<Integer> list = getPackageProcessIds(this);
            finishAffinity();
            Iterator<Integer> iterator = list.iterator();

            android.os.Process.killProcess(android.os.Process.myPid());
            while (iterator.hasNext()) {
                int n = iterator.next();
                // Entries equal to zero are skipped, so only nonzero ids reach killProcess.
                if (n != 0)
                    android.os.Process.killProcess(n);
            }

            System.exit(0);

        } catch (Exception exp) {
            // If any step throws, the trace is printed and the finish call below still closes this
            // activity.
            exp.printStackTrace();
        }
        finish();
    }

    /**
     * 打开本地配置地址的协议页面
     */
    private void onConfigProtocolClick(View view) {
        // The URL comes from preferences, not from PermissionHelper as in the first branch of
        // onPlatformProtocolClick.
        CWProtocolActivity.launch(GdprConsentActivity.this,
                PrefsHelper
                        .getString(this, decrypt_string.decrypt(new int[]{49321, 202, 222, 246, 217, 219, 192, 223, 200, 202, 208, 246, 200, 206, 219, 204, 204, 196, 204, 199, 221, 246, 220, 219, 197})),

                decrypt_string.decrypt(new int[]{46328, 115152, 120527, 124855, 81750}));

    }

    /**
     * 按平台和登录名选择协议地址
     */
    private void onPlatformProtocolClick(View view) {
        // The PermissionHelper privacy URL is used when the stored platform or the lowercased
        // login name contains the given marker; otherwise a URL stored in preferences is opened.
        // Both SdkManager values must be non-null, since contains and toLowerCase are called on
        // them.
        if (SdkManager.getInstance().getStoredPlatform().contains(decrypt_string.decrypt(new int[]{46375, 84, 93, 64, 73, 80, 95, 9, 83, 66, 68, 79}))
                || SdkManager.getInstance().getLoginName().toLowerCase().contains(decrypt_string.decrypt(new int[]{17283, 228, 237, }))) {
            CWProtocolActivity.launch(GdprConsentActivity.this,
                    PermissionHelper.getInstance().getPrivacyUrl(),
                    decrypt_string.decrypt(new int[]{2657, 86505, 92357, 92873, 97509, 105713, 95136}));
        } else {
            CWProtocolActivity.launch(GdprConsentActivity.this,
                    PrefsHelper
                            .getString(this, decrypt_string.decrypt(new int[]{15273, 202, 222, 246, 217, 219, 192, 223, 200, 202, 208, 246, 217, 219, 198, 221, 198, 202, 198, 197, 246, 220, 219, 197})),
                    decrypt_string.decrypt(new int[]{50610, 86818, 113779, 106637, 114404}));
        }

    }


    /**
     * Binds four buttons of the layout set in onCreate; each id is resolved by name, so a name
     * missing from that layout makes findViewById return null and the listener call fail.
     */
    private void initViews() {
        findViewById(ResourceHelper.parseResourceId(GdprConsentActivity.this,
                        decrypt_string.decrypt(new int[]{54749, 143, 243, 180, 185, 243, 186, 185, 173, 175, 130, 190, 178, 179, 174, 184, 179, 169, 130, 173, 175, 180, 171, 188, 190, 164, 130, 169, 171})))
                .setOnClickListener(view -> onPlatformProtocolClick(view));

        findViewById(ResourceHelper.parseResourceId(GdprConsentActivity.this,
                        decrypt_string.decrypt(new int[]{17402, 168, 212, 147, 158, 212, 157, 158, 138, 136, 165, 153, 149, 148, 137, 159, 148, 142, 165, 155, 157, 136, 159, 159, 159, 151, 159, 148, 142, 165, 142, 140})))
                .setOnClickListener(view -> onConfigProtocolClick(view));

        //退出
        findViewById(ResourceHelper.parseResourceId(GdprConsentActivity.this,
                        decrypt_string.decrypt(new int[]{11539, 65, 61, 122, 119, 61, 116, 119, 99, 97, 76, 112, 124, 125, 96, 118, 125, 103, 76, 99, 97, 122, 101, 114, 112, 106, 76, 127, 114, 106, 124, 102, 103, 76, 112, 127, 124, 96, 118})))
                .setOnClickListener(view -> onExitClick(view));

        //showDialog
        findViewById(ResourceHelper.parseResourceId(GdprConsentActivity.this,
                        decrypt_string.decrypt(new int[]{11303, 117, 9, 78, 67, 9, 64, 67, 87, 85, 120, 68, 72, 73, 84, 66, 73, 83, 120, 87, 85, 78, 81, 70, 68, 94, 120, 75, 70, 94, 72, 82, 83, 120, 85, 66, 81, 72, 76, 66})))
                .setOnClickListener(view -> onShowDialogClick(view));
    }

    /**
     * 关闭对话框
     */
    private void onDialogDismissClick(View view) {
        // Relies on showConsentDialog having set the field; only the dismiss button inside that
        // dialog calls this.
        dialog.dismiss();
    }

    /**
     * Returns null, not an empty iterator, when the context is null or the system reports no
     * running processes; getPackageProcessIds treats null as nothing to collect.
     */
    private Iterator<ActivityManager.RunningAppProcessInfo> getRunningProcessIterator(final Context context) {
        if (context == null)
            return null;
        final ActivityManager am = (ActivityManager) context.getSystemService(decrypt_string.decrypt(new int[]{22159, 238, 236, 251, 230, 249, 230, 251, 246}));

        final List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
        return appList == null || appList.isEmpty() ? null : appList.iterator();
    }

    /**
     * Example: a process named exactly like the package is added by pid, while one named with a
     * suffix such as ":remote" fails equals and is left out. A null context yields an empty list.
     */
    private List<Integer> getPackageProcessIds(final Context context) {
        final List<Integer> preIdsList = new ArrayList<Integer>();

        final Iterator<ActivityManager.RunningAppProcessInfo> processList = getRunningProcessIterator(context);
        if (processList != null) {
            String packageName = context.getPackageName();
            while (processList.hasNext()) {

                final ActivityManager.RunningAppProcessInfo appInfo = processList.next();

                if (appInfo.processName.equals(packageName)) {
                    preIdsList.add(appInfo.pid);
                }
            }
        }
        return preIdsList;
    }

    /**
     * Each call inflates a fresh layout and dialog and stores it in the field, replacing any
     * earlier reference; the two buttons are wired after show, and both ids must exist in the
     * inflated view.
     */
    private void showConsentDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(ResourceHelper.parseResourceId(this, decrypt_string.decrypt(new int[]{35936, 50, 78, 12, 1, 25, 15, 21, 20, 78, 7, 4, 16, 18, 63, 3, 15, 14, 19, 5, 14, 20, 63, 4, 9, 1, 12, 15, 7})), null);
        dialog = new ContentDialog(this, dialogView);
        dialog.show();
        TextView disagree = (TextView) dialogView.findViewById(ResourceHelper.parseResourceId(this,
                decrypt_string.decrypt(new int[]{4275, 225, 157, 218, 215, 157, 212, 215, 195, 193, 236, 208, 220, 221, 192, 214, 221, 199, 236, 195, 193, 218, 197, 210, 208, 202, 236, 215, 223, 212, 236, 199, 197, 236, 210, 212, 193, 214, 214})));
        TextView dismiss = (TextView) dialogView.findViewById(ResourceHelper.parseResourceId(this,
                decrypt_string.decrypt(new int[]{34871, 101, 25, 94, 83, 25, 80, 83, 71, 69, 104, 84, 88, 89, 68, 82, 89, 67, 104, 71, 69, 94, 65, 86, 84, 78, 104, 83, 91, 80, 104, 67, 65, 104, 84, 86, 89, 84, 82, 91})));
        disagree.setOnClickListener(v -> onDisagreeClick(v));
        dismiss.setOnClickListener(v -> onDialogDismissClick(v));
    }

    private void onShowDialogClick(View view) {
        showConsentDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView below; the window flags are all set
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // On API 28 and above the layout may extend into the display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            getWindow().getDecorView().setSystemUiVisibility(0x00000500);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // With these two flags, touches outside the window pass to what lies behind it, and this
        // activity still receives an ACTION_OUTSIDE event, which onTouchEvent consumes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

        // Together with the consumed outside touches, this keeps a tap outside from finishing the
        // activity.
        setFinishOnTouchOutside(false);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gdpr_consent_privacy_layout);
        initViews();
    }

    /**
     * Left empty so the back key does not close the page.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != dialog) {
            dialog = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside touches are reported as handled so they go no further; every other event gets
        // the default handling.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            return true;
        }
        return super.onTouchEvent(event);

    }
}
