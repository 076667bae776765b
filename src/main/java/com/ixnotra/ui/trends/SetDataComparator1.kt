/*
 * Orders TrendTemperature items by probeTemp, highest first, because o2 is compared against o1.
 */
package com.ixnotra.ui.trends

import com.ixnotra.ui.trends.data.TrendTemperature

class SetDataComparator1<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as TrendTemperature).probeTemp, (o1 as TrendTemperature).probeTemp)
    }
}
