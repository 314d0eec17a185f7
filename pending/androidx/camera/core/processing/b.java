/*
 * Runnable whose three stored objects are routed by kind. Kind 0 sends a DefaultSurfaceProcessor
 * and two Runnables to DefaultSurfaceProcessor.m. Any other kind sends a Processor, an AsyncResult
 * and a WorkerWrapper to Processor.c.
 */
package androidx.camera.core.processing;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;

import concurrent.AsyncResult;

public final class b implements Runnable {
	public final int kind;
	public final Object target;
	public final Object first;
	public final Object second;

	/**
	 * kind is the third parameter, and the other three fill target, first and second in order.
	 */
	public b(Object obj, Object obj2, int i, Object obj3) {
		this.kind = i;
		this.target = obj;
		this.first = obj2;
		this.second = obj3;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				DefaultSurfaceProcessor.m((DefaultSurfaceProcessor) this.target, (Runnable) this.first, (Runnable) this.second);
				return;
			default:
				Processor.c((Processor) this.target, (AsyncResult) this.first, (WorkerWrapper) this.second);
				return;
		}
	}
}
