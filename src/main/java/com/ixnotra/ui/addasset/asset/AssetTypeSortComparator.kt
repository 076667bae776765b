/*
 * Sorts product types by assetTypeName using compareValues, which follows the names' natural order
 * and puts a null name, if any, first.
 */
package com.ixnotra.ui.addasset.asset

import com.ixnotra.ui.addasset.responseData.ProductType

/**
 * Orders asset types by name.
 */
class AssetTypeSortComparator : Comparator<ProductType> {
    override fun compare(o1: ProductType, o2: ProductType): Int {
        return compareValues(o1.assetTypeName, o2.assetTypeName)
    }
}
