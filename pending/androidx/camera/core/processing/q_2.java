/*
 * Runnable that picks its action by kind. Kind 0 passes a SurfaceEdge to SurfaceEdge.a, kind 1
 * passes a View to DateSelector.i, and any other value invokes the callback of a BackupViewModel2.
 */
package androidx.camera.core.processing;

import android.view.View;

import app.backup.ui.BackupViewModel2;

import com.google.android.material.datepicker.DateSelector;

public final class q_2 implements Runnable {
	public final int kind;
	public final Object target;

	public q_2(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				SurfaceEdge.a((SurfaceEdge) this.target);
				return;
			case 1:
				DateSelector.i((View) this.target);
				return;
			// A null callback makes this throw NullPointerException.
			default:
				((BackupViewModel2) this.target).callback.invoke();
				return;
		}
	}

}
