/*
 * Shows a draggable floating icon, 40dp high, over an activity through EasyWindow, placed at a
 * percentage of the screen size measured from the top-left corner. Tapping its info button opens a
 * MessageDialog with the given text. A window tag stops a second copy from being added while one
 * is showing, and dismissFloatingWindow cancels by tag. One shared instance is kept in a static
 * field.
 */
package ad.provider.splash;

import app.device.id.ResourceHelper;

import ad.strategy.cache.ScreenUtils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.common.decrypt_string;
import com.hjq.window.EasyWindow;

public class FloatingIconWindow {
    /**
     * Created on the first getInstance call and then reused for the rest of the process.
     */
    private static FloatingIconWindow instance;

    public static FloatingIconWindow getInstance() {
        if (instance == null) {
            instance = new FloatingIconWindow();
        }
        return instance;
    }

    public void showFloatingWindow(Activity activity, int widthPercent, int heightPercent, String message) {
        String overlayTag = decrypt_string.decrypt(new int[]{10145, 226, 233, 224, 239, 226, 228, 231, 237, 238, 224, 245, 232, 239, 230});
        // Returns early while a window with this tag is showing, so repeated calls do not stack
        // icons.
        if (EasyWindow.existShowingByTag(overlayTag)) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout is looked up by name at run time through ResourceHelper, not through a
        // generated R constant.
        int floatingLayoutResId = ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{37272, 202, 182, 244, 249, 225, 247, 237, 236, 182, 251, 240, 249, 246, 251, 253, 199, 254, 244, 247, 249, 236, 241, 246, 255, 199, 244, 249, 225, 247, 237, 236}));
        View view = inflater.inflate(floatingLayoutResId, null);
        int infoButtonResId = ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{19734, 68, 56, 127, 114, 56, 117, 126, 119, 120, 117, 115, 73, 127, 96}));
        ImageView infoButton = view.findViewById(infoButtonResId);
        // One dialog is built per floating window, and every tap on the info button shows that
        // same instance.
        MessageDialog messageDialog = new MessageDialog(activity, message);
        infoButton.setOnClickListener(v -> messageDialog.show());
        int windowHeight = ScreenUtils.dp2px2(activity, 40f);
        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Multiplying before dividing keeps precision. On a 1080 px wide screen, widthPercent 10
        // gives 1080*10/100 = 108 px, and integer division drops any fraction.
        int xOffset = (screenWidth * widthPercent) / 100;
        int yOffset = (screenHeight * heightPercent) / 100;
        Log.d(decrypt_string.decrypt(new int[]{51958, 163, 184, 191, 183, 178, 165, 178, 189}), widthPercent + decrypt_string.decrypt(new int[]{9820, 113, 113, 113, 98}) + xOffset + decrypt_string.decrypt(new int[]{9820, 113, 113, 113, 98}) + heightPercent + decrypt_string.decrypt(new int[]{9820, 113, 113, 113, 98}) + yOffset);
        // TOP|LEFT makes both offsets count from the top-left corner of the screen.
        int gravity = Gravity.TOP | Gravity.LEFT;
        // Window type 1000 is WindowManager.LayoutParams.FIRST_SUB_WINDOW, an application panel
        // attached to the activity's own window.
        EasyWindow.with(activity).setContentView(view).setDraggable().setHeight(windowHeight).setTag(overlayTag).setXOffset(xOffset).setYOffset(yOffset).setGravity(gravity).setAnimStyle(android.R.style.Animation_Translucent).setOutsideTouchable(true).setWindowType(1000).show();
    }

    public void dismissFloatingWindow() {
        // Cancels any EasyWindow registered under the tag decoded here.
        EasyWindow.cancelByTag(decrypt_string.decrypt(new int[]{34110, 125, 118, 127, 112, 125, 123, 120, 114, 113, 127, 106, 119, 112, 121}));
    }
}
