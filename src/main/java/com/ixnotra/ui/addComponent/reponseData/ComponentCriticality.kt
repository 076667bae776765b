/*
 * Carries one criticality choice, an id and a name, as a Parcelable so it can be passed inside a
 * Parcel.
 */
package com.ixnotra.ui.addComponent.reponseData

import android.os.Parcel
import android.os.Parcelable

data class ComponentCriticality(
    val id: Int,
    val name: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, int first; the !! throws if the
     * name string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentCriticality> {
        override fun createFromParcel(parcel: Parcel): ComponentCriticality {
            return ComponentCriticality(parcel)
        }

        override fun newArray(size: Int): Array<ComponentCriticality?> {
            return arrayOfNulls(size)
        }
    }
}
