/*
 * Runnable that picks its action by kind. Kind 0 passes target to TakePictureManager.a.
 */
package androidx.camera.core.imagecapture;

import androidx.activity.result.a_2;

import dispatch.DispatchRequest;

public final class u_2 implements Runnable {
	public final int kind;
	public final Object target;

	public u_2(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				TakePictureManager.a((TakePictureManager) this.target);
				return;
			// Every other kind, including negative ones, lands here and needs target to be a
			// DispatchRequest.
			default:
				DispatchRequest request = (DispatchRequest) this.target;
				request.dispatcher.dispatch(new a_2(request));
				return;
		}
	}
}
