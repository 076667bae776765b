/*
 * Bundles the optional component and the lookup lists used by the add-component screen, filled by
 * Gson from JSON and flattened by hand into a Parcel. writeToParcel emits a presence flag and the
 * component, then each list as a count followed by its items, then userId.
 * CREATOR.createFromParcel reads back that same sequence. Most list items are written without
 * their class name, so both methods must keep the same field order and item types, or every later
 * read is misaligned.
 */
package com.ixnotra.ui.addComponent.reponseData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import com.ixnotra.ui.addComponent.requestData.Component
import com.ixnotra.ui.addComponent.requestData.SensorType
import com.ixnotra.ui.addasset.responseData.AddAssetTable
import com.ixnotra.ui.home.responseData.DepartmentTable

data class ComponentData(
    @SerializedName("Component") val component: Component? = null,
    val componentCriticality: List<ComponentCriticality> = ArrayList(),
    val componentTypes: List<ComponentType> = ArrayList(),
    val customerSites: ArrayList<DepartmentTable> = ArrayList(),
    val customers: List<Customer> = ArrayList(),
    val departments: ArrayList<AddAssetTable> = ArrayList(),
    val improvementGoal: ArrayList<ImprovementGoal> = ArrayList(),
    val sensorType: ArrayList<SensorType> = ArrayList(),
    val userId: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the optional component
        val component = this.component
        // The flag tells the reader whether a component follows: 1 means yes, and 0 means the
        // field was null and nothing more is written for it.
        if (component != null) {
            parcel.writeInt(1)
            // @Parcelize classes expose no CREATOR to Kotlin, so they go through writeParcelable
            // (with their class name) and come back through readParcelable.
            parcel.writeParcelable(component, 0)
        } else {
            parcel.writeInt(0)
        }
        // Each list is written as its size followed by its items
        parcel.writeInt(componentCriticality.size)
        // Items are written by their own writeToParcel, so no class name precedes them; two
        // criticalities, for example, write 2 and then two int-and-string pairs.
        for (criticality in componentCriticality) {
            criticality.writeToParcel(parcel, 0)
        }
        parcel.writeInt(componentTypes.size)
        for (type in componentTypes) {
            type.writeToParcel(parcel, 0)
        }
        parcel.writeInt(customerSites.size)
        for (table in customerSites) {
            // Sites are the only list written through writeParcelable, which stores each item's
            // class name and must be paired with readParcelable on the reading side.
            parcel.writeParcelable(table, 0)
        }
        parcel.writeInt(customers.size)
        for (customer in customers) {
            customer.writeToParcel(parcel, 0)
        }
        parcel.writeInt(departments.size)
        for (table in departments) {
            table.writeToParcel(parcel, 0)
        }
        parcel.writeInt(improvementGoal.size)
        for (goal in improvementGoal) {
            goal.writeToParcel(parcel, 0)
        }
        parcel.writeInt(sensorType.size)
        for (type in sensorType) {
            type.writeToParcel(parcel, 0)
        }
        // userId is the last value, so the reader gets to it only after all seven lists.
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentData> {
        override fun createFromParcel(parcel: Parcel): ComponentData {
            // A nonzero flag means the writer stored a component, which readParcelable restores
            // using Component's class loader.
            val component = if (parcel.readInt() != 0) parcel.readParcelable<Component>(Component::class.java.classLoader) else null

            val criticalityCount = parcel.readInt()
            // The count presizes the list; a count of zero leaves the list empty and the repeat
            // does nothing.
            val criticalities = ArrayList<ComponentCriticality>(criticalityCount)
            repeat(criticalityCount) { criticalities.add(ComponentCriticality.CREATOR.createFromParcel(parcel)) }

            val typeCount = parcel.readInt()
            val types = ArrayList<ComponentType>(typeCount)
            repeat(typeCount) { types.add(ComponentType.CREATOR.createFromParcel(parcel)) }

            val siteCount = parcel.readInt()
            val sites = ArrayList<DepartmentTable>(siteCount)
            // The !! assumes readParcelable returns every site, since the list's element type
            // means the writer never stored a null one.
            repeat(siteCount) { sites.add(parcel.readParcelable(DepartmentTable::class.java.classLoader)!!) }

            val customerCount = parcel.readInt()
            val customers = ArrayList<Customer>(customerCount)
            repeat(customerCount) { customers.add(Customer.CREATOR.createFromParcel(parcel)) }

            val departmentCount = parcel.readInt()
            val departments = ArrayList<AddAssetTable>(departmentCount)
            repeat(departmentCount) { departments.add(AddAssetTable.CREATOR.createFromParcel(parcel)) }

            val goalCount = parcel.readInt()
            val goals = ArrayList<ImprovementGoal>(goalCount)
            repeat(goalCount) { goals.add(ImprovementGoal.CREATOR.createFromParcel(parcel)) }

            val sensorCount = parcel.readInt()
            val sensors = ArrayList<SensorType>(sensorCount)
            repeat(sensorCount) { sensors.add(SensorType.CREATOR.createFromParcel(parcel)) }

            val userId = parcel.readInt()
            return ComponentData(component, criticalities, types, sites, customers, departments, goals, sensors, userId)
        }

        override fun newArray(size: Int): Array<ComponentData?> {
            return arrayOfNulls(size)
        }
    }
}
