package com.ixnotra.ui.addasset.asset

import com.ixnotra.ui.home.responseData.DepartmentTable

/**
 * Orders the view model's sites by name.
 */
class SiteSortComparator : Comparator<DepartmentTable> {
    override fun compare(o1: DepartmentTable, o2: DepartmentTable): Int {
        return compareValues(o1.siteName, o2.siteName)
    }
}
