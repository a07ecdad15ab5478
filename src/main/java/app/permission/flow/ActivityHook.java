/*
 * Callbacks mirroring Android Activity lifecycle events, each given the Activity concerned;
 * onNewIntent also gets its Intent, and onActivityResult gets request code, result code and data.
 */
package app.permission.flow;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHook {
    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onRestart(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
