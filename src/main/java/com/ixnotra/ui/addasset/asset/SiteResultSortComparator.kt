package com.ixnotra.ui.addasset.asset

import com.ixnotra.ui.home.responseData.DepartmentTable

/**
 * Orders the sites of a site-listing response by name.
 */
class SiteResultSortComparator : Comparator<DepartmentTable> {
    override fun compare(o1: DepartmentTable, o2: DepartmentTable): Int {
        return compareValues(o1.siteName, o2.siteName)
    }
}
