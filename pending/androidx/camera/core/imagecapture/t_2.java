/*
 * Holds one object and exposes it through three callback interfaces: a future resolver, a task
 * continuation and an object constructor. Each method casts target to its own type, so only the
 * method matching the runtime type of target can run. The others throw ClassCastException.
 */
package androidx.camera.core.imagecapture;

import tasks.TaskContinuation;
import tasks.PendingTask;
import tasks.ClearTokenCallbackType;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class t_2 implements CallbackToFutureAdapter.Resolver, TaskContinuation, ObjectConstructor {
	public final Object target;

	public t_2(Object obj) {
		this.target = obj;
	}

	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		return RequestWithCallback.b((RequestWithCallback) target, completer);
	}

	@Override
	public Object construct() {
		return ConstructorConstructor.m((Type) target);
	}

	@Override
	public Object then(PendingTask task) {
		return Utils.d((ClearTokenCallbackType) target, task);
	}
}
