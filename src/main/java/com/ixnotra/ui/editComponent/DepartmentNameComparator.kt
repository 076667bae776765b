/*
 * Orders AddAssetTable items by departmentName, with nulls first via compareValues; other element
 * types fail the cast.
 */
package com.ixnotra.ui.editComponent

import com.ixnotra.ui.addasset.responseData.AddAssetTable

class DepartmentNameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as AddAssetTable).departmentName, (b as AddAssetTable).departmentName
    )
}
