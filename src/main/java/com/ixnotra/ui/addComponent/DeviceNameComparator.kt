/*
 * Orders AssetTable items by deviceName; an element of another type makes the cast throw.
 */
package com.ixnotra.ui.addComponent

import com.ixnotra.ui.assetList.responseData.AssetTable

class DeviceNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as AssetTable).deviceName, (o2 as AssetTable).deviceName)
    }
}
