package com.ixnotra.ui.addasset.asset

import com.ixnotra.ui.addasset.responseData.CommonDropDown

/**
 * Orders improvement goals by id, as the asset's second step lists them.
 */
class ImprovementGoalSortComparator : Comparator<CommonDropDown> {
    override fun compare(o1: CommonDropDown, o2: CommonDropDown): Int {
        return compareValues(o1.id, o2.id)
    }
}
