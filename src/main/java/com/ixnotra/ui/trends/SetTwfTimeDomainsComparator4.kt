/*
 * Orders Number elements by their float value, largest first, for example 8 before 2.
 */
package com.ixnotra.ui.trends

class SetTwfTimeDomainsComparator4<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as Number).toFloat(), (o1 as Number).toFloat())
    }
}
