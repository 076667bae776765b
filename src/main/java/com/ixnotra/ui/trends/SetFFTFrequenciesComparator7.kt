/*
 * Sorts chart Entry points by x in descending order, so the greatest x comes first.
 */
package com.ixnotra.ui.trends

import com.github.mikephil.charting.data.Entry

class SetFFTFrequenciesComparator7<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as Entry).x, (o1 as Entry).x)
    }
}
