/*
 * Wraps one object and exposes it through four callback interfaces: a future resolver, an object
 * constructor, a guarded action and a task continuation. Each method casts target to its own
 * expected type before forwarding.
 */
package androidx.camera.core.imagecapture;

import tasks.PendingTask;
import tasks.TaskContinuation;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import store.DataStore;

import locking.LockGuard;

public final class s_2 implements CallbackToFutureAdapter.Resolver, TaskContinuation, ObjectConstructor, LockGuard.GuardedAction {

	/**
	 * An instance can only serve the role its target was built for. Calling any other method
	 * throws ClassCastException.
	 */
	public final Object target;

	public s_2(Object obj) {
		this.target = obj;
	}

	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		return RequestWithCallback.a((RequestWithCallback) target, completer);
	}

	@Override
	public Object construct() {
		return ConstructorConstructor.o((String) target);
	}

	@Override
	public Object execute() {
		return ((DataStore) target).perform();
	}

	@Override
	public Object then(PendingTask task) {
		return SessionReportingCoordinator.b((SessionReportingCoordinator) target, task);
	}
}
