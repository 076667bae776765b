/*
 * Sorts Number elements by their float value, descending: 7 comes before 3.5.
 */
package com.ixnotra.ui.trends

class SetFFTFrequenciesComparator2<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as Number).toFloat(), (o1 as Number).toFloat())
    }
}
