package app.random

import java.util.Random

/**
 * Source of a java.util.Random; ThreadLocalRandomProvider and CurrentThreadRandomProvider say
 * which instance the calling thread gets.
 */
abstract class RandomProvider {
    abstract val randomInstance: Random
}
