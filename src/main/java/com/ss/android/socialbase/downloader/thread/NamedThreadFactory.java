/*
 * Creates ProxyThreads named with the given prefix, a fixed separator and a counter that starts at
 * 1. Unless daemon is requested, each thread is forced to be non-daemon and to run at normal
 * priority. With daemon set to true, the thread is returned exactly as ProxyThread built it.
 */
package com.ss.android.socialbase.downloader.thread;

import com.bytedance.sdk.component.executor3.ProxyThread;
import com.common.decrypt_string;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
	private final boolean daemon;

	/**
	 * Shared by all threads from this factory. The first thread gets number 1.
	 */
	private final AtomicInteger threadCounter = new AtomicInteger();

	private final String namePrefix;

	public NamedThreadFactory(String namePrefix) {
		this(namePrefix, false);
	}

	public NamedThreadFactory(String namePrefix, boolean daemon) {
		this.namePrefix = namePrefix;
		this.daemon = daemon;
	}

	@Override
	public Thread newThread(Runnable r) {
		int threadNum = threadCounter.incrementAndGet();
		String name = namePrefix + decrypt_string.decrypt(new int[]{12221, 144}) + threadNum;
		Thread thread = new ProxyThread(r, name);
		// The daemon flag itself is never applied; true only skips these resets.
		if (!daemon) {
			if (thread.isDaemon()) {
				thread.setDaemon(false);
			}

			if (thread.getPriority() != Thread.NORM_PRIORITY) {
				thread.setPriority(Thread.NORM_PRIORITY);
			}
		}
		return thread;
	}
}
