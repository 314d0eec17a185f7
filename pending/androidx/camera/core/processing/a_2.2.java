/*
 * Runnable that hands a DefaultSurfaceProcessor and one of its pending snapshots to
 * DefaultSurfaceProcessor.a.
 */
package androidx.camera.core.processing;

public final class a_2 implements Runnable {
	public final DefaultSurfaceProcessor processor;
	public final DefaultSurfaceProcessor.PendingSnapshot pendingSnapshot;

	/**
	 * The parameter has the concrete AutoValue type, but the field stores it as a PendingSnapshot.
	 */
	public a_2(DefaultSurfaceProcessor defaultSurfaceProcessor, AutoValue_DefaultSurfaceProcessor_PendingSnapshot autoValue_DefaultSurfaceProcessor_PendingSnapshot) {
		this.processor = defaultSurfaceProcessor;
		this.pendingSnapshot = autoValue_DefaultSurfaceProcessor_PendingSnapshot;
	}

	@Override
	public final void run() {
		DefaultSurfaceProcessor.a(this.processor, this.pendingSnapshot);
	}
}
