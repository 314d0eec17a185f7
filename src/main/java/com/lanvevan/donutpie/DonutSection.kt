package com.lanvevan.donutpie

/**
 * One slice of the donut: its name, colour and amount.
 */
data class DonutSection(
    val name: String,
    val color: Int,
    val amount: Float
)
