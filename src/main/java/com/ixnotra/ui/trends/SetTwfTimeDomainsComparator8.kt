/*
 * Sorts TimeDomains items by sampleTime in descending order by comparing o2's value against o1's.
 */
package com.ixnotra.ui.trends

import com.ixnotra.ui.trends.data.TimeDomains

class SetTwfTimeDomainsComparator8<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as TimeDomains).sampleTime, (o1 as TimeDomains).sampleTime)
    }
}
