/*
 * Runnable that picks its action by kind. Kind 0 hands a SurfaceRequest to
 * SurfaceProcessorWithExecutor.b; any other value replaces the item list of a BackupPresenter's
 * adapter.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import app.drive.BackupPresenter;

import java.util.ArrayList;

public final class C_2 implements Runnable {
	public final int kind;
	public final Object target;
	public final Object value;

	public C_2(int i, Object obj, Object obj2) {
		this.kind = i;
		this.target = obj;
		this.value = obj2;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) this.target, (SurfaceRequest) this.value);
				return;
			default:
				BackupPresenter backupPresenter = (BackupPresenter) this.target;
				ArrayList arrayList = (ArrayList) this.value;
				// The adapter is given the same list reference. The next call tells it that the
				// whole data set changed.
				backupPresenter.adapter.items = arrayList;
				backupPresenter.adapter.notifyDataSetChanged();
				return;
		}
	}
}
