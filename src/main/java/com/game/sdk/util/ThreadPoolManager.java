/*
 * Lazily creates one shared pool of four daemon threads and runs submitted tasks on it. Tasks
 * beyond four wait in the fixed pool's unbounded queue.
 */
package com.game.sdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ThreadPoolManager {
	private static ThreadPoolManager instance;
	private final ExecutorService service = Executors.newFixedThreadPool(4, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "yxf-pool");
			// Daemon threads do not keep the process alive, so queued tasks can be left unrun at
			// exit.
			t.setDaemon(true);
			return t;
		}
	});

	public static synchronized ThreadPoolManager getInstance() {
		if (instance == null) {
			instance = new ThreadPoolManager();
		}
		return instance;
	}

	public void addTask(Runnable runnable) {
		service.execute(runnable);
	}
}
