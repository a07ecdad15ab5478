// Stand-in for androidx.fragment's FragmentActivity (outside code, not on the served classpath);
// Glide's with(...) overloads name it, and no activity of this project extends it.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
