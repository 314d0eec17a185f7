/*
 * Runnable that picks its action by kind. Kind 0 closes a SurfaceOutput, kind 1 passes an
 * EncoderImpl to EncoderImpl.c, and any other value passes a SearchView to SearchView.e.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.video.internal.encoder.EncoderImpl;

import com.google.android.material.search.SearchView;

public final class l_2 implements Runnable {
	public final int kind;
	public final Object target;

	public l_2(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			// The close runs on whichever thread executes this task.
			case 0:
				((SurfaceOutput) this.target).close();
				return;
			case 1:
				EncoderImpl.c((EncoderImpl) this.target);
				return;
			default:
				SearchView.e((SearchView) this.target);
				return;
		}
	}
}
