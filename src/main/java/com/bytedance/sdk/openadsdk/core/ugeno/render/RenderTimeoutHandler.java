/*
 * Guards one render with a timeout. p(callback) reads the limit from the renderer, schedules a
 * TimeoutTask, and registers success and error listeners that report an event to the renderer and
 * pass the outcome to the callback's result. The timeout and the error listener both cancel the
 * scheduled task, report the code, and then either hand off through callback.p(this) or deliver
 * the code to the result. The AtomicBoolean finished stops finishWithCode once the error listener
 * has run or a finish has completed. A negative limit fails at once with code 137.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.component.adexpress.yp.av;
import com.bytedance.sdk.component.adexpress.yp.ck;
import com.bytedance.sdk.component.adexpress.yp.mr;
import com.bytedance.sdk.component.adexpress.yp.pm;
import com.bytedance.sdk.component.adexpress.yp.po;
import com.bytedance.sdk.component.adexpress.yp.t;
import com.bytedance.sdk.component.utils.nb;
import com.bytedance.sdk.openadsdk.core.ugeno.render.e;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.ir;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class RenderTimeoutHandler implements mr {

  // 上下文
  private Context context;
  /**
   * Pending timeout from p(callback); cancelTimeout clears it, so a second cancel finds nothing to
   * cancel.
   */
  private ScheduledFuture<?> timeoutFuture;

  private e listener;

  private po renderer;

  /**
   * Set at the end of finishWithCode, or when the renderer reports an error, so a later timeout or
   * failure call returns early.
   */
  private AtomicBoolean finished;


  public RenderTimeoutHandler(Context context, e listener,  t closeListener,po renderer) {
    this.context = context;
    this.listener = listener;
    this.renderer = renderer;
    this.finished = new AtomicBoolean(false);
    // The close listener is handed to the render listener at construction, before any render
    // starts.
    listener.p(closeListener);

  }


  @Override
  public boolean p(final mr.p callback) {

    // Used as milliseconds for the schedule below.
    int timeout = renderer.q();
    if (timeout < 0) {
      finishWithCode(callback, 137);
    } else {
      timeoutFuture = com.bytedance.sdk.component.o.t.ut().schedule(new TimeoutTask(1, callback), timeout, TimeUnit.MILLISECONDS);
      listener.p(new av() {
        @Override
        public void p(View view, ck info) {
          // If callback.e() is already true, the success is dropped without any event being
          // reported.
          if (callback.e()) {
            return;
          }

          ir event = new ir();
          // Success is reported with code 0 in the same event type that the failure paths fill
          // with their error code.
          event.a(0);
          ((com.bytedance.sdk.openadsdk.core.ugeno.e.p)renderer).dj().p(event);

          renderer.b().wo();
          pm result = callback.yp();
          if (result == null) {
            return;
          }


          result.p(listener, info);
          callback.p(true);
        }

        @Override
        public void p(int errorCode, String errorMsg) {
          // Cancelling first and setting finished means a pending timeout can no longer finish
          // this render.
          cancelTimeout();
          finished.set(true);

          ir event = new ir();
          event.a(errorCode);
          ((com.bytedance.sdk.openadsdk.core.ugeno.e.p)renderer).dj().p(event);

          // When callback.yp(this) is true, control goes to the callback with this handler, and
          // the error code is not delivered to the result.
          if (callback.yp(RenderTimeoutHandler.this)) {
            callback.p(RenderTimeoutHandler.this);
            return;
          }
          if (callback.e()) {
            return;
          }

          pm result = callback.yp();
          if (result == null) {
            return;
          }
          result.a_(errorCode);


        }
      });

    }

    // Returns true on every path, including the immediate failure for a negative limit.
    return true;
  }




  /**
   * No-op implementation of the interface's no-argument method.
   */
  @Override
  public void p() {

  }



  /**
   * 超时任务，1:渲染超时
   */
  public class TimeoutTask implements Runnable {
    private int timeoutType;
    public mr.p callback;

    public TimeoutTask(int timeoutType, mr.p callback) {
      this.timeoutType = timeoutType;
      this.callback = callback;
    }

    @Override
    public void run() {
      // Only type 1 does anything; for any other value run() does nothing.
      if (timeoutType == 1) {
        nb.yp(decrypt_string.decrypt(new int[]{9160,154,173,166,172,173,186,129,166,188,173,186,171,173,184,188,167,186}),
                decrypt_string.decrypt(new int[]{36828,169,187,185,178,252,142,185,178,184,185,174,252,168,181,177,185,179,169,168}));
        // 通知监听器，渲染超时
        listener.p(true);
        // listener.p(true) has already run, so it fires even when finishWithCode then returns
        // early because the render has ended.
        finishWithCode(callback, 137);
      }
    }
  }


  /**
   * 结束渲染并携带错误码
   */
  private void finishWithCode(mr.p callback,int errorCode) {

    if (callback.e()) {
      return;
    }

    if (finished.get()) {
      return;
    }

    cancelTimeout();
    ir event = new ir();
    event.a(errorCode);
    ((com.bytedance.sdk.openadsdk.core.ugeno.e.p)renderer).dj().p(event);

    if (callback.yp(RenderTimeoutHandler.this)) {
      callback.p(RenderTimeoutHandler.this);
    } else {
      if (callback.e()) {
        return;
      }

      pm result = callback.yp();
      if (result == null) {
        return;
      }
      // The callback is marked with p(true) before the code reaches the result.
      callback.p(true);
      result.a_(errorCode);
    }

    // Reached only when no early return above was taken; returning because callback.e() is true or
    // the result is null leaves finished false, so a later call can still try.
    finished.getAndSet(true);
  }



  private void cancelTimeout() {
    try {
      if (timeoutFuture != null && !timeoutFuture.isCancelled()) {
        // cancel(false) lets a task that is already running finish; nulling the field makes
        // repeated cancels skip straight to the log.
        timeoutFuture.cancel(false);
        timeoutFuture = null;
      }
    } catch (Throwable e) {
      e.printStackTrace();
      return;
    }
    // The log runs even when there was no future to cancel; only an exception while cancelling
    // skips it.
    String tag = decrypt_string.decrypt(new int[]{49322,248,207,196,206,207,216,227,196,222,207,216,201,207,218,222,197,216});
    String message = decrypt_string.decrypt(new int[]{11686,211,193,195,200,134,244,195,200,194,195,212,134,197,199,200,197,195,202,134,210,207,203,195,201,211,210,134,210,207,203,195,212});
    try {
      nb.yp(tag, message);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

}
