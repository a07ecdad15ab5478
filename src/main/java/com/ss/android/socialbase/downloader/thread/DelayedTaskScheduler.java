/*
 * Runs delayed callbacks on one background looper that every instance shares. schedule posts a
 * DelayedTask as a message, and handleMessage asks the task for its next delay, re-posting it
 * while that delay is positive. cancelAll drops all pending messages and disables the instance for
 * good.
 */
package com.ss.android.socialbase.downloader.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

public final class DelayedTaskScheduler implements Handler.Callback {
	/**
	 * Volatile, because cancelAll may clear it from another thread while schedule reads it. Null
	 * means cancelled.
	 */
	private volatile  Handler handler;

	public DelayedTaskScheduler() {
		handler = new Handler(LooperHolder.getLooper(), this);
	}

	public static Looper getLooper() {
		return LooperHolder.getLooper();
	}

	public static class LooperHolder {

		/**
		 * Created once when the class is first used. All instances post to this thread.
		 */
		private static final Looper looper;
		static {
			HandlerThread handlerThread = new HandlerThread(decrypt_string.decrypt(new int[]{5950, 122, 81, 73, 80, 82, 81, 95, 90, 105, 95, 74, 93, 86, 122, 81, 89}));
			handlerThread.start();
			looper = handlerThread.getLooper();
		}

		public static Looper getLooper() {
			return looper;
		}
	}

	@Override
	public boolean handleMessage(@NonNull Message msg) {
		// Only messages built by schedule (what == 0) are handled. A non-positive delay ends the
		// task's cycle.
		if (msg.what == 0) {
			try {
				DelayedTask task = (DelayedTask) msg.obj;
				long delay = task.getDelay();
				// a positive delay re-posts the task for another round
				if (delay > 0) {
					schedule(task, delay);
				}

			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	public void cancelAll() {
		// The field is copied to a local so the null check and the later use see the same handler.
		Handler handler = this.handler;
		if (handler == null) {
			return;
		}
		// Cleared first, so schedule calls that race with cancellation become no-ops instead of
		// posting again.
		this.handler = null;
		handler.removeCallbacksAndMessages(null);
	}

	public void schedule(DelayedTask task, long delay) {

		Handler handler = this.handler;
		if (handler == null) {
			return;
		}
		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = task;
		handler.sendMessageDelayed(msg, delay);
	}

	public interface DelayedTask {
		long getDelay();
	}
}
