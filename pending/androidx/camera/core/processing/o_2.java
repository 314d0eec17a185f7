/*
 * Holds two objects and acts as either a future resolver or a cancel listener. As a resolver, it
 * passes an InternalImageProcessor, an ImageProcessor.Request and the completer to
 * InternalImageProcessor.a. As a cancel listener, the same two fields must be an Animator and an
 * Operation, which go to DefaultSpecialEffectsController.e.
 */
package androidx.camera.core.processing;

import android.animation.Animator;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;

public final class o_2 implements CallbackToFutureAdapter.Resolver, CancellationSignal.OnCancelListener {
	public final Object first;
	public final Object second;

	public o_2(Object obj, Object obj2) {
		this.first = obj;
		this.second = obj2;
	}

	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		return InternalImageProcessor.a((InternalImageProcessor) this.first, (ImageProcessor.Request) this.second, completer);
	}

	@Override
	public void onCancel() {
		DefaultSpecialEffectsController.e((Animator) this.first, (SpecialEffectsController.Operation) this.second);
	}
}
