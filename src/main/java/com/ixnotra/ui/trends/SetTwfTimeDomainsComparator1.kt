/*
 * Sorts numeric strings by their parsed float value, largest first: "20" before "5.5".
 */
package com.ixnotra.ui.trends

class SetTwfTimeDomainsComparator1<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as String).toFloat(), (o1 as String).toFloat())
    }
}
