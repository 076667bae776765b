/*
 * Orders AddAssetTable items by departmentName; an element of any other type makes the cast throw.
 */
package com.ixnotra.ui.addComponent

import com.ixnotra.ui.addasset.responseData.AddAssetTable

class DepartmentNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as AddAssetTable).departmentName, (o2 as AddAssetTable).departmentName)
    }
}
