/*
 * Runnable that runs one of six actions chosen by kind. Each action casts target to a different
 * type: ScheduledFuture, BufferedAudioStream, EncoderCallback, RoomTrackingLiveData, BackgroundJob
 * or MaterialBackOrchestrator. The creator must pair kind and target correctly, because a mismatch
 * only fails with ClassCastException when run executes.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;
import androidx.work.ListenableFutureKt;

import com.google.android.material.motion.MaterialBackOrchestrator;

import java.util.concurrent.ScheduledFuture;

import jobs.BackgroundJob;

public final class g implements Runnable {
	public final int kind;
	public final Object target;

	public g(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				Futures.b((ScheduledFuture) this.target);
				return;
			case 1:
				BufferedAudioStream.c((BufferedAudioStream) this.target);
				return;
			case 2:
				((EncoderCallback) this.target).onEncodePaused();
				return;
			case 3:
				RoomTrackingLiveData$observer$1.a((RoomTrackingLiveData) this.target);
				return;
			case 4:
				ListenableFutureKt.e((BackgroundJob) this.target);
				return;
			// Kinds 5 and above, and all negative kinds, end up here.
			default:
				((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
				return;
		}
	}
}
