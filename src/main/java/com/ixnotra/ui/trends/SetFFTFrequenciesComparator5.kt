/*
 * Parses both strings to floats and sorts them descending: "3" before "0.5".
 */
package com.ixnotra.ui.trends

class SetFFTFrequenciesComparator5<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as String).toFloat(), (o1 as String).toFloat())
    }
}
