/*
 * Orders ComponentType values by componentTypeName without regard to letter case, by upper-casing
 * both names in the default locale before comparing them.
 */
package com.ixnotra.ui.addComponent.component

import com.ixnotra.ui.addComponent.reponseData.ComponentType
import java.util.Locale

class ComponentTypeNameComparator : Comparator<ComponentType> {
    override fun compare(o1: ComponentType, o2: ComponentType): Int {
        val s1 = o1.componentTypeName.uppercase(Locale.getDefault())
        val s2 = o2.componentTypeName.uppercase(Locale.getDefault())
        return compareValues(s1, s2)
    }
}
