/*
 * Mutable slab row holding an id, loyaltyId and slabNo, a start-to-end value range, and point,
 * value and amount figures, all zero by default.
 */
package com.rennero.sellquick.tenderlibrary.models

class SlabDetail {

    var id: Long = 0
    var loyaltyId: Long = 0

    var slabNo: Long = 0
    var startValue: Double = 0.toDouble()

    var endValue: Double = 0.toDouble()

    var points: Double = 0.toDouble()
    var value: Double = 0.toDouble()
    var pointsAmount: Double = 0.toDouble()
    var valueAmount: Double = 0.toDouble()
}
