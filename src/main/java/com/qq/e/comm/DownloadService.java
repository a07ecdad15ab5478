/*
 * Runs an Android service whose lifecycle callbacks are forwarded to a delegate built by a
 * manager's factory once that manager reports ready through d(). Binding builds the delegate at
 * once on the calling thread. Start commands trigger a single background load and wait in a queue
 * until the delegate is created on the main thread and the queued commands are replayed in order.
 * Until the delegate exists, the other callbacks do nothing. A static helper builds a start intent
 * carrying a value from the manager and starts this service.
 */
package com.qq.e.comm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;

import java.util.LinkedList;

public class DownloadService extends Service{

  /**
   * Stays null until loaded, either synchronously in loadDelegate(true) or on the main thread
   * after queued commands are replayed; every forwarding callback checks it for null first.
   */
  private SVSD delegate;

  /* set once the delegate has been requested asynchronously, so it is requested only once */
  private boolean delegateRequested = false;

  /**
   * Filled by onStartCommand and drained by the runnable posted to the main looper, so both run on
   * the main thread.
   */
  private LinkedList<PendingCommand> pendingCommands = new LinkedList<PendingCommand>();

  /**
   * Holds the three arguments of one onStartCommand call so it can be replayed unchanged later.
   */
  public static class PendingCommand {
    private final Intent intent;
    private final int flags;
    private final int startId;

    private PendingCommand(Intent intent, int flags, int startId) {
      super();
      this.intent = intent;
      this.flags = flags;
      this.startId = startId;
    }

  }

  @Override
  public IBinder onBind(Intent intent) {
    GDTLogger.d(decrypt_string.decrypt(new int[]{17989, 1, 42, 50, 43, 41, 42, 36, 33, 22, 32, 55, 51, 44, 38, 32, 107, 42, 43, 7, 44, 43, 33}));
    if (delegate != null) {
      return delegate.onBind(intent);
    }

    String stringExtra = intent.getStringExtra(decrypt_string.decrypt(new int[]{48627, 180, 183, 167, 172, 178, 163, 163, 186, 183}));
    GDTLogger.d(decrypt_string.decrypt(new int[]{56632, 124, 87, 79, 86, 84, 87, 89, 92, 107, 93, 74, 78, 81, 91, 93, 22, 87, 86, 122, 81, 86, 92, 20, 89, 72, 72, 113, 124, 5}) + stringExtra);
    // Loads the delegate immediately, but only when the extra is non-empty; otherwise, or if
    // loading fails, null is returned and the bind gets no binder.
    if (!TextUtils.isEmpty(stringExtra) && loadDelegate(true)) {
      return delegate.onBind(intent);
    }

    return null;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    if (delegate != null) {
      delegate.onConfigurationChanged(newConfig);
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    if (delegate != null) {
      delegate.onDestroy();
    }
  }

  @Override
  public void onLowMemory() {
    if (delegate != null) {
      delegate.onLowMemory();
    }
  }

  @Override
  public void onRebind(Intent intent) {
    if (delegate != null) {
      delegate.onRebind(intent);
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent has no extra to check, so this start is stopped at once and not asked to be
    // redelivered.
    if (intent == null) {
      stopSelf(startId);
      return Service.START_NOT_STICKY;
    }
    String stringExtra = intent.getStringExtra(decrypt_string.decrypt(new int[]{26269, 218, 217, 201, 194, 220, 205, 205, 212, 217}));
    // Without the extra the command is dropped, and unlike the null case stopSelf is not called.
    if (TextUtils.isEmpty(stringExtra)) {
      GDTLogger.w(decrypt_string.decrypt(new int[]{40049, 34, 20, 3, 7, 24, 18, 20, 81, 30, 31, 34, 5, 16, 3, 5, 50, 30, 28, 28, 16, 31, 21, 81, 118155, 126913, 115571, 115273}));
      return Service.START_NOT_STICKY;
    }
    // After the first call this returns true only once the delegate has been assigned; before that
    // it returns false and the command is queued for replay.
    if (loadDelegate(false)) {
      return delegate.onStartCommand(intent, flags, startId);
    } else {
      // queued until the delegate has been loaded asynchronously
      pendingCommands.add(new PendingCommand(intent, flags, startId));
      return Service.START_NOT_STICKY;
    }
  }

  @Override
  public void onTaskRemoved(Intent intent) {
    if (delegate != null) {
      delegate.onTaskRemoved(intent);
    }
  }

  @Override
  public void onTrimMemory(int level) {
    if (delegate != null) {
      delegate.onTrimMemory(level);
    }
  }

  @Override
  public boolean onUnbind(Intent intent) {
    if (delegate != null) {
      return delegate.onUnbind(intent);
    } else {
      return super.onUnbind(intent);
    }
  }

  /**
   * Returns true only when the delegate is set after the call. If the manager is not ready, it
   * returns false without marking a request, so a later call can try again.
   */
  private boolean loadDelegate(boolean callImmIfNeeded) {
    if (delegate != null) {
      return true;
    }
    final com.qq.e.comm.managers.a manager = com.qq.e.comm.managers.a.b();
    if (!manager.d()) {
      return false;
    }
    if (callImmIfNeeded) {
      try {
        delegate = manager.c().getPOFactory().getAPKDownloadServiceDelegate(DownloadService.this);
        delegate.onCreate();
        return true;
      } catch (Throwable e) {
        GDTLogger.w(decrypt_string.decrypt(new int[]{53135, 203, 224, 248, 225, 227, 224, 238, 235, 220, 234, 253, 249, 230, 236, 234, 105874, 104004, 105625, 102541, 102839}), e);
        return false;
      }
    }else {
      // Never cleared, so at most one background load is submitted, however many commands arrive.
      if (delegateRequested) {
        return false;
      } else {
        delegateRequested = true;
        // load the delegate in the background, then replay queued commands on the main thread
        com.qq.e.comm.managers.a.g.submit(new Runnable() {
          public void run() {
            try {
              final SVSD apkDownloadServiceDelegate = manager.c().getPOFactory().getAPKDownloadServiceDelegate(DownloadService.this);
              // The delegate stays null and queued commands stay in the queue.
              if (apkDownloadServiceDelegate == null) {
                GDTLogger.w(decrypt_string.decrypt(new int[]{46204, 56, 19, 11, 18, 16, 19, 29, 24, 47, 25, 14, 10, 21, 31, 25, 124513, 126391, 124778, 125822, 125508}));
                return;
              }
              // Creation, replay and assignment all happen on the main thread, where
              // onStartCommand also runs, so the queue is never touched from two threads.
              new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                  apkDownloadServiceDelegate.onCreate();
                  PendingCommand pc = null;
                  // poll removes entries in arrival order, leaving the queue empty when the loop
                  // ends.
                  while ((pc = pendingCommands.poll()) != null) {
                    apkDownloadServiceDelegate.onStartCommand(pc.intent, pc.flags, pc.startId);
                  }
                  // Assigned only after the queue is drained; later start commands then go
                  // straight to the delegate.
                  delegate = apkDownloadServiceDelegate;
                }
              });
            } catch (Throwable t) {
              GDTLogger.w(decrypt_string.decrypt(new int[]{46204, 56, 19, 11, 18, 16, 19, 29, 24, 47, 25, 14, 10, 21, 31, 25, 124513, 126391, 124778, 125822, 125508}), t);
            }
          }
        });
      }
      return false;
    }
  }

  public static void enterAPPDownloadListPage(Context context) {
    // With no context, nothing is started and only an error is logged.
    if (context == null) {
      GDTLogger.e(decrypt_string.decrypt(new int[]{7947, 110, 101, 127, 110, 121, 74, 91, 91, 79, 100, 124, 101, 103, 100, 106, 111, 71, 98, 120, 127, 91, 106, 108, 110, 43, 103176, 92707, 81929, 82227, 122887, 104, 100, 101, 127, 110, 115, 127, 86321, 91505}));
      return;
    }
    Intent intent = new Intent(context, DownloadService.class);
    // onStartCommand ignores the intent if this value is empty.
    String extraValue = com.qq.e.comm.managers.a.b().a();
    intent.putExtra(decrypt_string.decrypt(new int[]{24774, 129, 130, 146, 153, 135, 150, 150, 143, 130}), extraValue);
    intent.setAction(decrypt_string.decrypt(new int[]{27758, 13, 1, 3, 64, 31, 31, 64, 11, 64, 13, 1, 3, 3, 64, 47, 45, 58, 39, 33, 32, 49, 42, 33, 57, 32, 34, 33, 47, 42, 49, 34, 39, 61, 58}));
    context.startService(intent);
  }

}
