/*
 * Holds one source object with two uses. As an AsyncResult it goes with a completer to Futures.c.
 * As an HttpURLConnection it is paired with incoming RealtimeParams in ConfigRealtimeHttpClient.a.
 */
package androidx.camera.core.impl.utils.futures;

import tasks.ResultContinuation;
import tasks.PendingTask;

import concurrent.AsyncResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.net.HttpURLConnection;

import realtime.RealtimeParams;

public final class b implements CallbackToFutureAdapter.Resolver, ResultContinuation {

	public final Object source;

	public b(Object obj) {
		this.source = obj;
	}

	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		return Futures.c((AsyncResult) source, completer);
	}

	/**
	 * Needs source to be an HttpURLConnection and obj a RealtimeParams, or a cast fails.
	 */
	@Override
	public PendingTask then(Object obj) {
		return ConfigRealtimeHttpClient.a((HttpURLConnection) source, (RealtimeParams) obj);
	}

}
