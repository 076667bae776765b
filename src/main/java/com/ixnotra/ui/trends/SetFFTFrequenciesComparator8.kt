/*
 * Sorts FFTFrequencies items by frequency in descending order by swapping the arguments to
 * compareValues.
 */
package com.ixnotra.ui.trends

import com.ixnotra.ui.trends.data.FFTFrequencies

class SetFFTFrequenciesComparator8<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as FFTFrequencies).frequency, (o1 as FFTFrequencies).frequency)
    }
}
