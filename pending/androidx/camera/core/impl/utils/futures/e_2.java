/*
 * Runnable that picks its action by kind. Kind 0 passes a ScheduledFuture to Futures.i, kind 1
 * passes a BufferedAudioStream to BufferedAudioStream.f, and any other value passes an
 * AtomicBoolean to ListenableFutureKt.c.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.work.ListenableFutureKt;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public final class e_2 implements Runnable {
	public final int kind;
	public final Object target;

	public e_2(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				Futures.i((ScheduledFuture) this.target);
				return;
			case 1:
				BufferedAudioStream.f((BufferedAudioStream) this.target);
				return;
			// Every kind above 1 reaches this branch, and so does every negative kind.
			default:
				ListenableFutureKt.c((AtomicBoolean) this.target);
				return;
		}
	}
}
