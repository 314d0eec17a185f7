/*
 * Runnable that picks its action by kind. Kind 0 closes a DeferrableSurface, and any other value
 * reports completion to an ImageCapture.ScreenFlashListener.
 */
package androidx.camera.core.processing;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.DeferrableSurface;

public final class s_2 implements Runnable {
	public final int kind;
	public final Object target;

	public s_2(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				((DeferrableSurface) this.target).close();
				return;
			// Negative kinds reach this branch as well.
			default:
				((ImageCapture.ScreenFlashListener) this.target).onCompleted();
				return;
		}
	}
}
