/*
 * Builds a small, semi-transparent floating bar with a toggle button. Depending on the stored
 * platform and the login name, the toggle either opens a privacy page directly or shows and hides
 * policy, legal and customer-service buttons. The bar's placement comes from AdManager2's config
 * mode. The policy button starts a consent activity chosen by screen orientation. The legal button
 * opens a ContentDialog whose contact text depends on the login name. The customer-service button
 * calls a LoginHelper custom interface. One shared instance is kept in a static field.
 */
package ad.provider.splash;

import app.device.info.SdkManager;
import app.device.id.ResourceHelper;
import app.bridge.LoginHelper;
import app.permission.flow.PermissionHelper;
import ads.manager.AdManager2;
import ad.strategy.cache.ScreenUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.common.decrypt_string;
import com.solnenix.rhsdk.permission.CWProtocolActivity;
import com.hjq.window.EasyWindow;
import com.hjq.window.draggable.SpringBackDraggable;
import com.soldevel.ui.GdprConsentActivity;
import com.soldevel.ui.GdprConsentLanscapeActivity;

public class PolicyFloatingWindows {
    /**
     * Created on the first getInstance call and then reused.
     */
    private static PolicyFloatingWindows instance;

    // 服务邮箱地址
    private static final String SERVICE_EMAIL_1 = "service@provider-one.example";
    private static final String SERVICE_EMAIL_2 = "service@provider-two.example";
    private static final String SERVICE_EMAIL_3 = "service@provider-three.example";

    public static PolicyFloatingWindows getInstance() {
        if (instance == null) {
            instance = new PolicyFloatingWindows();
        }
        return instance;
    }

    public void showPopupWindow(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout and each button are resolved by resource name at run time through
        // ResourceHelper.
        int resId = ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{62317, 63, 67, 1, 12, 20, 2, 24, 25, 67, 11, 1, 2, 12, 25, 4, 3, 10, 50, 1, 12, 20, 2, 24, 25}));
        View view = inflater.inflate(resId, null);
        ImageView btnToggle = view.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{47930, 104, 20, 83, 94, 20, 92, 86, 85, 91, 78, 83, 84, 93, 101, 87, 85, 72, 95, 101, 83, 76})));
        ImageView btnPolicy = view.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{59179, 121, 5, 66, 79, 5, 77, 71, 68, 74, 95, 66, 69, 76, 116, 91, 89, 66, 93, 74, 72, 82, 116, 66, 93})));
        ImageView btnLegal = view.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{44541, 175, 211, 148, 153, 211, 155, 145, 146, 156, 137, 148, 147, 154, 162, 150, 152, 155, 136, 162, 148, 139})));
        ImageView btnCustomService = view.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{53584, 2, 126, 57, 52, 126, 54, 60, 63, 49, 36, 57, 62, 55, 15, 61, 63, 34, 53, 15, 55, 49, 61, 53, 15, 57, 38})));
        // All three buttons start hidden. Only the toggle's else branch reveals them.
        btnPolicy.setVisibility(View.GONE);
        btnLegal.setVisibility(View.GONE);
        btnCustomService.setVisibility(View.GONE);
        btnToggle.setOnClickListener(v -> {
            // When either marker matches, the toggle never expands the bar and instead opens the
            // privacy URL in CWProtocolActivity.
            if (SdkManager.getInstance().getStoredPlatform().contains(decrypt_string.decrypt(new int[]{29347, 208, 217, 196, 205, 212, 219, 141, 215, 198, 192, 203})) || SdkManager.getInstance().getLoginName().toLowerCase().contains(decrypt_string.decrypt(new int[]{50426, 157, 148}))) {
                // Any exception from the login-name check or the toast is swallowed, so the
                // privacy page still opens.
                try {
                    if (SdkManager.getInstance().getLoginName().toLowerCase().contains(decrypt_string.decrypt(new int[]{61096, 199, 216, 216, 199}))) {
                        Toast.makeText(activity, decrypt_string.decrypt(new int[]{31208, 74314, 73445, 129468, 66835, 100082, 155, 141, 154, 158, 129, 139, 141, 168, 155, 146, 143, 134, 159, 144, 198, 139, 135, 133}), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
                CWProtocolActivity.launch(activity, PermissionHelper.getInstance().getPrivacyUrl(), decrypt_string.decrypt(new int[]{48116, 123004, 121168, 121692, 118128, 77156, 115253}));
            } else {
                // The policy button's visibility serves as the expanded state: GONE means
                // collapsed, so a tap expands, and any other state collapses.
                if (btnPolicy.getVisibility() == View.GONE) {
                    btnPolicy.setVisibility(View.VISIBLE);
                    btnLegal.setVisibility(View.VISIBLE);
                    // The customer-service button is revealed only for login names containing this
                    // marker. Collapsing hides it along with the other two.
                    if (SdkManager.getInstance().getLoginName().toLowerCase().contains(decrypt_string.decrypt(new int[]{61096, 199, 216, 216, 199}))) {
                        btnCustomService.setVisibility(View.VISIBLE);
                    }
                } else {
                    btnPolicy.setVisibility(View.GONE);
                    btnLegal.setVisibility(View.GONE);
                    btnCustomService.setVisibility(View.GONE);
                }
            }
        });
        btnPolicy.setOnClickListener(v -> onStartConsentClick(activity, v));
        btnLegal.setOnClickListener(v -> onShowPopupClick(activity, v));
        btnCustomService.setOnClickListener(v -> {
            // Passes two decoded strings and a null third argument to LoginHelper's custom
            // interface.
            LoginHelper.getInstance().callCustomInterface(decrypt_string.decrypt(new int[]{17427, 121, 102, 126, 99, 95, 118, 122, 96, 102, 97, 118, 64, 102, 113, 121, 118, 112, 103}), decrypt_string.decrypt(new int[]{14202}), null);
        });
        // 显示窗口
        int desiredHeight = ScreenUtils.dp2px2(activity, 40f);
        int xOffset = ScreenUtils.dp2px2(activity, 5f);
        int yOffset = ScreenUtils.dp2px2(activity, 5f);
        // Makes the whole bar 70% opaque.
        view.setAlpha(0.7f);
        Log.d(decrypt_string.decrypt(new int[]{37938, 103, 124, 123, 115, 118, 97, 118, 121}), AdManager2.getInstance().getConfigMode() + decrypt_string.decrypt(new int[]{24313, 197, 212, 212, 212, 158, 156, 141, 169, 139, 144, 143, 152, 154, 128, 191, 149, 150, 152, 141, 144, 151, 158}));
        int gravity = Gravity.NO_GRAVITY;
        // Modes 1–3 place the bar top-left, top-centre and top-right. Modes 4–6 do the same along
        // the bottom. Mode 7 centres it, and modes 8–9 centre it vertically on the left or right.
        // Any other value keeps NO_GRAVITY.
        switch (AdManager2.getInstance().getConfigMode()) {
            case 1:
                gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case 2:
                gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case 3:
                gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case 4:
                gravity = Gravity.BOTTOM | Gravity.LEFT;
                // For the bottom modes, yOffset becomes the 5dp offset plus the 40dp bar height in
                // pixels. This lifts the bar one bar-height further from the bottom edge than the
                // top modes sit from the top.
                yOffset = yOffset + desiredHeight;
                break;
            case 5:
                gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                yOffset = yOffset + desiredHeight;
                break;
            case 6:
                gravity = Gravity.BOTTOM | Gravity.RIGHT;
                yOffset = yOffset + desiredHeight;
                break;
            case 7:
                gravity = Gravity.CENTER;
                break;
            case 8:
                gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case 9:
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
        }
        // SpringBackDraggable lets the user drag the bar and springs it back toward a screen side
        // on release.
        EasyWindow.with(activity).setContentView(view).setDraggable(new SpringBackDraggable()).setHeight(desiredHeight).setTag(decrypt_string.decrypt(new int[]{37834, 140, 134, 133, 139, 158, 131, 132, 141})).setXOffset(xOffset).setYOffset(yOffset).setGravity(gravity).setAnimStyle(android.R.style.Animation_Translucent).setOutsideTouchable(true).setWindowType(1000).show();
    }

    public void dismissPopup() {
        // Cancels any EasyWindow registered under the tag decoded here.
        EasyWindow.cancelByTag(decrypt_string.decrypt(new int[]{55372, 10, 0, 3, 13, 24, 5, 2, 11}));
    }

    private void onShowPopupClick(Activity activity, View view) {
        showPolicyPopup(activity);
    }

    private void showPolicyPopup(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        int resId = ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{49196, 126, 2, 64, 77, 85, 67, 89, 88, 2, 71, 73, 74, 89, 115, 64, 77, 85, 67, 89, 88}));
        View view = inflater.inflate(resId, null);
        int closeButtonId = ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{9263, 125, 1, 70, 75, 1, 68, 74, 73, 90, 112, 76, 67, 64, 92, 74, 112, 70, 89}));
        ImageView btnClose = view.findViewById(closeButtonId);
        int emailTextViewId = ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{24003, 145, 237, 170, 167, 237, 168, 166, 165, 182, 156, 183, 181}));
        TextView tvEmail = view.findViewById(emailTextViewId);
        // The login name is lowercased before two markers are checked in order. The first match
        // picks the contact text, and a name matching neither gets the third text.
        String email = SdkManager.getInstance().getLoginName().toLowerCase();
        if (email.contains(decrypt_string.decrypt(new int[]{64937, 202, 222}))) {
            tvEmail.setText(decrypt_string.decrypt(new int[]{8662, 165, 179, 164, 160, 191, 181, 179, 150, 181, 190, 183, 184, 177, 161, 183, 184, 165, 189, 248, 181, 185, 187}));
        } else if (email.contains(decrypt_string.decrypt(new int[]{24161, 25, 27, 24}))) {
            tvEmail.setText(decrypt_string.decrypt(new int[]{21935, 220, 202, 221, 217, 198, 204, 202, 239, 214, 206, 193, 198, 218, 129, 204, 192, 194}));
        } else {
            tvEmail.setText(decrypt_string.decrypt(new int[]{6931, 96, 118, 97, 101, 122, 112, 118, 83, 96, 105, 116, 125, 100, 107, 61, 112, 124, 126}));
        }
        // The inflated view is wrapped in a FrameLayout at a fixed 250×200dp, centred, with 20dp
        // left and right margins.
        FrameLayout flayout = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.dp2px2(activity, 250), ScreenUtils.dp2px2(activity, 200));
        params.gravity = Gravity.CENTER;
        params.rightMargin = ScreenUtils.dp2px2(activity, 20);
        params.leftMargin = ScreenUtils.dp2px2(activity, 20);
        flayout.addView(view, params);
        ContentDialog dialog = new ContentDialog(activity, flayout);
        // The close button and the dialog are bound here, so each call builds a fresh dialog with
        // its own listener.
        btnClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void onStartConsentClick(Activity activity, View view) {
        startConsentActivity(activity);
    }

    private void startConsentActivity(Activity activity) {
        Intent intent;
        // A null activity starts nothing.
        if (activity != null) {
            int orientation = activity.getResources().getConfiguration().orientation;
            // Landscape selects the landscape consent screen. Portrait and undefined orientations
            // use the default one.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                intent = new Intent(activity, GdprConsentLanscapeActivity.class);
            } else {
                intent = new Intent(activity, GdprConsentActivity.class);
            }
            activity.startActivity(intent);
        }
    }
}
