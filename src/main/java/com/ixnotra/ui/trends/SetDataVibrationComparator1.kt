/*
 * Sorts TrendVibration items by vibration in descending order; any other element type fails the
 * cast.
 */
package com.ixnotra.ui.trends

import com.ixnotra.ui.trends.data.TrendVibration

class SetDataVibrationComparator1<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as TrendVibration).vibration, (o1 as TrendVibration).vibration)
    }
}
