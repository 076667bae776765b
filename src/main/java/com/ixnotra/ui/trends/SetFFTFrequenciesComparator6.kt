/*
 * Compares Number elements as floats in descending order, so 9.5 precedes 2.
 */
package com.ixnotra.ui.trends

class SetFFTFrequenciesComparator6<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as Number).toFloat(), (o1 as Number).toFloat())
    }
}
