/*
 * Declares the Android activity lifecycle and event hooks that an implementer receives. Each
 * mirrors the Activity method of the same name, except onCreate, which takes no Bundle.
 */
package app.device.info;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

public interface ActivityCallbacks {
    void onRequestPermissionsResult(int i, String[] strArr, int[] iArr);

    void onNewIntent(Intent intent);

    void onRestart();

    void onActivityResult(int i, int i2, Intent intent);

    void onBackPressed();

    void onConfigurationChanged(Configuration configuration);

    void onCreate();

    void onDestroy();

    /**
     * As with Activity.onKeyDown, the boolean return reports whether the key event was handled.
     */
    boolean onKeyDown(int i, KeyEvent keyEvent);

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void onStart();

    void onStop();
}
