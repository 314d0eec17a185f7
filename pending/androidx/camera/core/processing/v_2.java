/*
 * Runnable that picks its action by kind. Kind 0 passes a SurfaceEdge to SurfaceEdge.b; any other
 * value asks a SearchView to request focus and show the keyboard if needed.
 */
package androidx.camera.core.processing;

import com.google.android.material.search.SearchView;

public final class v_2 implements Runnable {
	public final int kind;
	public final Object target;

	public v_2(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				SurfaceEdge.b((SurfaceEdge) this.target);
				return;
			default:
				((SearchView) this.target).requestFocusAndShowKeyboardIfNeeded();
				return;
		}
	}
}
