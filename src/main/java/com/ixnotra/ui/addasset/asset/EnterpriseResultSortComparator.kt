package com.ixnotra.ui.addasset.asset

import com.ixnotra.ui.home.responseData.EnterpriseResult

/**
 * Orders the enterprises of an enterprise-listing response by name.
 */
class EnterpriseResultSortComparator : Comparator<EnterpriseResult> {
    override fun compare(o1: EnterpriseResult, o2: EnterpriseResult): Int {
        return compareValues(o1.customerName, o2.customerName)
    }
}
