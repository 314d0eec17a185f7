/*
 * Runnable that picks its action by kind. Kind 0 passes target to DefaultSurfaceProcessor.c, kind
 * 1 to ContentLoadingProgressBar.b, and any other value to TextInputLayout.a.
 */
package androidx.camera.core.processing;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.textfield.TextInputLayout;

public final class c_2 implements Runnable {
	public final int kind;
	public final Object target;

	public c_2(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				DefaultSurfaceProcessor.c((DefaultSurfaceProcessor) this.target);
				return;
			case 1:
				ContentLoadingProgressBar.b((ContentLoadingProgressBar) this.target);
				return;
			// Negative kinds fall here too, so target must then be a TextInputLayout.
			default:
				TextInputLayout.a((TextInputLayout) this.target);
				return;
		}
	}
}
