/*
 * Future resolver that captures a source result, a scheduled executor and a timeout. When
 * attachCompleter runs, it passes all three with the completer to Futures.d.
 */
package androidx.camera.core.impl.utils.futures;

import concurrent.AsyncResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ScheduledExecutorService;

public final class a_2 implements CallbackToFutureAdapter.Resolver {

	public final AsyncResult source;
	public final ScheduledExecutorService executor;
	/**
	 * Stored unchecked, so zero or negative values reach Futures.d unchanged.
	 */
	public final long timeoutMillis;

	public a_2(long timeoutMillis, ScheduledExecutorService scheduledExecutorService, AsyncResult future) {
		this.source = future;
		this.executor = scheduledExecutorService;
		this.timeoutMillis = timeoutMillis;
	}

	@Override
	public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		ScheduledExecutorService scheduledExecutorService = this.executor;
		long timeoutMillis = this.timeoutMillis;
		return Futures.d(this.source, scheduledExecutorService, timeoutMillis, completer);
	}

}
