/*
 * Pairs each stroke cap choice with an index and Android Paint.Cap.
 */
package com.lanvevan.donutpie

import android.graphics.Paint

enum class DonutStrokeCap(val index : Int, val cap: Paint.Cap){
    ROUND(index = 0, cap = Paint.Cap.ROUND),
    BUTT(index = 1, cap = Paint.Cap.BUTT);
}
