package com.ixnotra.ui.addasset.asset

import com.ixnotra.ui.home.responseData.EnterpriseResult

/**
 * Orders the view model's enterprises by name.
 */
class EnterpriseSortComparator : Comparator<EnterpriseResult> {
    override fun compare(o1: EnterpriseResult, o2: EnterpriseResult): Int {
        return compareValues(o1.customerName, o2.customerName)
    }
}
