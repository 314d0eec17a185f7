/*
 * Runnable holding three objects whose meaning depends on kind. Kind 0 sends them to
 * SurfaceProcessorNode.a as a node, an edge and a map entry. Any other kind sends them to
 * CancelWorkRunnable.a as a database, a string and a work manager.
 */
package androidx.camera.core.processing;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import java.util.Map;

public final class A_2 implements Runnable {
	public final int kind;
	public final Object target;
	public final Object first;
	public final Object second;

	/**
	 * kind is the third parameter, while target, first and second take the other three in order.
	 */
	public A_2(Object obj, Object obj2, int i, Object obj3) {
		this.kind = i;
		this.target = obj;
		this.first = obj2;
		this.second = obj3;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				SurfaceProcessorNode.a((SurfaceProcessorNode) this.target, (SurfaceEdge) this.first, (Map.Entry) this.second);
				return;
			default:
				CancelWorkRunnable.a((WorkDatabase) this.target, (String) this.first, (WorkManagerImpl) this.second);
				return;
		}
	}
}
