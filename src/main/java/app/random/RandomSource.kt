/*
 * Picks one process-wide RandomProvider once, when the companion object initializes, and also
 * exposes a serializable RandomSource singleton.
 */
package app.random

import app.platform.SuppressorHolder
import app.randomthread.CurrentThreadRandomProvider
import app.suppression.ThrowableSuppressor as BuildInfo
import java.io.Serializable

abstract class RandomSource {
  class RandomSourceSingleton : RandomSource(),Serializable

  companion object {
    val instance = RandomSourceSingleton()

    // Below API 34 the ThreadLocal-backed provider is used, otherwise ThreadLocalRandom
    val source:RandomProvider =
      SuppressorHolder.strategy.javaClass.let {
        // A null sdkInt also falls through to CurrentThreadRandomProvider.
        if (BuildInfo.SdkVersion.sdkInt != null && BuildInfo.SdkVersion.sdkInt!! < 34) {
          ThreadLocalRandomProvider()
        } else {
          CurrentThreadRandomProvider()
        }

      }

  }
}
