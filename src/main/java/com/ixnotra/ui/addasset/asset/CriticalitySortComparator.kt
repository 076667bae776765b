package com.ixnotra.ui.addasset.asset

import com.ixnotra.ui.addasset.responseData.CommonDropDown

/**
 * Orders criticality entries by id, as the asset's second step lists them.
 */
class CriticalitySortComparator : Comparator<CommonDropDown> {
    override fun compare(o1: CommonDropDown, o2: CommonDropDown): Int {
        return compareValues(o1.id, o2.id)
    }
}
