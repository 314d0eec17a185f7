/*
 * Two turning directions, clockwise and anticlockwise, for the donutpie package.
 */
package com.lanvevan.donutpie

enum class DonutDirection {
    CLOCKWISE,
    ANTICLOCKWISE
}
