/*
 * Function that turns a DynamicRange into a new DefaultSurfaceProcessor, building a fresh
 * processor on each call.
 */
package androidx.camera.core.processing;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;

public final class m_2 implements Function {
	@Override
	public final Object apply(Object obj) {
		return new DefaultSurfaceProcessor((DynamicRange) obj);
	}
}
