/*
 * Runnable that picks its action by kind. Kind 0 tells a TakePictureManager to issue its next
 * request; any other value passes an audio stream callback to SilentAudioStream.a.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.SilentAudioStream;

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
				((TakePictureManager) this.target).issueNextRequest();
				return;
			default:
				SilentAudioStream.a((AudioStream.AudioStreamCallback) this.target);
				return;
		}
	}
}
