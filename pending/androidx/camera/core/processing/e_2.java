/*
 * Runnable that picks its action by kind. Kind 0 gives a completer to DefaultSurfaceProcessor.k;
 * any other kind gives a ProcessLifecycleOwner to ProcessLifecycleOwner.a.
 */
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class e_2 implements Runnable {

	/**
	 * Only 0 is special, and every other value selects the lifecycle branch.
	 */
	public final int kind;
	public final Object target;

	public e_2(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				DefaultSurfaceProcessor.k((CallbackToFutureAdapter.Completer) this.target);
				return;
			default:
				ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target);
				return;
		}
	}
}
