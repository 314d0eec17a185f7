/*
 * Supplies the Random held per thread by a RandomThreadLocal.
 */
package app.random

import java.util.Random

class ThreadLocalRandomProvider:RandomProvider() {
  private val random:RandomThreadLocal = RandomThreadLocal()
  override val randomInstance: Random
    get() = random.get()
}
