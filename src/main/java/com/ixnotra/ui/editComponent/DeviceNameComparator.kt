/*
 * Orders AssetTable items by deviceName, with nulls first via compareValues; other element types
 * fail the cast.
 */
package com.ixnotra.ui.editComponent

import com.ixnotra.ui.assetList.responseData.AssetTable

class DeviceNameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as AssetTable).deviceName, (b as AssetTable).deviceName
    )
}
