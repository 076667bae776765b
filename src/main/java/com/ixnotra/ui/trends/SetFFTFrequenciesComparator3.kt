/*
 * Orders strings by their parsed float value, descending; a string that cannot be parsed throws.
 */
package com.ixnotra.ui.trends

class SetFFTFrequenciesComparator3<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as String).toFloat(), (o1 as String).toFloat())
    }
}
