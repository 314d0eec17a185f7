/*
 * Future resolver that bundles a source result, a scheduled executor, an extra value, a flag and a
 * timeout. It passes all of them with the completer to Futures.a in a single call.
 */
package androidx.camera.core.impl.utils.futures;

import concurrent.AsyncResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ScheduledExecutorService;

public final class c_2 implements CallbackToFutureAdapter.Resolver {

	public final AsyncResult source;
	public final ScheduledExecutorService executor;
	public final Object value;
	public final boolean flag;
	public final long timeoutMillis;

	/**
	 * The timeout comes first here but fifth in the Futures.a call, so callers must follow this
	 * parameter order, not the field order.
	 */
	public c_2(long timeoutMillis, ScheduledExecutorService scheduledExecutorService, Object obj, boolean flag, AsyncResult future) {
		this.source = future;
		this.executor = scheduledExecutorService;
		this.value = obj;
		this.flag = flag;
		this.timeoutMillis = timeoutMillis;
	}

	@Override
	public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		boolean flag = this.flag;
		long timeoutMillis = this.timeoutMillis;
		return Futures.a(this.source, this.executor, this.value, flag, timeoutMillis, completer);
	}

}
