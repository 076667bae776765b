/*
 * Sorts sensor types by sensortypeName using compareValues, which follows the names' natural order
 * and puts a null name, if any, first.
 */
package com.ixnotra.ui.addasset.asset

import com.ixnotra.ui.addasset.responseData.SensorType

/**
 * Orders sensor types by name.
 */
class SensorTypeSortComparator : Comparator<SensorType> {
    override fun compare(o1: SensorType, o2: SensorType): Int {
        return compareValues(o1.sensortypeName, o2.sensortypeName)
    }
}
