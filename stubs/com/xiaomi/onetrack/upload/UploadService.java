// Stand-in for the analytics SDK's upload service (outside code, not in this source): each start
// command runs an IntentTask in the background.
package com.xiaomi.onetrack.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.xiaomi.onetrack.util.BackgroundExecutor;

public class UploadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            BackgroundExecutor.execute(new IntentTask(this, intent));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
