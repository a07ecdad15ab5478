// Stand-in for the app-downloader's install-intent provider interface (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Intent;

public interface IntentProvider {
    Intent buildIntent();
}
