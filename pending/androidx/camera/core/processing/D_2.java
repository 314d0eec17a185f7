/*
 * Runnable that picks its action by kind. Kind 0 forwards a SurfaceOutput to
 * SurfaceProcessorWithExecutor.a. Any other kind first applies a ThreadSettings priority and
 * optional StrictMode policy to the current thread, then runs the wrapped task.
 */
package androidx.camera.core.processing;

import android.os.StrictMode;

import androidx.camera.core.SurfaceOutput;

import threading.ThreadSettings;

public final class D_2 implements Runnable {
	public final int kind;
	public final Object target;
	public final Object task;

	public D_2(int i, Object obj, Object obj2) {
		this.kind = i;
		this.target = obj;
		this.task = obj2;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) this.target, (SurfaceOutput) this.task);
				return;
			default:
				ThreadSettings settings = (ThreadSettings) this.target;
				Runnable runnable = (Runnable) this.task;
				// These settings apply to whichever thread runs this, before the task starts, and
				// are not restored afterwards.
				android.os.Process.setThreadPriority(settings.priority);
				StrictMode.ThreadPolicy threadPolicy = settings.threadPolicy;
				// A null policy leaves the thread's current StrictMode policy in place.
				if (threadPolicy != null) {
					StrictMode.setThreadPolicy(threadPolicy);
				}
				runnable.run();
				return;
		}
	}
}
