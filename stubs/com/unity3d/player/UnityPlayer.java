// Stand-in for the game engine's player view (outside code, not in this source).
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";
    public static android.app.Activity currentActivity;

    public UnityPlayer(Context context) {
        super(context);
        if (context instanceof android.app.Activity) {
            currentActivity = (android.app.Activity) context;
        }
    }

    /** The engine is not here: messages to game objects are only logged. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d(TAG, "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }

    /** Lays a view over the game view (the engine's own views are not here). */
    public void addViewToPlayer(android.view.View view, boolean behind) {
        if (behind) {
            addView(view, 0);
        } else {
            addView(view);
        }
    }

    public void removeViewFromPlayer(android.view.View view) {
        removeView(view);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void quit() {
    }
}
