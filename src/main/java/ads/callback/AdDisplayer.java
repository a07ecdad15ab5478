/*
 * Abstract base for an object that shows an ad on a given Activity.
 */
package ads.callback;

import android.app.Activity;

public abstract class AdDisplayer {

    public abstract void show(Activity activity);
}
