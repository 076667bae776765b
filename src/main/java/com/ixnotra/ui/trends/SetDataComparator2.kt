/*
 * Orders TrendTemperature items by surfaceTemp, largest first, because o2's value is compared with
 * o1's.
 */
package com.ixnotra.ui.trends

import com.ixnotra.ui.trends.data.TrendTemperature

class SetDataComparator2<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as TrendTemperature).surfaceTemp, (o1 as TrendTemperature).surfaceTemp)
    }
}
