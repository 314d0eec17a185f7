package app.random

import java.util.Random

/**
 * Gives each thread its own java.util.Random, made on the thread's first get().
 */
class RandomThreadLocal : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
