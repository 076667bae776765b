/*
 * Groups a component type's id and name with its list of sub-types, mapped from JSON by Gson and
 * parcelable for Android. It nests ComponentSubType, which nests ComponentSubValues, and each
 * level writes and reads its own fields in a fixed order.
 */
package com.ixnotra.ui.addComponent.reponseData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ComponentType(
    @SerializedName("ComponentSubTypes") val componentSubTypes: List<ComponentSubType> = ArrayList(), @SerializedName("ComponentTypeID") val componentTypeID: Int, @SerializedName("ComponentTypeName") val componentTypeName: String
) : Parcelable {
    /**
     * The list is read first because writeToParcel writes the size and the sub-types before the id
     * and name. Reading the list anywhere else would misalign every value after it.
     */
    constructor(parcel: Parcel) : this(
        ArrayList<ComponentSubType>().apply {
            for (i in 0 until parcel.readInt()) {
                add(ComponentSubType.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(componentSubTypes.size)
        componentSubTypes.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(componentTypeID)
        parcel.writeString(componentTypeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentType> {
        override fun createFromParcel(parcel: Parcel): ComponentType {
            return ComponentType(parcel)
        }

        override fun newArray(size: Int): Array<ComponentType?> {
            return arrayOfNulls(size)
        }
    }
}
