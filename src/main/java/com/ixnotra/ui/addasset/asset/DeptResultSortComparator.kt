package com.ixnotra.ui.addasset.asset

import com.ixnotra.ui.addasset.responseData.AddAssetTable

/**
 * Orders the departments of a department-listing response by name.
 */
class DeptResultSortComparator : Comparator<AddAssetTable> {
    override fun compare(o1: AddAssetTable, o2: AddAssetTable): Int {
        return compareValues(o1.departmentName, o2.departmentName)
    }
}
