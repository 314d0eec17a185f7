/*
 * Supplies the JDK's ThreadLocalRandom for the calling thread on each read.
 */
package app.randomthread

import app.random.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class CurrentThreadRandomProvider : RandomProvider() {
  override val randomInstance: Random
    get() = ThreadLocalRandom.current()

}
